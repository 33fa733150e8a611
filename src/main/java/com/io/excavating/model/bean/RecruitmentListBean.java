/*
 * Wraps a list of job posting records, each a nested static class of private fields with paired
 * getters and setters and no other logic. The nested record has the same fields as the job seeker
 * list record except accept_status. Unlike the detail record, it is not Serializable and has no
 * real_name or city_name. Unset ints read 0 and unset strings read null, and setters overwrite
 * without any check.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class RecruitmentListBean {
    /**
     * The list starts as null and stays null until setJoin_list is called, so code that loops over
     * it must check for null first.
     */
    private List<JoinListBean> join_list;

    public List<JoinListBean> getJoin_list() {
        // Hands back the stored list itself, not a copy, so a caller's changes to it show up in
        // this bean too.
        return join_list;
    }

    public void setJoin_list(List<JoinListBean> join_list) {
        // Stores the given reference directly; null is accepted and clears the list, and edits
        // made later to the passed list show through.
        this.join_list = join_list;
    }

    /**
     * Declared static, so it needs no outer instance: new RecruitmentListBean.JoinListBean() works
     * through the implicit no-argument constructor.
     */
    public static class JoinListBean {
        /**
         * id and uid accept any int; uniqueness is not checked here, and an unset value reads 0,
         * the same as a real zero.
         */
        private int id;
        private int uid;
        private String job_name;
        private int job_type;
        private String job_desc;
        private String work_desc;
        private String job_machine_type;
        private String job_machine_type_name;
        private int job_city_id;
        private String position_name;
        /**
         * Longitude and latitude stay as strings, so numeric use needs a parse that fails on null
         * or empty text.
         */
        private String longitude;
        private String latitude;
        private int person_num;
        private int job_status;
        /**
         * These int prices carry no ordering rule between them; job_minprice above job_maxprice is
         * stored without complaint.
         */
        private int job_minprice;
        private int job_maxprice;
        private int job_teamprice;
        private int face_price;
        private int job_price_type;
        private int person_age;
        private int person_driver_year;
        /**
         * Time values are unvalidated strings; comparing them as text gives time order only if
         * every value shares one fixed-width format.
         */
        private String job_start_time;
        private String job_end_time;
        private String duty_time;
        private String job_tags;
        private String updatetime;
        private String createtime;
        private String job_phone;
        /**
         * status and job_status are separate ints set independently, and nothing here keeps the
         * two in step.
         */
        private int status;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getJob_name() {
            return job_name;
        }

        public void setJob_name(String job_name) {
            this.job_name = job_name;
        }

        public int getJob_type() {
            return job_type;
        }

        public void setJob_type(int job_type) {
            this.job_type = job_type;
        }

        public String getJob_desc() {
            return job_desc;
        }

        public void setJob_desc(String job_desc) {
            this.job_desc = job_desc;
        }

        public String getWork_desc() {
            return work_desc;
        }

        public void setWork_desc(String work_desc) {
            this.work_desc = work_desc;
        }

        public String getJob_machine_type() {
            return job_machine_type;
        }

        public void setJob_machine_type(String job_machine_type) {
            this.job_machine_type = job_machine_type;
        }

        public String getJob_machine_type_name() {
            return job_machine_type_name;
        }

        public void setJob_machine_type_name(String job_machine_type_name) {
            this.job_machine_type_name = job_machine_type_name;
        }

        public int getJob_city_id() {
            return job_city_id;
        }

        public void setJob_city_id(int job_city_id) {
            this.job_city_id = job_city_id;
        }

        public String getPosition_name() {
            return position_name;
        }

        public void setPosition_name(String position_name) {
            this.position_name = position_name;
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

        public int getPerson_num() {
            return person_num;
        }

        public void setPerson_num(int person_num) {
            this.person_num = person_num;
        }

        public int getJob_status() {
            return job_status;
        }

        public void setJob_status(int job_status) {
            this.job_status = job_status;
        }

        public int getJob_minprice() {
            return job_minprice;
        }

        public void setJob_minprice(int job_minprice) {
            this.job_minprice = job_minprice;
        }

        public int getJob_maxprice() {
            return job_maxprice;
        }

        public void setJob_maxprice(int job_maxprice) {
            this.job_maxprice = job_maxprice;
        }

        public int getJob_teamprice() {
            return job_teamprice;
        }

        public void setJob_teamprice(int job_teamprice) {
            this.job_teamprice = job_teamprice;
        }

        public int getFace_price() {
            return face_price;
        }

        public void setFace_price(int face_price) {
            this.face_price = face_price;
        }

        public int getJob_price_type() {
            return job_price_type;
        }

        public void setJob_price_type(int job_price_type) {
            this.job_price_type = job_price_type;
        }

        public int getPerson_age() {
            return person_age;
        }

        public void setPerson_age(int person_age) {
            this.person_age = person_age;
        }

        public int getPerson_driver_year() {
            return person_driver_year;
        }

        public void setPerson_driver_year(int person_driver_year) {
            this.person_driver_year = person_driver_year;
        }

        public String getJob_start_time() {
            return job_start_time;
        }

        public void setJob_start_time(String job_start_time) {
            this.job_start_time = job_start_time;
        }

        public String getJob_end_time() {
            return job_end_time;
        }

        public void setJob_end_time(String job_end_time) {
            this.job_end_time = job_end_time;
        }

        public String getJob_tags() {
            return job_tags;
        }

        public void setJob_tags(String job_tags) {
            this.job_tags = job_tags;
        }

        public String getUpdatetime() {
            return updatetime;
        }

        public void setUpdatetime(String updatetime) {
            this.updatetime = updatetime;
        }

        public String getCreatetime() {
            return createtime;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public String getJob_phone() {
            return job_phone;
        }

        public void setJob_phone(String job_phone) {
            this.job_phone = job_phone;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The duty_time accessors sit at the end even though the field is declared among the time
         * fields; like the rest they just read or overwrite the value.
         */
        public String getDuty_time() {
            return duty_time;
        }

        public void setDuty_time(String duty_time) {
            this.duty_time = duty_time;
        }
    }
}
