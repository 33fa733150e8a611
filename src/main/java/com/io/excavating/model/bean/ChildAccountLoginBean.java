/*
 * Holds an access token and int user id for a child-account login; until set, uid reads 0 and the
 * token null.
 */
package com.io.excavating.model.bean;

public class ChildAccountLoginBean {

    private String access_token;
    private int uid;

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }
}
