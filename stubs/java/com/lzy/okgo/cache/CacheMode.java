/* Stand-in for OkGo 3.0.4 (com.lzy.okgo), not served on Maven Central: only the members this app calls. */
package com.lzy.okgo.cache;

public enum CacheMode {
    /** No caching: every request is answered by the network. */
    NO_CACHE
}
