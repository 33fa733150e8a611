/*
 * Binds invoice history rows: a style label chosen by kind and style, the creation time and amount
 * as given, and a details button sent to the list's child-click listener.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.OpenInvoiceRecordBean;

/**
 * 发票记录
 */
public class OpenInvoiceRecordAdapter extends BaseQuickAdapter<OpenInvoiceRecordBean.InvoiceListBean, BaseViewHolder> {

    public OpenInvoiceRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OpenInvoiceRecordBean.InvoiceListBean item) {
        bindRecord(helper, item);
    }

    /**
     * Branches on kind 1 versus other and then style 1 versus other to set the style label, before
     * the plain text fields.
     */
    protected void bindRecord(BaseViewHolder helper, OpenInvoiceRecordBean.InvoiceListBean item) {

        if (item.getKind() == 1) {
            if (item.getStyle() == 1) {
                helper.setText(R.id.tv_style, "");
            } else {
                helper.setText(R.id.tv_style, "");
            }
        } else {
            if (item.getStyle() == 1) {
                helper.setText(R.id.tv_style, "");
            } else {
                helper.setText(R.id.tv_style, "");
            }
        }

        // Time and amount are shown as received, with no formatting, and the details tap is routed
        // through the adapter's child-click callback.
        helper.setText(R.id.tv_time,item.getCreate_time())
                .setText(R.id.tv_money,item.getInvoice_amount())
                .addOnClickListener(R.id.tv_details);


    }
}
