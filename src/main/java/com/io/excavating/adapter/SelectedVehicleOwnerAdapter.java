/*
 * Binds each selected vehicle owner into a row with an avatar, real name and machine count. The
 * avatar falls back to the default head drawable while loading or on error. Taps on the connect
 * icon go to the host's child-click listener, which receives the row position to look up the
 * owner.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.SelectedVehicleOwnerBean;

public class SelectedVehicleOwnerAdapter extends BaseQuickAdapter<SelectedVehicleOwnerBean.WorkUserListBean, BaseViewHolder> {

    public SelectedVehicleOwnerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectedVehicleOwnerBean.WorkUserListBean item) {
        bindOwner(helper, item);
    }

    protected void bindOwner(BaseViewHolder helper, SelectedVehicleOwnerBean.WorkUserListBean item) {

        Glide.with(mContext).load(item.getAvatar())
                .error(R.drawable.icon_head)
                .placeholder(R.drawable.icon_head).into((ImageView) helper.getView(R.id.civ_head));
        // The machine count gets a "台" suffix, so 3 shows as "3台".
        helper.setText(R.id.tv_name, item.getReal_name())
                .setText(R.id.tv_number, item.getTotal_machine() + "台")
                .addOnClickListener(R.id.iv_connect);

    }
}
