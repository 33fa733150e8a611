/*
 * Holds vehicle registration, licence pictures, location, prices and locator details as strings
 * and converts them into a request map with toMap. Unlike the other params classes here, toMap
 * mixes two rules: nine fields are added only when non-empty, while the other seventeen are always
 * put, even when null. The map therefore always contains at least seventeen keys, and at most
 * twenty-six when every conditional field is set. Setters store values unchecked, and each toMap
 * call builds a new map from the current values.
 */
package com.io.excavating.model.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class VehicleParams {
    private String uid;
    private String token;
    /**
     * Sent as "machine_id" only when non-empty, so a map for a vehicle with no id simply lacks
     * that key.
     */
    private String machineId;
    private String travelLicenseFront;//行驶证正面
    private String travelLicenseCopy;//行驶证反面
    private String drivingLicenseFront;//驾驶证正面
    private String drivingLicenseCopy;//驾驶证反面
    /**
     * travelLicense and drivingLicense are separate from the front and copy fields above; toMap
     * sends all six under their own keys.
     */
    private String travelLicense;
    private String drivingLicense;
    private String numberPlate;//车牌号码
    private String otherContact;//其他联系方式 如：qq、微信
    /**
     * Province, city and county are each tested on their own, so a partial address sends only the
     * parts that are set.
     */
    private String province;
    private String city;
    private String county;
    private String useYear;//使用年限
    private String priceHour;//小时
    private String priceDay;//天
    private String priceMonth;//月
    /**
     * All six price fields, including these three, are always put in the map as plain text,
     * whether null, "" or a value; none is parsed or compared.
     */
    private String priceRoot;
    private String priceSquare;
    private String priceCube;
    private String nameRemark;//名字
    private String workStatus;//工作状态

    //车辆定位信息
    private String locatorImei;
    /**
     * The three locator fields are always put, so an unset locator shows up as keys with null
     * values rather than as missing keys.
     */
    private String locatorMobile;
    private String locatorStatus;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getMachineId() {
        return machineId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public String getTravelLicenseFront() {
        return travelLicenseFront;
    }

    public void setTravelLicenseFront(String travelLicenseFront) {
        this.travelLicenseFront = travelLicenseFront;
    }

    public String getTravelLicenseCopy() {
        return travelLicenseCopy;
    }

    public void setTravelLicenseCopy(String travelLicenseCopy) {
        this.travelLicenseCopy = travelLicenseCopy;
    }

    public String getDrivingLicenseFront() {
        return drivingLicenseFront;
    }

    public void setDrivingLicenseFront(String drivingLicenseFront) {
        this.drivingLicenseFront = drivingLicenseFront;
    }

    public String getDrivingLicenseCopy() {
        return drivingLicenseCopy;
    }

    public void setDrivingLicenseCopy(String drivingLicenseCopy) {
        this.drivingLicenseCopy = drivingLicenseCopy;
    }

    public String getTravelLicense() {
        return travelLicense;
    }

    public void setTravelLicense(String travelLicense) {
        this.travelLicense = travelLicense;
    }

    public String getDrivingLicense() {
        return drivingLicense;
    }

    public void setDrivingLicense(String drivingLicense) {
        this.drivingLicense = drivingLicense;
    }

    public String getNumberPlate() {
        return numberPlate;
    }

    public void setNumberPlate(String numberPlate) {
        this.numberPlate = numberPlate;
    }

    public String getOtherContact() {
        return otherContact;
    }

    public void setOtherContact(String otherContact) {
        this.otherContact = otherContact;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCounty() {
        return county;
    }

    public void setCounty(String county) {
        this.county = county;
    }

    public String getUseYear() {
        return useYear;
    }

    public void setUseYear(String useYear) {
        this.useYear = useYear;
    }

    public String getPriceHour() {
        return priceHour;
    }

    public void setPriceHour(String priceHour) {
        this.priceHour = priceHour;
    }

    public String getPriceDay() {
        return priceDay;
    }

    public void setPriceDay(String priceDay) {
        this.priceDay = priceDay;
    }

    public String getPriceMonth() {
        return priceMonth;
    }

    public void setPriceMonth(String priceMonth) {
        this.priceMonth = priceMonth;
    }

    public String getPriceRoot() {
        return priceRoot;
    }

    public void setPriceRoot(String priceRoot) {
        this.priceRoot = priceRoot;
    }

    public String getPriceSquare() {
        return priceSquare;
    }

    public void setPriceSquare(String priceSquare) {
        this.priceSquare = priceSquare;
    }

    public String getPriceCube() {
        return priceCube;
    }

    public void setPriceCube(String priceCube) {
        this.priceCube = priceCube;
    }

    public String getNameRemark() {
        return nameRemark;
    }

    public void setNameRemark(String nameRemark) {
        this.nameRemark = nameRemark;
    }

    public String getWorkStatus() {
        return workStatus;
    }

    public void setWorkStatus(String workStatus) {
        this.workStatus = workStatus;
    }

    public String getLocatorImei() {
        return locatorImei;
    }

    public void setLocatorImei(String locatorImei) {
        this.locatorImei = locatorImei;
    }

    public String getLocatorMobile() {
        return locatorMobile;
    }

    public void setLocatorMobile(String locatorMobile) {
        this.locatorMobile = locatorMobile;
    }

    public String getLocatorStatus() {
        return locatorStatus;
    }

    public void setLocatorStatus(String locatorStatus) {
        this.locatorStatus = locatorStatus;
    }

    /**
     * For the conditional fields, TextUtils.isEmpty (true for null or length zero) decides
     * inclusion; the unconditional puts skip that test. For example, with only uid "5" and
     * numberPlate set, the map holds "uid", "number_plate" and sixteen more always-present keys
     * mapped to null. HashMap accepts null values, so no exception is raised here.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();
        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }

        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (!TextUtils.isEmpty(machineId)) {
            map.put("machine_id", machineId);
        }
        // These eight puts have no emptiness test: an unset field yields its key mapped to null,
        // and "" yields its key mapped to "".
        map.put("travel_license_front", travelLicenseFront);
        map.put("travel_license_copy", travelLicenseCopy);
        map.put("driving_license_front", drivingLicenseFront);
        map.put("driving_license_copy", drivingLicenseCopy);
        map.put("travel_license", travelLicense);
        map.put("driving_license", drivingLicense);
        map.put("number_plate", numberPlate);
        map.put("other_contact", otherContact);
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
        // Put without any test, so all six price keys are present on every call.
        map.put("price_hour", priceHour);
        map.put("price_day", priceDay);
        map.put("price_month", priceMonth);
        map.put("price_root", priceRoot);
        map.put("price_square", priceSquare);
        map.put("price_cube", priceCube);

        if (!TextUtils.isEmpty(nameRemark)) {
            map.put("name_remark", nameRemark);
        }
        if (!TextUtils.isEmpty(workStatus)) {
            map.put("work_status", workStatus);
        }
        // Also unconditional; together with the licence and price puts these account for the
        // seventeen keys always present.
        map.put("locator_imei", locatorImei);
        map.put("locator_mobile", locatorMobile);
        map.put("locator_status", locatorStatus);

        // Callers reading the map must expect null values for the unconditional keys when the
        // fields were never set.
        return map;
    }
}
