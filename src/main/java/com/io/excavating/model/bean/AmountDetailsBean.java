/*
 * Wraps one nested detail record in an outer holder. The nested class has flat fields for an
 * order's amounts, percentages, statuses, times and party details. Callers get the data through
 * getAmount_detail and then the nested getters. Neither class computes anything, so each getter
 * returns exactly what its setter last stored. No field is checked or converted, so an unset field
 * keeps its Java default: null for strings and the nested object, and 0 for numbers.
 */
package com.io.excavating.model.bean;

/**
 * 存放订单的详情
 */
public class AmountDetailsBean {

    /**
     * Stays null until setAmount_detail is called, so a chained call like
     * getAmount_detail().getId() on an unset holder throws a NullPointerException.
     */
    private AmountDetailBean amount_detail;

    public AmountDetailBean getAmount_detail() {
        return amount_detail;
    }

    /**
     * Stores the given reference without copying it, so later changes to that object show through
     * this holder.
     */
    public void setAmount_detail(AmountDetailBean amount_detail) {
        this.amount_detail = amount_detail;
    }

    /**
     * Because it is a static nested class, it can be created without an outer instance; the outer
     * holder only keeps a reference to one.
     */
    public static class AmountDetailBean {

        /**
         * Ids are plain ints with no range check. Zero is both the default and a value that can be
         * stored, so it cannot mark a missing id.
         */
        private int id;
        private int order_id;
        private String order_number;
        private int uid;
        private int number;
        /**
         * Money amounts here are text, so they must be parsed before summing or comparing. A value
         * such as "12.50" keeps its exact digits, trailing zero included.
         */
        private String total_price;
        /**
         * The percentage fields in this class are strings. BillBean.BillListBean keeps the fields
         * with the same names as doubles, so copying between the two beans needs a conversion.
         */
        private String acceptance_percen;
        private String acceptance_price;
        private String acceptan_ceoverdue;
        private String acceptan_pic;
        /**
         * Status and flag fields take any int, and this class does not limit which codes can be
         * stored.
         */
        private int acceptance_status;
        /**
         * These time fields are strings, while work_start_time and work_end_time further down are
         * longs, so the two groups cannot be compared without converting one of them.
         */
        private String acceptance_time;
        /**
         * An unset flag reads as 0, so it looks the same as a flag that was set to 0.
         */
        private int is_acceptance_overdue;
        private String transfer_percen;
        private String transfer_price;
        private String transfer_ceoverdue;
        private int transfer_status;
        private String transfer_time;
        private int is_transfer_overdue;
        private String overdue_price;
        private String service_percen;
        private String service_fee;
        /**
         * An int like the other status fields, so an unset value and a stored 0 look the same.
         */
        private int service_invoice;
        private String start_time;
        private String payment_time;
        private String overdue_time;
        private int is_settle;
        private int status;
        private String create_time;
        private String real_name;
        private String avatar;
        private String company_name;
        /**
         * The type, category and count fields are ints, and their setters accept negative or
         * out-of-range values without any check.
         */
        private int order_type;
        private int cate_id;
        private int machine_number;
        /**
         * Longs are used here, so these can hold values beyond the int range. A value past
         * 2147483647 would overflow if it were narrowed to an int.
         */
        private long work_start_time;
        private long work_end_time;
        private int work_model;
        private int work_shift;
        private int oil_model;
        /**
         * Work duration and the rental and transport prices are strings, so the class never
         * derives a total from them.
         */
        private String work_duration;
        private String rental_price;
        private String transport_price;
        /**
         * The invoice count is an int and defaults to 0 when not set.
         */
        private int invoice_number;
        private String cate_name;
        /**
         * These fields come after the others in the list but work the same way: text with no
         * parsing.
         */
        private String ship_total_price;
        private String oil_total_price;
        private String work_number;

        /**
         * The accessors do not follow the order of the fields, so find each one by name rather
         * than by position.
         */
        public String getShip_total_price() {
            return ship_total_price;
        }

        public void setShip_total_price(String ship_total_price) {
            this.ship_total_price = ship_total_price;
        }

        public String getWork_number() {
            return work_number;
        }

        public void setWork_number(String work_number) {
            this.work_number = work_number;
        }

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getOil_total_price() {
            return oil_total_price;
        }

        public void setOil_total_price(String oil_total_price) {
            this.oil_total_price = oil_total_price;
        }

        /**
         * Returns 0 when never set, the same as a stored id of 0.
         */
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

        /**
         * Returns the stored text unchanged, or null if it was never set, so callers must check
         * for null before parsing it.
         */
        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getAcceptance_percen() {
            return acceptance_percen;
        }

        public void setAcceptance_percen(String acceptance_percen) {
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

        public String getTransfer_percen() {
            return transfer_percen;
        }

        public void setTransfer_percen(String transfer_percen) {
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

        public String getService_percen() {
            return service_percen;
        }

        public void setService_percen(String service_percen) {
            this.service_percen = service_percen;
        }

        public String getService_fee() {
            return service_fee;
        }

        public void setService_fee(String service_fee) {
            this.service_fee = service_fee;
        }

        public int getService_invoice() {
            return service_invoice;
        }

        public void setService_invoice(int service_invoice) {
            this.service_invoice = service_invoice;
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

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getOrder_type() {
            return order_type;
        }

        public void setOrder_type(int order_type) {
            this.order_type = order_type;
        }

        public int getCate_id() {
            return cate_id;
        }

        public void setCate_id(int cate_id) {
            this.cate_id = cate_id;
        }

        public int getMachine_number() {
            return machine_number;
        }

        public void setMachine_number(int machine_number) {
            this.machine_number = machine_number;
        }

        /**
         * Returns the raw long value. It is 0 if unset, and nothing here turns it into a date.
         */
        public long getWork_start_time() {
            return work_start_time;
        }

        public void setWork_start_time(long work_start_time) {
            this.work_start_time = work_start_time;
        }

        public long getWork_end_time() {
            return work_end_time;
        }

        public void setWork_end_time(long work_end_time) {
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

        public int getOil_model() {
            return oil_model;
        }

        public void setOil_model(int oil_model) {
            this.oil_model = oil_model;
        }

        public String getWork_duration() {
            return work_duration;
        }

        public void setWork_duration(String work_duration) {
            this.work_duration = work_duration;
        }

        public String getRental_price() {
            return rental_price;
        }

        public void setRental_price(String rental_price) {
            this.rental_price = rental_price;
        }

        public String getTransport_price() {
            return transport_price;
        }

        public void setTransport_price(String transport_price) {
            this.transport_price = transport_price;
        }

        public int getInvoice_number() {
            return invoice_number;
        }

        public void setInvoice_number(int invoice_number) {
            this.invoice_number = invoice_number;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        /**
         * Unlike the other prices in this class, which are strings, this total is a double and so
         * has binary rounding. For example, storing 0.1 + 0.2 reads back as 0.30000000000000004.
         * BillListBean keeps its field with the same name as a string.
         */
        private double pay_total_price;

        /**
         * Returns 0.0 when never set, which looks the same as a stored zero total.
         */
        public double getPay_total_price() {
            return pay_total_price;
        }

        public void setPay_total_price(double pay_total_price) {
            this.pay_total_price = pay_total_price;
        }
    }
}
