/*
 * Holds overdue totals for days, amount and principal, all as strings, plus a list of records.
 * Each record pairs an amount string with a long time.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class BeOverdueDetailsBean {

    /**
     * overdue_days is a String, not an int, so it must be parsed before any numeric comparison.
     */
    private String overdue_days;
    private String overdue_price;
    private String overdue_principal;
    /**
     * The list is null until it is set, so check it before iterating.
     */
    private List<RecordListBean> record_list;

    public String getOverdue_days() {
        return overdue_days;
    }

    public void setOverdue_days(String overdue_days) {
        this.overdue_days = overdue_days;
    }

    public String getOverdue_price() {
        return overdue_price;
    }

    public void setOverdue_price(String overdue_price) {
        this.overdue_price = overdue_price;
    }

    public String getOverdue_principal() {
        return overdue_principal;
    }

    public void setOverdue_principal(String overdue_principal) {
        this.overdue_principal = overdue_principal;
    }

    public List<RecordListBean> getRecord_list() {
        return record_list;
    }

    public void setRecord_list(List<RecordListBean> record_list) {
        this.record_list = record_list;
    }

    public static class RecordListBean {

        /**
         * This field has the same name as the outer overdue_price, but it is a per-record value on
         * a different class.
         */
        private String overdue_price;
        /**
         * overdue_time is a long that the bean stores without any conversion.
         */
        private long overdue_time;

        public String getOverdue_price() {
            return overdue_price;
        }

        public void setOverdue_price(String overdue_price) {
            this.overdue_price = overdue_price;
        }

        public long getOverdue_time() {
            return overdue_time;
        }

        public void setOverdue_time(long overdue_time) {
            this.overdue_time = overdue_time;
        }
    }
}
