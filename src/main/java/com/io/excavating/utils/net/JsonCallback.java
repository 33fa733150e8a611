package com.io.excavating.utils.net;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.TokenOverdueBean;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import okhttp3.ResponseBody;

/**
 * Parses the server's JSON answer into T, the type argument the anonymous subclass gives.
 *
 * For ResponseBean&lt;X&gt; the status decides: 1 hands the bean to onSuccess; 102 (token
 * expired) goes to onError and posts TokenOverdueBean("tokenOverdue"), on which BaseActivity shows
 * its re-login dialog; any other status goes to onError, which shows the server's info in a
 * Toast. Other types (BaseResponseBean) are handed to onSuccess whatever their status, since
 * their callers switch on the status themselves.
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
    private static final int STATUS_OK = 1;
    private static final int STATUS_TOKEN_OVERDUE = 102;

    /** One parser for every request: Gson is thread-safe and costly to build. */
    private static final Gson GSON = new Gson();
    /** The screen that asked, when it was given; DialogCallback shows its dialog on it. */
    final Activity activity;

    public JsonCallback() {
        this(null);
    }

    public JsonCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public T convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        Type type = getBodyType();
        JsonElement json = new JsonParser().parse(body.charStream());
        body.close();
        if (isResponseBean(type)) {
            if (!json.isJsonObject()) {
                throw new IllegalStateException("not a {status, info, data} answer: " + json);
            }
            // The status is read before data is parsed: a failed request may carry no data, or
            // data of another shape.
            JsonObject object = json.getAsJsonObject();
            int status = object.has("status") && !object.get("status").isJsonNull()
                    ? object.get("status").getAsInt() : 0;
            String info = object.has("info") && !object.get("info").isJsonNull()
                    ? object.get("info").getAsString() : "";
            if (status != STATUS_OK) {
                throw new StatusException(status, info);
            }
        }
        return GSON.fromJson(json, type);
    }

    @Override
    public void onError(Response<T> response) {
        super.onError(response);
        Throwable exception = response.getException();
        if (exception instanceof StatusException
                && ((StatusException) exception).status == STATUS_TOKEN_OVERDUE) {
            // Posted here, on the main thread, because the subscriber shows a dialog.
            EventBus.getDefault().post(new TokenOverdueBean("tokenOverdue"));
            return;
        }
        String message;
        if (exception instanceof StatusException) {
            message = exception.getMessage();
        } else if (exception instanceof UnknownHostException || exception instanceof ConnectException) {
            message = "网络连接失败，请检查网络";
        } else if (exception instanceof SocketTimeoutException) {
            message = "网络请求超时";
        } else {
            message = "请求失败，请稍后重试";
        }
        Context context = activity != null ? activity : BaseApplication.getAppContext();
        if (context != null && message != null && !message.isEmpty()) {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }

    /** T as the subclass gives it, e.g. ResponseBean&lt;UserInfoBean&gt;. */
    private Type getBodyType() {
        Class<?> cls = getClass();
        while (cls != null && cls != JsonCallback.class) {
            Type superType = cls.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(argument instanceof java.lang.reflect.TypeVariable)) {
                    return argument;
                }
            }
            cls = cls.getSuperclass();
        }
        throw new IllegalStateException("JsonCallback needs its type argument, e.g. new JsonCallback<ResponseBean<X>>() {...}");
    }

    private static boolean isResponseBean(Type type) {
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw == ResponseBean.class;
    }

    /** A status other than 1 in a ResponseBean answer; the message is the server's info. */
    static class StatusException extends IllegalStateException {
        final int status;

        StatusException(int status, String info) {
            super(info);
            this.status = status;
        }
    }
}
