/*
 * Part of the stand-in for RongCloud IMLib/IMKit 2.9.x (io.rong.*), not served on Maven Central. Not a class of the
 * library: the in-memory message store behind the stand-in's RongIM, RongIMClient and the two fragments. It lives as
 * long as the process (RongIM.init starts it empty) and sends nothing off this machine.
 */
package io.rong.imlib;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Messages between users, kept in memory. A message belongs to the conversation of its sender with its target and,
 * seen from the target, to the conversation with its sender, where it counts as unread until that screen is open.
 * Used from the main thread only.
 */
public final class InMemoryChatStore {

    /** Where the store asks for a user's name and portrait it has not cached (RongIM's UserInfoProvider). */
    public interface UserInfoSource {
        UserInfo getUserInfo(String userId);
    }

    /** One text message. */
    public static final class Message {
        private final Conversation.ConversationType type;
        private final String senderId;
        private final String targetId;
        private final String text;
        private final long time;
        private boolean read;

        Message(Conversation.ConversationType type, String senderId, String targetId, String text, long time) {
            this.type = type;
            this.senderId = senderId;
            this.targetId = targetId;
            this.text = text;
            this.time = time;
        }

        public String getSenderId() {
            return senderId;
        }

        public String getText() {
            return text;
        }
    }

    private static final InMemoryChatStore INSTANCE = new InMemoryChatStore();

    private final List<Message> messages = new ArrayList<>();
    private final Map<String, String> titles = new HashMap<>();
    private final Map<String, UserInfo> userInfos = new HashMap<>();
    private final Set<String> askedUserIds = new HashSet<>();
    private final List<Runnable> listeners = new ArrayList<>();
    private String currentUserId;
    private UserInfoSource userInfoSource;
    private boolean cacheUserInfo = true;

    private InMemoryChatStore() {
    }

    public static InMemoryChatStore getInstance() {
        return INSTANCE;
    }

    /** Empties the store, as a new process starts with empty memory. */
    public void reset() {
        messages.clear();
        titles.clear();
        userInfos.clear();
        askedUserIds.clear();
        listeners.clear();
        currentUserId = null;
        userInfoSource = null;
        cacheUserInfo = true;
    }

    public String getCurrentUserId() {
        return currentUserId;
    }

    public void setCurrentUserId(String userId) {
        currentUserId = userId;
        notifyChanged();
    }

    private String me() {
        return currentUserId == null ? "" : currentUserId;
    }

    public void setUserInfoSource(UserInfoSource source, boolean cache) {
        userInfoSource = source;
        cacheUserInfo = cache;
        askedUserIds.clear();
    }

    /** Keeps the title a chat screen was opened with, shown until the user's own name is known. */
    public void rememberTitle(String targetId, String title) {
        if (targetId != null && title != null && title.length() > 0) {
            titles.put(targetId, title);
        }
    }

    public void putUserInfo(UserInfo userInfo) {
        if (userInfo == null || userInfo.getUserId() == null) {
            return;
        }
        userInfos.put(userInfo.getUserId(), userInfo);
        notifyChanged();
    }

    /**
     * The user's name and portrait: from the cache, else asked once from the source (which may answer later through
     * putUserInfo).
     */
    public UserInfo getUserInfo(String userId) {
        if (userId == null || userId.length() == 0) {
            return null;
        }
        UserInfo info = userInfos.get(userId);
        if (info != null) {
            return info;
        }
        if (userInfoSource != null && (!cacheUserInfo || !askedUserIds.contains(userId))) {
            askedUserIds.add(userId);
            info = userInfoSource.getUserInfo(userId);
            if (info != null) {
                userInfos.put(userId, info);
            }
        }
        return info;
    }

    /** The name shown for a peer: its user info's name, else the title its chat was opened with, else its id. */
    public String getDisplayName(String userId) {
        UserInfo info = getUserInfo(userId);
        if (info != null && info.getName() != null) {
            return info.getName();
        }
        String title = titles.get(userId);
        return title != null ? title : userId;
    }

