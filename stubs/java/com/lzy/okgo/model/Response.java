/* Stand-in for OkGo 3.0.4 (com.lzy.okgo), not served on Maven Central: only the members this app calls. */
package com.lzy.okgo.model;

import okhttp3.Call;

/**
 * What a callback receives: the converted body on success, or the exception on failure, together
 * with okhttp's call and raw response (the raw response is null when no answer came).
 */
public final class Response<T> {
    private T body;
    private Throwable throwable;
    private Call rawCall;
    private okhttp3.Response rawResponse;

    public T body() {
        return body;
    }

    /** The HTTP status code, or -1 when no answer came. */
    public int code() {
        return rawResponse == null ? -1 : rawResponse.code();
    }

    public boolean isSuccessful() {
        return throwable == null;
    }

    public Throwable getException() {
        return throwable;
    }

    public void setBody(T body) {
        this.body = body;
    }

    public void setException(Throwable exception) {
        this.throwable = exception;
    }

    public void setRawCall(Call rawCall) {
        this.rawCall = rawCall;
    }

    public void setRawResponse(okhttp3.Response rawResponse) {
        this.rawResponse = rawResponse;
    }
}
