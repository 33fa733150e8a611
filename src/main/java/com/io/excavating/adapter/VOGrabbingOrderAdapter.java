/*
 * Binds each row of the list of orders open for grabbing. A row shows the client's identity,
 * vehicle, schedule, address, total price and deposit. From is_grab_choose it then picks which
 * action button or notice to show. convert hands each item to bindOrder. The grab button and the
 * two cancel buttons are registered as child-click targets, so the hosting screen decides what a
 * tap does.
 */
package com.io.excavating.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VOGrabbingOrderBean;

public class VOGrabbingOrderAdapter extends BaseQuickAdapter<VOGrabbingOrderBean.OrderListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, VOGrabbingOrderBean.OrderListBean item) {
        bindOrder(helper, item);
    }

    public VOGrabbingOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * setGone(id, true) shows a view and false hides it as GONE. Type 1 appears as a person
     * without the project row; any other type appears as a company with the project row.
     */
    protected void bindOrder(BaseViewHolder holder, VOGrabbingOrderBean.OrderListBean bean) {
        if (bean.getType() == 1) {
            holder.setImageResource(R.id.civ_head, R.drawable.icon_personal_avatar)
                    .setText(R.id.tv_name, bean.getReal_name())
                    .setGone(R.id.ll_project_name, false);
        } else {
            holder.setImageResource(R.id.civ_head, R.drawable.icon_company_avatar)
                    .setText(R.id.tv_name, bean.getCompany_name())
                    .setGone(R.id.ll_project_name, true);
        }
        // With no type name the label is just the category. Otherwise it is the category with the
        // type in parentheses, such as "A(B)".
        if (TextUtils.isEmpty(bean.getType_name())) {
            holder.setText(R.id.tv_vehicle_name, bean.getCate_name());
        } else {
            holder.setText(R.id.tv_vehicle_name, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }
        holder.setText(R.id.tv_project_name, bean.getProject_name())
                .setText(R.id.tv_number, bean.getNumber() + "台")
                .setText(R.id.tv_time, bean.getWork_start_time() + " 至 " + bean.getWork_end_time())
                .setText(R.id.tv_address, bean.getDetail_address())
                .setText(R.id.tv_total_price, bean.getTotal_price() + "元")
                .setText(R.id.tv_bond_price, bean.getEarnest_money() + "元")
                .addOnClickListener(R.id.tv_grab_order)
                .addOnClickListener(R.id.tv_cancel_order_selected)
                .addOnClickListener(R.id.tv_cancel_order_no_selected);
        // Each known state shows exactly one button. State 0 offers grabbing and hides the notice.
        // State 1 shows the cancel button for an unchosen application, with a
        // waiting-for-confirmation notice. State 2 shows the cancel button for a chosen
        // application, with a notice that the employer must start the order. Other values change
        // none of these views.
        switch (bean.getIs_grab_choose()) {
            case 0:
                holder.setGone(R.id.tv_grab_order, true)
                        .setGone(R.id.tv_cancel_order_selected, false)
                        .setGone(R.id.tv_cancel_order_no_selected, false)
                        .setGone(R.id.tv_extra, false);
                break;
            case 1:
                holder.setGone(R.id.tv_grab_order, false)
                        .setGone(R.id.tv_cancel_order_selected, false)
                        .setGone(R.id.tv_cancel_order_no_selected, true)
                        .setGone(R.id.tv_extra, true)
                        .setText(R.id.tv_extra, "您已提交抢单申请，待对方确认");
                break;
            case 2:
                holder.setGone(R.id.tv_grab_order, false)
                        .setGone(R.id.tv_cancel_order_selected, true)
                        .setGone(R.id.tv_cancel_order_no_selected, false)
                        .setGone(R.id.tv_extra, true)
                        .setText(R.id.tv_extra, "抢单成功，待雇主开启订单");
                break;
        }
    }
}
