/* Stand-in for Umeng Share 6.9.x (com.umeng.socialize.PlatformConfig), not served on Maven Central: only the members this app calls. */
package com.umeng.socialize;

/** Each platform's app keys; the stand-in shares nowhere (ShareAction), so the keys are not kept. */
public class PlatformConfig {

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setSinaWeibo(String appKey, String appSecret, String redirectUrl) {
    }
}
