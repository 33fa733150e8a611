/* Stand-in for the valbedor security library (com.valbedor.secss), proprietary and not served: only the members the plug-in's own files call. */
package com.valbedor.secss;

/** The keys of security.properties, and the messages of SecurityConfig's failures. */
public class SecConstants {
    public static final String KEY_STORE_PATH = "keyStore.path";
    public static final String CERT_ALIAS = "cert.alias";
    public static final String KEY_STORE_PASSWORD = "keyStore.password";
    public static final String PRIVATE_KEY_PATH = "privateKey.path";
    public static final String PUBLIC_CERT_PATH = "publicCert.path";
    public static final String CERT_PASSWORD = "cert.password";
    public static final String SUPPORTED_TYPES = "supported.types";

    public static final String LOAD_ERROR = "加载安全配置文件失败";
    public static final String MISSING_CONFIG = "安全配置文件缺少必需的配置项";
}
