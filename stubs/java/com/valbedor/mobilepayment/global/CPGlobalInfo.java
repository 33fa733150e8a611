/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.global;

import android.os.Build;

/** The plug-in's per-payment state, which goes into its requests to the pay server. */
public class CPGlobalInfo {
    public static String configVersion;
    public static String terminalModel;
    public static String terminalOs;
    public static String pluginSerialNo;
    public static String terminalPhysicalNo;
    public static String merchantId;
    public static String tranDate;
    public static String merOrderNo;

    /** The outcome of the last payment (Utils.getResultInfo); null when none is pending. */
    public static ResultInfo resultInfo;

    /** Starts afresh: the terminal values are read again, the order values and the last outcome are cleared. */
    public static void init() {
        configVersion = "1.0.0";
        terminalModel = Build.MODEL;
        terminalOs = "Android " + Build.VERSION.RELEASE;
        pluginSerialNo = "";
        terminalPhysicalNo = "";
        merchantId = "";
        tranDate = "";
        merOrderNo = "";
        resultInfo = null;
    }
}
