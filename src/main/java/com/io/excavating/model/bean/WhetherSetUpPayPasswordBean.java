/*
 * Carries one int is_set code. When unset it reads 0, which can't be told apart from a stored 0.
 */
package com.io.excavating.model.bean;

public class WhetherSetUpPayPasswordBean {

    private int is_set;

    public int getIs_set() {
        return is_set;
    }

    public void setIs_set(int is_set) {
        this.is_set = is_set;
    }
}
