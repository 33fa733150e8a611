/* Stand-in for OkGo 3.0.4 (com.lzy.okgo), not served on Maven Central: only the members this app calls. */
package com.lzy.okgo.model;

/**
 * What a callback receives: the converted body on success, or the exception on failure.
 */
public final class Response<T> {
    private T body;
    private Throwable throwable;

    public T body() {
        return body;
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
}
