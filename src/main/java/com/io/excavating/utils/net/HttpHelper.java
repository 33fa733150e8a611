package com.io.excavating.utils.net;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;

import java.util.Map;

import okhttp3.HttpUrl;

/**
 * Every request of the app goes through here. The tag is the screen (Activity or Fragment) that
 * asks, so that its onDestroy can cancel what it still has running (OkGo.cancelTag).
 *
 * When the system property "api.host" is set (e.g. http://127.0.0.1:8080), each URL's scheme,
 * host and port are replaced with it; the path and query are kept, since the path names the
 * endpoint.
 */
public class HttpHelper {

    public static final String API_HOST_PROPERTY = "api.host";

    /** POST with the params as a form body. */
    public static <T> void post(String url, Object tag, Map<String, String> params, AbsCallback<T> callback) {
        OkGo.<T>post(resolveUrl(url)).tag(tag).params(params).execute(callback);
    }

    /** Same as post; the wallet screens call it under this name. */
    public static <T> void post2(String url, Object tag, Map<String, String> params, AbsCallback<T> callback) {
        post(url, tag, params, callback);
    }

    /** GET with the params in the query. */
    public static <T> void get(String url, Object tag, Map<String, String> params, AbsCallback<T> callback) {
        OkGo.<T>get(resolveUrl(url)).tag(tag).params(params).execute(callback);
    }

    /**
     * The URL with its scheme, host and port taken from "api.host" when that is set; otherwise
     * the URL as given.
     */
    public static String resolveUrl(String url) {
        String apiHost = System.getProperty(API_HOST_PROPERTY);
        if (apiHost == null || apiHost.trim().isEmpty() || url == null) {
            return url;
        }
        HttpUrl target = HttpUrl.parse(url);
        HttpUrl host = HttpUrl.parse(apiHost.trim());
        if (target == null || host == null) {
            return url;
        }
        return target.newBuilder()
                .scheme(host.scheme())
                .host(host.host())
                .port(host.port())
                .build()
                .toString();
    }
}
