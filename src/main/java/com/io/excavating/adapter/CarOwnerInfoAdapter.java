/*
 * Shows owners who grabbed an order, each with avatar, name and the number of machines they joined
 * with as two-colour HTML text. CallInOrderAdapter uses it as its nested list. The choose button
 * is registered for child clicks, which CallInOrderAdapter handles by opening the vehicle
 * confirmation screen with that owner's data.
 */
package com.io.excavating.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.CallInOrderBean;

/**
 * 功能描述：车主信息的适配器
 */
public class CarOwnerInfoAdapter extends BaseQuickAdapter<CallInOrderBean.OrderListBean.GrabUserListBean,BaseViewHolder> {
    public CarOwnerInfoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CallInOrderBean.OrderListBean.GrabUserListBean item) {
        bindOwnerItem(helper,item);
    }

    protected void bindOwnerItem(BaseViewHolder holder, CallInOrderBean.OrderListBean.GrabUserListBean datas){
        Glide.with(mContext)
                .load(datas.getAvatar())
                .into((ImageView)holder.getView(R.id.civ_head));
        // Html.fromHtml renders the grey caption and the darker machine count with its unit 台 as
        // styled spans in one TextView.
        holder.setText(R.id.tv_name,datas.getReal_name())        //名字
                .setText(R.id.tv_num_and_year, Html.fromHtml("<font color=\"#666666\">抢单机械："+"</font>"+"<font color=\"#333333\">"+datas.getJoin_grab_number()+"台"+"</font>"))
                .addOnClickListener(R.id.tv_choose);

    }
}
