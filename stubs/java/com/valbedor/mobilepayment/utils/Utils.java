/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.utils;

import android.app.Activity;
import android.content.Intent;

import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.other.HttpTask;

public class Utils {
    /** The package of the app that starts the payment. */
    public static void setPackageName(String name) {
    }

    /** The outcome of the last payment, or null when none is pending. */
    public static ResultInfo getResultInfo() {
        return CPGlobalInfo.resultInfo;
    }

    /** The request goes to no pay server here (TaskExecutor sends nothing), so it stays as it is. */
    public static String encode(String request) {
        return request;
    }

    /** No pay server answers here, so there is never an answer to unwrap. */
    public static boolean decode(String answer) {
        return false;
    }

    public static HttpTask getHttpTask(String url, String body) {
        return new HttpTask();
    }

    /**
     * Records the outcome for the app (getResultInfo) and closes the plug-in's screen, with
     * RESULT_OK only for "0000".
     */
    public static void returnResultInfo(Activity activity, String code, String desc, String orderInfo) {
        CPGlobalInfo.resultInfo = new ResultInfo(code);
        Intent data = new Intent();
        data.putExtra("respCode", code);
        data.putExtra("respDesc", desc);
        data.putExtra("orderInfo", orderInfo);
        activity.setResult("0000".equals(code) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        activity.finish();
    }
}
