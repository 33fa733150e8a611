package com.io.excavating.model.bean;

/**
 * One pay-way option of the order confirmation: its first and second part and whether the second
 * part is left out (dismiss true: the option is the first part alone).
 */
public class PayWayBean {

    private String first;
    private String second;
    private boolean dismiss;

    public PayWayBean(String first, String second, boolean dismiss) {
        this.first = first;
        this.second = second;
        this.dismiss = dismiss;
    }

    public String getFirst() {
        return first;
    }

    public String getSecond() {
        return second;
    }

    public boolean isDismiss() {
        return dismiss;
    }
}
