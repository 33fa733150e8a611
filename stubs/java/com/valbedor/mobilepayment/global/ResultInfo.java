/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.global;

/** The outcome of a payment as the plug-in reports it back to the app. */
public class ResultInfo {
    private final String respCode;

    public ResultInfo(String respCode) {
        this.respCode = respCode;
    }

    /** "0000" means paid; any other code means not paid. */
    public String getRespCode() {
        return respCode;
    }
}
