/*
 * Checks the user's payment password with the server as a step before adding a bank card.
 * Finishing the entry on the PayPwdEditText posts uid, token and password to verifyPayPassword.
 * When the reply's data reports is_success 1, this screen closes and AddBankCardActivity opens
 * with sourceFrom set to verify. Any other result leaves the screen as it is, with no message from
 * this class.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VerifyPayPasswordBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.PayPwdEditText;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class VerifyPayPasswordActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.ppet_pay_password)
    PayPwdEditText ppetPayPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_verify_pay_password;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        ppetPayPassword.setStyle(R.drawable.shape_stroke_light_blue_radius_5, 6, 0.33f, R.color.colorLightBlue, R.color.color_333333, 18);
        ppetPayPassword.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String password) {
                verifyPayPassword(password);
            }
        });
    }

    private void initTitleBar() {
        // The title names the bank-card flow this check belongs to, not the password step itself.
        ctbTitle.setTitleText("添加银行卡");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VerifyPayPasswordActivity.this);
            }
        });
    }

    private void verifyPayPassword(String password) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("password", password);

        HttpHelper.post("https://api.service.example/lease/Wallet/verifyPayPassword", this, params, new DialogCallback<ResponseBean<VerifyPayPasswordBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<VerifyPayPasswordBean>> response) {
                // Decides on data's is_success alone: status is not read, and data is dereferenced
                // directly, so the reply must carry it.
                if (response.body().data.getIs_success() == 1) {
                    Intent intent = new Intent(VerifyPayPasswordActivity.this, AddBankCardActivity.class);
                    intent.putExtra("sourceFrom", "verify");
                    // finish removes this screen, so going back from AddBankCardActivity does not
                    // return to the password entry.
                    finish();
                    CommonUtils.startActivityWithAnim(VerifyPayPasswordActivity.this, intent);
                }
            }
        });
    }
}
