/*
 * Holds four order values through getters and setters, with no checks or conversion.
 */
package com.io.excavating.model.bean;

public class SubmitOrderBean {

    /**
     * ids is one string, not a list, so callers must split it into parts themselves.
     */
    private String ids;
    private String order_info;
    /**
     * pay_price is text, not a number, so it must be parsed before arithmetic, and it is null
     * until set.
     */
    private String pay_price;
    /**
     * An int that reads 0 until set, which is indistinguishable from a real zero.
     */
    private int remain_pay_time;

    public int getRemain_pay_time() {
        return remain_pay_time;
    }

    public void setRemain_pay_time(int remain_pay_time) {
        this.remain_pay_time = remain_pay_time;
    }

    public String getPay_price() {
        return pay_price;
    }

    public void setPay_price(String pay_price) {
        this.pay_price = pay_price;
    }

    public String getOrder_info() {
        return order_info;
    }

    public void setOrder_info(String order_info) {
        this.order_info = order_info;
    }

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
