/* Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), not served on Maven Central: only the members this app calls. */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Payment is not available here: every payment answers as cancelled by the user
 * (resultStatus 6001), in the keys Alipay's result map uses.
 */
public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * Called off the main thread with the signed order string; answers without paying.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户中途取消");
        result.put("result", "");
        return result;
    }
}
