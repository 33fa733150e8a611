/*
 * Shows each invoice entry in a list row with its number and amount. The base adapter calls
 * convert for every row it displays, and convert passes the work to bindInvoiceItem, so a subclass
 * can change the row binding by overriding that one method.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.InvoiceDataBean;

/**
 * 功能描述：添加发票成功
 */
public class AddInvoiceMessageAdapter extends BaseQuickAdapter<InvoiceDataBean.InvoiceListBean,BaseViewHolder> {

    public AddInvoiceMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceDataBean.InvoiceListBean item) {
        bindInvoiceItem(helper,item);
    }

    protected void bindInvoiceItem(BaseViewHolder holder,InvoiceDataBean.InvoiceListBean datas){
        // Prefixing with an empty string turns the values into a String, so setText always gets
        // text whatever type the getters return.
        holder.setText(R.id.tv_invoice_number,""+datas.getNumber())
                .setText(R.id.tv_invoice_price,""+datas.getAmount());
    }

}
