/*
 * Keeps a single process-wide dispatcher that sends JPush alias and tag requests and matches each
 * later answer to its request by sequence number. handleAction records the request in pending
 * before calling JPush, and the result callbacks take it out again, so a sequence is tracked from
 * send until its answer. Failures coded as timeout or too frequent are posted to the main thread's
 * handler and sent again under the same sequence; every other failure is only logged.
 */
package com.io.excavating.push;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;

import com.io.excavating.model.bean.TagAliasBean;

/**
 * Binds this device's JPush alias (the user id) and tags, so the server can push to the user.
 * Each request carries a sequence number; JPush answers it through MyJPushMessageReceiver, which
 * hands the answer back here. A request that failed because of a timeout or the rate limit is
 * sent again a minute later.
 */
public class PushOperationDispatcher {
    private static final String TAG = "PushOperation";

    public static final int ACTION_SET = 2;
    public static final int ACTION_DELETE = 3;

    private static final int ERROR_TIMEOUT = 6002;
    private static final int ERROR_TOO_FREQUENT = 6014;
    private static final long RETRY_DELAY_MS = 60 * 1000;

    /**
     * volatile makes the double-checked creation in getInstance publish a fully built object to
     * other threads.
     */
    private static volatile PushOperationDispatcher instance;

    /**
     * Requests waiting for an answer, keyed by sequence; putting a sequence already present
     * replaces the older request, so its answer then finds the newer one.
     */
    private final SparseArray<TagAliasBean> pending = new SparseArray<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private PushOperationDispatcher() {
    }

    public static PushOperationDispatcher getInstance() {
        if (instance == null) {
            synchronized (PushOperationDispatcher.class) {
                if (instance == null) {
                    instance = new PushOperationDispatcher();
                }
            }
        }
        return instance;
    }

    public void dispatch(Context context, int sequence, TagAliasBean bean) {
        handleAction(context, sequence, bean);
    }

    /**
     * Sends the request: with isAliasAction the alias is set (ACTION_SET) or removed
     * (ACTION_DELETE), otherwise the tags are.
     */
    public void handleAction(Context context, int sequence, TagAliasBean bean) {
        // Recorded before the JPush call so that an answer arriving quickly still finds the
        // request; the lock keeps put and get/remove from interleaving when calls come from
        // different threads.
        synchronized (pending) {
            pending.put(sequence, bean);
        }
        if (bean.isAliasAction) {
            switch (bean.action) {
                case ACTION_SET:
                    JPushInterface.setAlias(context, sequence, bean.alias);
                    break;
                case ACTION_DELETE:
                    JPushInterface.deleteAlias(context, sequence);
                    break;
                default:
                    Log.w(TAG, "unsupported alias action " + bean);
                    // No JPush call was made, so no answer will ever come to remove this entry.
                    removePending(sequence);
                    break;
            }
        } else {
            switch (bean.action) {
                case ACTION_SET:
                    JPushInterface.setTags(context, sequence, bean.tags);
                    break;
                case ACTION_DELETE:
                    JPushInterface.cleanTags(context, sequence);
                    break;
                default:
                    Log.w(TAG, "unsupported tag action " + bean);
                    removePending(sequence);
                    break;
            }
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "alias result, seq " + message.getSequence() + " alias " + message.getAlias()
                + " error " + message.getErrorCode());
        onResult(context, message);
    }

    public void onTagOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "tag result, seq " + message.getSequence() + " tags " + message.getTags()
                + " error " + message.getErrorCode());
        onResult(context, message);
    }

    public void onCheckTagOperatorResult(Context context, JPushMessage message) {
        Log.i(TAG, "check tag result, seq " + message.getSequence() + " error " + message.getErrorCode());
        // handleAction never sends a tag check, so such an answer only drops any entry under its
        // sequence and is never retried.
        removePending(message.getSequence());
    }

    private void onResult(final Context context, JPushMessage message) {
        final int sequence = message.getSequence();
        final TagAliasBean bean = removePending(sequence);
        int errorCode = message.getErrorCode();
        // A null bean means the sequence was unknown or already answered, and error code 0 means
        // success; in both cases the entry is already gone and nothing more is done.
        if (bean == null || errorCode == 0) {
            return;
        }
        if (errorCode == ERROR_TIMEOUT || errorCode == ERROR_TOO_FREQUENT) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // handleAction records the request again under the same sequence, so a request
                    // that keeps failing with these two codes is retried every 60 000 ms with no
                    // limit.
                    handleAction(context.getApplicationContext(), sequence, bean);
                }
            }, RETRY_DELAY_MS);
        } else {
            Log.e(TAG, "push operation failed, error " + errorCode + ": " + bean);
        }
    }

    private TagAliasBean removePending(int sequence) {
        synchronized (pending) {
            TagAliasBean bean = pending.get(sequence);
            pending.remove(sequence);
            return bean;
        }
    }
}
