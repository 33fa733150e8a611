/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.other;

/** One request to the pay server (TaskExecutor sends none). */
public class HttpTask {
}
