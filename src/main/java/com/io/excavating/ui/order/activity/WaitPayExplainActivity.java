/*
 * Shows the explanation screen for pending payments: BaseActivity inflates the layout returned by
 * getLayoutId, and initEvents sets up the title bar, whose left close icon finishes the activity
 * with an animation. Taps on the know button reach onViewClicked through the generated binding.
 */
package com.io.excavating.ui.order.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class WaitPayExplainActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wait_pay_explain;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    /**
     * Sets the title and the close action. Finishing goes through
     * CommonUtils so the exit animation plays.
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("待付款说明");
        // The drawable passed after the listener is the icon shown in the bar's left slot.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(WaitPayExplainActivity.this);
            }
        }, R.drawable.icon_close);
    }

    @OnClick(R.id.btn_know)
    public void onViewClicked() {

    }
}
