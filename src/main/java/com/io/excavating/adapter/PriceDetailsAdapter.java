/*
 * Fills each price-detail row with a name, unit price, quantity and subtotal taken straight from
 * PriceDetailsBean, with no computing or formatting.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.PriceDetailsBean;

import java.util.List;

/**
 * 价格详情
 */
public class PriceDetailsAdapter extends BaseQuickAdapter {

    public PriceDetailsAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPriceDetails(helper, (PriceDetailsBean) item);
    }

    protected void bindPriceDetails(BaseViewHolder helper, PriceDetailsBean item) {

        // The subtotal is not derived from unit price times number here, so it must arrive already
        // worked out and must agree with the other two values.
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_unit_price, item.getUnitPrice())
                .setText(R.id.tv_number, item.getNumber())
                .setText(R.id.tv_subtotal, item.getSubtotal());
    }
}
