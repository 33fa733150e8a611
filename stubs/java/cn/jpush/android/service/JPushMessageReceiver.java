/* Stand-in for JPush Android SDK 3.x (cn.jpush.android.service.JPushMessageReceiver), not served on Maven Central: only the members this app calls or overrides. */
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.JPushMessage;

/**
 * Takes the results of alias and tag operations. The stand-in's JPushInterface calls these methods directly on the
 * app's subclass (found among the manifest's receivers); no broadcast carries them.
 */
public abstract class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
    }

    public void onTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage jPushMessage) {
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
    }
}
