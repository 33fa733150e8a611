/*
 * Holds a list of bill rows together with two total strings. The totals are stored as given and
 * are never computed from the rows, so they match the list only if the caller sets them to match.
 * Each row is a flat record of amounts, percentages, status codes and times, with plain getters
 * and setters that do no checks. Unset fields keep their Java defaults: null for strings and the
 * list, and 0 for numbers.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class BillBean {

    /**
     * The totals are text, so they keep exact decimal digits, but they must be parsed before any
     * arithmetic.
     */
    private String total_price;
    private String total_transport_price;
    /**
     * Null until setBill_list is called, so iterating it without a null check can throw.
     */
    private List<BillListBean> bill_list;

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public String getTotal_transport_price() {
        return total_transport_price;
    }

    public void setTotal_transport_price(String total_transport_price) {
        this.total_transport_price = total_transport_price;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing items through it changes
     * what this bean holds.
     */
    public List<BillListBean> getBill_list() {
        return bill_list;
    }

    /**
     * Keeps the given reference and accepts null or an empty list. An empty list is different from
     * an unset one: it has size 0 and does not throw.
     */
    public void setBill_list(List<BillListBean> bill_list) {
        this.bill_list = bill_list;
    }

    /**
     * A static nested class, so rows can be created on their own and then collected into the bill
     * list.
     */
    public static class BillListBean {

        /**
         * Ids and counts are ints with no range check, and 0 is both the default and a value that
         * can be stored.
         */
        private int id;
        private int order_id;
        private String order_number;
        private int uid;
        private int number;
        /**
         * Money amounts in a row are strings, so the row never computes a total itself.
         */
        private String total_price;
        /**
         * Percentages here are doubles, while AmountDetailsBean keeps the fields with the same
         * names as strings. A value like 0.1 is not exact in binary, so formatting or comparing it
         * needs care.
         */
        private double acceptance_percen;
        private String acceptance_price;
        private String acceptan_ceoverdue;
        private String acceptan_pic;
        /**
         * Status and flag fields accept any int, and an unset one reads as 0.
         */
        private int acceptance_status;
        private String acceptance_time;
        private int is_acceptance_overdue;
        private double transfer_percen;
        private String transfer_price;
        private String transfer_ceoverdue;
        private int transfer_status;
        private String transfer_time;
        private int is_transfer_overdue;
        private String overdue_price;
        private double service_percen;
        private String service_fee;
        /**
         * Times in a row are strings, so sorting them as text only matches time order if every
         * value uses the same fixed-width format.
         */
        private String start_time;
        private String payment_time;
        private String overdue_time;
        private int is_settle;
        private int status;
        private String create_time;
        /**
         * A string here, while AmountDetailsBean.AmountDetailBean keeps the field with the same
         * name as a double, so copying between the two beans needs parsing.
         */
        private String pay_total_price;


        /**
         * The invoice count is an int, separate from the block of fields above it, and defaults to
         * 0 when not set.
         */
        private int invoice_number;

        public int getInvoice_number() {
            return invoice_number;
        }

        public void setInvoice_number(int invoice_number) {
            this.invoice_number = invoice_number;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public String getOrder_number() {
            return order_number;
        }

        public void setOrder_number(String order_number) {
            this.order_number = order_number;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        /**
         * Returns 0.0 when unset, so a missing percentage looks the same as a stored zero.
         */
        public double getAcceptance_percen() {
            return acceptance_percen;
        }

        public void setAcceptance_percen(double acceptance_percen) {
            this.acceptance_percen = acceptance_percen;
        }

        public String getAcceptance_price() {
            return acceptance_price;
        }

        public void setAcceptance_price(String acceptance_price) {
            this.acceptance_price = acceptance_price;
        }

        public String getAcceptan_ceoverdue() {
            return acceptan_ceoverdue;
        }

        public void setAcceptan_ceoverdue(String acceptan_ceoverdue) {
            this.acceptan_ceoverdue = acceptan_ceoverdue;
        }

        public String getAcceptan_pic() {
            return acceptan_pic;
        }

        public void setAcceptan_pic(String acceptan_pic) {
            this.acceptan_pic = acceptan_pic;
        }

        public int getAcceptance_status() {
            return acceptance_status;
        }

        public void setAcceptance_status(int acceptance_status) {
            this.acceptance_status = acceptance_status;
        }

        public String getAcceptance_time() {
            return acceptance_time;
        }

        public void setAcceptance_time(String acceptance_time) {
            this.acceptance_time = acceptance_time;
        }

        public int getIs_acceptance_overdue() {
            return is_acceptance_overdue;
        }

        public void setIs_acceptance_overdue(int is_acceptance_overdue) {
            this.is_acceptance_overdue = is_acceptance_overdue;
        }

        public double getTransfer_percen() {
            return transfer_percen;
        }

        public void setTransfer_percen(double transfer_percen) {
            this.transfer_percen = transfer_percen;
        }

        public String getTransfer_price() {
            return transfer_price;
        }

        public void setTransfer_price(String transfer_price) {
            this.transfer_price = transfer_price;
        }

        public String getTransfer_ceoverdue() {
            return transfer_ceoverdue;
        }

        public void setTransfer_ceoverdue(String transfer_ceoverdue) {
            this.transfer_ceoverdue = transfer_ceoverdue;
        }

        public int getTransfer_status() {
            return transfer_status;
        }

        public void setTransfer_status(int transfer_status) {
            this.transfer_status = transfer_status;
        }

        public String getTransfer_time() {
            return transfer_time;
        }

        public void setTransfer_time(String transfer_time) {
            this.transfer_time = transfer_time;
        }

        public int getIs_transfer_overdue() {
            return is_transfer_overdue;
        }

        public void setIs_transfer_overdue(int is_transfer_overdue) {
            this.is_transfer_overdue = is_transfer_overdue;
        }

        public String getOverdue_price() {
            return overdue_price;
        }

        public void setOverdue_price(String overdue_price) {
            this.overdue_price = overdue_price;
        }

        public double getService_percen() {
            return service_percen;
        }

        public void setService_percen(double service_percen) {
            this.service_percen = service_percen;
        }

        public String getService_fee() {
            return service_fee;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
        }

        public String getOverdue_time() {
            return overdue_time;
        }

        public void setOverdue_time(String overdue_time) {
            this.overdue_time = overdue_time;
        }

        public int getIs_settle() {
            return is_settle;
        }

        public void setIs_settle(int is_settle) {
            this.is_settle = is_settle;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        /**
         * Returns null if never set, so callers must check for null before parsing the text.
         */
        public String getPay_total_price() {
            return pay_total_price;
        }

        public void setPay_total_price(String pay_total_price) {
            this.pay_total_price = pay_total_price;
        }
    }
}
