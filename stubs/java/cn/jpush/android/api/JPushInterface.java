/* Stand-in for JPush Android SDK 3.x (cn.jpush.android.api.JPushInterface), not served on Maven Central: only the members this app and its push.PushOperationDispatcher call. */
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import cn.jpush.android.service.JPushMessageReceiver;

import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The push client. There is no push service here: the stopped state is kept in this app's SharedPreferences,
 * and each alias or tag operation answers on the main thread to the app's JPushMessageReceiver
 * subclasses named in the manifest, with error code 0.
 */
public class JPushInterface {

    private static final String TAG = "JPushInterface";
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_STOPPED = "push_stopped";

    private static boolean debugMode;

    private JPushInterface() {
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    /**
     * Only logs here, whereas the SDK's init starts its push service.
     */
    public static void init(Context context) {
        if (debugMode) {
            Log.d(TAG, "init " + context.getPackageName() + ", stopped=" + prefs(context).getBoolean(KEY_STOPPED, false));
        }
    }

    /**
     * Only the stored flag changes, and nothing reads it except init's debug log. The SDK's
     * stopPush halts the push service so that no messages arrive.
     */
    public static void stopPush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, true).apply();
    }

    public static void resumePush(Context context) {
        prefs(context).edit().putBoolean(KEY_STOPPED, false).apply();
    }

    /**
     * The result is made up locally and is never sent anywhere, whereas the SDK sends the alias to
     * its servers, which can fail.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        deliverAlias(context, sequence, alias);
    }

    public static void deleteAlias(Context context, int sequence) {
        deliverAlias(context, sequence, null);
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        // deliverTags copies the set; a null set answers as an empty one.
        deliverTags(context, sequence, tags == null ? Collections.<String>emptySet() : tags);
    }

    public static void cleanTags(Context context, int sequence) {
        deliverTags(context, sequence, null);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static void deliverAlias(Context context, int sequence, String alias) {
        final JPushMessage message = new JPushMessage();
        message.setSequence(sequence);
        message.setAlias(alias);
        deliver(context, new Delivery() {
            @Override
            public void to(JPushMessageReceiver receiver, Context appContext) {
                receiver.onAliasOperatorResult(appContext, message);
            }
        });
    }

    private static void deliverTags(Context context, int sequence, Set<String> tags) {
        final JPushMessage message = new JPushMessage();
        message.setSequence(sequence);
        message.setTags(tags == null ? null : new LinkedHashSet<>(tags));
        deliver(context, new Delivery() {
            @Override
            public void to(JPushMessageReceiver receiver, Context appContext) {
                receiver.onTagOperatorResult(appContext, message);
            }
        });
    }

    private interface Delivery {
        void to(JPushMessageReceiver receiver, Context appContext);
    }

    /** Hands the result, on the main thread, to each JPushMessageReceiver subclass the manifest declares. */
    private static void deliver(Context context, final Delivery delivery) {
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final List<JPushMessageReceiver> receivers = findReceivers(appContext);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (JPushMessageReceiver receiver : receivers) {
                    delivery.to(receiver, appContext);
                }
            }
        });
    }

    private static List<JPushMessageReceiver> findReceivers(Context context) {
        List<JPushMessageReceiver> result = new ArrayList<>();
        PackageInfo info;
        try {
            info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS);
        } catch (PackageManager.NameNotFoundException e) {
            return result;
        }
        if (info.receivers == null) {
            return result;
        }
        for (ActivityInfo receiverInfo : info.receivers) {
            try {
                Class<?> type = Class.forName(receiverInfo.name, false, context.getClassLoader());
                if (JPushMessageReceiver.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers())) {
                    result.add((JPushMessageReceiver) type.getDeclaredConstructor().newInstance());
                }
            } catch (ReflectiveOperationException e) {
                Log.w(TAG, "cannot create receiver " + receiverInfo.name, e);
            }
        }
        return result;
    }
}
