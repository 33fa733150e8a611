/*
 * Holds a list of apply entries, each with an age, an avatar, an id, a job_year count and a resume
 * name, behind plain getters and setters.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class AllDriverListBean {

    /**
     * The list is null until it is set, so check it before iterating.
     */
    private List<ApplyListBean> apply_list;

    public List<ApplyListBean> getApply_list() {
        return apply_list;
    }

    public void setApply_list(List<ApplyListBean> apply_list) {
        this.apply_list = apply_list;
    }

    public static class ApplyListBean {

        /**
         * age and job_year are ints, so an absent value reads as 0 rather than null.
         */
        private int age;
        private String avatar;
        private int id;
        private int job_year;
        /**
         * resume_name is stored as given, and the bean does not check it for null or empty text.
         */
        private String resume_name;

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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getJob_year() {
            return job_year;
        }

        public void setJob_year(int job_year) {
            this.job_year = job_year;
        }

        public String getResume_name() {
            return resume_name;
        }

        public void setResume_name(String resume_name) {
            this.resume_name = resume_name;
        }
    }
}
