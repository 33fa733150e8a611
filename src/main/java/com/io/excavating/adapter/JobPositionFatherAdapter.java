/*
 * Shows parent categories as a one-column list in which at most one row, the one at
 * selectedPosition, is drawn highlighted. Callers move the highlight through setSelectedPosition,
 * which stores the index and triggers a redraw; getView then compares each position against it.
 * The parent list is held by reference and read on every getView call.
 */
package com.io.excavating.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.model.bean.JobPositionListBean;

import java.util.List;

public class JobPositionFatherAdapter extends BaseAdapter {

    private List<JobPositionListBean.MachineCateFatherListBean> fatherItems;
    /**
     * Starts at 0, so the first row is highlighted before any selection is made; a value outside
     * 0..count-1 highlights no row.
     */
    private int selectedPosition = 0;

    private Context context;
    private LayoutInflater inflater;

    public JobPositionFatherAdapter(Context context, List<JobPositionListBean.MachineCateFatherListBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.fatherItems = items;
    }

    @Override
    public int getCount() {
        return fatherItems == null ? 0 : fatherItems.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        JobPositionFatherViewHolder viewHolder;
        // Inflate a new row only when none is offered for recycling; otherwise reuse the holder
        // stored in the row's tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_job_position_one, parent, false);
            viewHolder = new JobPositionFatherViewHolder(view);
        } else {
            viewHolder = (JobPositionFatherViewHolder) view.getTag();
        }
        viewHolder.nameView.setText(fatherItems.get(position).getName());
        // Background and text colour are both set in each branch because a recycled row may still
        // carry the highlight of the row it showed before.
        if (selectedPosition == position) {
            viewHolder.nameView.setBackgroundResource(R.color.colorWhite);
            viewHolder.nameView.setTextColor(Color.parseColor("#2CA4BF"));
        } else {
            viewHolder.nameView.setBackgroundResource(R.color.colorDefaultBg);
            viewHolder.nameView.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }

    /**
     * No range check is made; notifyDataSetChanged makes every visible row re-run getView, which
     * clears the old highlight and draws the new one.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    class JobPositionFatherViewHolder {
        TextView nameView;

        public JobPositionFatherViewHolder(View view) {
            // The tag set here is how getView finds this holder again on recycled rows.
            view.setTag(this);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}
