package com.io.excavating.receiver;

import android.content.Context;

import com.io.excavating.base.BaseApplication;
import com.io.excavating.utils.BadgeUtils;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

public class SealNotificationReceiver extends PushMessageReceiver {
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message) {
        int number = PrefsUtils.getInt2("messageNumber", 0);
        if (CommonUtils.isAppInBackground(BaseApplication.getAppContext())) {
            PrefsUtils.putInt("messageNumber", number + 1);
            BadgeUtils.setBadgeNumber(number + 1, BaseApplication.getAppContext());

        } else {
            PrefsUtils.putInt("messageNumber", number);
            BadgeUtils.setBadgeNumber(number, BaseApplication.getAppContext());
        }

        return false;
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message) {
        return false;
    }
}
