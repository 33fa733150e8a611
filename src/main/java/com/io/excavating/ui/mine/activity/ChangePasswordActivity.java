/*
 * Password change screen where the user enters the old password, a new one and a confirmation, and
 * eye checkboxes show or mask the first two fields. The confirm button runs onViewClicked, which
 * checks the inputs in order and shows a toast for the first check that fails. Only when every
 * check passes does changePassword post the stored user id and token together with the three
 * fields. The status in the server's reply decides whether the screen closes, the token-expired
 * dialog appears or the server's message is shown.
 */
package com.io.excavating.ui.mine.activity;

import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CompoundButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 修改密码界面
 */
public class ChangePasswordActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @BindView(R.id.edit_original_pwd)
    AppCompatEditText editOriginalPwd;
    @BindView(R.id.cb_original_eyes)
    AppCompatCheckBox cbOriginalEyes;
    @BindView(R.id.edit_new_pwd)
    AppCompatEditText editNewPwd;
    @BindView(R.id.cb_new_eyes)
    AppCompatCheckBox cbNewEyes;
    @BindView(R.id.edit_confirm_pwd)
    AppCompatEditText editConfirmPwd;
    @BindView(R.id.btn_confirm)
    AppCompatButton btnConfirm;

    @Override
    protected void initEvents() {
        initTitleBar();
        cbOriginalEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked shows the password as plain text, and unchecked masks it again.
                if (isChecked) {
                    editOriginalPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else  {
                    editOriginalPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Places the cursor after the last character once the display has switched, so
                // typing continues at the end.
                editOriginalPwd.setSelection(editOriginalPwd.length());
            }
        });

        // Same toggle for the new password field. The confirmation field has no such checkbox and
        // stays as the layout defines it.
        cbNewEyes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    editNewPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else  {
                    editNewPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                editNewPwd.setSelection(editNewPwd.length());
            }
        });
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("修改密码");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ChangePasswordActivity.this);
            }
        });
    }

    @OnClick(R.id.btn_confirm)
    public void onViewClicked() {
        // The checks run in this order and only the first failure is shown, so an empty old
        // password hides the message about a too-short new password.
        if (TextUtils.isEmpty(editOriginalPwd.getText().toString())) {
            toastUtil.showToast("请输入原密码");
        } else if (editNewPwd.getText().length() < 8 || editNewPwd.getText().length() > 12 || !CommonUtils.containsDigitAndLetter(editNewPwd.getText().toString())) {
            toastUtil.showToast("请输入8-12位数字字母组合的新密码");
        } else if (TextUtils.isEmpty(editConfirmPwd.getText().toString())) {
            toastUtil.showToast("请确认新密码");
        } else {
            changePassword();
        }
    }

    private void changePassword() {
        // The user id and token come from prefs with empty-string defaults, so if nothing is
        // stored the request carries an empty uid and token.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId",""));
        map.put("token", PrefsUtils.getString2("userToken",""));
        map.put("old_password", editOriginalPwd.getText().toString());
        map.put("password", editNewPwd.getText().toString());
        map.put("sure_password", editConfirmPwd.getText().toString());

        HttpHelper.post("https://api.app.example/lease/Login/modifyPassword", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 toasts success and closes the screen, 102 shows the token-expired
                // dialog, and any other status shows the server's info text.
                switch (response.body().status) {
                    case 1:
                        toastUtil.showToast("密码修改成功");
                        CommonUtils.finishActivityWithAnim(ChangePasswordActivity.this);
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
    protected int getLayoutId() {
        return R.layout.activity_change_password;
    }
}
