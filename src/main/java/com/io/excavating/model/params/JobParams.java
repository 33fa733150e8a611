/*
 * Holds the fields of a job posting as strings and converts them into a request map through toMap.
 * Setters store values as given, with no parsing of prices, times, ages or coordinates. toMap
 * builds a new map on each call and includes a field only when it is neither null nor "", so an
 * unset field is absent from the request rather than blank. The job's own identifier is sent under
 * the plain key "id", so an empty jobId means the map has no "id" entry at all.
 */
package com.io.excavating.model.params;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class JobParams {
    private String uid;
    private String token;
    /**
     * Mapped to the key "id" in toMap, not "job_id"; keep the two in step if either changes.
     */
    private String jobId;
    private String jobCityId;//工作所在城市id
    private String jobDesc;//工作描述
    private String jobName;//工作名称
    /**
     * No cross-check links this type to the price fields below: toMap sends every non-empty price
     * field, so values left set from an earlier choice of type are still sent.
     */
    private String jobPriceType;//工价类型
    /**
     * Minimum and maximum are kept as text and never compared; min "8000" with max "5000" passes
     * through unchanged.
     */
    private String jobMinPrice;//工作最低薪资
    private String jobMaxPrice;//工作最高薪资
    /**
     * Sent as "job_teamprice", with no underscore before "price", matching the style of the min
     * and max keys.
     */
    private String jobTeamPrice;//包班制价格
    private String jobTags;//工作标签
    private String facePrice;//面议
    private String personNum;//招聘人员要求
    private String jobType;//工作类型
    /**
     * Start and end times are free text; nothing here checks their format or that the start comes
     * before the end.
     */
    private String jobStartTime;//工作开始时间
    private String jobEndTime;//工作结束时间
    private String personDriverYear;//駕齡
    private String personAge;//年龄
    private String jobPhone;//联系电话
    private String workDesc;//岗位工作内容
    /**
     * Longitude and latitude are tested separately in toMap, so one can be sent without the other
     * if only one is set.
     */
    private String longitude;//经度
    private String latitude;//纬度
    private String positionName;//位置名称
    private String dutyTime;//值班时间段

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

    public String getJobId() {
        return jobId;
    }

    public void setJobId(String jobId) {
        this.jobId = jobId;
    }

    public String getJobCityId() {
        return jobCityId;
    }

    public void setJobCityId(String jobCityId) {
        this.jobCityId = jobCityId;
    }

    public String getJobDesc() {
        return jobDesc;
    }

    public void setJobDesc(String jobDesc) {
        this.jobDesc = jobDesc;
    }

    public String getJobName() {
        return jobName;
    }

    public void setJobName(String jobName) {
        this.jobName = jobName;
    }

    public String getJobPriceType() {
        return jobPriceType;
    }

    public void setJobPriceType(String jobPriceType) {
        this.jobPriceType = jobPriceType;
    }

    public String getJobMinPrice() {
        return jobMinPrice;
    }

    public void setJobMinPrice(String jobMinPrice) {
        this.jobMinPrice = jobMinPrice;
    }

    public String getJobMaxPrice() {
        return jobMaxPrice;
    }

    public void setJobMaxPrice(String jobMaxPrice) {
        this.jobMaxPrice = jobMaxPrice;
    }

    public String getJobTeamPrice() {
        return jobTeamPrice;
    }

    public void setJobTeamPrice(String jobTeamPrice) {
        this.jobTeamPrice = jobTeamPrice;
    }

    public String getJobTags() {
        return jobTags;
    }

    public void setJobTags(String jobTags) {
        this.jobTags = jobTags;
    }

    public String getFacePrice() {
        return facePrice;
    }

    public void setFacePrice(String facePrice) {
        this.facePrice = facePrice;
    }

    public String getPersonNum() {
        return personNum;
    }

    public void setPersonNum(String personNum) {
        this.personNum = personNum;
    }

    public String getJobType() {
        return jobType;
    }

    public void setJobType(String jobType) {
        this.jobType = jobType;
    }

    public String getJobStartTime() {
        return jobStartTime;
    }

    public void setJobStartTime(String jobStartTime) {
        this.jobStartTime = jobStartTime;
    }

    public String getJobEndTime() {
        return jobEndTime;
    }

    public void setJobEndTime(String jobEndTime) {
        this.jobEndTime = jobEndTime;
    }

    public String getPersonDriverYear() {
        return personDriverYear;
    }

    public void setPersonDriverYear(String personDriverYear) {
        this.personDriverYear = personDriverYear;
    }

    public String getPersonAge() {
        return personAge;
    }

    public void setPersonAge(String personAge) {
        this.personAge = personAge;
    }

    public String getJobPhone() {
        return jobPhone;
    }

    public void setJobPhone(String jobPhone) {
        this.jobPhone = jobPhone;
    }

    public String getWorkDesc() {
        return workDesc;
    }

    public void setWorkDesc(String workDesc) {
        this.workDesc = workDesc;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getPositionName() {
        return positionName;
    }

    public void setPositionName(String positionName) {
        this.positionName = positionName;
    }

    public String getDutyTime() {
        return dutyTime;
    }

    public void setDutyTime(String dutyTime) {
        this.dutyTime = dutyTime;
    }

    /**
     * Each field is checked with TextUtils.isEmpty, true for null or length zero, and only passing
     * fields are put. For example, with jobName "Operator", jobMinPrice "" and jobMaxPrice null,
     * the map gets "job_name" and neither price key. Strings made only of spaces count as
     * non-empty and are kept. HashMap keeps no key order.
     */
    public Map<String, String> toMap() {
        Map<String, String> map = new HashMap<>();

        if (!TextUtils.isEmpty(uid)) {
            map.put("uid", uid);
        }
        if (!TextUtils.isEmpty(token)) {
            map.put("token", token);
        }
        if (!TextUtils.isEmpty(jobId)) {
            // The one key here that drops the "job" prefix of its field name.
            map.put("id", jobId);
        }
        if (!TextUtils.isEmpty(jobCityId)) {
            map.put("job_city_id", jobCityId);
        }
        if (!TextUtils.isEmpty(jobDesc)) {
            map.put("job_desc", jobDesc);
        }
        if (!TextUtils.isEmpty(jobName)) {
            map.put("job_name", jobName);
        }
        if (!TextUtils.isEmpty(jobPriceType)) {
            map.put("job_price_type", jobPriceType);
        }
        if (!TextUtils.isEmpty(jobMinPrice)) {
            // Keys "job_minprice" and "job_maxprice" join "min" and "max" directly to "price"; the
            // field names do not show this.
            map.put("job_minprice", jobMinPrice);
        }
        if (!TextUtils.isEmpty(jobMaxPrice)) {
            map.put("job_maxprice", jobMaxPrice);
        }
        if (!TextUtils.isEmpty(jobTeamPrice)) {
            map.put("job_teamprice", jobTeamPrice);
        }
        if (!TextUtils.isEmpty(jobTags)) {
            map.put("job_tags", jobTags);
        }
        // facePrice is sent independently of the numeric price fields; both can appear in the same
        // map.
        if (!TextUtils.isEmpty(facePrice)) {
            map.put("face_price", facePrice);
        }
        if (!TextUtils.isEmpty(personNum)) {
            map.put("person_num", personNum);
        }
        if (!TextUtils.isEmpty(jobType)) {
            map.put("job_type", jobType);
        }
        if (!TextUtils.isEmpty(jobStartTime)) {
            map.put("job_start_time", jobStartTime);
        }
        if (!TextUtils.isEmpty(jobEndTime)) {
            map.put("job_end_time", jobEndTime);
        }
        if (!TextUtils.isEmpty(personDriverYear)) {
            map.put("person_driver_year", personDriverYear);
        }
        if (!TextUtils.isEmpty(personAge)) {
            map.put("person_age", personAge);
        }
        if (!TextUtils.isEmpty(jobPhone)) {
            map.put("job_phone", jobPhone);
        }
        if (!TextUtils.isEmpty(workDesc)) {
            map.put("work_desc", workDesc);
        }
        if (!TextUtils.isEmpty(longitude)) {
            map.put("longitude", longitude);
        }
        if (!TextUtils.isEmpty(latitude)) {
            map.put("latitude", latitude);
        }
        if (!TextUtils.isEmpty(positionName)) {
            map.put("position_name", positionName);
        }
        if (!TextUtils.isEmpty(dutyTime)) {
            map.put("duty_time", dutyTime);
        }


        // Returns a new mutable map each time; changing it does not touch this object's fields.
        return map;
    }
}
