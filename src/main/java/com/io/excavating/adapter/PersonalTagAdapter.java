/*
 * Shows each string as a tag name with a delete icon; the icon click is only registered, and the
 * adapter's child-click listener handles it.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;

import java.util.List;

public class PersonalTagAdapter extends BaseQuickAdapter {

    public PersonalTagAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be strings, or this cast throws.
        bindTag(helper, (String) item);
    }

    protected void bindTag(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item)
                .addOnClickListener(R.id.iv_delete);
    }
}
