/*
 * Models a list of job postings, each with its own nested list of applicants, as three levels of
 * plain holders: the outer object, a posting record and an applicant record. Data comes in through
 * setters or a mapper and goes out through getters. None of the three levels computes, validates
 * or copies anything. Posting times, price bounds and head count are kept as text, so callers do
 * any range check or arithmetic on them after parsing.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class RecruitListBean {

    /**
     * Null until set; the getter returns the same list object, so callers share it with the bean.
     */
    private List<JoinListBean> join_list;

    public List<JoinListBean> getJoin_list() {
        return join_list;
    }

    public void setJoin_list(List<JoinListBean> join_list) {
        this.join_list = join_list;
    }

    /**
     * Static, so a posting can be built without an outer RecruitListBean.
     */
    public static class JoinListBean {

        private String createtime;
        private String duty_time;
        /**
         * face_price is an int while the other price values are strings; a missing value reads as
         * 0, not null.
         */
        private int face_price;
        private int id;
        private String job_desc;
        private String job_end_time;
        /**
         * Upper and lower price bounds are two separate strings, and nothing here checks that the
         * minimum is not above the maximum, so a caller showing a range should parse both and
         * handle null.
         */
        private String job_maxprice;
        private String job_minprice;
        private String job_name;
        /**
         * An int code that is not interpreted here; 0 is what an unset code reads as.
         */
        private int job_price_type;
        private String job_start_time;
        /**
         * All tags sit in one string, and splitting them, if needed, is left to the reader.
         */
        private String job_tags;
        private String job_teamprice;
        private int person_driver_year;
        /**
         * The head count is kept as text, unlike the int fields beside it, so it can be null or
         * any string.
         */
        private String person_num;
        private String position_name;
        /**
         * Each posting owns its applicant list; it is null when none was set, so counting
         * applicants must guard against null before calling size().
         */
        private List<ApplyListBean> apply_list;

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getDuty_time() {
            return duty_time;
        }

        public void setDuty_time(String duty_time) {
            this.duty_time = duty_time;
        }

        public int getFace_price() {
            return face_price;
        }

        public void setFace_price(int face_price) {
            this.face_price = face_price;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJob_desc() {
            return job_desc;
        }

        public void setJob_desc(String job_desc) {
            this.job_desc = job_desc;
        }

        public String getJob_end_time() {
            return job_end_time;
        }

        public void setJob_end_time(String job_end_time) {
            this.job_end_time = job_end_time;
        }

        public String getJob_maxprice() {
            return job_maxprice;
        }

        public void setJob_maxprice(String job_maxprice) {
            this.job_maxprice = job_maxprice;
        }

        public String getJob_minprice() {
            return job_minprice;
        }

        public void setJob_minprice(String job_minprice) {
            this.job_minprice = job_minprice;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public int getJob_price_type() {
            return job_price_type;
        }

        public void setJob_price_type(int job_price_type) {
            this.job_price_type = job_price_type;
        }

        public String getJob_start_time() {
            return job_start_time;
        }

        public void setJob_start_time(String job_start_time) {
            this.job_start_time = job_start_time;
        }

        public String getJob_tags() {
            return job_tags;
        }

        public void setJob_tags(String job_tags) {
            this.job_tags = job_tags;
        }

        public String getJob_teamprice() {
            return job_teamprice;
        }

        public void setJob_teamprice(String job_teamprice) {
            this.job_teamprice = job_teamprice;
        }

        public int getPerson_driver_year() {
            return person_driver_year;
        }

        public void setPerson_driver_year(int person_driver_year) {
            this.person_driver_year = person_driver_year;
        }

        public String getPerson_num() {
            return person_num;
        }

        public void setPerson_num(String person_num) {
            this.person_num = person_num;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
        }

        public List<ApplyListBean> getApply_list() {
            return apply_list;
        }

        public void setApply_list(List<ApplyListBean> apply_list) {
            this.apply_list = apply_list;
        }

        /**
         * Nested two levels deep and static, so an applicant record needs no posting instance to
         * exist.
         */
        public static class ApplyListBean {

            /**
             * age and job_year are ints and read 0 when unset; the id below is a field of its own,
             * independent of the posting's id.
             */
            private int age;
            private String avatar;
            private int id;
            private int job_year;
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
}
