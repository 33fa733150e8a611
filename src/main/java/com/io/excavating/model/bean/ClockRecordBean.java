/*
 * Holds a list of signing records. Each record is a SigningListBean carrying a date split into
 * year, month and day ints, a project and order id, int status codes, and work, oil and ship
 * quantities with their prices. The outer class only wraps the list. The nested records implement
 * Serializable, so a single record can be passed on by itself. Amounts are kept as strings, so any
 * arithmetic needs the caller to parse them first.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;
import java.util.List;

public class ClockRecordBean {

    /**
     * Null until setSigning_list is called; the getter returns the stored reference, so callers
     * see and change the stored list itself, not a copy.
     */
    private List<SigningListBean> signing_list;

    public List<SigningListBean> getSigning_list() {
        return signing_list;
    }

    public void setSigning_list(List<SigningListBean> signing_list) {
        this.signing_list = signing_list;
    }

    /**
     * Static nested, so serializing a record does not pull in a ClockRecordBean, which is not
     * Serializable. No serialVersionUID is declared, so the JVM derives one from the class shape;
     * adding, removing or retyping a field makes previously serialized records fail to read.
     */
    public static class SigningListBean implements Serializable {

        /**
         * The date is three separate ints rather than one date value; each reads 0 until set, so a
         * 0 day or month can come from a record whose date was never filled in.
         */
        private int day;
        private int id;
        /**
         * is_valid and review_status are int codes whose meanings are not defined in this class;
         * unset they read 0, which cannot be told apart from a real code 0.
         */
        private int is_valid;
        private int month;
        /**
         * Quantity, unit price and total for oil, ship and work are all Strings; nothing here
         * checks that a total equals number times price, so the values are carried exactly as set.
         */
        private String oil_number;
        private String oil_price;
        private String oil_total_price;
        private int order_id;
        private int project_id;
        private String remark;
        private int review_status;
        private String ship_number;
        private String ship_price;
        private String ship_total_price;
        private String total_price;
        private int type;
        /**
         * work_model is an int code, while its neighbours work_number, work_price and work_time
         * are strings.
         */
        private int work_model;
        private String work_number;
        private String work_price;
        private String work_time;
        private String work_total_price;
        private int year;

        public int getDay() {
            return day;
        }

        public void setDay(int day) {
            this.day = day;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_valid() {
            return is_valid;
        }

        public void setIs_valid(int is_valid) {
            this.is_valid = is_valid;
        }

        public int getMonth() {
            return month;
        }

        public void setMonth(int month) {
            this.month = month;
        }

        public String getOil_number() {
            return oil_number;
        }

        public void setOil_number(String oil_number) {
            this.oil_number = oil_number;
        }

        public String getOil_price() {
            return oil_price;
        }

        public void setOil_price(String oil_price) {
            this.oil_price = oil_price;
        }

        public String getOil_total_price() {
            return oil_total_price;
        }

        public void setOil_total_price(String oil_total_price) {
            this.oil_total_price = oil_total_price;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public int getProject_id() {
            return project_id;
        }

        public void setProject_id(int project_id) {
            this.project_id = project_id;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public int getReview_status() {
            return review_status;
        }

        public void setReview_status(int review_status) {
            this.review_status = review_status;
        }

        public String getShip_number() {
            return ship_number;
        }

        public void setShip_number(String ship_number) {
            this.ship_number = ship_number;
        }

        public String getShip_price() {
            return ship_price;
        }

        public void setShip_price(String ship_price) {
            this.ship_price = ship_price;
        }

        public String getShip_total_price() {
            return ship_total_price;
        }

        public void setShip_total_price(String ship_total_price) {
            this.ship_total_price = ship_total_price;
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

        public int getWork_model() {
            return work_model;
        }

        public void setWork_model(int work_model) {
            this.work_model = work_model;
        }

        public String getWork_number() {
            return work_number;
        }

        public void setWork_number(String work_number) {
            this.work_number = work_number;
        }

        public String getWork_price() {
            return work_price;
        }

        public void setWork_price(String work_price) {
            this.work_price = work_price;
        }

        public String getWork_time() {
            return work_time;
        }

        public void setWork_time(String work_time) {
            this.work_time = work_time;
        }

        public String getWork_total_price() {
            return work_total_price;
        }

        public void setWork_total_price(String work_total_price) {
            this.work_total_price = work_total_price;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }
    }
}
