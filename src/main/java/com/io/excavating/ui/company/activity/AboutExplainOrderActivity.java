/*
 * Shows a fixed screen whose layout comes from getLayoutId. Its only behaviour, wired in
 * initEvents, sets the title text and makes the close icon finish the activity with the shared
 * exit animation.
 */
package com.io.excavating.ui.company.activity;

import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class AboutExplainOrderActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_explain_order;
    }

    @Override
    protected void initEvents() {
        // ctbTitle must already be bound by the view binder when this runs, or setTitleText would
        // throw a NullPointerException.
        initTitleBar();
    }

    /**
     * Sets the title and the close button.
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("关于下单说明");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(AboutExplainOrderActivity.this);
            }
        }, R.drawable.icon_close);
    }
}
