package com.io.excavating.ui.message;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.model.bean.ChatUserInfoBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 聊天窗口
 */
public class ConversationActivity extends BaseActivity implements RongIM.UserInfoProvider {

    /**
     * Filled from R.id.ctb_title by ConversationActivity_ViewBinding.
     */
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    /**
     * Text shown in the title bar, taken from the launch URI's title parameter; null when that
     * parameter is absent.
     */
    private String title;
    /**
     * The other party's Rong id from the targetId query parameter, reused each time the
     * conversation URI is rebuilt.
     */
    private String targetId;
    /**
     * Kept so every later setConversationUri call, including the one after a successful connect,
     * uses the type parsed in initEvents.
     */
    private Conversation.ConversationType conversationType;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation;
    }

    @Override
    protected void initEvents() {
        Intent intent = getIntent();
        // Both values must be read before initTitleBar, which shows title.
        targetId = intent.getData().getQueryParameter("targetId");
        title = intent.getData().getQueryParameter("title");

        initTitleBar();
        // Locale.ROOT keeps the enum lookup independent of the device locale, so a path ending in
        // /private gives PRIVATE; a segment that matches no constant makes valueOf throw
        // IllegalArgumentException.
        conversationType = Conversation.ConversationType.valueOf(intent.getData().getLastPathSegment().toUpperCase(Locale.ROOT));
        //设置聊天会话界面的 URI
        setConversationUri(conversationType, targetId);
        // Runs after the URI is first set, so the fragment already targets the chat even when this
        // goes on to connect.
        handleIntent(intent);
        // Sends Rong's lookups of uncached users to getUserInfo below.
        RongIM.setUserInfoProvider(this, false);
        RongIM.getInstance().enableNewComingMessageIcon(true);
        RongIM.getInstance().enableUnreadMessageIcon(true);
    }

    private void initTitleBar() {
        ctbTitle.setTitleText(title);
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(ConversationActivity.this);
            }
        });
    }

    private void setConversationUri(Conversation.ConversationType conversationType, String targetId) {
        // The fragment is declared in the layout under R.id.conversation and must exist by this
        // point.
        ConversationFragment chatConversation = (ConversationFragment) getSupportFragmentManager().findFragmentById(R.id.conversation);
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversation")
                .appendPath(conversationType.getName().toLowerCase())
                .appendQueryParameter("targetId", targetId)
                .build();
        chatConversation.setUri(uri);
    }

    private void handleIntent(Intent intent) {
        // Stays null unless a non-empty chat token is stored, and connectRongIM passes it on as
        // is.
        String token = null;
        if (!TextUtils.isEmpty(PrefsUtils.getString2("chatToken", ""))) {
            token = PrefsUtils.getString2("chatToken", "");
        }
        if (intent == null || intent.getData() == null) {
            return;
        }
        // Only rong-scheme links are handled; any other scheme leaves the URI set in initEvents in
        // place.
        if (intent.getData().getScheme().equals("rong")) {
            // A push launch reconnects whether or not a client exists; any other launch connects
            // only when Rong has no instance or client, and with a live client the URI is simply
            // set again.
            if (intent.getData().getQueryParameter("push") != null && intent.getData().getQueryParameter("push").equals("true")) {//如果 push 为 true，说明是点击推送消息发送过来的。
                connectRongIM(token);
            } else if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                connectRongIM(token);
            } else {
                setConversationUri(conversationType, targetId);
            }
        }
    }

    private void connectRongIM(String token) {
        // In any other process nothing runs, so none of the callbacks below fire.
        if (getApplicationInfo().packageName.equals(BaseApplication.getProcessName(getApplicationContext()))) {//只在主进程中连接服务器
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * 连接成功
                 */
                @Override
                public void onSuccess(Object object) {
                    // Rong passes the connected user's id as the result object.
                    String userId = (String) object;
                    refreshConversation(userId);//刷新会话
                }

                /**
                 * token 无效
                 */
                @Override
                public void onTokenIncorrect() {

                }

                /**
                 * 连接失败
                 */
                @Override
                public void onError(RongIMClient.ErrorCode errorCode) {

                }

                public void refreshConversation(String userId) {
                    // Re-points the fragment once the connection is up, using the fields set in
                    // initEvents.
                    setConversationUri(conversationType, targetId);//设置聊天会话界面要显示的 targetId
                }
            });
        }
    }

    /**
     * 异步请求用户信息并刷新融云的用户缓存
     *
     * @param userId 需要显示头像和name的userid
     * @return null，用户信息在请求成功后写入缓存
     */
    @Override
    public UserInfo getUserInfo(final String userId) {
        // The request is authenticated with the signed-in user's stored userId and userToken.
        Map<String, String> params = new HashMap<>();
        String uid = PrefsUtils.getString2("userId", "");
        String token = PrefsUtils.getString2("userToken", "");
        params.put("uid", uid);
        params.put("token", token);
        // Sends the id without its last two characters, so "1001ab" goes out as "1001"; an id
        // shorter than two characters makes substring throw StringIndexOutOfBoundsException.
        params.put("user_id", userId.substring(0, userId.length() - 2));
        HttpHelper.post("https://api.rental-app.example/lease/project/getNameimg", this, params, new JsonCallback<ResponseBean<ChatUserInfoBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<ChatUserInfoBean>> response) {
                ChatUserInfoBean bean = response.body().data;
                // The cache entry is keyed by the full Rong id, not the shortened one sent, and
                // gets the server's real name plus an avatar URL made by appending the returned
                // path to a fixed upload base.
                UserInfo userInfo = new UserInfo(userId, bean.getReal_name(), Uri.parse("http://data.rental-app.example/upload/" + bean.getAvatar()));
                //刷新用户缓存数据
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        });
        return null;
    }
}
