package com.io.excavating.model.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class VehicleParams2 {
    private String uid;
    private String token;
    private String frontImage;
    private String backImage;
    private String sideImage;
    private String engineImage;
    private String travelLicenseFront;
    private String travelLicenseCopy;
    private String drivingLicenseFront;
    private String drivingLicenseCopy;
    private String travelLicense;
    private String drivingLicense;
    private String numberPlate;
    private String otherContact;
    private String engineNumber;
    private String province;
    private String city;
    private String county;
    private String cateId;
    private String typeId;
    private String specialType;
    private String useYear;
    private String priceHour;
    private String priceDay;
    private String priceMonth;
    private String priceRoot;
    private String priceSquare;
    private String priceCube;
    private String nameRemark;
    private String workStatus;
    private String isLocator;

    public VehicleParams2() {
    }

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

    public String getFrontImage() {
        return frontImage;
    }

    public void setFrontImage(String frontImage) {
        this.frontImage = frontImage;
    }

    public String getBackImage() {
        return backImage;
    }

    public void setBackImage(String backImage) {
        this.backImage = backImage;
    }

    public String getSideImage() {
        return sideImage;
    }

    public void setSideImage(String sideImage) {
        this.sideImage = sideImage;
    }

    public String getEngineImage() {
        return engineImage;
    }

    public void setEngineImage(String engineImage) {
        this.engineImage = engineImage;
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

    public String getEngineNumber() {
        return engineNumber;
    }

    public void setEngineNumber(String engineNumber) {
        this.engineNumber = engineNumber;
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

    public String getCateId() {
        return cateId;
    }

    public void setCateId(String cateId) {
        this.cateId = cateId;
    }

    public String getTypeId() {
        return typeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public String getSpecialType() {
        return specialType;
    }

    public void setSpecialType(String specialType) {
        this.specialType = specialType;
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

    public String getIsLocator() {
        return isLocator;
    }

    public void setIsLocator(String isLocator) {
        this.isLocator = isLocator;
    }

    public Map<String, String> toParamMap() {
        Map<String, String> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(uid))
            paramMap.put("uid", uid);
        if (!TextUtils.isEmpty(token))
            paramMap.put("token", token);
        if (!TextUtils.isEmpty(frontImage))
            paramMap.put("front_image", frontImage);
        if (!TextUtils.isEmpty(backImage))
            paramMap.put("back_image", backImage);
        if (!TextUtils.isEmpty(sideImage))
            paramMap.put("side_image", sideImage);
        if (!TextUtils.isEmpty(engineImage))
            paramMap.put("engine_image", engineImage);
        paramMap.put("travel_license_front", travelLicenseFront);
        paramMap.put("travel_license_copy", travelLicenseCopy);
        paramMap.put("driving_license_front", drivingLicenseFront);
        paramMap.put("driving_license_copy", drivingLicenseCopy);
        paramMap.put("travel_license", travelLicense);
        paramMap.put("driving_license", drivingLicense);
        paramMap.put("number_plate", numberPlate);
        paramMap.put("other_contact", otherContact);
        if (!TextUtils.isEmpty(engineNumber))
            paramMap.put("engine_number", engineNumber);
        if (!TextUtils.isEmpty(province))
            paramMap.put("province", province);
        if (!TextUtils.isEmpty(city))
            paramMap.put("city", city);
        if (!TextUtils.isEmpty(county))
            paramMap.put("county", county);
        if (!TextUtils.isEmpty(cateId))
            paramMap.put("cate_id", cateId);
        if (!TextUtils.isEmpty(typeId))
            paramMap.put("type_id", typeId);
        if (!TextUtils.isEmpty(specialType))
            paramMap.put("special_type", specialType);
        if (!TextUtils.isEmpty(useYear))
            paramMap.put("use_year", useYear);
        paramMap.put("price_hour", priceHour);
        paramMap.put("price_day", priceDay);
        paramMap.put("price_month", priceMonth);
        paramMap.put("price_root", priceRoot);
        paramMap.put("price_square", priceSquare);
        paramMap.put("price_cube", priceCube);
        if (!TextUtils.isEmpty(nameRemark))
            paramMap.put("name_remark", nameRemark);
        if (!TextUtils.isEmpty(workStatus))
            paramMap.put("work_status", workStatus);
        if (!TextUtils.isEmpty(isLocator))
            paramMap.put("is_locator", isLocator);

        return paramMap;
    }
}
