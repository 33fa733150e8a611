/* Stand-in for the valbedor mobile payment plug-in (com.valbedor.mobilepayment), proprietary and not served: only the members this app and the plug-in's own files call. Payments answer unpaid. */
package com.valbedor.mobilepayment.other;

import android.app.Activity;

import com.valbedor.mobilepayment.global.AsyGlobalInfo;
import com.valbedor.mobilepayment.utils.LogUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.Charset;

import okio.BufferedSource;
import okio.Okio;

/**
 * Posts an HttpTask on a background thread. The answer goes to AsyGlobalInfo.netResult; on
 * failure AsyGlobalInfo.currentHttpTask is cleared, which ends the wait for it.
 *
 * When the system property "api.host" is set, the request goes to that scheme, host and port,
 * keeping the url's path and query, as the app's own requests do.
 */
public class TaskExecutor {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    public TaskExecutor(Activity activity) {
    }

    public void execute(final HttpTask task) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    AsyGlobalInfo.netResult = post(localUrl(task.url), task.body);
                } catch (Exception e) {
                    LogUtils.i("request to the pay server failed: " + e);
                    if (AsyGlobalInfo.currentHttpTask == task) {
                        AsyGlobalInfo.currentHttpTask = null;
                    }
                }
            }
        }, "mobilepayment-http").start();
    }

    private static String post(URL url, String body) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        try {
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            connection.setDoOutput(true);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "text/plain; charset=UTF-8");
            OutputStream out = connection.getOutputStream();
            try {
                out.write((body == null ? "" : body).getBytes(UTF8));
            } finally {
                out.close();
            }
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IllegalStateException("HTTP " + code);
            }
            BufferedSource in = Okio.buffer(Okio.source(connection.getInputStream()));
            try {
                return in.readString(UTF8);
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    private static URL localUrl(String url) throws Exception {
        URL target = new URL(url);
        String apiHost = System.getProperty("api.host");
        if (apiHost == null || apiHost.trim().isEmpty()) {
            return target;
        }
        URL host = new URL(apiHost.trim());
        return new URL(host.getProtocol(), host.getHost(), host.getPort(), target.getFile());
    }
}
