/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.other;

/** The pay server's answer. */
public class PayResponse {

    public PayResponse() {
    }

    /** The pay result code ("0000" paid) and its message; both null when the answer had none. */
    public class PayResult {
        String code;
        String message;

        public String getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }
    }
}
