/*
 * Shows the privacy policy. initEvents sets the title and loads the policy page into the bound
 * WebView, and the close icon finishes the screen with the shared exit animation.
 */
package com.io.excavating.ui.login;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;

/**
 * @des 隐私政策界面
 */
public class PrivacyPolicyActivity extends BaseActivity {
    @BindView(R.id.wv_agreement)
    WebView wvAgreement; //显示隐私政策
    @BindView(R.id.tv_title)
    TextView tvTitle; //标题

    @Override
    protected int getLayoutId() {
        // Reuses the user agreement layout, which supplies the web view, title and close icon.
        return R.layout.activity_user_agreement;
    }

    @Override
    protected void initEvents() {
        //设置标题
        tvTitle.setText("隐私政策");
        //隐私政策Url
        wvAgreement.loadUrl("http://data.app.example/static/doc/privacy_policy.html");
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        CommonUtils.finishActivityWithAnim(PrivacyPolicyActivity.this);
    }
}
