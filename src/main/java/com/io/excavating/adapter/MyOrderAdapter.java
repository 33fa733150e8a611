/*
 * Renders the user's orders. The order type chooses the avatar, the shown name and whether the
 * project name is visible, and the vehicle, count, period and address text follow.
 */
package com.io.excavating.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.MyOrderBean;

public class MyOrderAdapter extends BaseQuickAdapter<MyOrderBean.OrderListBean, BaseViewHolder> {

    public MyOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MyOrderBean.OrderListBean bean) {
        //0-全网雇佣 1-台班订单
        if (bean.getType() == 1) {
            // Type 1 (台班订单) uses the personal avatar and real_name and hides the project name.
            helper.setImageResource(R.id.civ_head, R.drawable.icon_personal_avatar)
                    .setText(R.id.tv_name, bean.getReal_name())
                    .setGone(R.id.ll_project_name, false);
        } else {
            // Type 0 and any other value use the company avatar and company_name, and show the
            // project name.
            helper.setImageResource(R.id.civ_head, R.drawable.icon_company_avatar)
                    .setText(R.id.tv_name, bean.getCompany_name())
                    .setGone(R.id.ll_project_name, true);
        }
        // The vehicle text is cate_name, followed by type_name in parentheses only when type_name
        // is non-empty.
        if (TextUtils.isEmpty(bean.getType_name())) {
            helper.setText(R.id.tv_vehicle_name, bean.getCate_name());
        } else {
            helper.setText(R.id.tv_vehicle_name, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }
        // Start and end times are shown exactly as received, joined by 至, with no date formatting.
        helper.setText(R.id.tv_project_name, bean.getProject_name())
                .setText(R.id.tv_vehicle_number, bean.getNumber() + "台")
                .setText(R.id.tv_time, bean.getWork_start_time() + " 至 " + bean.getWork_end_time())
                .setText(R.id.tv_address, bean.getDetail_address());
    }
}
