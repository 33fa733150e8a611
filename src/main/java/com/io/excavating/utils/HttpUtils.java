/*
 * Both factories build the item the same way: a point from the source, a title taken as the first
 * non-empty candidate from a most-specific-first list, the full address as snippet, then the
 * region names and codes copied over. join and firstNonEmpty keep null parts from showing up as
 * text and let empty candidates fall through to the next one.
 */
package com.io.excavating.utils;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.geocoder.StreetNumber;

/**
 * Turns an Amap location fix or a reverse-geocoding result into a PoiItem, so the address list
 * can show the current point the same way as the POIs found around it: title = the place name,
 * snippet = the address, with province, city and district set.
 */
public class HttpUtils {

    private HttpUtils() {
    }

    public static PoiItem fromLocation(AMapLocation location) {
        LatLonPoint point = new LatLonPoint(location.getLatitude(), location.getLongitude());
        String title = firstNonEmpty(location.getAoiName(), location.getPoiName(),
                join(location.getStreet(), location.getStreetNum()), location.getAddress());
        // The POI id is left empty; only the point, title, snippet and region fields are filled
        // from the fix.
        PoiItem item = new PoiItem("", point, title, location.getAddress());
        item.setProvinceName(location.getProvince());
        item.setCityName(location.getCity());
        item.setAdName(location.getDistrict());
        item.setCityCode(location.getCityCode());
        item.setAdCode(location.getAdCode());
        return item;
    }

    public static PoiItem fromRegeocodeResult(RegeocodeResult result) {
        RegeocodeAddress address = result.getRegeocodeAddress();
        // The point comes from the query, so the item keeps the exact coordinates that were looked
        // up.
        LatLonPoint point = result.getRegeocodeQuery().getPoint();
        StreetNumber number = address.getStreetNumber();
        // Without a street number the street part is empty, so the township alone becomes the
        // third candidate.
        String street = number == null ? "" : join(number.getStreet(), number.getNumber());
        String title = firstNonEmpty(address.getBuilding(), address.getNeighborhood(),
                join(address.getTownship(), street), address.getFormatAddress());
        PoiItem item = new PoiItem("", point, title, address.getFormatAddress());
        item.setProvinceName(address.getProvince());
        item.setCityName(address.getCity());
        item.setAdName(address.getDistrict());
        item.setCityCode(address.getCityCode());
        item.setAdCode(address.getAdCode());
        return item;
    }

    private static String join(String first, String second) {
        // Null halves count as empty, so join(null, "X") is "X" and join(null, null) is "", never
        // text containing "null".
        return (first == null ? "" : first) + (second == null ? "" : second);
    }

    private static String firstNonEmpty(String... values) {
        // TextUtils.isEmpty rejects both null and ""; when every candidate is empty the title is
        // "".
        for (String value : values) {
            if (!TextUtils.isEmpty(value)) {
                return value;
            }
        }
        return "";
    }
}
