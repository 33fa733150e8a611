package com.io.excavating.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.io.excavating.base.BaseApplication;
import com.io.excavating.ui.login.SplashActivity;
import com.io.excavating.utils.BadgeUtils;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MyReceiver extends BroadcastReceiver {
    private static final String LOG_TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            Log.d(LOG_TAG, "[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + extrasToString(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                bundle.getString("cn.jpush.android.REGISTRATION_ID");

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                bundle.getInt("cn.jpush.android.NOTIFICATION_ID");

                int number = PrefsUtils.getInt2("messageNumber", 0);
                if (CommonUtils.isAppInBackground(BaseApplication.getAppContext())) {
                    PrefsUtils.putInt("messageNumber", number + 1);
                    BadgeUtils.setBadgeNumber(number + 1, BaseApplication.getAppContext());

                } else {
                    PrefsUtils.putInt("messageNumber", number);
                    BadgeUtils.setBadgeNumber(number, BaseApplication.getAppContext());
                }

                if (bundle.getString("cn.jpush.android.ALERT").contains("实名认证信息审核已通过")) {
                    Intent intent1 = new Intent();
                    intent1.setAction("realNameAuthenticationSucceeded");
                    context.sendBroadcast(intent1, MessageNumChangeReceiver.PERMISSION);

                } else if (bundle.getString("cn.jpush.android.ALERT").contains("车辆信息审核已通过")) {
                    Intent intent1 = new Intent();
                    intent1.setAction("vehicleAuthenticationSucceeded");
                    context.sendBroadcast(intent1, MessageNumChangeReceiver.PERMISSION);
                }

                Intent intent1 = new Intent();
                intent1.setAction("com.io.excavating.receiver.messagenumchangereceiver");
                context.sendBroadcast(intent1, MessageNumChangeReceiver.PERMISSION);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                if (CommonUtils.isAppInBackground(BaseApplication.getAppContext())) {
                    Intent i = new Intent(context, SplashActivity.class);
                    i.putExtras(bundle);
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(i);
                }

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, "[MyReceiver] onReceive failed for " + intent.getAction(), e);
        }
    }

    // 打印所有的 intent extra 数据
    private String extrasToString(Bundle bundle) {
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if(key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Log.i(LOG_TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it =  json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " +json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    Log.e(LOG_TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
