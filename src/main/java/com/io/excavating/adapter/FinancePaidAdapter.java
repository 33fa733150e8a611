/*
 * Binds rows of a paid list built from plain strings passed to the constructor. The string is
 * never shown. Each row only wires two click targets for the child click listener and picks a
 * status icon.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;

import java.util.List;

/**
 * 已付款列表适配器
 */

public class FinancePaidAdapter extends BaseQuickAdapter {

    public FinancePaidAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindPaidItem(helper, (String) item);
    }

    protected void bindPaidItem(BaseViewHolder holder, String s) {
        holder.addOnClickListener(R.id.ll_amount_details)
                .addOnClickListener(R.id.tv_view_invoice);
        // The icon depends on the row's position, not its data. Positions 0, 1 and 2 get three
        // different icons, and any later row keeps the icon from its layout or earlier bind.
        switch (holder.getAdapterPosition()) {
            case 0:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_finished_pay);
                break;
            case 1:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_in_progress_pay);
                break;
            case 2:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_call_in_pay);
                break;
        }
    }
}
