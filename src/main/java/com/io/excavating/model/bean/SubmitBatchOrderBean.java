/*
 * Gathers the values of one batch order submission in a single flat object: ids and two int codes
 * as ints, money and remark as text, and a work time span. Ints start at 0 and strings at null, so
 * any field a caller forgets to set is sent or read as that default, and nothing here raises an
 * error.
 */
package com.io.excavating.model.bean;

public class SubmitBatchOrderBean {

    /**
     * The money amount is held as text, so its characters stay exactly as given and must be parsed
     * before it is added to other amounts.
     */
    private String earnest_money;
    /**
     * invoice_id, order_id and shopping_id are three separate ints, and each reads 0 when unset.
     */
    private int invoice_id;
    private int order_id;
    private int pay_model;
    private int payment_model;
    private String remark;
    private int shopping_id;
    private int type;
    private String work_end_time;
    private String work_start_time;

    public String getEarnest_money() {
        return earnest_money;
    }

    public void setEarnest_money(String earnest_money) {
        this.earnest_money = earnest_money;
    }

    public int getInvoice_id() {
        return invoice_id;
    }

    public void setInvoice_id(int invoice_id) {
        this.invoice_id = invoice_id;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public int getPay_model() {
        return pay_model;
    }

    public void setPay_model(int pay_model) {
        this.pay_model = pay_model;
    }

    public int getPayment_model() {
        return payment_model;
    }

    public void setPayment_model(int payment_model) {
        this.payment_model = payment_model;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getShopping_id() {
        return shopping_id;
    }

    public void setShopping_id(int shopping_id) {
        this.shopping_id = shopping_id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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
