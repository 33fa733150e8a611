/*
 * Lets a logged-in user bind a new mobile number. initEvents reads the cached user info and shows
 * the current number. Tapping the get-code text requests an SMS code for a valid number that
 * differs from the current one, and a 60-second countdown starts once the server accepts. Confirm
 * posts the number with the code, and a successful change clears the stored identity, id, token
 * and user info, then opens the login screen in a fresh task. The isCountingDown flag, set by the
 * timer, blocks repeated code requests until the countdown finishes, and onDestroy cancels the
 * timer.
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
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class ChangePhoneNumberActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.tv_extra)
    TextView tvExtra;

    /**
     * Changed only by the timer's onTick and onFinish, so it stays false until the first tick
     * after a successful send.
     */
    private boolean isCountingDown = false;
    private UserInfoBean userInfo;

    /**
     * Runs for 60000 ms in total and ticks every 1000 ms. It is created with the activity but only
     * started by a successful SMS request.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000,  1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            isCountingDown = true;
            // Shows (remaining ms − 1) / 1000 using integer division, so 59998 ms displays 59 and
            // 1000 ms displays 0.
            tvGetVerificationCode.setText(String.format("（%ds）", (millisUntilFinished - 1) / 1000));

        }

        @Override
        public void onFinish() {
            isCountingDown = false;
            tvGetVerificationCode.setText("重新获取");
        }
    };

    @Override
    protected void initEvents() {
        initTitleBar();
        // The cached object is cast straight to UserInfoBean, and both this label and the
        // same-number check later call getMobile on it.
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        tvExtra.setText("更换手机后，下次登录可使用新手机号登录，当前手机号：" + userInfo.getMobile());
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("更换手机号");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ChangePhoneNumberActivity.this);
            }
        });
    }
    @OnClick({R.id.tv_get_verification_code, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification_code:
                if (!CommonUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    toastUtil.showToast("请输入有效的手机号码");
                } else if (userInfo.getMobile().equals(edtPhone.getText().toString())) {
                    toastUtil.showToast("该手机号与当前绑定手机号相同");
                } else {
                    // While the countdown runs, taps are ignored without any toast.
                    if (!isCountingDown) {
                        sendSmsCode();
                    }
                }
                break;

            case R.id.btn_confirm:
                if (!CommonUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    toastUtil.showToast("请输入有效的手机号码");
                } else if (TextUtils.isEmpty(edtVerificationCode.getText().toString())) {
                    toastUtil.showToast("请输入验证码");
                } else {
                    changePhoneNumber();
                }
                break;
        }
    }

    private void sendSmsCode() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("mobile", edtPhone.getText().toString());
        map.put("type", "5");

        HttpHelper.post("https://api.app.example/general/YpSms/sendSmsCode", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // The countdown starts only after the server answers with status 1, so a
                        // failed send leaves the link ready to tap again at once.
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

    private void changePhoneNumber() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("mobile", edtPhone.getText().toString());
        map.put("code", edtVerificationCode.getText().toString());

        HttpHelper.post("https://api.app.example/lease/User/modifyMobile", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        toastUtil.showToast("修改成功");
                        // Resets the login state to its defaults, with -1 identities, an empty id
                        // and token, and empty user info, before moving to the login screen.
                        PrefsUtils.putInt("userIdentity", -1);
                        PrefsUtils.putInt("childAccountIdentity", -1); //子账号身份
                        PrefsUtils.putString("userId", "");
                        PrefsUtils.putString("userToken", "");
                        PrefsUtils.putObject("userInfo", "");

                        Intent  intent = new Intent(ChangePhoneNumberActivity.this, LoginOrRegisterActivity.class);
                        // NEW_TASK combined with CLEAR_TASK removes the existing activities, so
                        // pressing back cannot return to this screen or to the screens beneath it.
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                                Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        CommonUtils.startActivityWithAnim(ChangePhoneNumberActivity.this, intent);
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from writing to the text view after the screen has been
        // destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_change_phone_number;
    }
}
