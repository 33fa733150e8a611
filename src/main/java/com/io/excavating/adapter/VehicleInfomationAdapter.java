/*
 * Binds vehicle work entries into rows with a picture, a name line and a status label, where the
 * status code decides which of the end time, refuse and agree views appear. Taps on the refuse and
 * agree buttons go to the adapter's child-click listener. The row at the last position gets a
 * background with rounded bottom corners so the list ends in a rounded card.
 */
package com.io.excavating.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VehicleInformationBean;

public class VehicleInfomationAdapter extends BaseQuickAdapter {

    public VehicleInfomationAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be MachineListBean objects from VehicleInformationBean, or this cast throws
        // ClassCastException.
        bindInfo(helper, (VehicleInformationBean.MachineListBean) item);
    }

    protected void bindInfo(BaseViewHolder helper, VehicleInformationBean.MachineListBean item) {
        // Glide loads the category picture into iv_picture, scaled with centerCrop to fill the
        // view.
        Glide.with(mContext).load(item.getCate_pic()).centerCrop().into((ImageView) helper.getView(R.id.iv_picture));
        // The name line joins category, type in parentheses and remark; Java string concatenation
        // writes a null part as the text "null".
        helper.setText(R.id.tv_name, item.getCate_name() + "  (" + item.getType_name() + ")  " + item.getName_remark()).
                addOnClickListener(R.id.tv_refuse).
                addOnClickListener(R.id.tv_agree);

        // setGone(id, true) shows a view in this library. Status 1 shows the time plus both
        // buttons, 2 shows the time only, and 0 and 3 hide all three; a code outside 0..3 matches
        // no case and leaves the recycled row's previous label and visibility.
        switch (item.getIs_status()) {
            case 0:
                helper.setText(R.id.tv_content, Html.fromHtml("<font color=\"#2CA4BF\">施工中</font>")).
                        setGone(R.id.tv_time, false).
                        setGone(R.id.tv_refuse, false).
                        setGone(R.id.tv_agree, false);
                break;
            case 1:
                helper.setText(R.id.tv_content, Html.fromHtml("<font color=\"#00458E\">对方申请确认完工</font>")).
                        setText(R.id.tv_time, "结束时间：" + item.getFinish_time()).
                        setGone(R.id.tv_time, true).
                        setGone(R.id.tv_refuse, true).
                        setGone(R.id.tv_agree, true);
                break;
            case 2:
                helper.setText(R.id.tv_content, Html.fromHtml("<font color=\"#2CA4BF\">待完工</font>")).
                        setText(R.id.tv_time, "结束时间：" + item.getFinish_time()).
                        setGone(R.id.tv_time, true).
                        setGone(R.id.tv_refuse, false).
                        setGone(R.id.tv_agree, false);
                break;
            case 3:
                helper.setText(R.id.tv_content, Html.fromHtml("<font color=\"#999999\">已完工</font>")).
                        setGone(R.id.tv_time, false).
                        setGone(R.id.tv_refuse, false).
                        setGone(R.id.tv_agree, false);
                break;
        }

        // Example: with 5 items, the row at adapter position 4 gets the rounded background; every
        // other row is set to plain white explicitly, so a recycled row loses the rounded corners.
        if (helper.getAdapterPosition() == mData.size() - 1) {
            helper.setBackgroundRes(R.id.ll_item, R.drawable.shape_bottom_radius_solid_white_bg);
        } else {
            helper.setBackgroundRes(R.id.ll_item, R.color.colorWhite);
        }
    }
}
