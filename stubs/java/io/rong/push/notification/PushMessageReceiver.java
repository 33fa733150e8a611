/* Stand-in for RongCloud Push 2.9.x (io.rong.push.notification.PushMessageReceiver), not served on Maven Central: only the members this app calls. */
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

/**
 * Receives the push SDK's broadcasts and hands them to the app: MESSAGE_ARRIVED to
 * onNotificationMessageArrived, MESSAGE_CLICKED to onNotificationMessageClicked.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    static final String ACTION_MESSAGE_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    static final String ACTION_MESSAGE_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null || intent.getAction() == null) {
            return;
        }
        // RONG is the only channel here, whatever pushType extra the broadcast carries.
        PushType pushType = PushType.RONG;
        PushNotificationMessage message = new PushNotificationMessage();
        if (ACTION_MESSAGE_ARRIVED.equals(intent.getAction())) {
            onNotificationMessageArrived(context, pushType, message);
        } else if (ACTION_MESSAGE_CLICKED.equals(intent.getAction())) {
            onNotificationMessageClicked(context, pushType, message);
        }
    }

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);
}
