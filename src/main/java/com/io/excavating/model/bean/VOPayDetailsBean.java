/*
 * Holds one pay-details record as plain data: a top-level total price, a list of bill entries, and
 * two small info blocks for the employer side and the user side. No method here computes or checks
 * anything. Each getter returns the field as stored and each setter replaces it, so whatever fills
 * the object decides the values. Until set, object fields are null and numbers are 0, so reading
 * bill_list or either info block before it is filled gives null. The three nested classes are
 * static, so each can be built on its own without an outer instance.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class VOPayDetailsBean {

    /**
     * The amount is kept as text exactly as received, and nothing here relates it to the bill
     * entries' own totals, so any sum or comparison has to parse it first.
     */
    private String total_price;
    /**
     * The setter stores the caller's list reference, not a copy, so later changes to that list
     * show through this getter too.
     */
    private List<BillListBean> bill_list;
    /**
     * This is null until set, and nothing in this class fills it.
     */
    private EmployerInfoBean employer_info;
    private UserInfoBean user_info;

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public List<BillListBean> getBill_list() {
        return bill_list;
    }

    public void setBill_list(List<BillListBean> bill_list) {
        this.bill_list = bill_list;
    }

    public EmployerInfoBean getEmployer_info() {
        return employer_info;
    }

    public void setEmployer_info(EmployerInfoBean employer_info) {
        this.employer_info = employer_info;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    /**
     * One bill line. Amounts are held as String while the two percentages are double, so a
     * percentage can't be applied to an amount without parsing the text first.
     */
    public static class BillListBean {

        /**
         * Nothing here links this value to acceptance_price, so changing the percentage leaves the
         * price text as it was; the same holds for transfer_percen and transfer_price.
         */
        private double acceptance_percen;
        private String acceptance_price;
        /**
         * A plain int status code with no named constants here. An unset value reads as 0, which
         * can't be told apart from a 0 the data set.
         */
        private int acceptance_status;
        private int id;
        /**
         * Both overdue markers are ints, not booleans, so any meaning beyond zero and non-zero is
         * up to whoever reads the data.
         */
        private int is_acceptance_overdue;
        private int is_transfer_overdue;
        private int number;
        private int order_type;
        private String overdue_price;
        private String pay_total_price;
        /**
         * Times are kept as unparsed strings, so formatting or ordering them is left to callers.
         */
        private String payment_time;
        private String service_fee;
        private String start_time;
        /**
         * This is separate from the outer total_price, and neither field is derived from the
         * other.
         */
        private String total_price;
        private double transfer_percen;
        private String transfer_price;
        private int transfer_status;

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

        public int getAcceptance_status() {
            return acceptance_status;
        }

        public void setAcceptance_status(int acceptance_status) {
            this.acceptance_status = acceptance_status;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_acceptance_overdue() {
            return is_acceptance_overdue;
        }

        public void setIs_acceptance_overdue(int is_acceptance_overdue) {
            this.is_acceptance_overdue = is_acceptance_overdue;
        }

        public int getIs_transfer_overdue() {
            return is_transfer_overdue;
        }

        public void setIs_transfer_overdue(int is_transfer_overdue) {
            this.is_transfer_overdue = is_transfer_overdue;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getOverdue_price() {
            return overdue_price;
        }

        public void setOverdue_price(String overdue_price) {
            this.overdue_price = overdue_price;
        }

        public String getPay_total_price() {
            return pay_total_price;
        }

        public void setPay_total_price(String pay_total_price) {
            this.pay_total_price = pay_total_price;
        }

        public String getPayment_time() {
            return payment_time;
        }

        public void setPayment_time(String payment_time) {
            this.payment_time = payment_time;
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

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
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

        public int getTransfer_status() {
            return transfer_status;
        }

        public void setTransfer_status(int transfer_status) {
            this.transfer_status = transfer_status;
        }
    }

    /**
     * The employer block of the details. Its order_type is a separate field from the one in each
     * bill line, and nothing keeps them equal.
     */
    public static class EmployerInfoBean {

        private int order_type;
        private String real_name;
        private int uid;

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }

    /**
     * The user block. Unlike the employer block, it carries an avatar and no id.
     */
    public static class UserInfoBean {

        private String avatar;
        private String real_name;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }
    }
}
