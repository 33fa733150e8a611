/*
 * Binds personal bill rows from BillBean.BillListBean. It is a smaller form of PayAdapter: period,
 * amounts and damages, but no installment number, payment split or check icon, and a single status
 * view. bindPersonalBill sets the invoice icon, texts and click targets, shows or hides the
 * damages views from the parsed overdue price, then maps transfer_status to the status text and
 * color.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.BillBean;

import java.text.NumberFormat;

/**
 * 个人账单
 */
public class PersonalPayAdapter extends BaseQuickAdapter {

    public PersonalPayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPersonalBill(helper, (BillBean.BillListBean) item);
    }

    protected void bindPersonalBill(BaseViewHolder helper, BillBean.BillListBean item) {

        NumberFormat format = NumberFormat.getPercentInstance();

        // The icon shows for any non-zero invoice_number, negative values included.
        if (item.getInvoice_number() == 0) {
            helper.setGone(R.id.iv_invoice_status, false);
        } else {
            helper.setGone(R.id.iv_invoice_status, true);
        }
        // pay_total_price is joined with an empty string so that, whatever its type, setText
        // receives its text form.
        helper.setText(R.id.tv_time, "(" + item.getStart_time() + " 至 " + item.getPayment_time() + ")")
                .setText(R.id.tv_total_price, item.getPay_total_price() + "")
                .setText(R.id.tv_current_project_payment, item.getTotal_price())
                .setText(R.id.tv_overdue_liquidated_damages, item.getOverdue_price())
                .setText(R.id.tv_liquidated_damages, item.getOverdue_price())
                .addOnClickListener(R.id.ll_total_price)
                .addOnClickListener(R.id.ll_liquidated_damages);
        // overdue_price must parse as a double; "0" and "0.0" both hide the three damages views,
        // and any non-zero amount shows them.
        if (Double.parseDouble(item.getOverdue_price()) == 0) {
            helper.setGone(R.id.ll_liquidated_damages, false)
                    .setGone(R.id.ll_price_details, false)
                    .setGone(R.id.iv_price_details, false);
        } else {
            helper.setGone(R.id.ll_liquidated_damages, true)
                    .setGone(R.id.ll_price_details, true)
                    .setGone(R.id.iv_price_details, true);
        }
        // Only transfer_status drives the single tv_status view: 0 shows overdue when
        // is_transfer_overdue is 1 and unpaid otherwise; 1 shows paid in light blue.
        switch (item.getTransfer_status()) {
            case 0:
                if (item.getIs_transfer_overdue() == 1) {
                    helper.setText(R.id.tv_status, "已逾期")
                            .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorDarkOrange));
                } else {
                    helper.setText(R.id.tv_status, "未支付")
                            .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_999999));
                }
                break;
            case 1:
                helper.setText(R.id.tv_status, "已支付")
                        .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorLightBlue));
                break;
        }
    }
}
