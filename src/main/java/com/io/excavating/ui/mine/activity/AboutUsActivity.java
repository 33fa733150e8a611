/*
 * Shows the app's name and version. initEvents sets the title, makes the back arrow close the
 * screen with the slide-out animation, and fills the two text views from the package data; the
 * three view fields are filled by AboutUsActivity_ViewBinding.
 */
package com.io.excavating.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * 关于我们: the app's name and version.
 */
public class AboutUsActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_version_code)
    TextView tvVersionCode;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    protected void initEvents() {
        ctbTitle.setTitleText("关于我们");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(AboutUsActivity.this);
            }
        });
        // The label comes from the application entry, so the text follows the app's own name
        // rather than a fixed string.
        tvAppName.setText(getApplicationInfo().loadLabel(getPackageManager()));
        // E.g. version name "1.2.0" shows "V1.2.0"; when the package info can't be read,
        // getVersionName gives "" and only "V" shows.
        tvVersionCode.setText("V" + CommonUtils.getVersionName(this));
    }
}
