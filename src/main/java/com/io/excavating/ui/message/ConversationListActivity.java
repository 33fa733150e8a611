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
import io.rong.imkit.fragment.ConversationListFragment;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.Map;

/**
 * 会话列表
 */
public class ConversationListActivity extends BaseActivity implements RongIM.UserInfoProvider {

    /**
     * Filled from R.id.ctb_title by ConversationListActivity_ViewBinding.
     */
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_conversation_list;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        connectOrShowList();
        // Sends Rong's lookups of uncached users to getUserInfo below.
        RongIM.setUserInfoProvider(this, false);
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("\u4e2a\u4eba\u6d88\u606f");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(ConversationListActivity.this);
            }
        });
    }

    private void showConversationList() {
        Uri uri = Uri.parse("rong://" + getApplicationInfo().packageName).buildUpon()
                .appendPath("conversationlist")
                .appendQueryParameter(Conversation.ConversationType.PRIVATE.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.GROUP.getName(), "true")
                .appendQueryParameter(Conversation.ConversationType.DISCUSSION.getName(), "false")
                .appendQueryParameter(Conversation.ConversationType.SYSTEM.getName(), "false")
                .build();
        // The fragment must already be in the layout under R.id.conversationlist.
        ConversationListFragment listFragment = (ConversationListFragment) getSupportFragmentManager().findFragmentById(R.id.conversationlist);
        listFragment.setUri(uri);
    }

    private void connectOrShowList() {
        Intent intent = getIntent();
        String token = null;
        // Stays null when no chat token is stored, and connectRongIM passes it on as is.
        if (!TextUtils.isEmpty(PrefsUtils.getString2("chatToken", ""))) {
            token = PrefsUtils.getString2("chatToken", "");
        }
        // Without launch data this returns before any URI is set on the list fragment.
        if (intent == null || intent.getData() == null) {
            return;
        }
        if (intent.getData().getScheme().equals("rong")) {
            // Push launches always reconnect; other launches connect only when Rong has no
            // instance or client, and otherwise show the list at once.
            if (intent.getData().getQueryParameter("push") != null && intent.getData().getQueryParameter("push").equals("true")) {//如果 push 为 true，说明是点击推送消息发送过来的。
                connectRongIM(token);
            } else if (RongIM.getInstance() == null || RongIM.getInstance().getRongIMClient() == null) {
                connectRongIM(token);
            } else {
                showConversationList();
            }
        }
    }

    private void connectRongIM(String token) {
        // In any other process no connect is made, and showConversationList is not reached, so the
        // fragment gets no URI on this path.
        if (getApplicationInfo().packageName.equals(BaseApplication.getProcessName(getApplicationContext()))) {//只在主进程中连接服务器
            RongIM.connect(token, new RongIMClient.ConnectCallback() {

                /**
                 * 连接成功
                 */
                @Override
                public void onSuccess(Object object) {
                    String userId = (String) object;
                    // The connected user's id arrives as the result object.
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
                    // On the connect path the list URI is set only here; token and connection
                    // errors leave it unset.
                    showConversationList();/*设置会话列表界面的 URI*/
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
        Map<String, String> params = new HashMap<>();
        // The stored login id and token authenticate the lookup request.
        String uid = PrefsUtils.getString2("userId", "");
        String token = PrefsUtils.getString2("userToken", "");
        params.put("uid", uid);
        params.put("token", token);
        // Drops the last two characters of the Rong id, so "77xy" is sent as "77"; an id with
        // fewer than two characters makes substring throw.
        params.put("user_id", userId.substring(0, userId.length() - 2));
        HttpHelper.post("https://api.rental-app.example/lease/project/getNameimg", this, params, new JsonCallback<ResponseBean<ChatUserInfoBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<ChatUserInfoBean>> response) {
                // The returned data supplies the real name and avatar path; the cache entry is
                // keyed by the full Rong id.
                ChatUserInfoBean bean = response.body().data;
                //初始化userInfo，其中包括咱们自己平台的userId和username和userImg
                UserInfo userInfo = new UserInfo(userId, bean.getReal_name(), Uri.parse("http://data.rental-app.example/upload/" + bean.getAvatar()));
                //刷新用户缓存数据
                RongIM.getInstance().refreshUserInfoCache(userInfo);
            }
        });
        return null;
    }
}
