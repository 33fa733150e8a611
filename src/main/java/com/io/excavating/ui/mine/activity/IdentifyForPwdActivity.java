/*
 * Shows a payment-password entry screen with a title bar whose back icon closes it. When the
 * password widget reports that input is complete, the entered text is shown as a toast. No request
 * is sent, and the bound button gets no handler here.
 */
package com.io.excavating.ui.mine.activity;

import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.PayPwdEditText;

/**
 * @see 身份验证设置密码
 */
public class IdentifyForPwdActivity extends BaseActivity {

    @BindView(R.id.ppe_pwd)
    PayPwdEditText ppePwd;
    @BindView(R.id.btn_login)
    AppCompatButton btnLogin;
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_identify_pwd;
    }

    @Override
    protected void initEvents() {
        ctbTitle.setTitleText("设置支付密码");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(IdentifyForPwdActivity.this);
            }
        });

        ppePwd.setStyle(R.drawable.shape_stroke_light_blue_radius_5, 6, (float) 0.33,
                R.color.color_999999, R.color.color_999999, 20);
        // Fires once input is complete, and the callback receives the whole entered string.
        ppePwd.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String str) {
                IdentifyForPwdActivity.this.toastUtil.showToast(str);
            }
        });
    }
}
