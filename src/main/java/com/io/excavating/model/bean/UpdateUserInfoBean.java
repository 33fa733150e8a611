/*
 * Holds a single string, modify_data, through a getter and setter; it is null until set.
 */
package com.io.excavating.model.bean;

public class UpdateUserInfoBean {

    private String modify_data;

    public String getModify_data() {
        return modify_data;
    }

    public void setModify_data(String modify_data) {
        this.modify_data = modify_data;
    }
}
