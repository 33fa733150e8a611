/*
 * Binds a list of string rows, toggling only a background view by row position.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;

import java.util.List;

/**
 * 账期支付列表，仅第 6 项显示背景
 */
public class PaymentDaysPayAdapter extends BaseQuickAdapter {

    public PaymentDaysPayAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindDay(helper, (String) item);
    }

    protected void bindDay(BaseViewHolder helper, String item) {

        View vBg = helper.getView(R.id.v_bg);
        // Position 5 is the sixth row. Because the adapter position is used, a header view would
        // shift which item gets it. Other rows must set GONE explicitly, since their views are
        // recycled.
        if (helper.getAdapterPosition() == 5) {
            vBg.setVisibility(View.VISIBLE);
        } else {
            vBg.setVisibility(View.GONE);
        }
    }
}
