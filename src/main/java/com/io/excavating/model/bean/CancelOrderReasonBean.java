/*
 * Holds a list of cancellation reasons, each pairing an int id with its text.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class CancelOrderReasonBean {

    private List<ReasonListBean> reason_list;

    public List<ReasonListBean> getReason_list() {
        return reason_list;
    }

    public void setReason_list(List<ReasonListBean> reason_list) {
        this.reason_list = reason_list;
    }

    public static class ReasonListBean {

        /**
         * The bean does not check that ids are unique or that reason is non-null. An absent id
         * reads as 0.
         */
        private int id;
        private String reason;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }
    }
}
