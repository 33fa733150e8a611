/*
 * Binds one machine model row for each item. convert casts the item to a MachineListBean, and
 * bindModelItem fills a usage-years label from a code and loads the picture with fallback images.
 * It then builds the name and writes the remark, system number and special specification lines as
 * label and value HTML. Taps on the select checkbox go to the adapter's child click listener.
 */
package com.io.excavating.adapter;

import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.CanGrabVehicleBean;

/**
 * 选择具体机械型号Adapter
 */

public class ConfirmModelAdapter extends BaseQuickAdapter {


    public ConfirmModelAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindModelItem(helper, (CanGrabVehicleBean.MachineListBean) item);
    }

    protected void bindModelItem(BaseViewHolder holder, CanGrabVehicleBean.MachineListBean bean) {
        // Codes 1, 2 and 3 map to three year ranges. Any other code leaves the text from the
        // holder's previous bind.
        switch (bean.getUse_year()) {
            case 1:
                holder.setText(R.id.tv_use_year, Html.fromHtml("<font color=\"#333333\">使用年限：</font><font color=\"#2A2A2A\">0-3年</font>"));
                break;
            case 2:
                holder.setText(R.id.tv_use_year, Html.fromHtml("<font color=\"#333333\">使用年限：</font><font color=\"#2A2A2A\">3-6年</font>"));
                break;
            case 3:
                holder.setText(R.id.tv_use_year, Html.fromHtml("<font color=\"#333333\">使用年限：</font><font color=\"#2A2A2A\">6年以上</font>"));
                break;
        }

        // The same small default image shows while the picture loads and when loading fails.
        Glide.with(mContext)
                .load(bean.getCate_pic())
                .error(R.drawable.img_default_small_picture)
                .placeholder(R.drawable.img_default_small_picture)
                .into((ImageView) holder.getView(R.id.iv_picture));

        // An empty or null type name shows only the category, so no empty parentheses appear.
        if (TextUtils.isEmpty(bean.getType_name())) {
            holder.setText(R.id.tv_name, bean.getCate_name());
        } else {
            holder.setText(R.id.tv_name, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }

        // Each value is concatenated into the HTML string, so a null value shows as the text null.
        holder.setText(R.id.tv_remark, Html.fromHtml("<font color=\"#333333\">特别备注名：</font><font color=\"#2A2A2A\">" + bean.getName_remark() + "</font>"))
                .setText(R.id.tv_system_number, Html.fromHtml("<font color=\"#333333\">系统编号：</font><font color=\"#2A2A2A\">" + bean.getSystem_number_plate() + "</font>"))
                .setText(R.id.tv_special_specifications, Html.fromHtml("<font color=\"#333333\">特殊规格：</font><font color=\"#2A2A2A\">" + bean.getFormat_name() + "</font>"))
                .addOnClickListener(R.id.cb_select);

    }
}
