/*
 * Holds a list of order records, each a flat set of text and integer values that getters read and
 * setters write with no checks or conversion. The outer object only carries the list, and every
 * detail sits in the nested record type. Until they are set, string fields are null and integer
 * fields are 0. Nothing is derived: each getter returns exactly what the matching setter or a
 * mapper last stored.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class OrderPayBean {

    /**
     * Null until setOrder_list is called or a value is mapped in, so callers iterating it must
     * expect null as well as an empty list.
     */
    private List<OrderListBean> order_list;

    /**
     * Returns the stored reference, not a copy, so adding or removing entries through it changes
     * this bean's own list.
     */
    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * Static nested class, so instances need no enclosing OrderPayBean and can be created and
     * filled on their own.
     */
    public static class OrderListBean {

        private String avatar;
        private String cate_name;
        private String company_name;
        private String detail_address;
        /**
         * id, number and the two model codes below are primitive ints, so a value that was never
         * set reads as 0 and looks the same as a real 0.
         */
        private int id;
        private int number;
        private int pay_model;
        /**
         * The total price is kept as text, so any sum or comparison must parse it first, and null
         * or non-numeric text will fail that parse.
         */
        private String pay_total_price;
        /**
         * Held apart from pay_model; the two are independent ints and nothing here ties one to the
         * other.
         */
        private int payment_model;
        private String project_name;
        private String real_name;
        private int type;
        private String type_name;
        /**
         * Start and end times are plain strings, and nothing here checks that one comes before the
         * other.
         */
        private String work_end_time;
        private String work_start_time;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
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

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getPay_model() {
            return pay_model;
        }

        public void setPay_model(int pay_model) {
            this.pay_model = pay_model;
        }

        public String getPay_total_price() {
            return pay_total_price;
        }

        public void setPay_total_price(String pay_total_price) {
            this.pay_total_price = pay_total_price;
        }

        public int getPayment_model() {
            return payment_model;
        }

        public void setPayment_model(int payment_model) {
            this.payment_model = payment_model;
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
