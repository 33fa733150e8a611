/*
 * Renders the first-level list of machine categories and highlights one row as selected with a
 * white background and teal text; the other rows get the default background and dark text. The
 * selection is held as an adapter position and changed through setSelectedPosition, which redraws
 * every row.
 */
package com.io.excavating.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.JobPositionListBean;

public class JobPositionOneAdapter extends BaseQuickAdapter<JobPositionListBean.MachineCateFatherListBean, BaseViewHolder> {
    /**
     * Starts at 0, so the first category is highlighted before any tap.
     */
    private int selectedPosition = 0;//记录选中的位置

    public JobPositionOneAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPositionListBean.MachineCateFatherListBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(item.getName());
        // Both branches set background and text colour, so a recycled row loses any earlier
        // highlight.
        if (selectedPosition == helper.getAdapterPosition()) {
            tvName.setBackgroundResource(R.color.colorWhite);
            tvName.setTextColor(Color.parseColor("#2CA4BF"));
        } else {
            tvName.setBackgroundResource(R.color.colorDefaultBg);
            tvName.setTextColor(Color.parseColor("#333333"));
        }
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // A full refresh is used because both the old and the new selected rows have to be
        // redrawn.
        notifyDataSetChanged();
    }
}
