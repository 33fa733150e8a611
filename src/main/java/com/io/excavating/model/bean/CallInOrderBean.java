/*
 * Holds a list of orders. Each order has its own details plus three nested parts: a list of grab
 * users, one work-total summary, and a list of work users. Every level is a plain holder with
 * getters and setters and no logic, so list and object fields stay null until set and int fields
 * default to 0. Nothing here ties the summary's counts to the sizes of the two user lists.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class CallInOrderBean {

    /**
     * The list is null until it is set, so read it with a null check.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    /**
     * One order. It shares its name with AdvanceChargeOrderBean.OrderListBean but is a separate
     * class with different fields, such as total_price and the three nested parts in place of that
     * class's time fields.
     */
    public static class OrderListBean {

        private String avatar;
        private String cate_name;
        private String detail_address;
        /**
         * earnest_money and total_price are Strings, so any sum or comparison needs a parse first.
         */
        private String earnest_money;
        private int id;
        /**
         * number is an int, so an absent value reads as 0.
         */
        private int number;
        private String project_name;
        private String real_name;
        private String total_price;
        private int type;
        private String type_name;
        private String work_end_time;
        /**
         * work_start_time and work_end_time are Strings, unlike the long times in some other beans
         * here, so they are shown or parsed as text.
         */
        private String work_start_time;
        /**
         * An order with no grab users may hold either null or an empty list here, so callers
         * should handle both.
         */
        private List<GrabUserListBean> grab_user_list;
        /**
         * This is a single object, not a list, and it is null until set.
         */
        private WorkTotalInfoBean work_total_info;
        private List<WorkUserListBean> work_user_list;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getCate_name() {
            return cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public String getEarnest_money() {
            return earnest_money;
        }

        public void setEarnest_money(String earnest_money) {
            this.earnest_money = earnest_money;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getProject_name() {
            return project_name;
        }

        public void setProject_name(String project_name) {
            this.project_name = project_name;
        }

        public String getReal_name() {
            return real_name;
        }

        public void setReal_name(String real_name) {
            this.real_name = real_name;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getType_name() {
            return type_name;
        }

        public void setType_name(String type_name) {
            this.type_name = type_name;
        }

        public String getWork_end_time() {
            return work_end_time;
        }

        public void setWork_end_time(String work_end_time) {
            this.work_end_time = work_end_time;
        }

        public String getWork_start_time() {
            return work_start_time;
        }

        public void setWork_start_time(String work_start_time) {
            this.work_start_time = work_start_time;
        }

        public List<GrabUserListBean> getGrab_user_list() {
            return grab_user_list;
        }

        public void setGrab_user_list(List<GrabUserListBean> grab_user_list) {
            this.grab_user_list = grab_user_list;
        }

        public WorkTotalInfoBean getWork_total_info() {
            return work_total_info;
        }

        public void setWork_total_info(WorkTotalInfoBean work_total_info) {
            this.work_total_info = work_total_info;
        }

        /**
         * The getter returns the stored list itself, so changes made through it also change this
         * order.
         */
        public List<WorkUserListBean> getWork_user_list() {
            return work_user_list;
        }

        public void setWork_user_list(List<WorkUserListBean> work_user_list) {
            this.work_user_list = work_user_list;
        }

        /**
         * One grab entry on the order. The bean does not check that order_id matches the id of the
         * enclosing OrderListBean.
         */
        public static class GrabUserListBean {

            private String avatar;
            /**
             * join_grab_number is an int, so an absent value reads as 0.
             */
            private int join_grab_number;
            /**
             * machine_ids is a single String, and this class neither splits nor validates it.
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

        /**
         * Two independent int counts. Both read 0 when absent, so a 0 can mean either a real zero
         * or a missing value.
         */
        public static class WorkTotalInfoBean {

            private int choose_user_number;
            private int need_machine_number;

            public int getChoose_user_number() {
                return choose_user_number;
            }

            public void setChoose_user_number(int choose_user_number) {
                this.choose_user_number = choose_user_number;
            }

            public int getNeed_machine_number() {
                return need_machine_number;
            }

            public void setNeed_machine_number(int need_machine_number) {
                this.need_machine_number = need_machine_number;
            }
        }

        /**
         * Each entry holds only an avatar, so entries cannot be told apart by any id in this
         * class.
         */
        public static class WorkUserListBean {

            private String avatar;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }
        }
    }
}
