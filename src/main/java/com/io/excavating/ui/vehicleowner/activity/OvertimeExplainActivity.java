/*
 * Shows a static explanation screen whose title bar has a close icon that finishes the activity
 * with its animation.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * 超时费说明
 */

public class OvertimeExplainActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overtime_explain;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("超时费说明");
        // Passing icon_close replaces the left icon with a close image, and its click still
        // finishes the activity.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(OvertimeExplainActivity.this);
            }
        },R.drawable.icon_close);
    }
}
