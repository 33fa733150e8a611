/*
 * Holds the users who joined a grab for an order. Each user has an avatar, name, user id, order
 * id, a join count and a machine_ids string. The wrapper list stays null until set.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class GrabOrderBean {

    private List<GrabUserListBean> grab_user_list;

    public List<GrabUserListBean> getGrab_user_list() {
        return grab_user_list;
    }

    public void setGrab_user_list(List<GrabUserListBean> grab_user_list) {
        this.grab_user_list = grab_user_list;
    }

    public static class GrabUserListBean {

        private String avatar;
        /**
         * join_grab_number is an int that reads 0 until set.
         */
        private int join_grab_number;
        /**
         * machine_ids is one String rather than a list, so splitting it into separate ids is up to
         * the caller; nothing here parses it.
         */
        private String machine_ids;
        private int order_id;
        private String real_name;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public int getJoin_grab_number() {
            return join_grab_number;
        }

        public void setJoin_grab_number(int join_grab_number) {
            this.join_grab_number = join_grab_number;
        }

        public String getMachine_ids() {
            return machine_ids;
        }

        public void setMachine_ids(String machine_ids) {
            this.machine_ids = machine_ids;
        }

        public int getOrder_id() {
            return order_id;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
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
