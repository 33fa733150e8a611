/*
 * Wraps a list of user entries, each holding only an int id and a mobile number string.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class NewChildAccountListBean {

    /**
     * Null until set, and the getter returns the same list the setter received.
     */
    private List<UserListBean> user_list;

    public List<UserListBean> getUser_list() {
        return user_list;
    }

    public void setUser_list(List<UserListBean> user_list) {
        this.user_list = user_list;
    }

    public static class UserListBean {

        /**
         * Reads 0 when unset.
         */
        private int id;
        private String mobile;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }
    }
}
