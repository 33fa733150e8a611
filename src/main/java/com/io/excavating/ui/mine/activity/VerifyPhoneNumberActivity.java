/*
 * Verifies the signed-in user's phone before a payment-password reset. It masks the stored mobile
 * number for display, requests an SMS code of type 7 for that number, and runs a 60-second
 * countdown on the resend label, with counting blocking new requests meanwhile. Next passes the
 * mobile number and the typed code to ResetPayPasswordActivity without checking the code here.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class VerifyPhoneNumberActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;

    /**
     * Set on each tick and cleared on finish, so it is true only while a countdown runs. It starts
     * false, so the first tap sends a code.
     */
    private boolean counting = false;
    private UserInfoBean userInfo;

    /**
     * 60 000 ms in total with a 1 000 ms interval. The label shows (millisUntilFinished - 1) /
     * 1000, so 60 000 ms left shows 59s and 1 000 ms left shows 0s.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            counting = true;
            tvGetVerificationCode.setText(String.format("（%ds）", (millisUntilFinished - 1) / 1000));
        }

        @Override
        public void onFinish() {
            counting = false;
            tvGetVerificationCode.setText("重新发送");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_phone_number;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        // An 11-digit number shows its first three digits, four asterisks, then digits 8 to 11.
        // substring(7, 11) requires the mobile to have at least 11 characters.
        tvContent.setText("接收验证码： " + userInfo.getMobile().substring(0, 3) + "****" + userInfo.getMobile().substring(7, 11));
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("验证手机号");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VerifyPhoneNumberActivity.this);
            }
        });
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                if (!counting) {
                    sendSmsCode();
                }
                break;

            case R.id.btn_next:
                // Only an empty field is rejected; the code is not checked against the server in
                // this class.
                if (TextUtils.isEmpty(edtVerificationCode.getText().toString())) {
                    toastUtil.show("请输入验证码");
                } else {
                    Intent intent = new Intent(this, ResetPayPasswordActivity.class);
                    intent.putExtra("mobile", userInfo.getMobile());
                    intent.putExtra("code", edtVerificationCode.getText().toString());
                    CommonUtils.startActivityWithAnim(this, intent);
                }
                break;
        }
    }

    private void sendSmsCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", userInfo.getMobile());
        params.put("type", "7");

        HttpHelper.post("https://api.service.example/general/YpSms/sendSmsCode", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // The countdown starts only on status 1, so a failed send leaves the label
                        // free for another try.
                        countDownTimer.start();
                        toastUtil.show("验证码已发送");
                        break;

                    case 102:
                        showTokenOverdueDialog();
                        break;

                    default:
                        toastUtil.show(response.body().info);
                        break;
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops ticks from writing to tvGetVerificationCode after the activity is
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
