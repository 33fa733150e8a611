/*
 * Binds each owner row in the order-taking form. Glide loads the owner's avatar into civ_head, and
 * the row shows the owner's real name and machine count, so 2 shows "2台". convert passes each item
 * to bindOwner.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.SelectedVehicleOwnerBean;

/**
 * 填写接单信息-搭配机主的adapter
 */
public class VOReceiveOrderOwnerAdapter extends BaseQuickAdapter<SelectedVehicleOwnerBean.WorkUserListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, SelectedVehicleOwnerBean.WorkUserListBean item) {
        bindOwner(helper, item);
    }

    public VOReceiveOrderOwnerAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindOwner(BaseViewHolder holder, SelectedVehicleOwnerBean.WorkUserListBean bean) {
        Glide.with(mContext).load(bean.getAvatar()).into((ImageView) holder.getView(R.id.civ_head));
        holder.setText(R.id.tv_name, bean.getReal_name())
                .setText(R.id.tv_number, bean.getTotal_machine() + "台");
    }
}
