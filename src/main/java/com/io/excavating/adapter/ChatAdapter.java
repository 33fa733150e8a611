/*
 * Binds each String in the list to a chat row that holds both a left bubble and a right bubble.
 * convert hands the holder and message to bindMessage. bindMessage shows one bubble and hides the
 * other, and its choice depends only on the row's adapter position, not on the message text.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;

import java.util.List;

public class ChatAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChatAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        bindMessage(helper, item);
    }

    protected void bindMessage(BaseViewHolder holder, String msg) {
        LinearLayout layoutLeft = holder.getView(R.id.ll_left);
        TextView tvContentLeft = holder.getView(R.id.tv_left);
        TextView tvContentRight = holder.getView(R.id.tv_right);
        RelativeLayout layoutRight = holder.getView(R.id.rl_right);
        // Only the row at adapter position 0 gets the left bubble, and every later row gets the
        // right one. Both layouts have their visibility set in each branch because recycled
        // holders keep whatever the previous row set.
        if (holder.getAdapterPosition() == 0) {
            layoutLeft.setVisibility(View.VISIBLE);
            layoutRight.setVisibility(View.GONE);
            tvContentLeft.setText(msg);
        } else {
            layoutLeft.setVisibility(View.GONE);
            layoutRight.setVisibility(View.VISIBLE);
            tvContentRight.setText(msg);
        }
    }
}
