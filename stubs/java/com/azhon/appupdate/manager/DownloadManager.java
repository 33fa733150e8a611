/* Stand-in for AppUpdate 2.5.0-2.7.0 (com.azhon.appupdate), not served on Maven Central: only the members this app calls. */
package com.azhon.appupdate.manager;

import android.content.Context;
import android.util.Log;

import com.io.excavating.utils.net.HttpHelper;

import java.io.File;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.BufferedSink;
import okio.Okio;

/**
 * Downloads the update's APK on a background thread into the app's external cache folder (the
 * internal cache folder when there is none), under the APK name. Nothing is installed.
 *
 * The URL goes through the app's HttpHelper.resolveUrl, as the app's own requests do, so that with
 * the setting "api.host" the download stays on this machine.
 */
public class DownloadManager {
    private static final String TAG = "AppUpdate.DownloadManager";
    private static DownloadManager manager;

    private Context context;
    private String apkName = "";
    private String apkUrl = "";
    private volatile boolean downloading;

    private DownloadManager() {
    }

    /** The one instance, holding the application context of the latest caller. */
    public static synchronized DownloadManager getInstance(Context context) {
        if (manager == null) {
            manager = new DownloadManager();
        }
        manager.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        return manager;
    }

    public DownloadManager setApkName(String apkName) {
        this.apkName = apkName;
        return this;
    }

    public DownloadManager setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    /** The notification icon of the library's progress notification; no notification is shown here. */
    public DownloadManager setSmallIcon(int smallIcon) {
        return this;
    }

    /** Starts the download unless one is running or the url or name is missing. */
    public void download() {
        if (apkUrl == null || apkUrl.isEmpty() || apkName == null || apkName.isEmpty()) {
            Log.e(TAG, "apkUrl and apkName must be set before download()");
            return;
        }
        if (downloading) {
            Log.e(TAG, "a download is already running");
            return;
        }
        downloading = true;
        final String url = HttpHelper.resolveUrl(apkUrl);
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        final File target = new File(dir, apkName);
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    fetch(url, target);
                    Log.i(TAG, "downloaded " + url + " to " + target.getAbsolutePath());
                } catch (Exception e) {
                    Log.e(TAG, "download of " + url + " failed", e);
                    target.delete();
                } finally {
                    downloading = false;
                }
            }
        }, "AppUpdate-download").start();
    }

    private static void fetch(String url, File target) throws IOException {
        Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute();
        try {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                throw new IOException("HTTP " + response.code() + " " + response.message());
            }
            File parent = target.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            BufferedSink out = Okio.buffer(Okio.sink(target));
            try {
                out.writeAll(body.source());
            } finally {
                out.close();
            }
        } finally {
            response.close();
        }
    }
}
