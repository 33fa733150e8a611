/* Stand-in for RongCloud IMKit 2.9.x (io.rong.imkit.RongIM), not served on Maven Central: only the members this app calls. */
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.InMemoryChatStore;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * The IM kit's entry point. Connecting takes the user id from the token (the text after its last ':'); chats and
 * lists open as VIEW intents on rong://&lt;package&gt;/... that the app's ConversationActivity and
 * ConversationListActivity take; messages stay in memory on this machine.
 */
public class RongIM {

    private static final RongIM INSTANCE = new RongIM();

    private final List<IUnReadMessageObserver> unreadObservers = new ArrayList<>();
    private final List<Conversation.ConversationType[]> unreadObserverTypes = new ArrayList<>();

    private final Runnable storeListener = new Runnable() {
        @Override
        public void run() {
            notifyUnreadObservers();
        }
    };

    private RongIM() {
    }

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Starts the kit for this process with an empty message store. */
    public static void init(Context context, String appKey) {
        INSTANCE.unreadObservers.clear();
        INSTANCE.unreadObserverTypes.clear();
        InMemoryChatStore.getInstance().reset();
        InMemoryChatStore.getInstance().addListener(INSTANCE.storeListener);
    }

    /**
     * Connects with the token and answers on the main thread: onSuccess with the user id, the token's text after its
     * last ':' (the whole token when it has none); onTokenIncorrect for an empty token.
     */
    public static RongIMClient connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                String userId = token == null ? "" : token.substring(token.lastIndexOf(':') + 1).trim();
                if (userId.length() == 0) {
                    if (callback != null) {
                        callback.onTokenIncorrect();
                    }
                    return;
                }
                InMemoryChatStore.getInstance().setCurrentUserId(userId);
                if (callback != null) {
                    callback.onSuccess(userId);
                }
            }
        });
        return RongIMClient.getInstance();
    }

    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        InMemoryChatStore.getInstance().setUserInfoSource(provider == null ? null : provider::getUserInfo, isCacheUserInfo);
    }

    public RongIMClient getRongIMClient() {
        return RongIMClient.getInstance();
    }

    /** Opens the private chat with the target: VIEW rong://&lt;package&gt;/conversation/private?targetId=..&amp;title=.. */
    public void startPrivateChat(Context context, String targetId, String title) {
        InMemoryChatStore.getInstance().rememberTitle(targetId, title);
        Uri uri = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(Conversation.ConversationType.PRIVATE.getName())
                .appendQueryParameter("targetId", targetId)
                .appendQueryParameter("title", title == null ? "" : title)
                .build();
        start(context, uri);
    }

    /** Opens the conversation list: VIEW rong://&lt;package&gt;/conversationlist?&lt;type&gt;=&lt;aggregated&gt;... */
    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        Uri.Builder builder = Uri.parse("rong://" + context.getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist");
        if (supportedConversation != null) {
            for (Map.Entry<String, Boolean> entry : supportedConversation.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), String.valueOf(Boolean.TRUE.equals(entry.getValue())));
            }
        }
        start(context, builder.build());
    }

    private static void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setPackage(context.getPackageName());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Tells the observer the unread count of the given types now (on the main thread) and on every change. */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                      final Conversation.ConversationType... conversationTypes) {
        if (observer == null) {
            return;
        }
        unreadObservers.add(observer);
        unreadObserverTypes.add(conversationTypes);
        postUnreadCount(observer, conversationTypes);
    }

    /** Tells the observer, from the main thread's queue, the unread count of the types at that moment. */
    private static void postUnreadCount(final IUnReadMessageObserver observer,
                                        final Conversation.ConversationType[] types) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                observer.onCountChanged(InMemoryChatStore.getInstance().getUnreadCount(
                        types == null ? null : Arrays.asList(types)));
            }
        });
    }

    private void notifyUnreadObservers() {
        for (int i = 0; i < unreadObservers.size(); i++) {
            postUnreadCount(unreadObservers.get(i), unreadObserverTypes.get(i));
        }
    }

    /** The conversation screen here has no new-message or unread icon, so the flag changes nothing. */
    public void enableNewComingMessageIcon(boolean enable) {
    }

    public void enableUnreadMessageIcon(boolean enable) {
    }

    /** Puts the user's name and portrait in the cache; open chat screens and lists show them. */
    public void refreshUserInfoCache(UserInfo userInfo) {
        InMemoryChatStore.getInstance().putUserInfo(userInfo);
    }

    /** Disconnects; the messages stay in memory. */
    public void logout() {
        InMemoryChatStore.getInstance().setCurrentUserId(null);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }
}
