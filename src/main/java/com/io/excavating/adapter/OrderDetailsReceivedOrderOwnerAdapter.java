/*
 * Binds selected vehicle owners with avatar, real name and machine count, and registers the
 * contact icon as a child click so the host can act on the tapped owner.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.SelectedVehicleOwnerBean;

public class OrderDetailsReceivedOrderOwnerAdapter extends BaseQuickAdapter<SelectedVehicleOwnerBean.WorkUserListBean, BaseViewHolder> {

    public OrderDetailsReceivedOrderOwnerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectedVehicleOwnerBean.WorkUserListBean item) {
        bindOwner(helper,item);
    }

    /**
     * The machine count is an appended empty string so setText gets text rather than an int that
     * would be read as a resource id.
     */
    protected void bindOwner(BaseViewHolder helper, SelectedVehicleOwnerBean.WorkUserListBean workUserListBean) {
        Glide.with(mContext).load(workUserListBean.getAvatar()).into((ImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_name,workUserListBean.getReal_name())
                .setText(R.id.tv_vehicle_number,workUserListBean.getTotal_machine()+"")
                .addOnClickListener(R.id.iv_connect);
    }
}
