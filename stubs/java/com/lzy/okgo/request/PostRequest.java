/* Stand-in for OkGo 3.0.4 (com.lzy.okgo), not served on Maven Central: only the members this app calls. */
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

import java.util.Map;

import okhttp3.FormBody;

/** POST: the parameters go into a form body (application/x-www-form-urlencoded). */
public class PostRequest<T> extends Request<T, PostRequest<T>> {

    public PostRequest(String url, int retryCount) {
        super(url, retryCount);
    }

    @Override
    protected okhttp3.Request generateRequest() {
        FormBody.Builder bodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            bodyBuilder.add(entry.getKey(), entry.getValue());
        }
        return new okhttp3.Request.Builder().url(url).tag(tag).post(bodyBuilder.build()).build();
    }
}
