/*
 * Shows the vehicle owner's invoice menu: a titled screen whose back arrow finishes it with an
 * animation, and whose two rows open either the list of uninvoiced orders or the invoice history.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * @decs: 车主开具发票界面
 */
public class VOOpenInvoiceActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;//头部标题

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("开发票"); //标题
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              CommonUtils.finishActivityWithAnim(VOOpenInvoiceActivity.this);
            }
        });
    }

    /**
     * Dispatches on the clicked view's id; any id not listed falls through the switch and does
     * nothing, and only these two rows are wired to this method.
     */
    @OnClick({R.id.ll_open_invoice, R.id.ll_open_invoice_record})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_open_invoice: //开发票,未开发票的订单
                CommonUtils.startActivityWithAnim(this, UnopenInvoiceOrderActivity.class);
                break;
            case R.id.ll_open_invoice_record: //开票记录
                CommonUtils.startActivityWithAnim(this, OpenInvoiceRecordActivity.class);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vo_open_invoice;
    }
}
