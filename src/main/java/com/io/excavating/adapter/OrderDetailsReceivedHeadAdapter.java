/*
 * Loads each working user's avatar into a row's round head image, and binds nothing else.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.OrderDetailsBean;

public class OrderDetailsReceivedHeadAdapter extends BaseQuickAdapter<OrderDetailsBean.OrderDetailBean.WorkUserListBean, BaseViewHolder> {

    public OrderDetailsReceivedHeadAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderDetailsBean.OrderDetailBean.WorkUserListBean item) {
        bindHead(helper,item);
    }

    /**
     * Glide is bound to the adapter's context, so the request is tied to that context's lifecycle.
     */
    protected void bindHead(BaseViewHolder helper, OrderDetailsBean.OrderDetailBean.WorkUserListBean WorkUserListBean) {
        Glide.with(mContext).load(WorkUserListBean.getAvatar()).into((ImageView) helper.getView(R.id.civ_head));
    }
}
