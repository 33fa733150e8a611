/*
 * Every public open or navigate method builds one scheme URI and passes it to open, which binds
 * the intent to that app's package so no other handler receives it. navigateWithAmap and
 * navigateWithBaidu simply forward to the navigation variants. isAppInstalled lets a caller check
 * first, because startActivity throws ActivityNotFoundException when no installed app handles the
 * intent.
 */
package com.io.excavating.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;

import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.MarkerOptions;

/**
 * Hands a destination to an installed map app (Amap "com.autonavi.minimap" or Baidu
 * "com.baidu.BaiduMap") through the app's URI scheme. Coordinates are GCJ-02, as the in-app Amap
 * map uses; Baidu is told so with coord_type=gcj02.
 */
public class MapAppUtils {
    private static final String AMAP_PACKAGE = "com.autonavi.minimap";
    private static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";

    private MapAppUtils() {
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            // Flags 0 asks for no extra package details; only whether the lookup throws
            // NameNotFoundException matters.
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Amap: route planning from here to the point.
     */
    public static void openGaodeMap(Context context, double latitude, double longitude) {
        // The app label is encoded because it may contain spaces or non-ASCII characters; the
        // doubles are appended as Java prints them, e.g. 39.908 becomes "39.908".
        String uri = "androidamap://route?sourceApplication=" + Uri.encode(appName(context))
                + "&dlat=" + latitude + "&dlon=" + longitude + "&dev=0&t=0";
        open(context, AMAP_PACKAGE, uri);
    }

    /**
     * Amap: turn-by-turn navigation to the point.
     */
    public static void openGaodeNavigation(Context context, double latitude, double longitude) {
        String uri = "androidamap://navi?sourceApplication=" + Uri.encode(appName(context))
                + "&lat=" + latitude + "&lon=" + longitude + "&dev=0&style=2";
        open(context, AMAP_PACKAGE, uri);
    }

    public static void navigateWithAmap(Context context, double latitude, double longitude) {
        openGaodeNavigation(context, latitude, longitude);
    }

    /**
     * Baidu: route planning to the marker.
     */
    public static void openBaiduMap(Context context, MarkerOptions markerOptions) {
        LatLng position = markerOptions.getPosition();
        // A marker without a title gets the fallback name, and the name is encoded so characters
        // such as & or | can't split the query.
        String name = TextUtils.isEmpty(markerOptions.getTitle()) ? "目的地" : markerOptions.getTitle();
        String uri = "baidumap://map/direction?destination=latlng:" + position.latitude + "," + position.longitude
                + "|name:" + Uri.encode(name) + "&coord_type=gcj02&mode=driving&src=" + context.getPackageName();
        open(context, BAIDU_PACKAGE, uri);
    }

    /**
     * Baidu: turn-by-turn navigation to the marker.
     */
    public static void openBaiduNavigation(Context context, MarkerOptions markerOptions) {
        LatLng position = markerOptions.getPosition();
        String uri = "baidumap://map/navi?location=" + position.latitude + "," + position.longitude
                + "&coord_type=gcj02&src=" + context.getPackageName();
        open(context, BAIDU_PACKAGE, uri);
    }

    public static void navigateWithBaidu(Context context, MarkerOptions markerOptions) {
        openBaiduNavigation(context, markerOptions);
    }

    private static void open(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // A non-Activity context such as the application has no task to start into, so Android
        // requires FLAG_ACTIVITY_NEW_TASK there.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    private static String appName(Context context) {
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // Falls back to the package name when no label is available.
        return label == null ? context.getPackageName() : label.toString();
    }
}
