/* Stand-in for Umeng Share 6.9.x (com.umeng.socialize.bean.SHARE_MEDIA), not served on Maven Central: only the members this app calls. */
package com.umeng.socialize.bean;

/** The platforms the app shares to. */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    QZONE,
    SINA
}
