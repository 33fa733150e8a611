package com.io.excavating.ui.jobseeker.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.ui.message.OfficialMessageActivity;
import com.io.excavating.ui.message.SystemMessageActivity;
import com.io.excavating.utils.CommonUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JSMessageFragment extends BaseFragment implements IUnReadMessageObserver {

    @BindView(R.id.iv_new_personal_message)
    ImageView ivNewPersonalMessage;
    @BindView(R.id.tv_personal_message_time)
    TextView tvPersonalMessageTime;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_js_message;
    }

    @Override
    protected void initViews() {
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, Conversation.ConversationType.PRIVATE);
    }

    @OnClick({R.id.ll_official_message, R.id.ll_personal_message, R.id.ll_system_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_official_message:
                CommonUtils.startActivityWithAnim(getActivity(), OfficialMessageActivity.class);
                break;
            case R.id.ll_personal_message:
                Map<String, Boolean> map = new HashMap<>();//会话类型设置，设置支持显示的会话类型
                map.put(Conversation.ConversationType.PRIVATE.getName(), true);
                RongIM.getInstance().startConversationList(getActivity(), map);
                break;
            case R.id.ll_system_message:
                CommonUtils.startActivityWithAnim(getActivity(), SystemMessageActivity.class);
                break;
        }
    }

    @Override
    public void onCountChanged(int i) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                loadConversations((List<Conversation>) o);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            public void loadConversations(List<Conversation> conversations) {
                if (tvPersonalMessageTime != null && conversations != null) {
                    if (conversations.size() > 0) {
                        tvPersonalMessageTime.setVisibility(View.VISIBLE);
                        long time = conversations.get(0).getReceivedTime();
                        if (time >= CommonUtils.getStartOfDay(new Date())) {
                            tvPersonalMessageTime.setText(CommonUtils.formatDateWithPattern(time, "HH:mm"));
                        } else if (time < CommonUtils.getStartOfDay(new Date()) && time >= CommonUtils.getStartOfYesterday(new Date())) {
                            tvPersonalMessageTime.setText("昨天  " + CommonUtils.formatDateWithPattern(time, "HH:mm"));
                        } else if (time < CommonUtils.getStartOfYesterday(new Date()) && time > CommonUtils.getStartOfYear(new Date())) {
                            tvPersonalMessageTime.setText(CommonUtils.formatDateWithPattern(time, "MM-dd"));
                        } else {
                            tvPersonalMessageTime.setText(CommonUtils.formatDateWithPattern(time, "yyyy-MM-dd"));
                        }
                    } else {
                        tvPersonalMessageTime.setVisibility(View.GONE);
                    }
                }
            }
        });
        if (ivNewPersonalMessage != null) {
            if (i > 0) {
                ivNewPersonalMessage.setVisibility(View.VISIBLE);
            } else {
                ivNewPersonalMessage.setVisibility(View.GONE);
            }
        }
    }
}
