/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.other;

import java.io.Reader;

/** Reads the pay server's answer; none comes here (TaskExecutor sends nothing), so it has nothing to read. */
public class ResponseParser {

    public void setMode(int mode) {
    }

    public void parse(Reader reader) {
    }

    public String getOrderInfo() {
        return null;
    }

    public PayResponse.PayResult getPayResult() {
        return null;
    }
}
