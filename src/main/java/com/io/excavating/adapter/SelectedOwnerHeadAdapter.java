/*
 * Displays a row of avatars from a list of image URL strings, each loaded by Glide into the head
 * view, with no text, clicks or state.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;

public class SelectedOwnerHeadAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public SelectedOwnerHeadAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        bindHead(helper, item);
    }

    protected void bindHead(BaseViewHolder helper, String item) {
        // Unlike the other avatar rows in these adapters, no placeholder or error drawable is set
        // here.
        Glide.with(mContext).load(item).into((ImageView) helper.getView(R.id.civ_head));
    }
}
