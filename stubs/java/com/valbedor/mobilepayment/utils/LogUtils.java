/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.utils;

import android.util.Log;

public class LogUtils {
    private static final String TAG = "mobilepayment";

    public static void i(String message) {
        Log.i(TAG, message);
    }
}
