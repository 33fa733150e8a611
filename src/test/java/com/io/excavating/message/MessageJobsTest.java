/*
 * Exercises messaging against BackendServer and an in-memory IM store. twoUsers creates a company
 * and a vehicle owner with IM tokens and signs the company in. ownerWrites connects as the owner
 * and drops a private message into InMemoryChatStore. messageCentre opens a home screen, follows
 * its Mine tab to the message centre and blocks until the unread dot shows. The tests rely on that
 * order: token fields are set before any connect, and a sender connects before sending. The last
 * test seeds the server's messages table directly and reads rows back with firstRow, which forces
 * a layout so view holders exist.
 */
package com.io.excavating.message;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.io.excavating.JobTestBase;
import com.io.excavating.R;
import com.io.excavating.receiver.MessageNumChangeReceiver;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity;
import com.io.excavating.ui.message.ConversationActivity;
import com.io.excavating.ui.message.ConversationListActivity;
import com.io.excavating.ui.message.OfficialMessageActivity;
import com.io.excavating.ui.message.OrderMessageActivity;
import com.io.excavating.ui.message.SystemMessageActivity;
import com.io.excavating.ui.mine.activity.MyMessageActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.utils.RongIMHelper;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import backend.BackendServer;
import io.rong.imlib.InMemoryChatStore;
import io.rong.imlib.model.Conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The message centre, IM conversations and chats, order and system messages; the homes connect to IM. */
public class MessageJobsTest extends JobTestBase {

    /**
     * The signed-in company in every test, reassigned by twoUsers, which each test calls first.
     */
    private BackendServer.User me;
    /**
     * The chat peer. He never signs in except where a test switches to him, and otherwise acts
     * only through his IM connection.
     */
    private BackendServer.User owner;

    /** A signed-in company and a vehicle owner, chatting as "<uid>_2" and "<uid>_3" with the tokens the server issued. */
    private void twoUsers() {
        me = account("13800000011", "abc12345", 2);
        // The token ends with the chat id "<uid>_2", the same id the company tests pass to
        // ownerWrites.
        me.rongcloud_company_token = "rc:" + me.id + "_2";
        owner = account("13800000022", "abc12345", 3);
        owner.real_name = "张师傅";
        owner.rongcloud_carowner_token = "rc:" + owner.id + "_3";
        // Only the company is signed in here. The owner's token is used directly by ownerWrites
        // and the chat tests.
        signIn(me, 1);
    }

    /** The vehicle owner, on his phone, writes to the chat id while its user is away. */
    private void ownerWrites(String to, String text) {
        RongIMHelper.connect(owner.rongcloud_carowner_token);
        // Lets the connect settle before the message is sent as the owner.
        idle();
        InMemoryChatStore.getInstance().send(Conversation.ConversationType.PRIVATE, to, text);
    }

    /** The message centre, reached from the home's Mine tab (the home connects to IM with the role's token). */
    private static MyMessageActivity messageCentre(Class<? extends Activity> home) {
        Activity screen = start(home);
        click(screen, R.id.rb_mine);
        click(screen, R.id.tv_message);
        MyMessageActivity centre = follow(screen, MyMessageActivity.class);
        // The dot is the sign that the home connected with the role's token and saw the unread
        // chat, so the helper only returns once it shows.
        waitUntil("red dot", () -> centre.findViewById(R.id.iv_new_personal_message).getVisibility() == View.VISIBLE);
        return centre;
    }

    /** Company: the owner's unread chat shows as a dot and time; the list names him from getNameimg. */
    @Test
    public void messageCentreShowsTheUnreadChatAndOpensTheList() {
        twoUsers();
        ownerWrites(me.id + "_2", "明天几点到场?");
        MyMessageActivity centre = messageCentre(CompanyMainActivity.class);
        // Only the shape is checked: two digits, a colon and two digits, since the clock time
        // depends on when the test runs.
        assertTrue(text(centre, R.id.tv_personal_message_time).matches("\\d\\d:\\d\\d"));
        click(centre, R.id.ll_official_message);
        OfficialMessageActivity official = follow(centre, OfficialMessageActivity.class);
        // No official messages are seeded, so the empty-state view must be shown.
        assertEquals(View.VISIBLE, official.findViewById(R.id.ll_no_data).getVisibility());
        click(centre, R.id.ll_system_message);
        follow(centre, SystemMessageActivity.class);

        click(centre, R.id.ll_personal_message);
        Intent open = shadowOf(centre).getNextStartedActivity();
        assertEquals("rong://com.io.excavating/conversationlist?private=true", open.getDataString());
        ConversationListActivity list = start(ConversationListActivity.class, open);
        View root = list.getSupportFragmentManager().findFragmentById(R.id.conversationlist).getView();
        // The fragment's root is either the ListView itself or a container whose first child is
        // it, and both layouts are accepted.
        ListView rows = (ListView) (root instanceof ListView ? root : ((ViewGroup) root).getChildAt(0));
        // Exactly one conversation, for the owner, whose row text starts with the real_name set in
        // twoUsers.
        waitUntil("peer named", () -> rows.getCount() == 1 && rows.getItemAtPosition(0).toString().startsWith("张师傅"));
    }

