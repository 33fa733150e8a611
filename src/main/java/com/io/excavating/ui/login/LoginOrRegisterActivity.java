/*
 * Runs the combined login and registration screen: two tabs share one confirm button, and
 * currentTab decides which form is checked and which request is sent. A successful login or
 * registration saves the returned uid and token to preferences. getUserDetail then reads them
 * back, fetches the profile, resumes push, sets the push alias and routes the user by account
 * type. The loading view opened before login or register stays up across that second request and
 * is closed by whichever callback ends the chain. A 60-second CountDownTimer, tracked in
 * isCountingDown, throttles the SMS code button.
 */
package com.io.excavating.ui.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.io.excavating.R;
import com.io.excavating.push.PushOperationDispatcher;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.LoginMessageBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.TagAliasBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

public class LoginOrRegisterActivity extends BaseActivity {
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_register)
    TextView tvRegister;

    @BindView(R.id.edt_login_phone)
    EditText edtLoginPhone;
    @BindView(R.id.v_login_phone_line)
    View vLoginPhoneLine;
    @BindView(R.id.edt_login_password)
    EditText edtLoginPassword;
    @BindView(R.id.v_login_password_line)
    View vLoginPasswordLine;
    @BindView(R.id.ll_login)
    LinearLayout llLogin;

    @BindView(R.id.edt_register_phone)
    EditText edtRegisterPhone;
    @BindView(R.id.tv_verification_code)
    TextView tvVerificationCode;
    @BindView(R.id.v_register_phone_line)
    View vRegisterPhoneLine;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.v_verification_code_line)
    View vVerificationCodeLine;
    @BindView(R.id.edt_register_password)
    EditText edtRegisterPassword;
    @BindView(R.id.v_register_password_line)
    View vRegisterPasswordLine;
    @BindView(R.id.ll_register)
    LinearLayout llRegister;
    @BindView(R.id.cb_agreement)
    CheckBox cbAgreement;

    /**
     * Besides choosing the form checked on confirm, this is read again in getUserDetail when the
     * profile arrives to decide where the user is sent.
     */
    private int currentTab = 0; // 0：登录  1：注册
    /**
     * Only the timer callbacks write this; the verification-code click skips sendSmsCode while it
     * is true, so taps during the countdown do nothing and show no message.
     */
    private boolean isCountingDown = false; // 是否正在倒计时

    /**
     * Counts down 60 seconds in 1-second ticks; start() is called only when the server reports the
     * SMS as sent.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The flag is set on each tick rather than at start(), so it turns true with the first
            // tick.
            isCountingDown = true;
            // Subtracting 1 ms before dividing makes an exact multiple of 1000 show one second
            // less: 60000 ms left gives 59999 / 1000 = 59, shown as 59s, and 1000 ms gives 0s.
            tvVerificationCode.setText(String.format("（%ds）", (millisUntilFinished - 1) / 1000));
        }

        @Override
        public void onFinish() {
            // Clearing the flag here is what lets the next tap send again; the label switches to a
            // resend prompt.
            isCountingDown = false;
            tvVerificationCode.setText("重新发送");
        }
    };

    @Override
    protected void initEvents() {

    }

    /**
     * All nine clickable views reach this one handler through the generated binding, and the
     * switch dispatches on the view id.
     */
    @OnClick({R.id.tv_login, R.id.tv_register, R.id.btn_confirm, R.id.tv_forget_password, R.id.tv_verification_code, R.id.tv_agreement, R.id.btn_child_account_login, R.id.tv_user_agreement, R.id.tv_privacy_policy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Shows the login form, hides the register form and restyles both tab labels so the
            // active one is larger and in the accent colour.
            case R.id.tv_login:
                llLogin.setVisibility(View.VISIBLE);
                llRegister.setVisibility(View.GONE);
                tvLogin.setTextColor(Color.parseColor("#00458E"));
                tvLogin.setTextSize(21);
                tvRegister.setTextColor(Color.parseColor("#999999"));
                tvRegister.setTextSize(15);
                currentTab = 0;
                break;
            // This mirrors the login case; currentTab 1 makes confirm run the registration checks
            // and later sends the user to identity selection.
            case R.id.tv_register:
                llLogin.setVisibility(View.GONE);
                llRegister.setVisibility(View.VISIBLE);
                tvRegister.setTextColor(Color.parseColor("#00458E"));
                tvRegister.setTextSize(21);
                tvLogin.setTextColor(Color.parseColor("#999999"));
                tvLogin.setTextSize(15);
                currentTab = 1;
                break;
            case R.id.btn_confirm:
                // Checks run in order and stop at the first failure with a toast, so each tap
                // reports only one problem.
                if (currentTab == 0) {
                    if (!CommonUtils.isPhoneNumber(edtLoginPhone.getText().toString())) {
                        toastUtil.showToast("请输入有效手机号");
                        return;
                    }

                    // Login only needs a non-empty password; the length and composition rules
                    // apply to registration alone.
                    if (TextUtils.isEmpty(edtLoginPassword.getText().toString())) {
                        toastUtil.showToast("请输入密码");
                        return;
                    }
                    login();

                } else {
                    if (!CommonUtils.isPhoneNumber(edtRegisterPhone.getText().toString())) {
                        toastUtil.showToast("请输入有效手机号");
                        return;
                    }

                    if (TextUtils.isEmpty(edtVerificationCode.getText().toString())) {
                        toastUtil.showToast("请输入验证码");
                        return;
                    }

                    // The password must be 8 to 12 characters inclusive and pass
                    // containsDigitAndLetter; a 7- or 13-character value fails the length test and
                    // the helper is never called.
                    if (edtRegisterPassword.getText().length() < 8 || edtRegisterPassword.getText().length() > 12 || !CommonUtils.containsDigitAndLetter(edtRegisterPassword.getText().toString())) {
                        toastUtil.showToast("请输入8-12位数字字母组合密码");
                        return;
                    }

                    if (!cbAgreement.isChecked()) {
                        toastUtil.showToast("请阅读并同意用户协议");
                        return;
                    }
                    register();
                }
                break;
            case R.id.tv_forget_password:
                CommonUtils.startActivityWithAnim(this, ForgetPasswordActivity.class);
                break;
            case R.id.tv_verification_code:
                // The SMS request always uses the register phone field, and the phone is validated
                // even while a countdown is running.
                if (!CommonUtils.isPhoneNumber(edtRegisterPhone.getText().toString())) {
                    toastUtil.showToast("请输入有效的手机号码");
                    return;
                }
                if (!isCountingDown) {
                    sendSmsCode();
                }
                break;
            case R.id.tv_agreement:
                CommonUtils.startActivityWithAnim(this, UserAgreementActivity.class);
                break;
            case R.id.btn_child_account_login:
                CommonUtils.startActivityWithAnim(this, ChildAccountLoginActivity.class);
                break;
            case R.id.tv_user_agreement:
                CommonUtils.startActivityWithAnim(this, UserAgreementActivity.class);
                break;
            case R.id.tv_privacy_policy:
                CommonUtils.startActivityWithAnim(this, PrivacyPolicyActivity.class);
                break;
        }
    }

    /**
     * Sends phone, password and a fixed push id. On success it stores uid and token and chains
     * into getUserDetail without hiding the loading view; on error it hides it after the base
     * callback runs.
     */
    private void login() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edtLoginPhone.getText().toString());
        params.put("password", edtLoginPassword.getText().toString());
        params.put("jpush_id", "234313132343");

        showLoading(this);

        HttpHelper.post("https://api.app.example/lease/Login/login", this, params, new JsonCallback<ResponseBean<LoginMessageBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<LoginMessageBean>> response) {
                LoginMessageBean loginMessageBean = response.body().data;

                // These are saved before getUserDetail runs because that method reads both back
                // from preferences instead of taking them as arguments.
                PrefsUtils.putString("userId", loginMessageBean.getUid());
                PrefsUtils.putString("userToken", loginMessageBean.getAccess_token());

                getUserDetail();
            }

            @Override
            public void onError(Response<ResponseBean<LoginMessageBean>> response) {
                super.onError(response);
                hideLoading();
            }
        });
    }

    /**
     * This second step is shared by login and register. It loads the profile with the stored uid
     * and token, caches it under "userInfo", resumes push, registers the alias, then navigates by
     * currentTab and account type.
     */
    private void getUserDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/User/getUserDetail", this, params, new JsonCallback<ResponseBean<UserInfoBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<UserInfoBean>> response) {
                // This closes the loading view left open by login or register.
                hideLoading();
                UserInfoBean userInfoBean = response.body().data;
                PrefsUtils.putObject("userInfo", userInfoBean);

                JPushInterface.resumePush(LoginOrRegisterActivity.this);
                setJPushAlias();

                if (currentTab == 0) {
                    // Types 1 to 4 store userIdentity 0 to 3 and open the matching main screen
                    // with startActivityAndFinish; type 3, for example, stores 2 and opens
                    // VehicleOwnerMainActivity. Type 0 opens identity selection with
                    // startActivityWithAnim instead, and any other type navigates nowhere, though
                    // the success toast still shows.
                    switch (userInfoBean.getType()) {
                        case 0:
                            Intent intent = new Intent(LoginOrRegisterActivity.this, SelectLoginIdentityActivity.class);
                            intent.putExtra("status", currentTab);
                            CommonUtils.startActivityWithAnim(LoginOrRegisterActivity.this, intent);
                            break;
                        case 1:
                            PrefsUtils.putInt("userIdentity", 0);
                            CommonUtils.startActivityAndFinish(LoginOrRegisterActivity.this, PersonalMainActivity.class);
                            break;
                        case 2:
                            PrefsUtils.putInt("userIdentity", 1);
                            CommonUtils.startActivityAndFinish(LoginOrRegisterActivity.this, CompanyMainActivity.class);
                            break;
                        case 3:
                            PrefsUtils.putInt("userIdentity", 2);
                            CommonUtils.startActivityAndFinish(LoginOrRegisterActivity.this, VehicleOwnerMainActivity.class);
                            break;
                        case 4:
                            PrefsUtils.putInt("userIdentity", 3);
                            CommonUtils.startActivityAndFinish(LoginOrRegisterActivity.this, JobSeekerMainActivity.class);
                            break;
                    }
                    toastUtil.showToast("登录成功");
                } else {
                    // After registration the account type is not consulted: the user always goes
                    // to identity selection with status 1.
                    Intent intent = new Intent(LoginOrRegisterActivity.this, SelectLoginIdentityActivity.class);
                    intent.putExtra("status", currentTab);
                    CommonUtils.startActivityWithAnim(LoginOrRegisterActivity.this, intent);
                    toastUtil.showToast("注册成功");
                }
            }

            @Override
            public void onError(Response<ResponseBean<UserInfoBean>> response) {
                super.onError(response);
                hideLoading();
            }
        });
    }

    /**
     * Builds an alias request whose alias is the stored uid and whose tag set is empty, and hands
     * it to PushOperationDispatcher with the action and sequence values shown.
     */
    private void setJPushAlias() {
        LinkedHashSet<String> tags = new LinkedHashSet<>();
        TagAliasBean tagAliasBean = new TagAliasBean();
        tagAliasBean.action = 2;
        tagAliasBean.alias = PrefsUtils.getString("userId", "");
        tagAliasBean.isAliasAction = true;
        tagAliasBean.tags = tags;
        PushOperationDispatcher.getInstance().handleAction(getApplicationContext(), 1, tagAliasBean);
    }

    /**
     * Requests a code for the register phone. Only status 1 starts the countdown, so a rejected
     * send leaves the button usable; status 102 opens the token-expired dialog, and any other
     * status shows the server's info text.
     */
    private void sendSmsCode() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edtRegisterPhone.getText().toString());
        params.put("type", "1");
        HttpHelper.post("https://api.app.example/general/YpSms/sendSmsCode", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    case 1:
                        countDownTimer.start();
                        toastUtil.showToast("验证码已发送");
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * Follows the same flow as login with the SMS code added: success stores uid and token and
     * continues in getUserDetail with the loading view still up, and errors only hide it.
     */
    private void register() {
        Map<String, String> params = new HashMap<>();
        params.put("mobile", edtRegisterPhone.getText().toString());
        params.put("password", edtRegisterPassword.getText().toString());
        params.put("code", edtVerificationCode.getText().toString());
        params.put("jpush_id", "234313132343");
        showLoading(this);
        HttpHelper.post("https://api.app.example/lease/Login/registeUser", this, params, new JsonCallback<ResponseBean<LoginMessageBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<LoginMessageBean>> response) {
                LoginMessageBean loginMessageBean = response.body().data;

                PrefsUtils.putString("userId", loginMessageBean.getUid());
                PrefsUtils.putString("userToken", loginMessageBean.getAccess_token());

                getUserDetail();
            }

            @Override
            public void onError(Response<ResponseBean<LoginMessageBean>> response) {
                super.onError(response);
                hideLoading();
            }
        });
    }

    /**
     * Cancelling stops pending ticks, so the timer no longer writes to tvVerificationCode once the
     * activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_or_register;
    }
}
