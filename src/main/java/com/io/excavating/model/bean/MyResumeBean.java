/*
 * Holds one resume as a flat object of personal details, job city and city code, work years, tags,
 * name, position, ids, work content and status. The accessors only store and return values, and no
 * field is derived from another.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;

/**
 * It declares no serialVersionUID, so Java derives one from the class's members, and changing them
 * makes instances written earlier unreadable. Every field is a String or an int, so the whole
 * object serializes with nothing extra.
 */
public class MyResumeBean implements Serializable {

    /**
     * age and birthday are stored separately, and the class never computes one from the other, so
     * the two can disagree.
     */
    private int age;
    private String avatar;
    private String birthday;
    private String desc;
    private int id;
    private String job_city;
    /**
     * job_year is an int, while work_year_content is separate text, and neither is computed from
     * the other.
     */
    private int job_year;
    private String resume_city_code;
    private String resume_name;
    private String resume_position;
    /**
     * tags is one string, and any splitting into separate tags happens in callers.
     */
    private String tags;
    private int user_id;
    private String work_content;
    private int work_status;
    private String work_year_content;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJob_city() {
        return job_city;
    }

    public void setJob_city(String job_city) {
        this.job_city = job_city;
    }

    public int getJob_year() {
        return job_year;
    }

    public void setJob_year(int job_year) {
        this.job_year = job_year;
    }

    public String getResume_city_code() {
        return resume_city_code;
    }

    public void setResume_city_code(String resume_city_code) {
        this.resume_city_code = resume_city_code;
    }

    public String getResume_name() {
        return resume_name;
    }

    public void setResume_name(String resume_name) {
        this.resume_name = resume_name;
    }

    public String getResume_position() {
        return resume_position;
    }

    public void setResume_position(String resume_position) {
        this.resume_position = resume_position;
    }

    public String getTags() {
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getWork_content() {
        return work_content;
    }

    public void setWork_content(String work_content) {
        this.work_content = work_content;
    }

    public int getWork_status() {
        return work_status;
    }

    public void setWork_status(int work_status) {
        this.work_status = work_status;
    }

    public String getWork_year_content() {
        return work_year_content;
    }

    public void setWork_year_content(String work_year_content) {
        this.work_year_content = work_year_content;
    }
}
