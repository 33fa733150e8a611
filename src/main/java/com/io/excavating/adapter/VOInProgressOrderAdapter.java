/*
 * Binds each in-progress order row for the machine owner. A row shows the client's identity,
 * vehicle, schedule and address. Whether all drivers have finished decides how the clock and
 * finish controls appear. convert passes each item to bindOrder. Taps on pay details, finish and
 * clock reach the host through the child-click listener.
 */
package com.io.excavating.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VOInProgressOrderBean;

/**
 * 机主-订单管控-进行中的订单
 */
public class VOInProgressOrderAdapter extends BaseQuickAdapter<VOInProgressOrderBean.OrderListBean, BaseViewHolder> {

    //头像适配器
    private SelectedOwnerHeadAdapter headAdapter = new SelectedOwnerHeadAdapter(R.layout.item_head);


    @Override
    protected void convert(BaseViewHolder helper, VOInProgressOrderBean.OrderListBean item) {
        bindOrder(helper, item);
    }

    public VOInProgressOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Type 1 rows show the personal avatar and hide both the project row and the pay-details link;
     * other types show both. Here setGone(id, true) means visible.
     */
    protected void bindOrder(BaseViewHolder holder, VOInProgressOrderBean.OrderListBean bean) {
        if (bean.getType() == 1) {
            holder.setImageResource(R.id.civ_head, R.drawable.icon_personal_avatar)
                    .setText(R.id.tv_name, bean.getReal_name())
                    .setGone(R.id.ll_project_name, false)
                    .setGone(R.id.tv_pay_details, false);
        } else {
            holder.setImageResource(R.id.civ_head, R.drawable.icon_company_avatar)
                    .setText(R.id.tv_name, bean.getCompany_name())
                    .setGone(R.id.ll_project_name, true)
                    .setGone(R.id.tv_pay_details, true);
        }
        //是否全部司机完工（0不是，1是）
        if (bean.getIs_finish_all() == 0) {
            // While some drivers are still working, the extra notice is hidden, the finish button
            // is shown, and the clock button is labelled as a clock-in action.
            holder.setGone(R.id.tv_extra, false)
                    .setGone(R.id.tv_finish, true)
                    .setText(R.id.tv_clock,"我要打卡");
        } else {
            // Once every driver has finished, the notice appears, the finish button is hidden, and
            // the same clock button becomes a link to the clock records.
            holder.setGone(R.id.tv_extra, true)
                    .setGone(R.id.tv_finish, false)
                    .setText(R.id.tv_clock,"打卡记录");
        }
        if (TextUtils.isEmpty(bean.getType_name())) {
            holder.setText(R.id.tv_vehicle_name, bean.getCate_name());
        } else {
            holder.setText(R.id.tv_vehicle_name, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }
        // tv_clock is registered in both states, so the host must tell clock-in from clock records
        // by is_finish_all, not by the view id.
        holder.setText(R.id.tv_project_name, bean.getProject_name())
                .setText(R.id.tv_vehicle_number, bean.getNumber() + "台")
                .setText(R.id.tv_time, bean.getWork_start_time() + " 至 " + bean.getWork_end_time())
                .setText(R.id.tv_address, bean.getDetail_address())
                .addOnClickListener(R.id.tv_pay_details)
                .addOnClickListener(R.id.tv_finish)
                .addOnClickListener(R.id.tv_clock);
    }
}
