/*
 * Binds one machine row with a single label joining category, type and remark, plus an unread
 * marker shown for any is_unread other than 0. It keeps no selection state of its own.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VehicleOwnerMachineBean;

public class SelectVehicleClockChildAdapter extends BaseQuickAdapter<VehicleOwnerMachineBean.UserListBean.MachineListBean, BaseViewHolder> {

    public SelectVehicleClockChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleOwnerMachineBean.UserListBean.MachineListBean item) {
        bindMachine(helper, item);
    }

    protected void bindMachine(BaseViewHolder helper, VehicleOwnerMachineBean.UserListBean.MachineListBean item) {
        // The label joins the three fields with spaces and parentheses; for example, category "A",
        // type "B" and remark "C" give "A (B) C".
        helper.setText(R.id.tv_name, item.getCate_name() + " (" + item.getType_name() + ") " + item.getName_remark());

        //新消息
        if (item.getIs_unread() == 0)
            helper.setGone(R.id.iv_new_message, false);
        else
            helper.setGone(R.id.iv_new_message, true);
    }
}
