/*
 * Binds one worker of an in-progress order per row, showing avatar, name and machine count, plus a
 * view button. The button is only registered as a child click here; InProgressOrderAdapter sets
 * the listener that acts on the tapped position.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.InProgressOrderBean;

import java.util.List;

public class InProgressOrderChildAdapter extends BaseQuickAdapter<InProgressOrderBean.OrderListBean.WorkUserListBean, BaseViewHolder> {
    public InProgressOrderChildAdapter(int layoutResId, @Nullable List<InProgressOrderBean.OrderListBean.WorkUserListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InProgressOrderBean.OrderListBean.WorkUserListBean item) {
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.civ_head));
        // total_machine is concatenated with 台, so a value of 2 shows as "2台".
        helper.setText(R.id.tv_name, item.getReal_name())
                .setText(R.id.tv_number, item.getTotal_machine() + "台")
                .addOnClickListener(R.id.tv_view);
    }
}
