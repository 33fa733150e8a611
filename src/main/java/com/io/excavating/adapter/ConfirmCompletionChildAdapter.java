/*
 * Binds one machine row for each item of a list used to confirm completion. convert casts the item
 * and passes it to bindChildItem. That method sets the select icon, loads the picture with Glide
 * and builds the name line. The machine's is_status code then decides which status text, end time,
 * refuse and agree buttons and select icon show. Refuse and agree taps go to the adapter's child
 * click listener, so the host screen handles them. The last row gets a different background from
 * the rest, found by comparing the holder's position with the data size.
 */
package com.io.excavating.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.AllVehicleInformationBean;

/**
 * 申请完工适配器
 */

public class ConfirmCompletionChildAdapter extends BaseQuickAdapter {

    public ConfirmCompletionChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be MachineListBean instances; any other type throws ClassCastException here.
        bindChildItem(helper, (AllVehicleInformationBean.UserListBean.MachineListBean) item);
    }

    protected void bindChildItem(BaseViewHolder holder, AllVehicleInformationBean.UserListBean.MachineListBean bean) {
        // The icon only reflects the bean's selected flag. This adapter never changes that flag,
        // so a selection change made elsewhere needs a rebind to show.
        if (bean.isSelected()) {
            holder.setImageResource(R.id.iv_select, R.drawable.regist_selected);
        } else {
            holder.setImageResource(R.id.iv_select, R.drawable.icon_shopping_cart_select_default);
        }

        Glide.with(mContext)
                .load(bean.getCate_pic())
                .centerCrop()
                .into((ImageView) holder.getView(R.id.iv_picture));

        // The name reads category, type in parentheses, then remark, with two spaces around the
        // parentheses. Plain string concatenation prints a null part as the text null.
        holder.setText(R.id.tv_name, bean.getCate_name() + "  (" + bean.getType_name() + ")  " + bean.getName_remark())
                .addOnClickListener(R.id.tv_refuse)
                .addOnClickListener(R.id.tv_agree);

        // setGone(id, true) shows a view and false hides it. Only code 1 shows the refuse and
        // agree buttons, and codes 0 and 1 show the select icon. A code outside 0 to 3 matches no
        // case, so the recycled holder keeps its earlier state.
        switch (bean.getIs_status()) {
            case 0:
                holder.setText(R.id.tv_content, Html.fromHtml("<font color=\"#2CA4BF\">施工中</font>"))
                        .setGone(R.id.tv_time, false)
                        .setGone(R.id.tv_refuse, false)
                        .setGone(R.id.tv_agree, false)
                        .setGone(R.id.iv_select, true);
                break;
            case 1:
                holder.setText(R.id.tv_content, Html.fromHtml("<font color=\"#00458E\">对方申请确认完工</font>"))
                        .setText(R.id.tv_time, "结束时间：" + bean.getFinish_time())
                        .setGone(R.id.tv_time, true)
                        .setGone(R.id.tv_refuse, true)
                        .setGone(R.id.tv_agree, true)
                        .setGone(R.id.iv_select, true);
                break;
            case 2:
                holder.setText(R.id.tv_content, Html.fromHtml("<font color=\"#2CA4BF\">待完工</font>"))
                        .setText(R.id.tv_time, "结束时间：" + bean.getFinish_time())
                        .setGone(R.id.tv_time, true)
                        .setGone(R.id.tv_refuse, false)
                        .setGone(R.id.tv_agree, false)
                        .setGone(R.id.iv_select, false);
                break;
            case 3:
                holder.setText(R.id.tv_content, Html.fromHtml("<font color=\"#999999\">已完工</font>"))
                        .setGone(R.id.tv_time, false)
                        .setGone(R.id.tv_refuse, false)
                        .setGone(R.id.tv_agree, false)
                        .setGone(R.id.iv_select, false);
                break;
        }

        // Compares against the full data size, so with three rows only position 2 gets the
        // bottom-rounded drawable. Every other row is reset to plain white, which matters because
        // holders are reused.
        if (holder.getAdapterPosition() == mData.size()-1) {
            holder.setBackgroundRes(R.id.ll_item,R.drawable.shape_bottom_radius_solid_white_bg);
        } else {
            holder.setBackgroundRes(R.id.ll_item,R.color.colorWhite);
        }
    }
}
