/*
 * A static screen that inflates the payment amount explanation layout and sets up only its title
 * bar. The back icon closes the screen with the shared finish animation.
 */
package com.io.excavating.ui.order.activity;

import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class PayMoneyExplainActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_money_explain;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("支付金额说明");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(PayMoneyExplainActivity.this);
            }
        });
    }
}