    /** Sends a text from the current user to the target; the message is kept here. */
    public Message send(Conversation.ConversationType type, String targetId, String text) {
        long time = System.currentTimeMillis();
        if (!messages.isEmpty() && messages.get(messages.size() - 1).time > time) {
            time = messages.get(messages.size() - 1).time;
        }
        Message message = new Message(type, me(), targetId, text, time);
        messages.add(message);
        notifyChanged();
        return message;
    }

    private String peerOf(Message m) {
        String me = me();
        if (me.equals(m.senderId)) {
            return m.targetId;
        }
        if (me.equals(m.targetId)) {
            return m.senderId;
        }
        return null;
    }

    private boolean isUnread(Message m) {
        return !m.read && me().equals(m.targetId) && !me().equals(m.senderId);
    }

    /** The messages of the current user's conversation with the peer, oldest first. */
    public List<Message> getMessages(Conversation.ConversationType type, String peerId) {
        List<Message> result = new ArrayList<>();
        for (Message m : messages) {
            if (m.type == type && peerId != null && peerId.equals(peerOf(m))) {
                result.add(m);
            }
        }
        return result;
    }

    /** Marks the conversation with the peer as read; tells the listeners only if something changed. */
    public void markRead(Conversation.ConversationType type, String peerId) {
        boolean changed = false;
        for (Message m : getMessages(type, peerId)) {
            if (isUnread(m)) {
                m.read = true;
                changed = true;
            }
        }
        if (changed) {
            notifyChanged();
        }
    }

    /** The current user's conversations of the given types (all types when null or empty), latest first. */
    public List<Conversation> getConversations(Collection<Conversation.ConversationType> types) {
        Map<String, Message> latestByKey = new LinkedHashMap<>();
        Map<String, Integer> unreadByKey = new HashMap<>();
        for (Message m : messages) {
            String peer = peerOf(m);
            if (peer == null || (types != null && !types.isEmpty() && !types.contains(m.type))) {
                continue;
            }
            String key = m.type.getName() + "/" + peer;
            latestByKey.put(key, m);
            int unread = unreadByKey.containsKey(key) ? unreadByKey.get(key) : 0;
            unreadByKey.put(key, isUnread(m) ? unread + 1 : unread);
        }
        List<Conversation> result = new ArrayList<>();
        for (Map.Entry<String, Message> entry : latestByKey.entrySet()) {
            Message m = entry.getValue();
            String peer = peerOf(m);
            String title = getDisplayName(peer);
            UserInfo info = userInfos.get(peer);
            String portraitUrl = info != null && info.getPortraitUri() != null ? info.getPortraitUri().toString() : null;
            result.add(new Conversation(m.type, peer, title, portraitUrl, m.time, unreadByKey.get(entry.getKey())));
        }
        Collections.sort(result, new Comparator<Conversation>() {
            @Override
            public int compare(Conversation a, Conversation b) {
                return Long.compare(b.getReceivedTime(), a.getReceivedTime());
            }
        });
        return result;
    }

    /** The latest message of the current user's conversation with the peer, or null. */
    public Message getLatestMessage(Conversation.ConversationType type, String peerId) {
        List<Message> list = getMessages(type, peerId);
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }

    /** How many messages to the current user of the given types (all types when empty) are unread. */
    public int getUnreadCount(Collection<Conversation.ConversationType> types) {
        int count = 0;
        for (Message m : messages) {
            if (isUnread(m) && (types == null || types.isEmpty() || types.contains(m.type))) {
                count++;
            }
        }
        return count;
    }

    public void addListener(Runnable listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Runnable listener) {
        listeners.remove(listener);
    }

    private void notifyChanged() {
        for (Runnable listener : new ArrayList<>(listeners)) {
            listener.run();
        }
    }
}
