/*
 * Holds a list of orders. Each OrderListBean has names, an address, money amounts stored as
 * strings, and several time fields, all behind plain getters and setters. Each row also records
 * the device's elapsedRealtime at the moment the object is constructed. getNow_time adds the whole
 * seconds passed since then to the stored now_time, so the value it returns keeps advancing for as
 * long as the row is held.
 */
package com.io.excavating.model.bean;

import android.os.SystemClock;

import java.util.List;

public class AdvanceChargeOrderBean {

    /**
     * The list is null until it is set, so read it with a null check.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * One order row. Its time getter depends on when this object was constructed, so keeping a row
     * reuses its arrival time rather than starting a fresh one.
     */
    public static class OrderListBean {

        private String avatar;
        private String cate_name;
        private String company_name;
        private String detail_address;
        /**
         * earnest_money and pay_price are Strings, so any sum or comparison needs a parse first,
         * and that parse fails on non-numeric text.
         */
        private String earnest_money;
        private int id;
        private long now_time;
        /**
         * elapsedRealtime counts milliseconds since boot and is not affected by changes to the
         * wall clock, so the elapsed time measured from this value stays monotonic.
         */
        private transient long received_at = SystemClock.elapsedRealtime();//when this row arrived, on the device clock
        private int number;
        private long order_close_time;
        private int pay_model;
        private String pay_price;
        private int payment_model;
        private String project_name;
        private String real_name;
        private int type;
        private String type_name;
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

        public String getEarnest_money() {
            return earnest_money;
        }

        public void setEarnest_money(String earnest_money) {
            this.earnest_money = earnest_money;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /** The server's time when the list was sent, moved on by the seconds since this row arrived. */
        public long getNow_time() {
            // Integer division drops any partial second. For example, with now_time 1000 and the
            // row received 4,500 ms ago, the result is 1000 + 4500 / 1000 = 1004. The elapsed part
            // grows on every call, so two reads of this getter can differ.
            return now_time + (SystemClock.elapsedRealtime() - received_at) / 1000;
        }

        public void setNow_time(long now_time) {
            // Setting now_time does not reset received_at, so the seconds elapsed since
            // construction are still added on top of the new value.
            this.now_time = now_time;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public long getOrder_close_time() {
            return order_close_time;
        }

        public void setOrder_close_time(long order_close_time) {
            this.order_close_time = order_close_time;
        }

        public int getPay_model() {
            return pay_model;
        }

        public void setPay_model(int pay_model) {
            this.pay_model = pay_model;
        }

        public String getPay_price() {
            return pay_price;
        }

        public void setPay_price(String pay_price) {
            this.pay_price = pay_price;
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
