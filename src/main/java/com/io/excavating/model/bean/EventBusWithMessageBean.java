package com.io.excavating.model.bean;

/**
 * EventBus event carrying a tag, which says what happened (e.g. "refreshFindCity"), and a
 * message, the value that goes with it (e.g. the chosen city id). Both are fixed at construction.
 */
public class EventBusWithMessageBean {

    private String tag;
    private String msg;

    public EventBusWithMessageBean(String tag, String msg) {
        this.tag = tag;
        this.msg = msg;
    }

    public String getTag() {
        return tag;
    }

    public String getMsg() {
        return msg;
    }
}
