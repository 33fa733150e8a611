/*
 * Shows the invoice explanation layout with no setup of its own; tapping the close image finishes
 * the screen through CommonUtils' animated finish.
 */
package com.io.excavating.ui.mine.activity;

import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;

public class InvoiceExplainActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_explain;
    }

    @Override
    protected void initEvents() {
    }

    @OnClick(R.id.iv_close)
    public void onViewClicked() {
        CommonUtils.finishActivityWithAnim(this);
    }
}
