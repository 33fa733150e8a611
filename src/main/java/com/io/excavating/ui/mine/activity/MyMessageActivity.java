package com.io.excavating.ui.mine.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.message.OfficialMessageActivity;
import com.io.excavating.ui.message.OrderMessageActivity;
import com.io.excavating.ui.message.SystemMessageActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMessageActivity extends BaseActivity implements IUnReadMessageObserver {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_personal_message_time)
    TextView tvPersonalMessageTime;
    @BindView(R.id.iv_new_personal_message)
    ImageView ivNewPersonalMessage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_message;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        RongIM.getInstance().addUnReadMessageCountChangedObserver(this, Conversation.ConversationType.PRIVATE);
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("我的消息");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(MyMessageActivity.this);
            }
        });
    }

    @OnClick({R.id.ll_official_message, R.id.ll_personal_message, R.id.ll_order_message, R.id.ll_system_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_official_message:
                CommonUtils.startActivityWithAnim(this, OfficialMessageActivity.class);
                break;
            case R.id.ll_personal_message:
                Map<String, Boolean> stringBooleanMap = new HashMap<>();
                stringBooleanMap.put(Conversation.ConversationType.PRIVATE.getName(), true);
                RongIM.getInstance().startConversationList(this, stringBooleanMap);
                break;
            case R.id.ll_order_message:
                CommonUtils.startActivityWithAnim(this, OrderMessageActivity.class);
                break;
            case R.id.ll_system_message:
                CommonUtils.startActivityWithAnim(this, SystemMessageActivity.class);
                break;
        }
    }

    @Override
    public void onCountChanged(int count) {
        RongIMClient.getInstance().getConversationList(new RongIMClient.ResultCallback() {
            @Override
            public void onSuccess(Object o) {
                showLatestConversationTime((List<Conversation>)o);
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {

            }

            //刷新私信
            public void showLatestConversationTime(List<Conversation> conversations) {
                if (tvPersonalMessageTime == null || conversations == null) return;
                if (conversations.size() > 0) {
                    tvPersonalMessageTime.setVisibility(View.VISIBLE);
                    long sendTime = conversations.get(0).getReceivedTime();
                    if (sendTime >= CommonUtils.getStartOfDay(new Date())) {
                        tvPersonalMessageTime.setText(CommonUtils.formatDateWithPattern(sendTime, "HH:mm"));
                    } else if ((sendTime < CommonUtils.getStartOfDay(new Date())) && sendTime >= CommonUtils.getStartOfYesterday(new Date())) {
                        tvPersonalMessageTime.setText("昨天  " + CommonUtils.formatDateWithPattern(sendTime, "HH:mm"));
                    } else if ((sendTime < CommonUtils.getStartOfYesterday(new Date())) && sendTime > CommonUtils.getStartOfYear(new Date())) {
                        tvPersonalMessageTime.setText(CommonUtils.formatDateWithPattern(sendTime, "MM-dd"));
                    } else {
                        tvPersonalMessageTime.setText(CommonUtils.formatDateWithPattern(sendTime, "yyyy-MM-dd"));
                    }
                } else {
                    tvPersonalMessageTime.setVisibility(View.GONE);
                }
            }
        });

        //刷新私信消息红点
        if (ivNewPersonalMessage != null) {
            if (count > 0) {
                ivNewPersonalMessage.setVisibility(View.VISIBLE);
            } else {
                ivNewPersonalMessage.setVisibility(View.GONE);
            }
        }
    }
}
