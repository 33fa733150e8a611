/*
 * Binds one bill installment per list row from a BillBean.BillListBean, filling the period,
 * amount, liquidated-damages and payment-split views. convert casts each item and hands it to
 * bindBill, which sets texts, visibility and the check icon, then picks status text and color from
 * the acceptance and transfer status codes. Each visibility test writes both branches, so a
 * recycled row keeps nothing from the item it showed before. Clicks on the check icon, total price
 * and damages rows are only registered here; whoever listens for this adapter's child clicks
 * handles them.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.BillBean;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class PayAdapter extends BaseQuickAdapter {

    /**
     * The caller supplies the row layout; items arrive later through the base adapter.
     */
    public PayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a BillBean.BillListBean, or this cast throws ClassCastException while
        // the row binds.
        bindBill(helper, (BillBean.BillListBean) item);
    }

    protected void bindBill(BaseViewHolder helper, BillBean.BillListBean item) {

        // The percent format multiplies by 100 and adds a percent sign in the default locale, so a
        // fraction of 0.3 shows as 30%.
        NumberFormat format = NumberFormat.getPercentInstance();

        // The invoice icon shows for any non-zero invoice_number; setGone with false makes the
        // view GONE, not merely invisible.
        if (item.getInvoice_number()==0){
            helper.setGone(R.id.iv_invoice_status,false);
        }else {
            helper.setGone(R.id.iv_invoice_status,true);
        }
        // The transfer amount adds transfer_price and service_fee as decimals. For example, "1000"
        // and "5.5" give "1005.5", and "1000" with "0" gives "1000.0". Both strings must parse, or
        // binding throws. iv_check is reset to the default icon on every bind.
        helper.setText(R.id.tv_number, "第" + item.getNumber() + "期")
                .setText(R.id.tv_time, "(" + item.getStart_time() + " 至 " + item.getPayment_time() + ")")
                .setText(R.id.tv_total_price, item.getPay_total_price() + "")
                .setText(R.id.tv_current_project_payment, item.getTotal_price())
                .setText(R.id.tv_overdue_liquidated_damages, item.getOverdue_price())
                .setText(R.id.tv_bank_acceptance_percent, format.format(item.getAcceptance_percen()) + "银行承兑：")
                .setText(R.id.tv_bank_acceptance_money, item.getAcceptance_price())
                .setText(R.id.tv_bank_transfer_money, BigDecimal.valueOf(Double.parseDouble(item.getTransfer_price())).add(BigDecimal.valueOf(Double.parseDouble(item.getService_fee()))).toPlainString())
                .setText(R.id.tv_liquidated_damages, item.getOverdue_price())
                .setImageResource(R.id.iv_check, R.drawable.icon_shopping_cart_select_default)
                .addOnClickListener(R.id.iv_check)
                .addOnClickListener(R.id.ll_total_price)
                .addOnClickListener(R.id.ll_liquidated_damages);
        // overdue_price is parsed again here, so "0" and "0.00" both equal zero and hide the
        // damages row and both price-details views; a null or non-numeric string throws.
        if (Double.parseDouble(item.getOverdue_price()) == 0) {
            helper.setGone(R.id.ll_liquidated_damages, false)
                    .setGone(R.id.ll_price_details, false)
                    .setGone(R.id.iv_price_details, false);
        } else {
            helper.setGone(R.id.ll_liquidated_damages, true)
                    .setGone(R.id.ll_price_details, true)
                    .setGone(R.id.iv_price_details, true);
        }

        // With a zero acceptance share the acceptance row is hidden and the transfer label reads
        // as full transfer; otherwise the transfer percent is formatted like the acceptance one,
        // so 0.7 gives 70%.
        if (item.getAcceptance_percen() == 0) {
            helper.setGone(R.id.ll_bank_acceptance, false)
                    .setText(R.id.tv_bank_transfer_percent, "全额银行转账：");
        } else {
            helper.setGone(R.id.ll_bank_acceptance, true)
                    .setText(R.id.tv_bank_transfer_percent, format.format(item.getTransfer_percen()) + "银行转账：");
        }

        // Status 0 shows the overdue text only when is_acceptance_overdue is exactly 1, and unpaid
        // in gray otherwise. Codes 1 to 3 each map to one fixed text and color; any other code
        // sets nothing.
        switch (item.getAcceptance_status()) {
            case 0:
                if (item.getIs_acceptance_overdue() == 1) {
                    helper.setText(R.id.tv_bank_acceptance_status, "已逾期")
                            .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorDarkOrange));
                } else {
                    helper.setText(R.id.tv_bank_acceptance_status, "未支付")
                            .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.color_999999));
                }
                break;
            case 1:
                helper.setText(R.id.tv_bank_acceptance_status, "待签收")
                        .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorDarkBlue));
                break;
            case 2:
                helper.setText(R.id.tv_bank_acceptance_status, "已支付")
                        .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorLightBlue));
                break;
            case 3:
                helper.setText(R.id.tv_bank_acceptance_status, "已退回")
                        .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorDarkOrange));
                break;
        }

        // The transfer status knows two codes: 0 splits again on is_transfer_overdue == 1, and 1
        // shows paid in light blue.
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
