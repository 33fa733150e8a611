package com.io.excavating.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MessageNumChangeReceiver extends BroadcastReceiver {

    /** Held by this app alone (signature), so only it can send to these receivers or hear its broadcasts. */
    public static final String PERMISSION = "com.io.excavating.permission.APP_BROADCAST";

    private MessageNumChangeListener listener;

    public void setListener(MessageNumChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        listener.onMessageNumChanged();
    }

    public interface MessageNumChangeListener {
        void onMessageNumChanged();
    }
}
