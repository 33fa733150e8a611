/* Stand-in for RongCloud IMKit 2.9.x (io.rong.imkit.fragment.ConversationListFragment), not served on Maven Central: only the members this app calls. */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import io.rong.imkit.RongIM;
import io.rong.imlib.InMemoryChatStore;
import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The list of the current user's conversations (kept in memory), latest first; a tap opens the chat. The types shown
 * are the query parameters of setUri (rong://&lt;package&gt;/conversationlist?private=..), else of the activity's
 * intent data; all types when there are none.
 */
public class ConversationListFragment extends StoreListFragment {

    private final List<Conversation> conversations = new ArrayList<>();

    public ConversationListFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView listView = newListView(inflater);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (position < conversations.size() && getActivity() != null) {
                    Conversation c = conversations.get(position);
                    // Any tapped row opens as a private chat here, whatever its conversation type,
                    // whereas IMKit opens the conversation in its own type.
                    RongIM.getInstance().startPrivateChat(getActivity(), c.getTargetId(), c.getConversationTitle());
                }
            }
        });
        return listView;
    }

    private List<Conversation.ConversationType> shownTypes() {
        Uri u = currentUri();
        List<Conversation.ConversationType> types = new ArrayList<>();
        if (u != null && u.isHierarchical()) {
            for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
                // Only the parameter's presence counts in this stub; its true or false value,
                // which in IMKit asks for that type's conversations to be aggregated into one row,
                // is ignored, so each conversation gets its own row.
                if (u.getQueryParameter(type.getName()) != null) {
                    types.add(type);
                }
            }
        }
        return types;
    }

    @Override
    void fill(ArrayAdapter<String> adapter) {
        InMemoryChatStore store = InMemoryChatStore.getInstance();
        conversations.clear();
        conversations.addAll(store.getConversations(shownTypes()));
        SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm", Locale.getDefault());
        List<String> rows = new ArrayList<>();
        for (Conversation c : conversations) {
            StringBuilder row = new StringBuilder(c.getConversationTitle() == null ? "" : c.getConversationTitle());
            if (c.getUnreadMessageCount() > 0) {
                row.append(" (").append(c.getUnreadMessageCount()).append(')');
            }
            row.append("  ").append(format.format(new Date(c.getReceivedTime())));
            InMemoryChatStore.Message latest = store.getLatestMessage(c.getConversationType(), c.getTargetId());
            if (latest != null) {
                row.append('\n').append(latest.getText());
            }
            rows.add(row.toString());
        }
        adapter.clear();
        adapter.addAll(rows);
    }
}
