/*
 * Part of the backend stand-in (see BackendServer): AMap's place and geocode answers, which can't be
 * had here, for the requests the served search SDK sends (it reaches the stand-in as a proxy, over
 * TlsProxy). Computed from a small list of places kept in memory and answered in the shape of AMap's
 * web service (status "1", infocode "10000"): places around a point (nearest first, within the
 * radius), places by keyword (by name), and the address of a point (the nearest place's).
 */
package backend;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

final class AMapApi {

    /** name, address, district, adcode, longitude, latitude; all in 湖北省武汉市 (citycode 027). */
    private static final Object[][] PLACES = {
            {"武汉站", "白云路", "洪山区", "420111", 114.424328, 30.607458},
            {"杨春湖公园", "杨春湖路", "洪山区", "420111", 114.413500, 30.612000},
            {"东湖磨山景区", "东湖路", "洪山区", "420111", 114.412000, 30.553000},
            {"湖北省博物馆", "东湖路160号", "武昌区", "420106", 114.366000, 30.561000},
            {"黄鹤楼", "蛇山西山坡特1号", "武昌区", "420106", 114.302000, 30.544000},
            {"天河国际机场", "机场大道", "黄陂区", "420116", 114.208000, 30.783000},
    };

    private AMapApi() {
    }

    static void register(BackendServer server) {
        // location=lng,lat, radius (m), keywords (optional), offset (page size), page (from 1).
        server.onRaw("/v3/place/around", req ->
                pois(req, near(point(req.get("location")), req.getInt("radius", 3000), req.get("keywords"))));
        // keywords, city and citylimit (only that city when true), offset, page.
        server.onRaw("/v3/place/text", req -> {
            List<Map<String, Object>> found = new ArrayList<>();
            for (int i = 0; i < PLACES.length; i++) {
                boolean inCity = !"true".equals(req.get("citylimit")) || req.get("city").isEmpty()
                        || "武汉市".equals(req.get("city")) || "027".equals(req.get("city"));
                if (inCity && !req.get("keywords").isEmpty() && PLACES[i][0].toString().contains(req.get("keywords"))) {
                    found.add(poi(i));
                }
            }
            found.sort(Comparator.comparing(poi -> (String) poi.get("name")));
            return pois(req, found);
        });
        // location=lng,lat, radius (m): the nearest place's address, and the places within the radius.
        server.onRaw("/v3/geocode/regeo", req -> {
            double[] at = point(req.get("location"));
            int nearest = 0;
            for (int i = 0; i < PLACES.length; i++) {
                if (distance(at, PLACES[i]) < distance(at, PLACES[nearest])) {
                    nearest = i;
                }
            }
            List<Map<String, Object>> around = near(at, req.getInt("radius", 1000), "");
            Object[] place = PLACES[nearest];
            Map<String, Object> component = BackendServer.row("country", "中国", "province", "湖北省", "city", "武汉市",
                    "citycode", "027", "district", place[2], "adcode", place[3], "township", "",
                    "neighborhood", BackendServer.row("name", place[0]), "building", BackendServer.row("name", ""),
                    "streetNumber", BackendServer.row("street", place[1], "number", "", "location", place[4] + "," + place[5],
                            "direction", "", "distance", String.valueOf(Math.round(distance(at, place)))));
            Map<String, Object> regeocode = BackendServer.row("formatted_address", "湖北省武汉市" + place[2] + place[1],
                    "addressComponent", component, "pois", around, "roads", new ArrayList<>(), "roadinters", new ArrayList<>(),
                    "aois", new ArrayList<>());
            return BackendServer.row("status", "1", "info", "OK", "infocode", "10000", "regeocode", regeocode);
        });
    }

    /** The places within the radius whose name holds the keywords, with their distance, nearest first. */
    private static List<Map<String, Object>> near(double[] at, int radius, String keywords) {
        List<Map<String, Object>> found = new ArrayList<>();
        for (int i = 0; i < PLACES.length; i++) {
            double distance = distance(at, PLACES[i]);
            if (distance <= radius && PLACES[i][0].toString().contains(keywords)) {
                Map<String, Object> poi = poi(i);
                poi.put("distance", String.valueOf(Math.round(distance)));
                found.add(poi);
            }
        }
        found.sort(Comparator.comparingDouble(poi -> Double.parseDouble((String) poi.get("distance"))));
        return found;
    }

    private static Map<String, Object> poi(int i) {
        Object[] place = PLACES[i];
        return BackendServer.row("id", "B00" + (1000 + i), "name", place[0], "type", "", "location", place[4] + "," + place[5],
                "address", place[1], "pname", "湖北省", "pcode", "420000", "cityname", "武汉市", "citycode", "027",
                "adname", place[2], "adcode", place[3]);
    }

    /** The page the request asks for (offset a page, page from 1), with the count of all found. */
    private static Map<String, Object> pois(BackendServer.Req req, List<Map<String, Object>> found) {
        int size = Math.max(1, req.getInt("offset", 20));
        int from = Math.min(found.size(), (Math.max(1, req.getInt("page", 1)) - 1) * size);
        List<Map<String, Object>> page = new ArrayList<>(found.subList(from, Math.min(found.size(), from + size)));
        return BackendServer.row("status", "1", "info", "OK", "infocode", "10000", "count", String.valueOf(found.size()), "pois", page);
    }

    /** "lng,lat" as {lng, lat}. */
    private static double[] point(String location) {
        String[] parts = location.split(",");
        return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
    }

    /** Metres between the point and the place (haversine). */
    private static double distance(double[] at, Object[] place) {
        double lat1 = Math.toRadians(at[1]);
        double lat2 = Math.toRadians((Double) place[5]);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians((Double) place[4] - at[0]);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6371000 * Math.asin(Math.sqrt(h));
    }
}
