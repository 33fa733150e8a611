/*
 * Carries the editable fields of one resume as plain strings, including the id, years, birthday
 * and city code, with a getter and setter for each. No parsing or validation happens here, so any
 * text or null is accepted and returned unchanged. Fields that are never set read as null.
 */
package com.io.excavating.model.bean;

public class EditResumeBean {


    /**
     * The id is a String here, so comparing ids needs equals rather than ==.
     */
    private String id;
    private String resume_position;
    private String resume_name;
    private String job_year;
    /**
     * Birthday and job years stay as unparsed text, so callers must convert them before any date
     * or number arithmetic.
     */
    private String birthday;
    private String work_status;
    /**
     * The city code and the city name are stored separately, and setting one never updates the
     * other.
     */
    private String resume_city_code;
    private String desc;
    private String tags;
    private String avatar;
    private String resume_city;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getResume_position() {
        return resume_position;
    }

    public void setResume_position(String resume_position) {
        this.resume_position = resume_position;
    }

    public String getResume_name() {
        return resume_name;
    }

    public void setResume_name(String resume_name) {
        this.resume_name = resume_name;
    }

    public String getJob_year() {
        return job_year;
    }

    public void setJob_year(String job_year) {
        this.job_year = job_year;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getWork_status() {
        return work_status;
    }

    public void setWork_status(String work_status) {
        this.work_status = work_status;
    }

    public String getResume_city_code() {
        return resume_city_code;
    }

    public void setResume_city_code(String resume_city_code) {
        this.resume_city_code = resume_city_code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getResume_city() {
        return resume_city;
    }

    public void setResume_city(String resume_city) {
        this.resume_city = resume_city;
    }
}
