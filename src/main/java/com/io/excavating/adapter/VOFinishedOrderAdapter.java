/*
 * Binds each row of the finished-order list. A row shows the client's identity, a status badge
 * with its matching buttons and price rows, and the order's vehicle, schedule, address and
 * amounts. The base adapter calls convert for every bound item, and convert hands the work to
 * bindOrder. The layout id passed to the constructor must contain every view id used there. Taps
 * on the comment and delete buttons reach the host through the adapter's child-click listener.
 */
package com.io.excavating.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VOFinishOrderBean;

public class VOFinishedOrderAdapter extends BaseQuickAdapter<VOFinishOrderBean.OrderListBean, BaseViewHolder> {

    /**
     * Called by the base adapter each time a row view is bound to an item; all binding happens in
     * bindOrder.
     */
    @Override
    protected void convert(BaseViewHolder helper, VOFinishOrderBean.OrderListBean item) {
        bindOrder(helper, item);
    }

    public VOFinishedOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * setGone(id, true) makes a view visible and false sets it to GONE, so each flag means "show".
     * Type 1 gets the personal avatar and real name with no project row. Every other type is
     * treated as a company and shows the project row.
     */
    protected void bindOrder(BaseViewHolder holder, VOFinishOrderBean.OrderListBean bean) {
        if (bean.getType() == 1) {
            holder.setImageResource(R.id.civ_head, R.drawable.icon_personal_avatar)
                    .setText(R.id.tv_name, bean.getReal_name())
                    .setGone(R.id.ll_project_name, false);
        } else {
            holder.setImageResource(R.id.civ_head, R.drawable.icon_company_avatar)
                    .setText(R.id.tv_name, bean.getCompany_name())
                    .setGone(R.id.ll_project_name, true);
        }
        //1,待结算 2,逾期 3,已结算 4.已取消
        switch (bean.getNew_order_status()) {
            // Pending settlement and overdue (case 2) share one layout: no button bar, no comment
            // or delete button, and only the total price row.
            case 1:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_order_wait_pay)
                        .setGone(R.id.ll_button, false)
                        .setGone(R.id.tv_publish_comment, false)
                        .setGone(R.id.tv_delete_order, false)
                        .setGone(R.id.ll_advance_price, false)
                        .setGone(R.id.ll_total_price, true);
                break;
            case 2:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_order_overdue)
                        .setGone(R.id.ll_button, false)
                        .setGone(R.id.tv_publish_comment, false)
                        .setGone(R.id.tv_delete_order, false)
                        .setGone(R.id.ll_advance_price, false)
                        .setGone(R.id.ll_total_price, true);
                break;
            // Settled orders show the button bar with the delete button and the total price row.
            // The comment button is shown only while is_comment is not 1.
            case 3:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_order_settled)
                        .setGone(R.id.ll_button, true)
                        .setGone(R.id.tv_delete_order, true)
                        .setGone(R.id.ll_advance_price, false)
                        .setGone(R.id.ll_total_price, true);
                if (bean.getIs_comment() == 1) {
                    //0未评价，1已评价
                    holder.setGone(R.id.tv_publish_comment, false);
                } else {
                    holder.setGone(R.id.tv_publish_comment, true);
                }
                break;
            // Cancelled orders show the advance price row instead of the total, plus the delete
            // button. Status values outside 1 to 4 change none of these views.
            case 4:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_order_cancel)
                        .setGone(R.id.ll_button, true)
                        .setGone(R.id.tv_publish_comment, false)
                        .setGone(R.id.tv_delete_order, true)
                        .setGone(R.id.ll_advance_price, true)
                        .setGone(R.id.ll_total_price, false);
                break;
        }
        // The vehicle label is the category alone, or the category with the type in parentheses:
        // cate "A" and type "B" give "A(B)".
        if (TextUtils.isEmpty(bean.getType_name())) {
            holder.setText(R.id.tv_vehicle_name, bean.getCate_name());
        } else {
            holder.setText(R.id.tv_vehicle_name, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }
        // Counts and amounts get unit suffixes, so number 3 shows "3台", and the two work times are
        // joined with " 至 ". The advance payment view shows total_price, while tv_total_price
        // shows actual_price.
        holder.setText(R.id.tv_project_name, bean.getProject_name())
                .setText(R.id.tv_vehicle_number, bean.getNumber() + "台")
                .setText(R.id.tv_time, bean.getWork_start_time() + " 至 " + bean.getWork_end_time())
                .setText(R.id.tv_address, bean.getDetail_address())
                .setText(R.id.tv_advance_payment, bean.getTotal_price() + "元")
                .setText(R.id.tv_total_price, bean.getActual_price() + "元")
                .addOnClickListener(R.id.tv_publish_comment)
                .addOnClickListener(R.id.tv_delete_order);
    }
}
