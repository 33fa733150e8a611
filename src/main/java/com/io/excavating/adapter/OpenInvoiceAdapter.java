/*
 * Binds saved invoice entries, setting their type and invoice-type labels from kind and style, the
 * header from type, and the default tag and tax-number row visibility from the flags, and it
 * exposes the edit icon as a child click.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.InvoicesListBean;

/**
 * 开发票
 */
public class OpenInvoiceAdapter extends BaseQuickAdapter<InvoicesListBean.InvoiceListBean, BaseViewHolder> {

    public OpenInvoiceAdapter(int layoutResId) {
        super(layoutResId);
    }



    @Override
    protected void convert(BaseViewHolder helper, InvoicesListBean.InvoiceListBean item) {
        bindInvoice(helper,item);
    }

    /**
     * Kind 1 and any other kind each pick a type label and then an invoice-type label by style 1
     * versus any other style.
     */
    protected void bindInvoice(BaseViewHolder helper, InvoicesListBean.InvoiceListBean item) {
        if(item.getKind() == 1){
            helper.setText(R.id.tv_type,"");
            if(item.getStyle() == 1){
                helper.setText(R.id.tv_invoice_type,"");
            }else{
                helper.setText(R.id.tv_invoice_type,"");
            }
        }else{
            helper.setText(R.id.tv_type,"");
            if(item.getStyle() == 1){
                helper.setText(R.id.tv_invoice_type,"");
            }else{
                helper.setText(R.id.tv_invoice_type,"");
            }
        }

        // Type 1 gets a fixed header text; any other type shows the entry's own title.
        if(item.getType() == 1){
            helper.setText(R.id.tv_invoice_head,"");
        }else{
            helper.setText(R.id.tv_invoice_head,item.getTitle());
        }
        // setGone takes a visibility flag here: false hides the view and true shows it, so the
        // default tag appears only when is_default is non-zero.
        if (item.getIs_default() == 0){
            helper.setGone(R.id.tv_default,false);
        }else{
            helper.setGone(R.id.tv_default,true);
        }

        // The tax-number row is hidden for type 1 and shown for others, but the number text is
        // still set below either way.
        if(item.getType() == 1){
            helper.setGone(R.id.ll_invoice_number, false);
        }else{
            helper.setGone(R.id.ll_invoice_number, true);
        }

        helper.setText(R.id.tv_invoice_number,item.getTaxes_number())
                .addOnClickListener(R.id.iv_edit);
    }
}
