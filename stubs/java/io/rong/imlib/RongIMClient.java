/* Stand-in for RongCloud IMLib 2.9.x (io.rong.imlib.RongIMClient), not served on Maven Central: only the members this app calls. */
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;

import io.rong.imlib.model.Conversation;

import java.util.List;

/** The client side of the IM service; here it answers from the in-memory store of this machine. */
public class RongIMClient {

    private static final RongIMClient INSTANCE = new RongIMClient();

    private RongIMClient() {
    }

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    /** Answers the current user's conversations, latest first, on the main thread. */
    public void getConversationList(final ResultCallback<List<Conversation>> callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onSuccess(InMemoryChatStore.getInstance().getConversations(null));
                }
            }
        });
    }

    public abstract static class ResultCallback<T> {
        public abstract void onSuccess(T t);

        public abstract void onError(ErrorCode errorCode);
    }

    /**
     * Answers connect. onSuccess gets the user id (a String); it is declared on Object because the app's callbacks
     * override onSuccess(Object).
     */
    public abstract static class ConnectCallback extends ResultCallback<Object> {
        public abstract void onTokenIncorrect();
    }

    /** The reason a call failed; no call fails here, so it names none. */
    public enum ErrorCode {
    }
}
