/*
 * Puts an unread count on the app's launcher icon. setBadgeNumber clamps the count, finds the
 * launcher activity's class, then picks the route by manufacturer: Huawei and Honor devices get a
 * content-provider call, every other device the badge broadcast. Without a launcher activity
 * nothing is sent.
 */
package com.io.excavating.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

/**
 * The unread count on the launcher icon. Launchers that support it take the count through their
 * own interfaces: Huawei/Honor through their launcher provider, the others through the
 * BADGE_COUNT_UPDATE broadcast.
 */
public class BadgeUtils {
    private static final String TAG = "BadgeUtils";

    private BadgeUtils() {
    }

    public static void setBadgeCount(int count, Activity activity) {
        // The application context is passed on, so no reference to the activity is kept.
        setBadgeNumber(count, activity.getApplicationContext());
    }

    public static void setBadgeNumber(int count, Context context) {
        // Negative counts become 0, e.g. -3 sends 0; a count of 0 is still sent, which clears the
        // number.
        int number = Math.max(0, count);
        String launcherClass = getLauncherClassName(context);
        // Both routes need the launcher class name, so without it there is nothing to send.
        if (launcherClass == null) {
            return;
        }
        // MANUFACTURER can be null, so it falls back to "" and neither name matches.
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (manufacturer.contains("huawei") || manufacturer.contains("honor")) {
            setHuaweiBadge(context, launcherClass, number);
        } else {
            Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
            intent.putExtra("badge_count", number);
            intent.putExtra("badge_count_package_name", context.getPackageName());
            intent.putExtra("badge_count_class_name", launcherClass);
            // A broadcast nobody receives is simply dropped, so this branch does not fail on
            // launchers that ignore it.
            context.sendBroadcast(intent);
        }
    }

    private static void setHuaweiBadge(Context context, String launcherClass, int number) {
        Bundle extras = new Bundle();
        extras.putString("package", context.getPackageName());
        extras.putString("class", launcherClass);
        extras.putInt("badgenumber", number);
        try {
            context.getContentResolver().call(Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                    "change_badge", null, extras);
        } catch (RuntimeException e) {
            // Any runtime exception from the provider call is logged and dropped, so a badge
            // failure never reaches the caller.
            Log.w(TAG, "launcher refused the badge: " + e.getMessage());
        }
    }

    private static String getLauncherClassName(Context context) {
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // No launch intent means the app has no launcher activity, and the caller then sends
        // nothing.
        if (launch == null) {
            return null;
        }
        ComponentName component = launch.getComponent();
        return component == null ? null : component.getClassName();
    }
}
