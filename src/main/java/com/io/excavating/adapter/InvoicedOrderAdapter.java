/*
 * Renders invoiced orders. The order type chooses the avatar, the displayed name and whether the
 * project name is visible, and the row then gets vehicle, count, period, address and service fee.
 * Unlike MyOrderAdapter, it converts the work period from epoch seconds into formatted dates.
 */
package com.io.excavating.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.InvoicedOrderBean;
import com.io.excavating.utils.CommonUtils;

public class InvoicedOrderAdapter extends BaseQuickAdapter<InvoicedOrderBean.OrderListBean, BaseViewHolder> {

    public InvoicedOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InvoicedOrderBean.OrderListBean bean) {
        //台班订单
        if (bean.getType() == 1) {
            // Type 1 rows show the personal avatar with real_name and hide the project name.
            helper.setImageResource(R.id.civ_head, R.drawable.icon_personal_avatar)
                    .setText(R.id.tv_name, bean.getReal_name())
                    .setGone(R.id.ll_project_name, false);
        } else {
            // Every other type shows the company avatar and company_name, with the project name
            // visible.
            helper.setImageResource(R.id.civ_head, R.drawable.icon_company_avatar)
                    .setText(R.id.tv_name, bean.getCompany_name())
                    .setGone(R.id.ll_project_name, true);
        }
        if (TextUtils.isEmpty(bean.getType_name())) {
            helper.setText(R.id.tv_vehicle_name, bean.getCate_name());
        } else {
            helper.setText(R.id.tv_vehicle_name, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }
        // Times are multiplied by 1000L to turn seconds into milliseconds in long arithmetic
        // before formatting; for example 1600000000 becomes 1600000000000, which would overflow an
        // int.
        helper.setText(R.id.tv_project_name, bean.getProject_name())
                .setText(R.id.tv_vehicle_number, bean.getNumber() + "台")
                .setText(R.id.tv_time, CommonUtils.formatDate(bean.getWork_start_time() * 1000L) + " 至 " + CommonUtils.formatDate(bean.getWork_end_time() * 1000L))
                .setText(R.id.tv_address, bean.getDetail_address())
                .setText(R.id.tv_money, bean.getService_fee());
    }

}
