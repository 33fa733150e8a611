/*
 * Holds a list of billing entries, each with an int count, a fee kept as text and two time values
 * kept as long numbers; the outer class only wraps the list, and every entry is a flat record read
 * and written through plain getters and setters with no logic.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class UnbilledMoneyBean {

    /**
     * Null until setBill_list runs; the getter returns this same list reference, not a copy, so
     * changes made through it show in the bean.
     */
    private List<BillListBean> bill_list;

    public List<BillListBean> getBill_list() {
        return bill_list;
    }

    public void setBill_list(List<BillListBean> bill_list) {
        this.bill_list = bill_list;
    }

    public static class BillListBean {

        private int number;
        private long payment_time;
        /**
         * Kept as a String while both time fields are longs, so any sum or comparison of fees
         * needs parsing first.
         */
        private String service_fee;
        private long start_time;

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public long getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(long payment_time) {
            this.payment_time = payment_time;
        }

        public String getService_fee() {
            return service_fee;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public long getStart_time() {
            return start_time;
        }

        public void setStart_time(long start_time) {
            this.start_time = start_time;
        }
    }
}
