/* Stand-in for the valbedor security library (com.valbedor.secss), proprietary and not served: only the members the plug-in's own files call. */
package com.valbedor.secss;

public class StringUtils {

    /** True for null or "". */
    public static boolean isEmpty(String value) {
        return value == null || value.length() == 0;
    }
}
