/*
 * Holds a list of workers on a finished order, each with avatar, name, user id, order id, finish
 * time, a comment flag and a machine count. Only the list wrapper and its entry type exist, with
 * no behaviour beyond getters and setters.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class FinishOrderReceivedOwnerBean {

    private List<WorkUserListBean> work_user_list;

    public List<WorkUserListBean> getWork_user_list() {
        return work_user_list;
    }

    public void setWork_user_list(List<WorkUserListBean> work_user_list) {
        this.work_user_list = work_user_list;
    }

    public static class WorkUserListBean {

        private String avatar;
        private String finish_time;
        /**
         * is_comment is an int, not a boolean, so callers compare it against a code; it reads 0
         * until set.
         */
        private int is_comment;
        private int order_id;
        private String real_name;
        /**
         * total_machine and uid are ints that default to 0, while finish_time stays a string
         * exactly as given.
         */
        private int total_machine;
        private int uid;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getFinish_time() {
            return finish_time;
        }

        public void setFinish_time(String finish_time) {
            this.finish_time = finish_time;
        }

        public int getIs_comment() {
            return is_comment;
        }

        public void setIs_comment(int is_comment) {
            this.is_comment = is_comment;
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

        public int getTotal_machine() {
            return total_machine;
        }

        public void setTotal_machine(int total_machine) {
            this.total_machine = total_machine;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }
    }
}
