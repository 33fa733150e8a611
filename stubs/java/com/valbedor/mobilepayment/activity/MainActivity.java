/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.activity;

import android.app.Activity;
import android.os.Bundle;

import com.valbedor.mobilepayment.utils.LogUtils;
import com.valbedor.mobilepayment.utils.Utils;

/**
 * The plug-in's payment screen, started with the extras "orderInfo" and "mode". Payment is not
 * available here: it answers at once that the payment was cancelled, and closes.
 */
public class MainActivity extends Activity {
    /** Not paid: the user left the payment (this stand-in's code). */
    private static final String CODE_CANCELLED = "9802";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String orderInfo = getIntent().getStringExtra("orderInfo");
        LogUtils.i("payment asked, mode=" + getIntent().getStringExtra("mode") + ", answered unpaid");
        Utils.returnResultInfo(this, CODE_CANCELLED, "用户取消支付", orderInfo == null ? "" : orderInfo);
    }
}
