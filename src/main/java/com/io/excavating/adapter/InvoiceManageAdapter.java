/*
 * Renders saved invoice profiles. Kind and style pick one of four type labels, type chooses
 * between a personal header and the stored title, and is_default picks the checkbox image. Edit
 * and set-default taps are passed on as child clicks.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.InvoicesListBean;

public class InvoiceManageAdapter extends BaseQuickAdapter<InvoicesListBean.InvoiceListBean, BaseViewHolder> {

    public InvoiceManageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoicesListBean.InvoiceListBean bean) {
        // Kind 1 means 普票 and any other kind means 专票; within each, style 1 is the electronic
        // version and any other style is paper, so kind 2 with style 0 shows 专票(纸质版).
        if (bean.getKind() == 1) {
            helper.setText(R.id.tv_type, "普票");
            if (bean.getStyle() == 1) {
                helper.setText(R.id.tv_invoice_type, "普票(电子版)");
            } else {
                helper.setText(R.id.tv_invoice_type, "普票(纸质版)");
            }
        } else {
            helper.setText(R.id.tv_type, "专票");
            if (bean.getStyle() == 1) {
                helper.setText(R.id.tv_invoice_type, "专票(电子版)");
            } else {
                helper.setText(R.id.tv_invoice_type, "专票(纸质版)");
            }
        }
        // Type 1 is shown as 个人 instead of the title, and the same check further down hides the
        // tax-number row for it.
        if (bean.getType() == 1) {
            helper.setText(R.id.tv_invoice_head, "个人");
        } else {
            helper.setText(R.id.tv_invoice_head, bean.getTitle());
        }
        helper.setText(R.id.tv_invoice_number, bean.getTaxes_number())
                .addOnClickListener(R.id.iv_edit)
                .addOnClickListener(R.id.iv_default);
        //0否 1是
        if (bean.getIs_default()==0) {
            helper.setImageResource(R.id.iv_default,R.drawable.icon_unselected);
        } else{
            helper.setImageResource(R.id.iv_default,R.drawable.icon_check_address);
        }
        // Hiding ll_invoice_number for type 1 means a personal profile never shows the tax number
        // set above, even when one is present.
        if (bean.getType() == 1) {
            helper.setGone(R.id.ll_invoice_number, false);
        } else {
            helper.setGone(R.id.ll_invoice_number, true);
        }
    }
}
