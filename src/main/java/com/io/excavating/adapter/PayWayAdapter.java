/*
 * Shows a list of payment ways, each row with one or two lines of text and a picture, and
 * highlights one selected row. bindPayWay compares each row's adapter position to
 * selectedPosition; setSelectedPosition updates that field and then redraws every row, so both the
 * old and the new selection rebind with the right background.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.PayWayBean;

import java.util.List;

/**
 * 支付方式
 */
public class PayWayAdapter extends BaseQuickAdapter {

    /**
     * Starts at 0, so the first row is highlighted before any call to setSelectedPosition.
     */
    private int selectedPosition = 0;

    public PayWayAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPayWay(helper, (PayWayBean) item);
    }

    protected void bindPayWay(BaseViewHolder helper, PayWayBean item) {

        LinearLayout ll = helper.getView(R.id.ll_pay_way);
        TextView tvOne = helper.getView(R.id.tv_pay_way_one);
        TextView tvTwo = helper.getView(R.id.tv_pay_way_two);
        ImageView ivPicture = helper.getView(R.id.iv_picture);
        tvOne.setText(item.getFirst());
        tvTwo.setText(item.getSecond());
        // When isDismiss is true the second line and the picture leave the layout; the else branch
        // brings them back for recycled rows.
        if (item.isDismiss()) {
            tvTwo.setVisibility(View.GONE);
            ivPicture.setVisibility(View.GONE);
        } else {
            tvTwo.setVisibility(View.VISIBLE);
            ivPicture.setVisibility(View.VISIBLE);
        }
        if (helper.getAdapterPosition() == selectedPosition) {
            ll.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
        } else {
            ll.setBackgroundResource(R.drawable.shape_solid_gray_radius_22);
        }
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
