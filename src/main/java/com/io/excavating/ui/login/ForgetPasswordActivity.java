/*
 * Runs the first step of password recovery, where the user enters a phone number, requests an SMS
 * code and types that code before moving on. A tap on the code label checks the number and, unless
 * a countdown is running, posts a send request whose status decides what happens next. The
 * countdown flag is shared between the 60-second timer callbacks and the click handler, so a
 * running timer blocks repeat requests. The next button only checks the fields locally, then hands
 * the number and code to ResetPasswordActivity.
 */
package com.io.excavating.ui.login;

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
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;

public class ForgetPasswordActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    /**
     * True from the timer's first tick until onFinish; while it is true, taps on the code label
     * send nothing.
     */
    private boolean countingDown = false;
    /**
     * Runs for 60000 ms with a tick every 1000 ms, and is started only after the server confirms a
     * send.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            countingDown = true;

            // Subtracting 1 stops exact second boundaries from showing one second too many: 60000
            // ms left shows 59s, 59999 ms also shows 59s, and 999 ms shows 0s.
            tvGetVerificationCode.setText(String.format("（%ds）", (millisUntilFinished - 1) / 1000));
        }

        @Override
        public void onFinish() {
            countingDown = false;

            // The flag is already cleared, so the next tap on the resend label sends again.
            tvGetVerificationCode.setText("重新发送");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forget_password;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("忘记密码");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ForgetPasswordActivity.this);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from writing to the label after the activity is gone.
        if (countDownTimer != null)
            countDownTimer.cancel();
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                // An invalid number always shows a toast, even during a countdown; a valid number
                // during a countdown is silently ignored.
                if (!CommonUtils.isPhoneNumber(edtPhone.getText().toString()))
                    toastUtil.showToast("请输入有效的手机号码");
                else if (!countingDown)
                    sendVerificationCode();
                break;
            case R.id.btn_next:
                if (!CommonUtils.isPhoneNumber(edtPhone.getText().toString()))
                    toastUtil.showToast("请输入有效的手机号码");
                else if (TextUtils.isEmpty(edtVerificationCode.getText().toString()))
                    toastUtil.showToast("请输入验证码");
                else {
                    // The code is not checked against the server here; it travels as the extra
                    // "verificationCode" with "phone", so ResetPasswordActivity must read these
                    // exact keys.
                    Intent intent = new Intent(this, ResetPasswordActivity.class);
                    intent.putExtra("phone", edtPhone.getText().toString());
                    intent.putExtra("verificationCode", edtVerificationCode.getText().toString());
                    CommonUtils.startActivityWithAnim(this, intent);
                }
                break;
        }
    }

    /**
     * 发送验证码
     */
    private void sendVerificationCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edtPhone.getText().toString());
        params.put("type", "4");

        HttpHelper.post("https://api.service.example/general/YpSms/sendSmsCode", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                // Status 1 starts the countdown and confirms the send, and 102 opens the token
                // dialog. Any other status shows the server's info text.
                switch (response.body().status) {
                    case 1:
                        // Since the timer starts only on status 1, any other response leaves the
                        // label free for another attempt.
                        countDownTimer.start();
                        toastUtil.showToast("验证码已发送");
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
}
