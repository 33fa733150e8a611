/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.other;

import android.app.Activity;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;

/**
 * Runs the plug-in's requests to its pay server. There is no pay server here: each request fails
 * at once, unsent, and AsyGlobalInfo.currentHttpTask is cleared, which ends the wait for it with
 * no answer, so the payment stays unpaid.
 */
public class TaskExecutor {
    public TaskExecutor(Activity activity) {
    }

    public void execute(HttpTask task) {
        LogUtils.i("no pay server here: the request fails unsent");
        AsyGlobalInfo.currentHttpTask = null;
    }
}
