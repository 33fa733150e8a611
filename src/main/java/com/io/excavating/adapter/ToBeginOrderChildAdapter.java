/*
 * Binds one worker row inside a pending order: avatar, name, machine count and work time. The
 * worker's on-duty state decides which hint text and which of the two confirm buttons are visible.
 * Taps on the blue button are only registered here; the parent adapter attaches the listener that
 * handles them.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ToBeginOrderBean;

public class ToBeginOrderChildAdapter extends BaseQuickAdapter<ToBeginOrderBean.OrderListBean.WorkUserListBean, BaseViewHolder> {

    public ToBeginOrderChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToBeginOrderBean.OrderListBean.WorkUserListBean item) {
        bindItem(helper, item);
    }

    protected void bindItem(BaseViewHolder helper, ToBeginOrderBean.OrderListBean.WorkUserListBean item) {
        Glide.with(mContext).load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.civ_head));
        // Registering tv_mount_guard_blue routes its taps to whatever item-child click listener is
        // set on this adapter.
        helper.setText(R.id.tv_name, item.getReal_name())
                .setText(R.id.tv_number, item.getTotal_machine() + "台")
                .setText(R.id.tv_time, item.getWork_time())
                .addOnClickListener(R.id.tv_mount_guard_blue);
        // In BaseViewHolder.setGone a true flag shows the view and false hides it. Only state 1
        // shows the tappable blue button. State 0 shows a dark-blue hint with the gray button, and
        // state 2 shows a light-blue hint with neither button. Any other value changes no
        // visibility, so a recycled row keeps what it showed before.
        switch (item.getIs_go_to_work()) {
            case 0://未上岗
                helper.setText(R.id.tv_description, "待对方上岗确认后，可点击确认上岗。")
                        .setTextColor(R.id.tv_description, mContext.getResources().getColor(R.color.colorDarkBlue))
                        .setGone(R.id.tv_description, true)
                        .setGone(R.id.tv_mount_guard_blue, false)
                        .setGone(R.id.tv_mount_guard_gray, true);
                break;
            case 1://确认上岗
                helper.setGone(R.id.tv_description, false)
                        .setGone(R.id.tv_mount_guard_blue, true)
                        .setGone(R.id.tv_mount_guard_gray, false);
                break;
            case 2://已上岗
                helper.setText(R.id.tv_description, "已确认上岗")
                        .setTextColor(R.id.tv_description, mContext.getResources().getColor(R.color.colorLightBlue))
                        .setGone(R.id.tv_description, true)
                        .setGone(R.id.tv_mount_guard_blue, false)
                        .setGone(R.id.tv_mount_guard_gray, false);
                break;
        }
    }
}
