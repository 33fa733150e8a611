#!/usr/bin/env bash
# Build step run by Maven in generate-sources (pom.xml, exec-maven-plugin):
#  1. unpacks each AAR that Maven resolved (target/aar/main.list, test.list) into its own folder,
#     and its classes.jar (and libs/*.jar) into target/classes (main) or target/test-classes (test);
#  2. runs Debian's aapt over src/main/res first, then the AARs' res, writing R.java for the app's
#     package and each AAR's package, and the resource package target/app.ap_;
#  3. writes Robolectric's com/android/tools/test_config.properties.
set -euo pipefail
base=$1; target=$2; frameworkres=$3; aapt=${4:-aapt}
aar=$target/aar; unpacked=$aar/unpacked
mkdir -p "$aar" "$target/classes" "$target/test-classes"

lists() { cat "$aar/main.list" "$aar/test.list" 2>/dev/null || true; }
stamp=$aar/unpacked.stamp
if [ ! -f "$stamp" ] || [ "$(lists)" != "$(cat "$stamp")" ] || [ ! -d "$target/classes/android/support/v7/app" ]; then
  rm -rf "$unpacked"; mkdir -p "$unpacked"
  n=0
  for scope in main test; do
    [ -f "$aar/$scope.list" ] || continue
    into=$target/classes; [ "$scope" = test ] && into=$target/test-classes
    tr ':' '\n' < "$aar/$scope.list" | while IFS= read -r f || [ -n "$f" ]; do
      [ -n "$f" ] || continue
      n=$((n + 1)); name=$(basename "$f" .aar)
      dir=$unpacked/$(printf '%s%03d-%s' "${scope:0:1}" "$n" "$name")
      mkdir -p "$dir"; unzip -q -o "$f" -d "$dir"
      if [ -f "$dir/classes.jar" ]; then unzip -q -o "$dir/classes.jar" -d "$into"; fi
      if [ -d "$dir/libs" ]; then
        for j in "$dir"/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d "$into"; fi; done
      fi
    done
  done
  lists > "$stamp"
fi

# aapt: the app's res first (the first definition wins), then the main AARs' res in Maven's order
res=$base/src/main/res; manifest=$base/src/main/AndroidManifest.xml
if [ ! -f "$target/app.ap_" ] || [ -n "$(find "$res" "$manifest" "$0" "$stamp" "$base/src/main/assets" -newer "$target/app.ap_" 2>/dev/null | head -1)" ]; then
  args=(-S "$res"); pkgs=()
  [ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
  for dir in "$unpacked"/m*; do
    [ -d "$dir" ] || continue
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ] && [ -f "$dir/AndroidManifest.xml" ]; then
      p=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
      [ -n "$p" ] && pkgs+=("$p")
    fi
  done
  extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
  rm -rf "$target/generated-sources/r"; mkdir -p "$target/generated-sources/r"
  "$aapt" package -f -m --auto-add-overlay -M "$manifest" -I "$frameworkres" "${args[@]}" \
    -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/app.ap_"
fi

cfg=$target/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_merged_manifest=$manifest
android_resource_apk=$target/app.ap_
android_custom_package=com.io.excavating
PROPS
