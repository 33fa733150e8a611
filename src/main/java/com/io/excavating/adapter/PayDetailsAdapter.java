/*
 * Renders each installment of a bill as a detail row from BillBean.BillListBean, as PayAdapter
 * does, but with labelled amounts ending in the yuan unit and a divider that depends on the row's
 * place in the list. convert casts each item; bindBillDetails sets the divider, texts, click
 * targets and visibility, then maps the acceptance and transfer status codes to text and color,
 * plus an extra icon for acceptance. Both branches of each visibility test are written, so
 * recycled rows are fully reset.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.BillBean;

import java.math.BigDecimal;
import java.text.NumberFormat;

/**
 * 账单详情
 */
public class PayDetailsAdapter extends BaseQuickAdapter {

    public PayDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be BillBean.BillListBean; any other type throws ClassCastException at this
        // cast.
        bindBillDetails(helper, (BillBean.BillListBean) item);
    }

    protected void bindBillDetails(BaseViewHolder helper, BillBean.BillListBean item) {
        // Same percent format as in PayAdapter: 0.25 shows as 25%.
        NumberFormat format = NumberFormat.getPercentInstance();
        // The divider v_line shows only on the last row, where the adapter position equals
        // mData.size() - 1. For three items, rows 0 and 1 hide it and row 2 shows it. This
        // position counts from the adapter start, so it matches the data index only while no
        // header views are added.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.v_line, true);
        } else {
            helper.setGone(R.id.v_line, false);
        }
        // The transfer money is transfer_price plus service_fee as decimals. For example, "200" and
        // "0" show "200.0". Both strings must parse as numbers, or binding throws.
        helper.setText(R.id.tv_number, "第" + item.getNumber() + "期")
                .setText(R.id.tv_time, "(" + item.getStart_time() + " 至 " + item.getPayment_time() + ")")
                .setText(R.id.tv_total_price, item.getPay_total_price() + "")
                .setText(R.id.tv_current_project_payment, "本期工程款：" + item.getTotal_price()+"元")
                .setText(R.id.tv_overdue_liquidated_damages, "逾期违约金：" + item.getOverdue_price()+"元")
                .setText(R.id.tv_bank_acceptance_percent, format.format(item.getAcceptance_percen()) + "银行承兑：")
                .setText(R.id.tv_bank_acceptance_money, item.getAcceptance_price())
                .setText(R.id.tv_bank_transfer_money, BigDecimal.valueOf(Double.parseDouble(item.getTransfer_price())).add(BigDecimal.valueOf(Double.parseDouble(item.getService_fee()))).toPlainString())
                .setText(R.id.tv_liquidated_damages, item.getOverdue_price())
                .addOnClickListener(R.id.ll_amount_details)
                .addOnClickListener(R.id.ll_bank_acceptance)
                .addOnClickListener(R.id.ll_liquidated_damages);
        // Any overdue_price that parses to zero, such as "0.00", hides the damages row and price
        // details; text that does not parse throws before any status is set.
        if (Double.parseDouble(item.getOverdue_price()) == 0) {
            helper.setGone(R.id.ll_liquidated_damages, false)
                    .setGone(R.id.ll_price_details, false);
        } else {
            helper.setGone(R.id.ll_liquidated_damages, true)
                    .setGone(R.id.ll_price_details, true);
        }
        // A zero acceptance share hides that row and labels the transfer as the full amount;
        // otherwise the transfer percent is shown, for example 0.6 as 60%.
        if (item.getAcceptance_percen() == 0) {
            helper.setGone(R.id.ll_bank_acceptance, false)
                    .setText(R.id.tv_bank_transfer_percent, "全额银行转账：");
        } else {
            helper.setGone(R.id.ll_bank_acceptance, true)
                    .setText(R.id.tv_bank_transfer_percent, format.format(item.getTransfer_percen()) + "银行转账：");
        }

        // iv_bank_acceptance is visible only for status 1; each other listed code hides it, so a
        // row reused from a status-1 item drops the icon. Under status 0, only
        // is_acceptance_overdue equal to 1 gives the overdue text.
        switch (item.getAcceptance_status()) {
            case 0:
                if (item.getIs_acceptance_overdue() == 1) {
                    helper.setText(R.id.tv_bank_acceptance_status, "已逾期")
                            .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorDarkOrange))
                            .setGone(R.id.iv_bank_acceptance,false);
                } else {
                    helper.setText(R.id.tv_bank_acceptance_status, "未支付")
                            .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.color_999999))
                            .setGone(R.id.iv_bank_acceptance,false);
                }
                break;
            case 1:
                helper.setText(R.id.tv_bank_acceptance_status, "待签收")
                        .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorDarkBlue))
                        .setGone(R.id.iv_bank_acceptance,true);
                break;
            case 2:
                helper.setText(R.id.tv_bank_acceptance_status, "已支付")
                        .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorLightBlue))
                        .setGone(R.id.iv_bank_acceptance,false);
                break;
            case 3:
                helper.setText(R.id.tv_bank_acceptance_status, "已退回")
                        .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorDarkOrange))
                        .setGone(R.id.iv_bank_acceptance,false);
                break;
        }

        // Same transfer mapping as PayAdapter: 0 is unpaid or overdue depending on the flag, 1 is
        // paid; other codes leave the view as it was.
        switch (item.getTransfer_status()) {
            case 0:
                if (item.getIs_transfer_overdue() == 1) {
                    helper.setText(R.id.tv_bank_transfer_status, "已逾期")
                            .setTextColor(R.id.tv_bank_transfer_status, mContext.getResources().getColor(R.color.colorDarkOrange));
                } else {
                    helper.setText(R.id.tv_bank_transfer_status, "未支付")
                            .setTextColor(R.id.tv_bank_transfer_status, mContext.getResources().getColor(R.color.color_999999));
                }
                break;
            case 1:
                helper.setText(R.id.tv_bank_transfer_status, "已支付")
                        .setTextColor(R.id.tv_bank_transfer_status, mContext.getResources().getColor(R.color.colorLightBlue));
                break;
        }
    }
}
