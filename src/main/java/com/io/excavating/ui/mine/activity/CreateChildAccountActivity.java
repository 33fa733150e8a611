/*
 * A form for creating a child account, with name, ID number, phone and verification code fields.
 * Tapping the get-code label starts a 60-second countdown shown in that label. The flag counting
 * stops repeat taps from restarting the countdown while it runs. onFinish clears the flag and
 * resets the label. onDestroy cancels the timer so no further ticks reach the label after the
 * screen is gone.
 */
package com.io.excavating.ui.mine.activity;

import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * Description:创建子账号
 */

public class CreateChildAccountActivity extends BaseActivity {

    /**
     * Set by the timer callbacks rather than by the click handler. It stays true from the first
     * tick until onFinish.
     */
    private boolean counting=false;
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_name)
    AppCompatEditText edtName;
    @BindView(R.id.edt_id_number)
    AppCompatEditText edtIdNumber;
    @BindView(R.id.edt_phone)
    AppCompatEditText edtPhone;
    @BindView(R.id.edt_verification_code)
    AppCompatEditText edtVerificationCode;
    @BindView(R.id.tv_get_verification_code)
    AppCompatTextView tvGetVerificationCode;
    /**
     * A 60000 ms total with a tick every 1000 ms. The callbacks use the bound label, which is set
     * before any click can start the timer.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            counting = true;
            // Subtracting 1 before dividing makes the label round down. For example, 60000 ms left
            // shows "（59s）", and 1000 ms left shows "（0s）".
            tvGetVerificationCode.setText(String.format("（%ds）", (millisUntilFinished - 1) / 1000));
        }

        @Override
        public void onFinish() {
            counting = false;
            tvGetVerificationCode.setText("重新获取");
        }
    };
    @Override
    protected int getLayoutId() {
        return R.layout.activity_create_child_account;
    }

    @Override
    public void initViews() {
        setupTitleBar();
    }

    private void setupTitleBar() {
        ctbTitle.setTitleText("创建子账号");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(CreateChildAccountActivity.this);
            }
        });
    }

    @OnClick({R.id.tv_get_verification_code, R.id.btn_submit})
    public void onViewClicked(View view) {
        // 获取验证码，倒计时中不重新开始
        if (view.getId() == R.id.tv_get_verification_code && !counting) {
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // cancel stops pending ticks and onFinish, which would otherwise keep updating the label
        // after destruction.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
