/*
 * Builds detail rows for a personal bill from the same BillBean.BillListBean that
 * PersonalPayAdapter uses, but with labelled amounts in yuan and a divider only under the last
 * row. bindPersonalBillDetails sets the divider, texts and two click targets, toggles the damages
 * views from the parsed overdue price, then maps transfer_status to the status text and color.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.BillBean;

/**
 * 个人账单详情
 */
public class PersonalPayDetailsAdapter extends BaseQuickAdapter {

    public PersonalPayDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPersonalBillDetails(helper, (BillBean.BillListBean) item);
    }

    protected void bindPersonalBillDetails(BaseViewHolder helper, BillBean.BillListBean item) {
        // The last row is the one whose position equals mData.size() - 1; with four items, only
        // position 3 shows v_line.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setGone(R.id.v_line, true);
        } else {
            helper.setGone(R.id.v_line, false);
        }
        helper.setText(R.id.tv_time, "(" + item.getStart_time() + " 至 " + item.getPayment_time() + ")")
                .setText(R.id.tv_total_price, item.getPay_total_price() + "")
                .setText(R.id.tv_current_project_payment, "工程款金额：" + item.getTotal_price() + "元")
                .setText(R.id.tv_overdue_liquidated_damages, "逾期违约金：" + item.getOverdue_price() + "元")
                .setText(R.id.tv_liquidated_damages, item.getOverdue_price())
                .addOnClickListener(R.id.ll_amount_details)
                .addOnClickListener(R.id.ll_liquidated_damages);
        // A zero overdue price such as "0.00" hides the damages row and price details; text that
        // does not parse throws.
        if (Double.parseDouble(item.getOverdue_price()) == 0) {
            helper.setGone(R.id.ll_liquidated_damages, false)
                    .setGone(R.id.ll_price_details, false);
        } else {
            helper.setGone(R.id.ll_liquidated_damages, true)
                    .setGone(R.id.ll_price_details, true);
        }
        // Same status mapping as the personal list: code 0 splits on the overdue flag, 1 means
        // paid, and other codes set nothing.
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
