/*
 * Holds one benefits string as given, null until set, with no parsing into parts.
 */
package com.io.excavating.model.bean;

public class WelfareBean {

    private String benefits;

    public String getBenefits() {
        return benefits;
    }

    public void setBenefits(String benefits) {
        this.benefits = benefits;
    }
}
