/*
 * Binds each payment bill row. The header depends on whether the bill settles a whole order or one
 * instalment. An optional late-fee block follows, then the split between bank transfer and bank
 * acceptance with their percentages and amounts, and a status label and colour for each payment
 * channel. convert hands each bill to bindBill. bindBill sets visibility in several passes, so a
 * later pass can override an earlier one for the same view. Status colours come from mContext
 * resources. Taps on the amount details, acceptance and late-fee rows go to the host's child-click
 * listener.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VOPayDetailsBean;

import java.math.BigDecimal;
import java.text.NumberFormat;

public class VOPayDetailsAdapter extends BaseQuickAdapter<VOPayDetailsBean.BillListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, VOPayDetailsBean.BillListBean item) {
        bindBill(helper, item);
    }

    public VOPayDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * A percent format multiplies by 100 and adds a percent sign, so 0.3 prints as "30%". The
     * percentages from the bean are therefore read as fractions.
     */
    protected void bindBill(BaseViewHolder holder, VOPayDetailsBean.BillListBean bean) {
        NumberFormat numberFormat = NumberFormat.getPercentInstance();

        // Type 1 settles the whole order: it shows the single status label and hides both channel
        // rows. Other types are numbered instalments, so number 2 reads "第2期"; they show the
        // channel rows and hide the status label.
        if (bean.getOrder_type() == 1) {
            //订单结算
            holder.setText(R.id.tv_number, "工作时间")
                    .setText(R.id.tv_total_price_name, "工程款总额")
                    .setText(R.id.tv_current_project_payment, "工程款金额：" + bean.getTotal_price() + "元")
                    .setGone(R.id.tv_status, true)
                    .setGone(R.id.ll_bank_acceptance, false)
                    .setGone(R.id.ll_bank_transfer, false);
        } else {
            //账单结算
            holder.setText(R.id.tv_number, "第" + bean.getNumber() + "期")
                    .setText(R.id.tv_total_price_name, "本期工程款总额")
                    .setText(R.id.tv_current_project_payment, "本期工程款：" + bean.getTotal_price() + "元")
                    .setGone(R.id.tv_status, false)
                    .setGone(R.id.ll_bank_acceptance, true)
                    .setGone(R.id.ll_bank_transfer, true);
        }
        // overdue_price is a string that must parse as a number, or parseDouble throws. Any value
        // equal to zero, such as "0" or "0.00", hides the late-fee and price-breakdown rows.
        if (Double.parseDouble(bean.getOverdue_price()) == 0) {
            holder.setGone(R.id.ll_liquidated_damages, false)
                    .setGone(R.id.ll_price_details, false);
        } else {
            holder.setGone(R.id.ll_liquidated_damages, true)
                    .setGone(R.id.ll_price_details, true);
        }
        // This runs after the type branch. A zero acceptance percentage therefore hides the
        // acceptance row even for instalments, and a non-zero one shows it even for type 1. With
        // zero, the transfer label reads as a full bank transfer. Otherwise it carries the
        // transfer share, so 0.7 prints as "70%".
        if (bean.getAcceptance_percen() == 0) {
            //全额银行转账
            holder.setGone(R.id.ll_bank_acceptance, false)
                    .setText(R.id.tv_bank_transfer_percent, "全额银行转账：");
        } else {
            //部分银行转账 & 部分银行承兑
            holder.setGone(R.id.ll_bank_acceptance, true)
                    .setText(R.id.tv_bank_transfer_percent, numberFormat.format(bean.getTransfer_percen()) + "银行转账：");
        }
        // The transfer amount shown adds the service fee to transfer_price: "100" and "2.5" give
        // "102.5". The sum keeps a decimal place, e.g. "100.0". Both strings must parse.
        holder.setText(R.id.tv_time, "(" + bean.getStart_time() + " 至 " + bean.getPayment_time() + ")")
                .setText(R.id.tv_total_price, "" + bean.getPay_total_price())
                .setText(R.id.tv_overdue_liquidated_damages, "逾期违约金：" + bean.getOverdue_price() + "元")
                .setText(R.id.tv_bank_acceptance_percent, numberFormat.format(bean.getAcceptance_percen()) + "银行承兑：")
                .setText(R.id.tv_bank_acceptance_money, bean.getAcceptance_price())
                .setText(R.id.tv_bank_transfer_money, BigDecimal.valueOf(Double.parseDouble(bean.getTransfer_price())).add(BigDecimal.valueOf(Double.parseDouble(bean.getService_fee()))).toPlainString())
                .setText(R.id.tv_liquidated_damages, bean.getOverdue_price())
                .addOnClickListener(R.id.ll_amount_details)
                .addOnClickListener(R.id.ll_bank_acceptance)
                .addOnClickListener(R.id.ll_liquidated_damages);

        //承兑状态  0未支付 1待签收 2已支付 3已退回
        switch (bean.getAcceptance_status()) {
            // An unpaid acceptance splits on its overdue flag: overdue shows in dark orange,
            // otherwise the label is grey. The acceptance icon stays hidden in both cases.
            case 0:
                if (bean.getIs_acceptance_overdue() == 1) {
                    //是否逾期（0否，1是）
                    holder.setText(R.id.tv_bank_acceptance_status, "已逾期")
                            .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorDarkOrange))
                            .setGone(R.id.iv_bank_acceptance, false);
                } else {
                    holder.setText(R.id.tv_bank_acceptance_status, "未支付")
                            .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.color_999999))
                            .setGone(R.id.iv_bank_acceptance, false);
                }
                break;
            // Awaiting signature is the only acceptance state that shows iv_bank_acceptance.
            case 1:
                holder.setText(R.id.tv_bank_acceptance_status, "待签收")
                        .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorDarkBlue))
                        .setGone(R.id.iv_bank_acceptance, true);
                break;
            case 2:
                holder.setText(R.id.tv_bank_acceptance_status, "已支付")
                        .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorLightBlue))
                        .setGone(R.id.iv_bank_acceptance, false);
                break;
            // A returned acceptance uses the same dark orange as an overdue one.
            case 3:
                holder.setText(R.id.tv_bank_acceptance_status, "已退回")
                        .setTextColor(R.id.tv_bank_acceptance_status, mContext.getResources().getColor(R.color.colorDarkOrange))
                        .setGone(R.id.iv_bank_acceptance, false);
                break;
        }

        //是否转账（0否，1是）
        switch (bean.getTransfer_status()) {
            // Transfer status drives two labels with the same text and colour: the channel label
            // and tv_status. tv_status is visible only for type 1 bills.
            case 0:
                if (bean.getIs_transfer_overdue() == 1) {
                    //是否逾期（0否，1是）
                    holder.setText(R.id.tv_bank_transfer_status, "已逾期")
                            .setText(R.id.tv_status, "已逾期")
                            .setTextColor(R.id.tv_bank_transfer_status, mContext.getResources().getColor(R.color.colorDarkOrange))
                            .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorDarkOrange));
                } else {
                    holder.setText(R.id.tv_bank_transfer_status, "未支付")
                            .setText(R.id.tv_status, "未支付")
                            .setTextColor(R.id.tv_bank_transfer_status, mContext.getResources().getColor(R.color.color_999999))
                            .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.color_999999));
                }
                break;
            // A paid transfer uses the same light blue as a paid acceptance. Other transfer status
            // values set neither label.
            case 1:
                holder.setText(R.id.tv_bank_transfer_status, "已支付")
                        .setText(R.id.tv_status, "已支付")
                        .setTextColor(R.id.tv_bank_transfer_status, mContext.getResources().getColor(R.color.colorLightBlue))
                        .setTextColor(R.id.tv_status, mContext.getResources().getColor(R.color.colorLightBlue));
                break;
        }
    }
}
