/*
 * Lists invoices from InvoiceDataBean.InvoiceListBean, showing a one-based ordinal, the invoice
 * number and the amount with a currency sign.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.InvoiceDataBean;

/**
 * 发票预览信息
 */
public class PreviewInvoiceMessageAdapter extends BaseQuickAdapter {

    public PreviewInvoiceMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindInvoiceMessage(helper, (InvoiceDataBean.InvoiceListBean) item);
    }

    protected void bindInvoiceMessage(BaseViewHolder helper, InvoiceDataBean.InvoiceListBean item) {

        // The ordinal is the adapter position plus one, so the first row reads 发票1 and the third
        // reads 发票3.
        helper.setText(R.id.tv_num, "发票" + (helper.getAdapterPosition() + 1))
                .setText(R.id.tv_invoice_number, "No." + item.getNumber())
                .setText(R.id.tv_invoice_price, "¥" + item.getAmount());
    }
}
