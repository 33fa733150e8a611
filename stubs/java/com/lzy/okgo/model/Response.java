/* Stand-in for OkGo 3.0.4 (com.lzy.okgo), not served on Maven Central: only the members this app calls. */
package com.lzy.okgo.model;

/**
 * What a callback receives: the converted body on success, or the exception on failure.
 */
public final class Response<T> {
    private final T body;
    private final Throwable throwable;

    public Response(T body, Throwable throwable) {
        this.body = body;
        this.throwable = throwable;
    }

    public T body() {
        return body;
    }

    public Throwable getException() {
        return throwable;
    }
}
