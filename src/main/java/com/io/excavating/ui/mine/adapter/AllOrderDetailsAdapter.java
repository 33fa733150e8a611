/*
 * List adapter over plain strings. convert forwards each item to the protected convertOrderDetail
 * hook, which sets no view, so rows show the inflated layout unchanged unless a subclass overrides
 * that hook.
 */
package com.io.excavating.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class AllOrderDetailsAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public AllOrderDetailsAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        convertOrderDetail(helper, item);
    }

    protected void convertOrderDetail(BaseViewHolder helper, String item){

    }
}
