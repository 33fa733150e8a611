package com.io.excavating.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.io.excavating.utils.net.HttpHelper;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Uploads a picture or document and reports the URL it can be read from.
 * <p>
 * The file goes as a multipart POST (form fields "key" and "file") to {@code /upload} on the upload
 * host the screens build their picture URLs from; HttpHelper.resolveUrl points it at {@code api.host}
 * when that is set, as it does every other request. The server answers
 * {@code {status, info, data: {url}}}; status 1 is success. Both callbacks run on the main thread.
 */
public class OssUploader {
    private static final String TAG = "OssUploader";
    private static final String UPLOAD_URL = "https://data.app.example/upload";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OkHttpClient client;
    private SuccessCallback successCallback;
    private FailureCallback failureCallback;

    public OssUploader(Context context) {
    }

    public void initClient() {
        client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    public void setSuccessCallback(SuccessCallback successCallback) {
        this.successCallback = successCallback;
    }

    public void setFailureCallback(FailureCallback failureCallback) {
        this.failureCallback = failureCallback;
    }

    /**
     * Sends the file at localPath, to be stored under objectKey (e.g. "upload/verify/2019-05-06/a.jpg").
     */
    public void uploadFile(Context context, String objectKey, String localPath) {
        if (client == null) {
            initClient();
        }
        File file = new File(localPath);
        RequestBody body = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("key", objectKey)
                .addFormDataPart("file", file.getName(),
                        RequestBody.create(MediaType.parse("application/octet-stream"), file))
                .build();
        Request request = new Request.Builder()
                .url(HttpHelper.resolveUrl(UPLOAD_URL))
                .post(body)
                .build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "upload failed: " + e.getMessage());
                notifyFailure();
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    Log.e(TAG, "upload failed: " + e.getMessage());
                    response.close();
                    notifyFailure();
                    return;
                }
                response.close();
                String url = readUrl(response.isSuccessful(), text);
                if (url == null) {
                    Log.e(TAG, "upload refused: " + response.code() + " " + text);
                    notifyFailure();
                } else {
                    notifySuccess(url);
                }
            }
        });
    }

    /**
     * data.url of a status-1 answer, otherwise null.
     */
    private static String readUrl(boolean httpOk, String text) {
        if (!httpOk) {
            return null;
        }
        try {
            JsonObject json = new JsonParser().parse(text).getAsJsonObject();
            JsonElement status = json.get("status");
            if (status == null || status.getAsInt() != 1) {
                return null;
            }
            JsonElement data = json.get("data");
            if (data == null || !data.isJsonObject()) {
                return null;
            }
            JsonElement url = data.getAsJsonObject().get("url");
            return url == null || url.isJsonNull() ? null : url.getAsString();
        } catch (RuntimeException e) {
            return null;
        }
    }

    private void notifySuccess(final String url) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (successCallback != null) {
                    successCallback.onUploadSuccess(url);
                }
            }
        });
    }

    private void notifyFailure() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (failureCallback != null) {
                    failureCallback.onUploadFailure();
                }
            }
        });
    }

    public interface SuccessCallback {
        void onUploadSuccess(String url);
    }

    public interface FailureCallback {
        /**
         * Nothing by default: a screen that doesn't override it just keeps waiting.
         */
        default void onUploadFailure() {
        }
    }
}
