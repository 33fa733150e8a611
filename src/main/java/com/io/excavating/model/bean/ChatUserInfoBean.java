/*
 * Holds an avatar string and a real name behind plain getters and setters. Both stay null until
 * they are set.
 */
package com.io.excavating.model.bean;

public class ChatUserInfoBean {

    private String avatar;
    private String real_name;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}
