/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.global;

import com.valbedor.mobilepayment.other.HttpTask;
import com.valbedor.mobilepayment.other.TaskExecutor;

/** State shared between the plug-in's background request and the task that waits for it. */
public class AsyGlobalInfo {
    /** The pay server's base url; the plug-in posts to httpURL + "/payServer". */
    public static String httpURL;
    public static TaskExecutor taskExecutor;
    /** The request running now; cleared when it fails, which ends the wait for its answer. */
    public static volatile HttpTask currentHttpTask;
    /** The pay server's answer: never set here, as TaskExecutor sends nothing. */
    public static volatile String netResult;
    public static String respCode;
    public static String respDesc;
}
