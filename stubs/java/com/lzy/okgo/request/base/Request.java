/* Stand-in for OkGo 3.0.4 (com.lzy.okgo), not served on Maven Central: only the members this app calls. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * A request being built: url, tag and parameters. execute hands it to the OkHttpClient set on
 * OkGo, tagged with the tag so that OkGo.cancelTag finds it.
 */
public abstract class Request<T, R extends Request> {
    protected String url;
    protected Object tag;
    protected final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    protected int retryCount;

    /** retryCount: how many times a request that timed out is sent again (OkGo's setting). */
    public Request(String url, int retryCount) {
        this.url = url;
        this.retryCount = retryCount;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** Adds every entry of the map; entries whose key or value is null are left out. */
    @SuppressWarnings("unchecked")
    public R params(Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                params(entry.getKey(), entry.getValue());
            }
        }
        return (R) this;
    }

    /** Adds or replaces one parameter; a null key or value is left out. */
    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    /** The okhttp request for this url, tag and parameters. */
    protected abstract okhttp3.Request generateRequest();

    /**
     * Sends the request on okhttp's dispatcher. The answer is converted by the callback on the
     * background thread; the callback hears of the outcome on the main thread. A call that was
     * cancelled reports nothing. A call that timed out is sent again up to the retry count.
     */
    public void execute(final Callback<T> callback) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                callback.onStart(Request.this);
                Call call;
                try {
                    call = OkGo.getInstance().getOkHttpClient().newCall(generateRequest());
                } catch (RuntimeException e) {
                    // A url okhttp cannot parse.
                    deliverError(callback, null, e);
                    return;
                }
                call.enqueue(new okhttp3.Callback() {
                    private int currentRetryCount;

                    @Override
                    public void onFailure(Call call, IOException e) {
                        if (e instanceof SocketTimeoutException && currentRetryCount < retryCount
                                && !call.isCanceled()) {
                            currentRetryCount++;
                            call.clone().enqueue(this);
                            return;
                        }
                        if (!call.isCanceled()) {
                            deliverError(callback, call, e);
                        }
                    }

                    @Override
                    public void onResponse(Call call, okhttp3.Response rawResponse) {
                        try {
                            int code = rawResponse.code();
                            if (code == 404 || code >= 500) {
                                deliverError(callback, call, new IllegalStateException(
                                        "network error! http response code is " + code));
                                return;
                            }
                            T body;
                            try {
                                body = callback.convertResponse(rawResponse);
                            } catch (Throwable t) {
                                deliverError(callback, call, t);
                                return;
                            }
                            deliverSuccess(callback, call, body);
                        } finally {
                            rawResponse.close();
                        }
                    }
                });
            }
        });
    }

    private void deliverSuccess(final Callback<T> callback, final Call call, T body) {
        final Response<T> response = new Response<>(body, null);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (call.isCanceled()) {
                    return;
                }
                callback.onSuccess(response);
                callback.onFinish();
            }
        });
    }

    private void deliverError(final Callback<T> callback, final Call call, Throwable t) {
        final Response<T> response = new Response<>(null, t);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (call != null && call.isCanceled()) {
                    return;
                }
                callback.onError(response);
                callback.onFinish();
            }
        });
    }

    private static void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            new Handler(Looper.getMainLooper()).post(runnable);
        }
    }
}
