/*
 * Binds one user per row with avatar, real name and an unread marker, and marks one row as current
 * by giving it a white background while the rest get the default background. The host moves the
 * current row with setSelectedPosition, which stores the index and rebinds every row.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VehicleOwnerMachineBean;

public class SelectVehicleClockAdapter extends BaseQuickAdapter<VehicleOwnerMachineBean.UserListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first row is highlighted before the host picks anything.
     */
    private int selectedPosition = 0;

    public SelectVehicleClockAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VehicleOwnerMachineBean.UserListBean item) {
        bindUser(helper, item);
    }

    protected void bindUser(BaseViewHolder helper, VehicleOwnerMachineBean.UserListBean item) {
        Glide.with(mContext).load(item.getAvatar()).into( (ImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_name, item.getReal_name());

        //新消息
        if (item.getIs_unread() == 0)
            helper.setGone(R.id.iv_new_message, false);
        else
            helper.setGone(R.id.iv_new_message, true);

        // The background is set in both branches so that a recycled row drops the highlight of the
        // row it showed earlier.
        if (helper.getAdapterPosition() == selectedPosition)
            helper.setBackgroundRes(R.id.ll_item, R.color.colorWhite);
        else
            helper.setBackgroundRes(R.id.ll_item, R.color.colorDefaultBg);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
