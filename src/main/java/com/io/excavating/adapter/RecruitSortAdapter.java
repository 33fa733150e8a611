/*
 * Lists sort option strings and colors the selected row's text with one color and every other row
 * with another. Views are recycled through a holder kept as the view's tag. setSelectedPosition
 * changes the colored row and redraws.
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

import java.util.List;

public class RecruitSortAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    /**
     * Defaults to 0, so the first option is colored until setSelectedPosition is called.
     */
    private int selectedPosition;

    public RecruitSortAdapter(Context context, List<String> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
    }

    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        SortViewHolder sortViewHolder;
        // A new view gets a holder that tags itself onto the view. A recycled view returns it
        // through getTag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_recruit_management_sort, parent, false);
            sortViewHolder = new SortViewHolder(view);
        } else {
            sortViewHolder = (SortViewHolder) view.getTag();
        }
        sortViewHolder.textView.setText(items.get(position));
        // Both colors are assigned on every call because a recycled view keeps the color of the
        // row it showed before.
        if (selectedPosition == position) {
            sortViewHolder.textView.setTextColor(Color.parseColor("#00458E"));
        } else {
            sortViewHolder.textView.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class SortViewHolder {
        TextView textView;

        public SortViewHolder(View view) {
            view.setTag(this);
            textView = view.findViewById(R.id.tv_name);
        }
    }
}
