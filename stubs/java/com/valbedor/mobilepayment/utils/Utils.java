/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.utils;

import android.app.Activity;
import android.content.Intent;
import android.util.Base64;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.other.HttpTask;

import java.nio.charset.Charset;

public class Utils {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    /** The package of the app that starts the payment. */
    public static void setPackageName(String name) {
    }

    /** The outcome of the last payment, or null when none is pending. */
    public static ResultInfo getResultInfo() {
        return CPGlobalInfo.resultInfo;
    }

    /** Wraps a request for the pay server: Base64 of its UTF-8 bytes. */
    public static String encode(String request) throws Exception {
        return Base64.encodeToString(request.getBytes(UTF8), Base64.DEFAULT);
    }

    /**
     * Unwraps the pay server's answer into AsyGlobalInfo.netResult. On failure it records
     * respCode/respDesc in AsyGlobalInfo and returns false.
     */
    public static boolean decode(String answer) {
        try {
            String text = new String(Base64.decode(answer.trim(), Base64.DEFAULT), UTF8).trim();
            if (!text.startsWith("<")) {
                throw new IllegalArgumentException("not an XML answer");
            }
            AsyGlobalInfo.netResult = text;
            return true;
        } catch (RuntimeException e) {
            AsyGlobalInfo.respCode = "9806";
            AsyGlobalInfo.respDesc = "状态未知，请到后台查询！";
            return false;
        }
    }

    public static HttpTask getHttpTask(String url, String body) {
        return new HttpTask(url, body);
    }

    /**
     * Records the outcome for the app (getResultInfo) and closes the plug-in's screen, with
     * RESULT_OK only for "0000".
     */
    public static void returnResultInfo(Activity activity, String code, String desc, String orderInfo) {
        CPGlobalInfo.resultInfo = new ResultInfo(code, desc, orderInfo);
        Intent data = new Intent();
        data.putExtra("respCode", code);
        data.putExtra("respDesc", desc);
        data.putExtra("orderInfo", orderInfo);
        activity.setResult("0000".equals(code) ? Activity.RESULT_OK : Activity.RESULT_CANCELED, data);
        activity.finish();
    }
}
