/*
 * Payment settings screen. initEvents sets up the title bar and sends clicks on the two password
 * rows and the micropayments row to this activity's onClick, and fingerprint switch changes to
 * onCheckedChanged. In this class only the micropayments row leads anywhere, by opening
 * IdentifyForPwdActivity.
 */
package com.io.excavating.ui.mine.activity;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class PaySettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_modify_pay_pwd)
    TextView tvModifyPayPwd;
    @BindView(R.id.tv_search_pay_pws)
    TextView tvSearchPayPws;
    @BindView(R.id.tv_micropayments_status)
    TextView tvMicropaymentsStatus;
    @BindView(R.id.rl_micropayments)
    RelativeLayout rlMicropayments;
    @BindView(R.id.switch_fingerprint)
    Switch switchFingerprint;

    @Override
    protected void initEvents() {
        initTitleBar();
        // Passing this compiles because BaseActivity acts as a View.OnClickListener, so these
        // clicks land in the onClick override below.
        tvModifyPayPwd.setOnClickListener(this);
        tvSearchPayPws.setOnClickListener(this);
        rlMicropayments.setOnClickListener(this);
        switchFingerprint.setOnCheckedChangeListener(this);
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("支付设置");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon closes the screen through the shared animated finish helper.
                CommonUtils.finishActivityWithAnim(PaySettingActivity.this);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The base handler runs first for every click. The two password rows match no case below,
        // so the base handler is all they get.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.rl_micropayments:
                CommonUtils.startActivityWithAnim(this,IdentifyForPwdActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_settting;
    }

    /**
     * CompoundButton 监听指纹
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

}
