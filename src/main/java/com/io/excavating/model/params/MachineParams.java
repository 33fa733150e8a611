/*
 * Holds the values of a machine lease request as strings and converts them with toMap into the
 * parameter map the request sends. Setters fill the fields in any order, and toMap reads all of
 * them at once, skipping those left null or empty. Work times, prices, duration and coordinates
 * stay text: no parsing, range check or unit conversion happens here, so the caller must already
 * have them in the form the server expects. workModel is the one value with a getter, so code can
 * read it back before sending.
 */
package com.io.excavating.model.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Request form of a lease request (add to cart, book now): every value is the text the form holds,
 * sent as is.
 */
public class MachineParams {
    /**
     * userId and token go out as uid and token only when the caller sets them; nothing here fills
     * them in.
     */
    private String userId;
    private String token;
    private String type;
    private String companyId;
    private String cateId;
    private String typeId;
    private String specialType;
    private String number;
    private String projectId;
    private String workStartTime;
    private String workEndTime;
    private String workModel;
    private String workShift;
    private String oilModel;
    private String workDuration;
    private String rentalPrice;
    private String transportPrice;
    private String workAddress;
    private String detailAddress;
    /**
     * Longitude and latitude are strings, so their precision is whatever text the caller passes; a
     * value such as "116.40" is sent exactly so.
     */
    private String longitude;
    private String latitude;
    private String province;
    private String city;
    private String county;
    private String useYear;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public void setWorkStartTime(String workStartTime) {
        this.workStartTime = workStartTime;
    }

    public void setWorkEndTime(String workEndTime) {
        this.workEndTime = workEndTime;
    }

    public String getWorkModel() {
        return workModel;
    }

    public void setWorkModel(String workModel) {
        this.workModel = workModel;
    }

    public void setWorkShift(String workShift) {
        this.workShift = workShift;
    }

    public void setOilModel(String oilModel) {
        this.oilModel = oilModel;
    }

    public void setWorkDuration(String workDuration) {
        this.workDuration = workDuration;
    }

    public void setRentalPrice(String rentalPrice) {
        this.rentalPrice = rentalPrice;
    }

    public void setTransportPrice(String transportPrice) {
        this.transportPrice = transportPrice;
    }

    public void setWorkAddress(String workAddress) {
        this.workAddress = workAddress;
    }

    public void setDetailAddress(String detailAddress) {
        this.detailAddress = detailAddress;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public void setUseYear(String useYear) {
        this.useYear = useYear;
    }

    /**
     * Only the values that are set and not empty are put in, under the server's names; each call
     * builds a new map.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        // Empty means null or zero length: setNumber("0") still sends number=0, while
        // setNumber("") leaves the key out, so the server sees no number at all.
        if (!TextUtils.isEmpty(userId)) {
            map.put("uid", userId);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (!TextUtils.isEmpty(type)) {
            map.put("type", type);
        }
        if (!TextUtils.isEmpty(companyId)) {
            map.put("company_id", companyId);
        }
        if (!TextUtils.isEmpty(cateId)) {
            // Keys are the field names in snake case, e.g. workStartTime to work_start_time;
            // userId alone becomes uid.
            map.put("cate_id", cateId);
        }
        if (!TextUtils.isEmpty(typeId)) {
            map.put("type_id", typeId);
        }
        if (!TextUtils.isEmpty(specialType)) {
            map.put("special_type", specialType);
        }
        if (!TextUtils.isEmpty(number)) {
            map.put("number", number);
        }
        if (!TextUtils.isEmpty(projectId)) {
            map.put("project_id", projectId);
        }
        if (!TextUtils.isEmpty(workStartTime)) {
            map.put("work_start_time", workStartTime);
        }
        if (!TextUtils.isEmpty(workEndTime)) {
            map.put("work_end_time", workEndTime);
        }
        if (!TextUtils.isEmpty(workModel)) {
            map.put("work_model", workModel);
        }
        if (!TextUtils.isEmpty(workShift)) {
            map.put("work_shift", workShift);
        }
        if (!TextUtils.isEmpty(oilModel)) {
            map.put("oil_model", oilModel);
        }
        if (!TextUtils.isEmpty(workDuration)) {
            map.put("work_duration", workDuration);
        }
        // Prices are checked only for emptiness; "abc" or "-5" would be sent unchanged.
        if (!TextUtils.isEmpty(rentalPrice)) {
            map.put("rental_price", rentalPrice);
        }
        if (!TextUtils.isEmpty(transportPrice)) {
            map.put("transport_price", transportPrice);
        }
        if (!TextUtils.isEmpty(workAddress)) {
            map.put("work_address", workAddress);
        }
        if (!TextUtils.isEmpty(detailAddress)) {
            map.put("detail_address", detailAddress);
        }
        if (!TextUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        if (!TextUtils.isEmpty(province)) {
            map.put("province", province);
        }
        if (!TextUtils.isEmpty(city)) {
            map.put("city", city);
        }
        if (!TextUtils.isEmpty(county)) {
            map.put("county", county);
        }
        if (!TextUtils.isEmpty(useYear)) {
            map.put("use_year", useYear);
        }
        // The returned map is not tied to the fields: a later setter changes only the result of
        // the next toMap call.
        return map;
    }
}
