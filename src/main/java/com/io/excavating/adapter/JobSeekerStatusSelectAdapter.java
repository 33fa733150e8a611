/*
 * Shows each status string of the list given at construction as a row's name text, with no
 * selection state or click handling of its own.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;

import java.util.List;

public class JobSeekerStatusSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public JobSeekerStatusSelectAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item);
    }
}
