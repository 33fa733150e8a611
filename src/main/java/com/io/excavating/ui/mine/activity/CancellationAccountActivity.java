/*
 * Account cancellation screen: a title bar whose back icon finishes the activity, a link to
 * CancellationRemindActivity, and a button that posts the user's uid and token to the cancel
 * endpoint. On status 1, a layer that the back key and outside taps cannot dismiss reports that
 * the request was submitted. Its single button closes the layer and then the activity. Status 102
 * shows the token-expired dialog, and any other status shows the server's info text as a toast.
 */
package com.io.excavating.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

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

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 功能： 注销账号
 */

public class CancellationAccountActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_account;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("注销账号");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(CancellationAccountActivity.this);
            }
        });
    }

    private void cancelAccount() {
        Map<String, String> map = new HashMap<>();
        // Both values come from preferences, with an empty string when they are absent.
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));

        HttpHelper.post("https://api.excavating.example/lease/User/logoutUser", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // With the back key and outside taps disabled, 我知道了 is the only way to
                        // leave this layer.
                        AnyLayer.with(CancellationAccountActivity.this).contentView(R.layout.layout_confirm_or_cancel).backgroundColorRes(R.color.colorDialogBg)
                                .cancelableOnClickKeyBack(false).cancelableOnTouchOutside(false).bindData(new LayerManager.IDataBinder() {
                            @Override
                            public void bind(final AnyLayer anyLayer) {
                                TextView tvTitle = anyLayer.getView(R.id.tv_title);
                                TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                                // The shared confirm-or-cancel layout is cut down to one button by
                                // hiding tv_cancel and v_line.
                                anyLayer.getView(R.id.v_line).setVisibility(View.GONE);
                                tvCancel.setVisibility(View.GONE);
                                TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);

                                tvTitle.setText("您的注销申请已提交，请耐心等待！");
                                tvConfirm.setText("我知道了");
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The layer is dismissed first, then the activity finishes
                                        // with its exit animation.
                                        anyLayer.dismiss();
                                        CommonUtils.finishActivityWithAnim(CancellationAccountActivity.this);
                                    }
                                });
                            }
                        }).show();
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * tv_remind opens the reminder screen; btn_cancellation sends the cancel request as soon as it
     * is tapped.
     */
    @OnClick({R.id.tv_remind, R.id.btn_cancellation})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_remind:
                CommonUtils.startActivityWithAnim(this, CancellationRemindActivity.class);
                break;
            case R.id.btn_cancellation:
                cancelAccount();
                break;
        }
    }
}
