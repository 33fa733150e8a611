/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.other;

/** The pay server's answer. */
public class PayResponse {

    /** The pay result code and its message: none here, as no answer is ever read. */
    public class PayResult {

        public String getCode() {
            return null;
        }

        public String getMessage() {
            return null;
        }
    }
}
