/* Stand-in for OkGo 3.0.4 (com.lzy.okgo), not served on Maven Central: only the members this app calls. */
package com.lzy.okgo;

import android.app.Application;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import okhttp3.Call;
import okhttp3.OkHttpClient;

/**
 * Entry point: holds the global settings and the OkHttpClient that every request runs on.
 */
public class OkGo {
    private OkHttpClient okHttpClient;
    private int retryCount = 3;

    private OkGo() {
    }

    private static class OkGoHolder {
        private static final OkGo INSTANCE = new OkGo();
    }

    public static OkGo getInstance() {
        return OkGoHolder.INSTANCE;
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url, getInstance().retryCount);
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url, getInstance().retryCount);
    }

    public OkGo init(Application app) {
        return this;
    }

    public OkGo setOkHttpClient(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
        return this;
    }

    public OkHttpClient getOkHttpClient() {
        if (okHttpClient == null) {
            okHttpClient = new OkHttpClient();
        }
        return okHttpClient;
    }

    /** Only NO_CACHE exists here: every request goes to the network. */
    public OkGo setCacheMode(CacheMode cacheMode) {
        return this;
    }

    /** Nothing is cached here, so the time changes nothing. */
    public OkGo setCacheTime(long cacheTime) {
        return this;
    }

    /** How many times a request that timed out is sent again before its error is reported. */
    public OkGo setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    /** Cancels every queued or running call of this client whose request carries this tag. */
    public static void cancelTag(OkHttpClient client, Object tag) {
        if (client == null || tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
