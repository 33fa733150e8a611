/*
 * Holds a list of in-progress orders. Each order has a category, company, project, address, work
 * window, a count and an unhandled-signing flag, plus a nested list of assigned workers with
 * avatar, name, ids and machine count. Neither the wrapper nor the nested classes are
 * Serializable. Compared with the entries in FinishOrderBean, these carry company_name,
 * is_undeal_signing and oil_model instead of prices, pay_model and new_order_status.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class InProgressOrderBean {

    /**
     * Null until setOrder_list is called; the getter returns the stored list itself.
     */
    private List<OrderListBean> order_list;

    public List<OrderListBean> getOrder_list() {
        return order_list;
    }

    public void setOrder_list(List<OrderListBean> order_list) {
        this.order_list = order_list;
    }

    public static class OrderListBean {

        private String avatar;
        private String cate_name;
        private String company_name;
        private String detail_address;
        private int id;
        /**
         * is_undeal_signing is an int code that reads 0 until set; no meaning for its values is
         * fixed here.
         */
        private int is_undeal_signing;
        /**
         * number is an int that reads 0 until set, and it is independent of the size of
         * work_user_list; nothing here keeps the two in step.
         */
        private int number;
        /**
         * oil_model is a String here, while ConfirmOrderBean and ImmediateAppointmentBean hold
         * oil_model as an int, so code comparing across them must convert.
         */
        private String oil_model;
        private String project_name;
        private String real_name;
        private int type;
        private String type_name;
        private String work_end_time;
        private String work_start_time;
        /**
         * Null if never set, so callers iterating it need a null check.
         */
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

        public String getCompany_name() {
            return company_name;
        }

        public void setCompany_name(String company_name) {
            this.company_name = company_name;
        }

        public String getDetail_address() {
            return detail_address;
        }

        public void setDetail_address(String detail_address) {
            this.detail_address = detail_address;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getIs_undeal_signing() {
            return is_undeal_signing;
        }

        public void setIs_undeal_signing(int is_undeal_signing) {
            this.is_undeal_signing = is_undeal_signing;
        }

        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getOil_model() {
            return oil_model;
        }

        public void setOil_model(String oil_model) {
            this.oil_model = oil_model;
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

        public List<WorkUserListBean> getWork_user_list() {
            return work_user_list;
        }

        public void setWork_user_list(List<WorkUserListBean> work_user_list) {
            this.work_user_list = work_user_list;
        }

        /**
         * Carries more than FinishOrderBean's worker entries (name, uid, order_id and
         * total_machine besides avatar) but fewer than FinishOrderReceivedOwnerBean's, which add
         * finish_time and is_comment. It shares their simple name but is a distinct type.
         */
        public static class WorkUserListBean {

            private String avatar;
            private int order_id;
            private String real_name;
            /**
             * total_machine and uid are ints that default to 0 until set.
             */
            private int total_machine;
            private int uid;

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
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
}
