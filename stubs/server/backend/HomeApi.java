/* Part of the backend stand-in (see BackendServer): the update check the role homes and Settings › Version make. */
package backend;

import java.util.LinkedHashMap;
import java.util.Map;

final class HomeApi {

    private HomeApi() {
    }

    static void register(BackendServer server) {
        // The newest release kept in "versions" (version_code, version_name, version_desc, version_url
        // (its APK among the uploads), forced_update); none kept yet answers version 0.
        server.on("/general/System/checkUpdateVersion", req -> {
            Map<String, Object> latest = new LinkedHashMap<>();
            latest.put("version_code", 0);
            latest.put("version_name", "");
            latest.put("version_desc", "");
            latest.put("version_url", "");
            latest.put("forced_update", 0);
            for (Map<String, Object> release : server.table("versions")) {
                if (((Number) release.get("version_code")).intValue() > ((Number) latest.get("version_code")).intValue()) {
                    latest = release;
                }
            }
            return latest;
        });
    }
}
