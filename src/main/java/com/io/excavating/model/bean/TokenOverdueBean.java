/*
 * Carries one message string, set once in the constructor and read through getMsg.
 */
package com.io.excavating.model.bean;

public class TokenOverdueBean {
    private String mMsg;

    public TokenOverdueBean(String msg) {
        mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
