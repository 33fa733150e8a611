package com.io.excavating.ui.message;

/**
 * 系统消息: the order-message screen listing the user's messages of msg_type 1.
 */
public class SystemMessageActivity extends OrderMessageActivity {

    @Override
    protected String msgType() {
        return "1";
    }

    @Override
    protected String titleText() {
        return "系统消息";
    }
}
