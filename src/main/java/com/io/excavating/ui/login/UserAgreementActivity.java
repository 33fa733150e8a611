/*
 * Displays the user agreement in a web view under a fixed title. It closes with the shared finish
 * animation when the close icon is tapped.
 */
package com.io.excavating.ui.login;

import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;

public class UserAgreementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.wv_agreement)
    WebView wvAgreement;

    @Override
    protected void initEvents() {
        tvTitle.setText("用户协议");
        // The page is requested each time the activity is created; nothing here handles load
        // errors.
        wvAgreement.loadUrl("http://data.example/static/doc/userAgreement.html");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_agreement;
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        CommonUtils.finishActivityWithAnim(this);
    }
}
