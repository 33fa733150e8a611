/*
 * Lets a user set a new password after an earlier step has passed a phone number and a
 * verification code through the launching intent. Tapping the finish button checks the first
 * field's length and character mix and that the repeat field is not empty. It then posts both
 * fields together with the phone and code. The reply's status chooses between success, the token
 * dialog and showing the server's message.
 */
package com.io.excavating.ui.login;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 重置密码
 */
public class ResetPasswordActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.edt_password_repeat)
    EditText edtPasswordRepeat;

    @Override
    protected void initEvents() {
        // Only the title bar is set up here; the finish button reaches onViewClicked through the
        // @OnClick binding.
        initTitleBar();

    }

    private void initTitleBar() {
        ctbTitle.setTitleText("重置密码");

        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivity(ResetPasswordActivity.this);
            }
        });
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_reset_password;
    }
    @OnClick(R.id.btn_finish)
    public void onViewClicked() {
        // Lengths outside 8 to 12 inclusive are rejected before the letter-and-digit check, so a
        // 7-character or a 13-character entry both show the hint. After that, the repeat field
        // only has to be non-empty for resetPassword to run.
        if (edtPassword.getText().length() < 8 || edtPassword.getText().length() > 12 || !CommonUtils.isLetterAndDigit(edtPassword.getText().toString())) {
            toastUtil.showToast("请输入8-12位数字+字母组合的新密码");
        } else if (TextUtils.isEmpty(edtPasswordRepeat.getText().toString())) {
            toastUtil.showToast("请确认新密码");
        } else {
            resetPassword();
        }
    }

    private void resetPassword() {
        Map<String, String> map = new HashMap<>();
        // The phone and code come from intent extras named phone and verificationCode, so the
        // launching screen must put them there.
        map.put("mobile", getIntent().getStringExtra("phone"));
        map.put("code", getIntent().getStringExtra("verificationCode"));
        map.put("password", edtPasswordRepeat.getText().toString());
        map.put("sure_password", edtPassword.getText().toString());
        HttpHelper.post("https://api.lease-service.example/lease/Login/resetPassword", this, map, new JsonCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 is success and opens the login or register screen. Status 102 goes to
                // showTokenOverdueDialog from the base activity, and any other status shows the
                // server's info text as a toast.
                switch (response.body().status) {
                    case 1:
                        toastUtil.showToast("密码已重置");
                        CommonUtils.startActivity(ResetPasswordActivity.this, LoginOrRegisterActivity.class);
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
