/*
 * Holds the data for one immediate-appointment order as a single OrderDataBean rather than a list.
 * Its fields mirror ConfirmOrderBean's entries (category, project, address, work window, prices
 * and mode codes) but are typed differently: id and type are strings here, and there are no order,
 * invoice or payment ids. Only the nested order data is Serializable, so it can be passed on
 * without the wrapper. Every field other than oil_model, work_model and work_shift is a string and
 * stays null until set.
 */
package com.io.excavating.model.bean;

import java.io.Serializable;

public class ImmediateAppointmentBean {

    /**
     * Null until setOrder_data is called; the getter returns the stored instance.
     */
    private OrderDataBean order_data;

    public OrderDataBean getOrder_data() {
        return order_data;
    }

    public void setOrder_data(OrderDataBean order_data) {
        this.order_data = order_data;
    }

    /**
     * No serialVersionUID is declared, so the JVM derives one from the fields; changing any field
     * makes previously serialized copies unreadable.
     */
    public static class OrderDataBean implements Serializable {

        private String cate_name;
        private String cate_pic;
        private String detail_address;
        private String earnest_money;
        /**
         * id is a String here, while ConfirmOrderBean's entries hold id as an int; moving a value
         * between the two needs explicit parsing or formatting.
         */
        private String id;
        private String number;
        private int oil_model;
        private String project_name;
        private String rental_price;
        private String special_type_name;
        /**
         * total_price sits on the order data itself here, whereas ConfirmOrderBean keeps its total
         * on the outer wrapper. It is not computed from rental_price or transport_price in this
         * class.
         */
        private String total_price;
        private String transport_price;
        /**
         * type is a String, and type_name is a separate String; neither is derived from the other.
         */
        private String type;
        private String type_name;
        private String work_address;
        private String work_duration;
        private String work_end_time;
        /**
         * work_model and work_shift are int codes that read 0 when unset, so a 0 cannot be told
         * apart from a real code 0.
         */
        private int work_model;
        private int work_shift;
        private String work_start_time;

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getCate_pic() {
            return cate_pic;
        }

        public void setCate_pic(String cate_pic) {
            this.cate_pic = cate_pic;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public String getEarnest_money() {
            return earnest_money;
        }

        public void setEarnest_money(String earnest_money) {
            this.earnest_money = earnest_money;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public int getOil_model() {
            return oil_model;
        }

        public void setOil_model(int oil_model) {
            this.oil_model = oil_model;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getRental_price() {
            return rental_price;
        }

        public void setRental_price(String rental_price) {
            this.rental_price = rental_price;
        }

        public String getSpecial_type_name() {
            return special_type_name;
        }

        public void setSpecial_type_name(String special_type_name) {
            this.special_type_name = special_type_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getTransport_price() {
            return transport_price;
        }

        public void setTransport_price(String transport_price) {
            this.transport_price = transport_price;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getWork_address() {
            return work_address;
        }

        public void setWork_address(String work_address) {
            this.work_address = work_address;
        }

        public String getWork_duration() {
            return work_duration;
        }

        public void setWork_duration(String work_duration) {
            this.work_duration = work_duration;
        }

        public String getWork_end_time() {
            return work_end_time;
        }

        public void setWork_end_time(String work_end_time) {
            this.work_end_time = work_end_time;
        }

        public int getWork_model() {
            return work_model;
        }

        public void setWork_model(int work_model) {
            this.work_model = work_model;
        }

        public int getWork_shift() {
            return work_shift;
        }

        public void setWork_shift(int work_shift) {
            this.work_shift = work_shift;
        }

        public String getWork_start_time() {
            return work_start_time;
        }

        public void setWork_start_time(String work_start_time) {
            this.work_start_time = work_start_time;
        }
    }
}
