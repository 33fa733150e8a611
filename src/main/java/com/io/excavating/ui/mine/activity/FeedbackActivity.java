/*
 * Collects free-text feedback and submits it with the stored user id and token. The generated
 * binding wires the confirm button to onViewClicked, which rejects empty text with a toast and
 * otherwise posts the content. On status 1 the screen closes, on 102 the base activity's
 * token-expired dialog appears, and any other status shows the server's info message.
 */
package com.io.excavating.ui.mine.activity;

import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * @see 意见反馈
 */
public class FeedbackActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edit_feedback)
    AppCompatEditText editFeedback;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initEvents() {
        // 初始化标题栏
        initTitleBar();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("意见反馈");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(FeedbackActivity.this);
            }
        });
    }

    /**
     * Wired through the generated binding, which passes no view because only this one button uses
     * the handler.
     */
    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // TextUtils.isEmpty checks only for null or zero length, so "" is rejected while "   "
        // (spaces only) passes and gets sent.
        if (TextUtils.isEmpty(editFeedback.getText().toString())) {
            toastUtil.showToast("请填写反馈内容");
        } else {
            submitFeedback();
        }
    }

    /**
     * @see 意见反馈
     */
    private void submitFeedback() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // Content is read again here; it is the same text checked in onViewClicked, because both
        // steps run within one click on the UI thread.
        params.put("content", editFeedback.getText().toString());

        HttpHelper.post("https://api.app-backend.example/lease/System/addFeedback",
                this, params, new DialogCallback<BaseResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        // Status 1 means the feedback was accepted and the screen closes; the
                        // entered text is not kept anywhere.
                        switch (response.body().status) {
                            case 1:
                                CommonUtils.finishActivityWithAnim(FeedbackActivity.this);
                                break;
                            case 102:
                                FeedbackActivity.this.showTokenOverdueDialog();
                                break;
                            default:
                                FeedbackActivity.this.toastUtil.showToast(response.body().info);
                                break;
                        }
                    }
                });
    }
}
