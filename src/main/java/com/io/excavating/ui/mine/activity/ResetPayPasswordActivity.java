/*
 * Two-step reset of the payment password. The user types the new password into the first
 * PayPwdEditText, and the screen then swaps to a second field for the repeat entry. Finishing that
 * second field posts both entries to the reset endpoint. The first entry is kept in firstPassword
 * between the two callbacks. The request also carries the stored user id and token, plus the
 * mobile and verification code this activity receives as intent extras. The server's status then
 * decides between success, an expired-token dialog and a toast with the server's message.
 */
package com.io.excavating.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.PayPwdEditText;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class ResetPayPasswordActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ppet_pay_password)
    PayPwdEditText ppetPayPassword;
    @BindView(R.id.ppet_repeat_pay_password)
    PayPwdEditText ppetRepeatPayPassword;

    /**
     * Null until the first field finishes; it is read when the repeat entry completes and the
     * request is built.
     */
    private String firstPassword;

    @Override
    protected void initEvents() {
        initTitleBar();
        ppetPayPassword.initStyle(R.drawable.shape_stroke_light_blue_radius_5, 6, 0.33f, R.color.colorLightBlue,
                R.color.color_333333, 18);
        ppetRepeatPayPassword.initStyle(R.drawable.shape_stroke_light_blue_radius_5, 6, 0.33f, R.color.colorLightBlue,
                R.color.color_333333, 18);
        ppetPayPassword.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String str) {
                firstPassword = str;
                // Hiding the first field and showing the second leaves the repeat entry as the
                // only input, and the prompt changes to ask for the password again.
                ppetPayPassword.setVisibility(View.GONE);
                ppetRepeatPayPassword.setVisibility(View.VISIBLE);
                tvContent.setText("请再次输入密码");
                CommonUtils.hideSoftInput(ppetPayPassword);
            }
        });
        ppetRepeatPayPassword.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String str) {
                requestResetPayPassword(str);
            }
        });
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("重置支付密码");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ResetPayPasswordActivity.this);
            }
        });
    }

    /**
     * 重置支付密码
     */
    private void requestResetPayPassword(final String secondPassword) {
        Map<String, String> params = new HashMap<>();
        // Credentials come from preferences with an empty-string default, so if nothing is stored
        // the request sends empty uid and token values instead of failing here.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // If the caller passed no such extras, mobile and code are put as null; HashMap accepts
        // null values.
        params.put("mobile", getIntent().getStringExtra("mobile"));
        params.put("code", getIntent().getStringExtra("code"));
        params.put("password", firstPassword);
        params.put("confirm_password", secondPassword);
        HttpHelper.post2("https://api.app.example/lease/Wallet/resetPayPassword", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        toastUtil.showMessage("支付密码重置成功");
                        // On success WalletActivity is started on top, and this activity is not
                        // finished here.
                        CommonUtils.startActivityWithAnim(ResetPayPasswordActivity.this, WalletActivity.class);
                        break;
                    // token expired
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showMessage(response.body().info);
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_pay_password;
    }

}
