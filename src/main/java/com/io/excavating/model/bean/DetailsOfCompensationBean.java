/*
 * Holds a two-level compensation record: an outer wrapper with one cancel-cost detail, which
 * carries an int status value and a list of per-entry compensation rows. Nothing here computes or
 * checks values. Each class only stores what its setters receive and returns it through its
 * getters, so every reference field stays null and every int stays 0 until set. Callers walk it as
 * getCancel_cost_detail(), then getCompensation_list(), and must null-check each step.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class DetailsOfCompensationBean {


    /**
     * Null until setCancel_cost_detail runs. The getter returns this same object, so edits made
     * through it change the stored detail.
     */
    private CancelCostDetailBean cancel_cost_detail;

    public CancelCostDetailBean getCancel_cost_detail() {
        return cancel_cost_detail;
    }

    public void setCancel_cost_detail(CancelCostDetailBean cancel_cost_detail) {
        this.cancel_cost_detail = cancel_cost_detail;
    }

    /**
     * Static nested class, so it can be created without an outer instance and used on its own.
     */
    public static class CancelCostDetailBean {

        /**
         * Held as an int rather than a boolean. No code here limits it to 0 or 1, and it reads 0
         * when never set.
         */
        private int is_time_out;
        private List<CompensationListBean> compensation_list;

        public int getIs_time_out() {
            return is_time_out;
        }

        public void setIs_time_out(int is_time_out) {
            this.is_time_out = is_time_out;
        }

        public List<CompensationListBean> getCompensation_list() {
            return compensation_list;
        }

        /**
         * Keeps the caller's list reference itself, so later changes to that list show up through
         * getCompensation_list. A null argument makes the getter return null.
         */
        public void setCompensation_list(List<CompensationListBean> compensation_list) {
            this.compensation_list = compensation_list;
        }

        /**
         * One row of the compensation list, with person details and counts side by side. Every
         * numeric field is an int, so values are whole numbers with no fraction part.
         */
        public static class CompensationListBean {

            private int order_id;
            private int uid;
            /**
             * Both compensation fields use the int range, so a sum over many rows can overflow
             * past 2147483647 unless it is widened to long first.
             */
            private int compensation_number;
            private int compensation_transport_price;
            private int id;
            private String avatar;
            private String real_name;
            private int total_machine;
            private String work_time;
            private int is_go_to_work;
            private int order_number;
            private int overall_rating;
            private int recommend_index;

            /**
             * Accessors appear in a different order from the field declarations. id and order_id
             * are separate values, each with its own getter and setter.
             */
            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getOrder_id() {
                return order_id;
            }

            public void setOrder_id(int order_id) {
                this.order_id = order_id;
            }

            public int getUid() {
                return uid;
            }

            public void setUid(int uid) {
                this.uid = uid;
            }

            public int getTotal_machine() {
                return total_machine;
            }

            public void setTotal_machine(int total_machine) {
                this.total_machine = total_machine;
            }

            public String getWork_time() {
                return work_time;
            }

            public void setWork_time(String work_time) {
                this.work_time = work_time;
            }

            public int getIs_go_to_work() {
                return is_go_to_work;
            }

            public void setIs_go_to_work(int is_go_to_work) {
                this.is_go_to_work = is_go_to_work;
            }

            public int getOrder_number() {
                return order_number;
            }

            public void setOrder_number(int order_number) {
                this.order_number = order_number;
            }

            public int getOverall_rating() {
                return overall_rating;
            }

            public void setOverall_rating(int overall_rating) {
                this.overall_rating = overall_rating;
            }

            public int getRecommend_index() {
                return recommend_index;
            }

            public void setRecommend_index(int recommend_index) {
                this.recommend_index = recommend_index;
            }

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

            public int getCompensation_number() {
                return compensation_number;
            }

            public void setCompensation_number(int compensation_number) {
                this.compensation_number = compensation_number;
            }

            public int getCompensation_transport_price() {
                return compensation_transport_price;
            }

            public void setCompensation_transport_price(int compensation_transport_price) {
                this.compensation_transport_price = compensation_transport_price;
            }
        }
    }



}