    /** Job seeker: the message tab of the job-seeker home shows the dot and opens the list. */
    @Test
    public void jobSeekersMessageTab() {
        twoUsers();
        // Turns the same account into a job seeker with its own token ending "_4". Signing in
        // again with identity 3 then makes the job-seeker home connect with that token, and the
        // owner writes to "<uid>_4".
        me.type = 4;
        me.rongcloud_jobhunter_token = "rc:" + me.id + "_4";
        signIn(me, 3);
        ownerWrites(me.id + "_4", "简历收到了");
        JobSeekerMainActivity home = start(JobSeekerMainActivity.class);
        ((RadioButton) home.findViewById(R.id.rb_message)).setChecked(true);
        idle();
        waitUntil("red dot", () -> home.findViewById(R.id.iv_new_personal_message).getVisibility() == View.VISIBLE);
        click(home, R.id.ll_personal_message);
        assertEquals("rong://com.io.excavating/conversationlist?private=true",
                shadowOf(home).getNextStartedActivity().getDataString());
    }

    /** Owner: what I send from the chat reaches the owner: his home connects and his message centre shows the dot. */
    @Test
    public void sendAndReceiveChatMessages() {
        twoUsers();
        RongIMHelper.connect(me.rongcloud_company_token);
        Intent open = new Intent(Intent.ACTION_VIEW,
                Uri.parse("rong://com.io.excavating/conversation/private?targetId=" + owner.id + "_3&title=挖机师傅"));
        ConversationActivity chat = start(ConversationActivity.class, open);
        // The conversation fragment's second child is taken as the input bar: its first child is
        // the text field and its second the send button. This index path depends on the fragment's
        // layout.
        ViewGroup bar = (ViewGroup) ((ViewGroup) chat.getSupportFragmentManager().findFragmentById(R.id.conversation).getView()).getChildAt(1);
        ((EditText) bar.getChildAt(0)).setText("明早八点到");
        tap(bar.getChildAt(1));

        // Signing in as the owner makes his home connect with his own token. messageCentre only
        // returns once the dot shows that the text sent above arrived.
        signIn(owner, 2);
        messageCentre(VehicleOwnerMainActivity.class);
    }

    /** On a phone set to Turkish: the chat opens, its type read from the link whatever the locale. */
    @Test
    public void aChatOpensUnderATurkishLocale() {
        twoUsers();
        RongIMHelper.connect(me.rongcloud_company_token);
        // The default locale is saved so the finally block can restore it; leaving Turkish set
        // would carry into later tests in the same JVM.
        Locale locale = Locale.getDefault();
        // Under Turkish rules, upper-casing "i" gives a dotted capital İ. Reading the link's
        // "private" segment with default-locale case conversion would then not match the
        // conversation type.
        Locale.setDefault(new Locale("tr", "TR"));
        try {
            ConversationActivity chat = start(ConversationActivity.class, new Intent(Intent.ACTION_VIEW,
                    Uri.parse("rong://com.io.excavating/conversation/private?targetId=" + owner.id + "_3&title=挖机师傅")));
            assertTrue(chat.getSupportFragmentManager().findFragmentById(R.id.conversation).isAdded());
        } finally {
            Locale.setDefault(locale);
        }
    }

    /**
     * Adds a raw row for user to the server's messages table. type 2 is an order message and 1 a
     * system message, and create_time is in seconds: secondsAgo 7200 stores a time two hours
     * before now.
     */
    private void message(BackendServer.User user, int type, String content, long secondsAgo) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("uid", user.id);
        row.put("msg_type", type);
        row.put("content", content);
        // The millisecond clock is divided by 1000 to match the seconds stored in create_time.
        row.put("create_time", System.currentTimeMillis() / 1000 - secondsAgo);
        server.table("messages").add(row);
    }

    private static String firstRow(Activity screen, int count) {
        RecyclerView list = screen.findViewById(R.id.rv_data);
        // Waits for exactly count items, so a list left over from before a reload does not pass.
        waitUntil(count + " rows", () -> list.getAdapter().getItemCount() == count);
        // The list has no real window, so it is measured and laid out at 1080x1920 by hand.
        // Without this, findViewHolderForAdapterPosition has no holders to return.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_content)).getText().toString();
    }

    /** Order (type 2) and system (type 1) messages are the user's own, newest first; a push reloads. */
    @Test
    public void orderAndSystemMessages() {
        twoUsers();
        // The company gets two order messages and one system message, and the owner's row must
        // never appear in its lists. The 60-second-old order message is the newest, so it heads a
        // list of two.
        message(me, 2, "您的订单已被接单", 7200);
        message(me, 2, "车主已到场", 60);
        message(me, 1, "认证已通过", 3600);
        message(owner, 2, "您有新的订单", 10);

        OrderMessageActivity orders = start(OrderMessageActivity.class);
        assertEquals("车主已到场", firstRow(orders, 2));
        // Zero seconds ago makes this the newest message. The broadcast, sent with the receiver's
        // permission, makes the open screen reload, after which this message is first of three.
        message(me, 2, "订单已完工", 0);
        orders.sendBroadcast(new Intent("com.io.excavating.receiver.messagenumchangereceiver"), MessageNumChangeReceiver.PERMISSION);
        idle();
        assertEquals("订单已完工", firstRow(orders, 3));

        SystemMessageActivity system = start(SystemMessageActivity.class);
        assertEquals("认证已通过", firstRow(system, 1));
        // The owner has no type-1 message, so his system list shows the empty view.
        signIn(owner, 2);
        SystemMessageActivity none = start(SystemMessageActivity.class);
        waitUntil("empty", () -> none.findViewById(R.id.ll_no_data).getVisibility() == View.VISIBLE);
    }
}
