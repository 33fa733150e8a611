package com.io.excavating.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.FinishOrderReceivedOwnerBean;

/**
 * 已接单订单机主列表适配器
 */

public class FinishOrderReceivedOwnerAdapter extends BaseQuickAdapter {

    public FinishOrderReceivedOwnerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be WorkUserListBean; any other type fails the cast.
        bindOwnerItem(helper,(FinishOrderReceivedOwnerBean.WorkUserListBean)item);
    }

    protected void bindOwnerItem(BaseViewHolder holder,FinishOrderReceivedOwnerBean.WorkUserListBean bean) {
        Glide.with(mContext).load(bean.getAvatar()).into((ImageView)holder.getView(R.id.civ_head));
        // &nbsp; keeps the two spaces after each label, since HTML collapses ordinary runs of
        // whitespace. The contact icon sends its click to the adapter's child click listener.
        holder.setText(R.id.tv_name,bean.getReal_name())
                .setText(R.id.tv_number, Html.fromHtml("<font color=\"#666666\">已选机械:&nbsp;&nbsp;</font><font color=\"#333333\">"+bean.getTotal_machine()+"台</font>"))
                .setText(R.id.tv_time,Html.fromHtml("<font color=\"#666666\">结束时间:&nbsp;&nbsp;</font><font color=\"#333333\">"+bean.getFinish_time()+"</font>"))
                .addOnClickListener(R.id.iv_connect);
    }
}
