/*
 * Shows CitySelectBean items in a list, writing each city's short name into tv_city. convert only
 * forwards to bindCity, and no click handling is registered here.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.CitySelectBean;

import java.util.List;

public class CitySelectAdapter extends BaseQuickAdapter<CitySelectBean, BaseViewHolder> {

    public CitySelectAdapter(int layoutResId, @Nullable List<CitySelectBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CitySelectBean item) {

        bindCity(helper, item);
    }

    protected void bindCity(BaseViewHolder holder, CitySelectBean bean) {
        TextView tvCity = holder.getView(R.id.tv_city);
        // Only the short name is displayed; no other bean field is read.
        tvCity.setText(bean.getShort_name());

    }
}
