/*
 * Shows an electronic invoice preview screen with a title bar. The back icon closes the screen
 * with animation. Tapping the 重新发送 text on the right only shows a toast that the request was
 * submitted; no request is made.
 */
package com.io.excavating.ui.order.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class ElectronicInvoicePreviewActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_invoice_preview;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("电子发票预览");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ElectronicInvoicePreviewActivity.this);
            }
        });
        // The last argument sets the colour of the right-side text.
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toastUtil.showToast("申请已提交，请耐心等待");
            }
        }, "重新发送", Color.parseColor("#333333"));
    }
}
