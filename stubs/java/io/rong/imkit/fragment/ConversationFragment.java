/* Stand-in for RongCloud IMKit 2.9.x (io.rong.imkit.fragment.ConversationFragment), not served on Maven Central: only the members this app calls. */
package io.rong.imkit.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import io.rong.imlib.InMemoryChatStore;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

/**
 * The chat screen of one conversation: the messages (kept in memory), a text field and a send button. The
 * conversation comes from setUri (rong://&lt;package&gt;/conversation/&lt;type&gt;?targetId=..), else from the
 * activity's intent data.
 */
public class ConversationFragment extends StoreListFragment {

    private EditText inputText;

    public ConversationFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The screen holds only the message list and a plain text field with a send button.
        // IMKit's conversation screen also has voice, emoji and plug-in inputs, and it loads
        // history from the RongCloud service.
        LinearLayout root = new LinearLayout(inflater.getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        root.addView(newListView(inflater), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout inputBar = new LinearLayout(inflater.getContext());
        inputBar.setOrientation(LinearLayout.HORIZONTAL);
        inputText = new EditText(inflater.getContext());
        inputText.setId(View.generateViewId());
        inputBar.addView(inputText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        Button sendButton = new Button(inflater.getContext());
        sendButton.setId(View.generateViewId());
        sendButton.setText("发送");
        sendButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                send();
            }
        });
        inputBar.addView(sendButton, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        root.addView(inputBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    @Override
    public void onDestroyView() {
        inputText = null;
        super.onDestroyView();
    }

    private String targetId() {
        Uri u = currentUri();
        return u == null ? null : u.getQueryParameter("targetId");
    }

    private Conversation.ConversationType conversationType() {
        Uri u = currentUri();
        String segment = u == null ? null : u.getLastPathSegment();
        for (Conversation.ConversationType type : Conversation.ConversationType.values()) {
            if (type.getName().equalsIgnoreCase(segment)) {
                return type;
            }
        }
        return Conversation.ConversationType.PRIVATE;
    }

    private void send() {
        String targetId = targetId();
        if (inputText == null || targetId == null) {
            return;
        }
        String text = inputText.getText().toString().trim();
        if (text.length() == 0) {
            return;
        }
        inputText.setText("");
        // The message goes only to the in-memory store in this process. IMKit sends it through the
        // RongCloud service.
        InMemoryChatStore.getInstance().send(conversationType(), targetId, text);
    }

    @Override
    void fill(ArrayAdapter<String> adapter) {
        String targetId = targetId();
        if (targetId == null) {
            return;
        }
        InMemoryChatStore store = InMemoryChatStore.getInstance();
        Conversation.ConversationType type = conversationType();
        Uri u = currentUri();
        store.rememberTitle(targetId, u == null ? null : u.getQueryParameter("title"));
        String me = store.getCurrentUserId() == null ? "" : store.getCurrentUserId();
        List<String> rows = new ArrayList<>();
        for (InMemoryChatStore.Message m : store.getMessages(type, targetId)) {
            String sender = me.equals(m.getSenderId()) ? "我" : store.getDisplayName(m.getSenderId());
            rows.add(sender + ": " + m.getText());
        }
        adapter.clear();
        adapter.addAll(rows);
        store.markRead(type, targetId);
    }
}
