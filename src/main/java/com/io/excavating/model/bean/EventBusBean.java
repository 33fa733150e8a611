/*
 * Immutable message holder: the string is fixed in the constructor and has no setter.
 */
package com.io.excavating.model.bean;

public class EventBusBean {

    private String mMsg;

    public EventBusBean(String msg) {
        this.mMsg = msg;
    }

    public String getMsg() {
        return mMsg;
    }
}
