/*
 * Shows each price-detail entry as name, unit price, quantity and subtotal, each written straight
 * from its getter.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.PriceDetailsBean;

import java.util.List;

public class VOAmountDetailsAdapter extends BaseQuickAdapter<PriceDetailsBean, BaseViewHolder> {
    /**
     * The list may be null, in which case BaseQuickAdapter starts with an empty list.
     */
    public VOAmountDetailsAdapter(int layoutResId, @Nullable List<PriceDetailsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PriceDetailsBean item) {
        bindDetails(helper, item);
    }

    protected void bindDetails(BaseViewHolder helper, PriceDetailsBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_unit_price, item.getUnitPrice())
                .setText(R.id.tv_number, item.getNumber())
                .setText(R.id.tv_subtotal, item.getSubtotal());
    }
}
