/*
 * Carries a list of user entries, each holding an avatar string, a real name and an integer uid,
 * with plain getters and setters and no logic.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class PayUserListBean {

    private List<UserListBean> user_list;

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    public static class UserListBean {

        private String avatar;
        private String real_name;
        /**
         * uid is a primitive int, so an entry whose uid was never set reports 0.
         */
        private int uid;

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

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
