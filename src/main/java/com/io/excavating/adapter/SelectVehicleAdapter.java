/*
 * Lists machines for the completion confirmation flow with a single-choice mark. Each row shows
 * the picture, name with type, remark, plate, spec, finish time and usage-year band. A status line
 * also decides which views are visible. The host handles taps on the select icon through the
 * child-click listener and calls setSelectedPosition, which rebinds the rows so that only the
 * chosen one draws the selected image.
 */
package com.io.excavating.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VOConfirmCompletionVehicleBean;

public class SelectVehicleAdapter extends BaseQuickAdapter<VOConfirmCompletionVehicleBean.MachineListBean, BaseViewHolder> {

    /**
     * Adapter position of the selected row; -1 matches no position, so no row starts selected.
     */
    private int selectedPosition = -1;
    public SelectVehicleAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, VOConfirmCompletionVehicleBean.MachineListBean item) {
        bindVehicle(helper, item);
    }

    protected void bindVehicle(BaseViewHolder helper, VOConfirmCompletionVehicleBean.MachineListBean item) {
        // The selection is compared with the holder's adapter position at bind time: with
        // selectedPosition 2, only the third row gets the selected drawable, and every other row
        // gets the default one.
        if (selectedPosition == helper.getAdapterPosition())
            helper.setImageResource(R.id.iv_select, R.drawable.regist_selected);
        else
            helper.setImageResource(R.id.iv_select, R.drawable.icon_shopping_cart_select_default);
        Glide.with(mContext).load(item.getCate_pic()).into((ImageView) helper.getView(R.id.iv_picture));
        helper.setText(R.id.tv_vehicle_name, item.getCate_name() + "(" + item.getType_name() + ")")
                .setText(R.id.tv_remark, item.getName_remark())
                .setText(R.id.tv_system_number, item.getSystem_number_plate())
                .setText(R.id.tv_special_specifications, item.getFormat_name())
                .setText(R.id.tv_time, item.getFinish_time())
                .addOnClickListener(R.id.iv_select);

        // use_year 1–3 map to the 0-3, 3-6 and over-6 year bands; other values set no text.
        switch (item.getUse_year()) {
            case 1:
                helper.setText(R.id.tv_user_year, "0-3年");
                break;
            case 2:
                helper.setText(R.id.tv_user_year, "3-6年");
                break;
            case 3:
                helper.setText(R.id.tv_user_year, "6年以上");
                break;
        }

        // Status 0 (under construction) shows the select icon and hides the finish time. Statuses
        // 1 and 2 show the finish time and hide the icon, and status 3 (completed) hides both.
        // Only rows in status 0 therefore offer the select icon. Other values change none of these
        // views.
        switch (item.getIs_status()) {
            case 0:
                helper.setText(R.id.tv_status, Html.fromHtml("<font color=\"#2CA4BF\">施工中</font>"))
                        .setGone(R.id.tv_time, false)
                        .setGone(R.id.iv_select, true);
                break;
            case 1:
                helper.setText(R.id.tv_status, Html.fromHtml("<font color=\"#00458E\">确认完工申请中，待对方确认</font>"))
                        .setGone(R.id.tv_time, true)
                        .setGone(R.id.iv_select, false);
                break;
            case 2:
                helper.setText(R.id.tv_status, Html.fromHtml("<font color=\"#00458E\">待完工</font>"))
                        .setGone(R.id.tv_time, true)
                        .setGone(R.id.iv_select, false);
                break;
            case 3:
                helper.setText(R.id.tv_status, Html.fromHtml("<font color=\"#999999\">已完工</font>"))
                        .setGone(R.id.tv_time, false)
                        .setGone(R.id.iv_select, false);
                break;
        }
    }

    /**
     * Stores the position and calls notifyDataSetChanged so every row rebinds: the old selected
     * row loses its mark and the new one gains it. Passing -1 clears the selection.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }
}
