/*
 * Shows one worker avatar per item in the avatar strip of a to-start order row, with Glide loading
 * each avatar into civ_head. VOToBeginToOrderAdapter creates one of these per row and feeds it at
 * most three workers.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VOToBeginOrderBean;

/**
 * 机主-订单管控-去开工的头像adapter
 */
public class VOToBeginReceiveOrderHeadAdapter extends BaseQuickAdapter<VOToBeginOrderBean.OrderListBean.WorkUserListBean, BaseViewHolder> {
    @Override
    protected void convert(BaseViewHolder helper, VOToBeginOrderBean.OrderListBean.WorkUserListBean item) {
        bindAvatar(helper, item);
    }

    public VOToBeginReceiveOrderHeadAdapter(int layoutResId) {
        super(layoutResId);
    }

    protected void bindAvatar(BaseViewHolder holder, VOToBeginOrderBean.OrderListBean.WorkUserListBean bean) {
        Glide.with(mContext).load(bean.getAvatar()).into((ImageView) holder.getView(R.id.civ_head));
    }
}
