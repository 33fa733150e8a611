/*
 * Holds an access token and a uid as plain strings; unlike the int ids in other beans here, this
 * uid is text.
 */
package com.io.excavating.model.bean;

public class LoginMessageBean {

    private String access_token;
    private String uid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
