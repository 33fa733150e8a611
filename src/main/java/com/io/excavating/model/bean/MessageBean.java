/*
 * Wraps a list of messages, each with text content and a creation time held as a long.
 */
package com.io.excavating.model.bean;

import java.util.List;

public class MessageBean {

    /**
     * Null until set, so callers must check it before iterating.
     */
    private List<MsgListBean> msg_list;

    public List<MsgListBean> getMsg_list() {
        return msg_list;
    }

    public void setMsg_list(List<MsgListBean> msg_list) {
        this.msg_list = msg_list;
    }

    public static class MsgListBean {

        private String content;
        /**
         * This long reads 0 when it was never set, and the class does not fix its unit.
         */
        private long create_time;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public long getCreate_time() {
            return create_time;
        }

        public void setCreate_time(long create_time) {
            this.create_time = create_time;
        }
    }
}
