/*
 * Sets up process-wide services when the app starts. It stores itself and the application context
 * in static fields, then initialises the swipe-back helper, the shared OkHttp client with OkGo,
 * and the push, analytics, social-sharing, IM and WeChat SDKs. Other code reaches these through
 * the static getters. BaseActivity adds and removes each screen in the activity list, so
 * finishAllActivities can close them all together.
 */
package com.io.excavating.base;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;

import cn.bingoogolapple.swipebacklayout.BGASwipeBackHelper;
import cn.jpush.android.api.JPushInterface;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.cookie.CookieJarImpl;
import com.lzy.okgo.interceptor.HttpLoggingInterceptor;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;

import okhttp3.OkHttpClient;

public class BaseApplication extends Application{
    /**
     * Assigned at the start of onCreate; getInstance returns null before then.
     */
    private static BaseApplication instance;
    private static IWXAPI wxApi;
    private OkHttpClient okHttpClient;
    /**
     * Created lazily by addActivity and reset to null by finishAllActivities.
     */
    private List<BaseActivity> activities;
    private static Context appContext;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before any SDK is initialised, so code they trigger can already use getInstance and
        // getAppContext.
        instance = this;
        appContext = getApplicationContext();
        BGASwipeBackHelper.init(this, null);
        initOkGo();
        JPushInterface.setDebugMode(true);
        JPushInterface.init(this);
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", 1, "");
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET");
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
        PlatformConfig.setSinaWeibo("YOUR_WEIBO_APP_KEY", "YOUR_WEIBO_APP_SECRET",
                "http://sns.whalecloud.com/sina2/callback");
        RongIM.init(this, "YOUR_RONGCLOUD_APP_KEY");
        wxApi = WXAPIFactory.createWXAPI(this, null);
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
    }

    public static IWXAPI getWxApi() {
        return wxApi;
    }

    public static BaseApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    private void initOkGo() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        //log相关
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor("Debug");      //log打印级别，决定了log显示的详细程度
        // Print level NONE means the interceptor logs no request or response details; the colour
        // level only matters when something is printed.
        loggingInterceptor.setPrintLevel(HttpLoggingInterceptor.Level.NONE);
        loggingInterceptor.setColorLevel(Level.SEVERE);                //log颜色级别，决定了log在控制台显示的颜色

        builder.addInterceptor(loggingInterceptor);
        //超时时间均为60秒
        builder.readTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.writeTimeout(60000L, TimeUnit.MILLISECONDS);
        builder.connectTimeout(60000L, TimeUnit.MILLISECONDS);
        //自动管理cookie
        builder.cookieJar(new CookieJarImpl(new com.lzy.okgo.cookie.store.DBCookieStore(this)));

        // The client is kept in a field because BaseActivity and BaseFragment pass it to
        // OkGo.cancelTag to cancel their requests.
        okHttpClient = builder.build();

        //初始化OkGo
        com.lzy.okgo.OkGo.getInstance().init(this)
                .setOkHttpClient(okHttpClient)
                .setCacheMode(CacheMode.NO_CACHE)
                .setCacheTime(-1L)
                .setRetryCount(3);
    }

    public static String getProcessName(Context context) {
        // Matches the current pid against the running app processes and returns that process's
        // name, or null when none matches.
        int pid = android.os.Process.myPid();
        ActivityManager am = (ActivityManager) context.getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
            if (info.pid == pid) {
                return info.processName;
            }
        }
        return null;
    }

    public void addActivity(BaseActivity activity) {
        // The list is created on first use; there is no duplicate check, so each BaseActivity
        // appears once because it adds itself once in onCreate.
        if (activities == null) {
            activities = new ArrayList<>();
        }
        activities.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        // Does nothing when the list is null, which is the case after finishAllActivities.
        if (activities != null && activities.contains(activity)) {
            activities.remove(activity);
        }
    }

    public void finishAllActivities() {
        if (activities != null && !activities.isEmpty()) {
            // finish only schedules each screen's destruction, so the list does not change during
            // the loop. Nulling it afterwards makes their later removeActivity calls do nothing,
            // and the next addActivity starts a new list.
            for (BaseActivity activity : activities) {
                activity.finish();
            }
            activities = null;
        }
    }

    /**
     * 程序退出。
     */
    public void exitApp() {
        // Exiting only finishes the tracked activities; the process itself is not stopped here.
        finishAllActivities();
    }
}
