/*
 * Shows the bank transfer explanation screen. It supplies its layout id to the base activity, and
 * during event setup it sets the title bar text and makes the bar's left icon close the screen.
 */
package com.io.excavating.ui.order.activity;

import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * 银行转账说明
 */

public class BankTransferExplainActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_transfer_explain;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("银行转账");
        // The left icon closes this screen through CommonUtils.finishActivityWithAnim rather than
        // a plain finish().
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(BankTransferExplainActivity.this);
            }
        });
    }
}
