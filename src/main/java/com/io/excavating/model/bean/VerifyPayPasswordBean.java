/*
 * Carries a single int result code, which reads 0 if never set, the same as a 0 the data gave.
 */
package com.io.excavating.model.bean;

public class VerifyPayPasswordBean {

    private int is_success;

    public int getIs_success() {
        return is_success;
    }

    public void setIs_success(int is_success) {
        this.is_success = is_success;
    }
}
