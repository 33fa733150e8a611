/*
 * Shows the bank-card binding user agreement: a title and a WebView that loads an HTML page
 * bundled in the app's assets, plus a close icon that finishes the activity with its exit
 * animation.
 */
package com.io.excavating.ui.mine.activity;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;

/**
 * 功能： 绑定银行卡用户协议
 */

public class BankCardAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_agreement)
    WebView wvAgreement;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initEvents() {
        tvTitle.setText("绑定银行卡用户协议");
        wvAgreement.loadUrl("file:///android_asset/addBankCardAgreement.html");
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        CommonUtils.finishActivityWithAnim(BankCardAgreementActivity.this);
    }
}
