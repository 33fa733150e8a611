/*
 * List adapter that shows one string per row as a day label for the no-disturb list. convert
 * forwards each item to convertNoDisturb, which writes the string into the tv_day text view.
 */
package com.io.excavating.ui.mine.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;

import java.util.List;

public class NoDisturbAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NoDisturbAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        convertNoDisturb(helper, item);
    }

    protected void convertNoDisturb(BaseViewHolder helper, String item){
        helper.setText(R.id.tv_day,item);
    }
}
