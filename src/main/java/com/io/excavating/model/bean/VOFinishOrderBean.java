/*
 * Wraps a list of order entries that add pricing and follow-up fields to the usual project,
 * address, person and time text: an actual and a total price, an id, a comment flag, a status code
 * and a uid. The outer class holds only the list; each entry is a flat record with getters and
 * setters and no checks, so every value is whatever was last set or the Java default.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class VOFinishOrderBean {

    /**
     * Null until set; the getter returns this same list reference.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public static class OrderListBean {

        /**
         * Both prices are Strings, so comparing them as text gives wrong orders, e.g. "9.00" sorts
         * after "10.00"; parse them, for example with BigDecimal, before comparing or subtracting.
         */
        private String actual_price;
        private String cate_name;
        private String company_name;
        private String detail_address;
        /**
         * The id is an int while uid is a String, so the two cannot be compared directly.
         */
        private int id;
        /**
         * An int flag; 0 by default.
         */
        private int is_comment;
        /**
         * An int status code; this class gives its values no names.
         */
        private int new_order_status;
        /**
         * An int count; 0 when never set.
         */
        private int number;
        private String project_name;
        private String real_name;
        private String total_price;
        private int type;
        private String type_name;
        private String uid;
        /**
         * Start and end are text; nothing here checks that the end comes after the start.
         */
        private String work_end_time;
        private String work_start_time;

        public String getActual_price() {
            return actual_price;
        }

        public void setActual_price(String actual_price) {
            this.actual_price = actual_price;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
        }

        public int getNew_order_status() {
            return new_order_status;
        }

        public void setNew_order_status(int new_order_status) {
            this.new_order_status = new_order_status;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getWork_end_time() {
            return work_end_time;
        }

        public void setWork_end_time(String work_end_time) {
            this.work_end_time = work_end_time;
        }

        public String getWork_start_time() {
            return work_start_time;
        }

        public void setWork_start_time(String work_start_time) {
            this.work_start_time = work_start_time;
        }
    }
}
