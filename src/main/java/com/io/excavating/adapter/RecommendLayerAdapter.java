/*
 * Shows a list of strings in which one row, chosen by index, is drawn in an accent colour.
 * setSelectedPosition updates that index and redraws the list, and getView compares each position
 * with it to pick the colour.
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

public class RecommendLayerAdapter extends BaseAdapter {

    private List<String> layerItems;
    /**
     * Not set in the constructor, so Java's default of 0 applies and the first row is highlighted
     * until another index is set.
     */
    private int selectedPosition;

    private Context context;
    private LayoutInflater inflater;

    public RecommendLayerAdapter(Context context, List<String> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.layerItems = items;
    }

    @Override
    public int getCount() {
        return layerItems == null ? 0 : layerItems.size();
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
        RecommendLayerViewHolder viewHolder;
        // A row is inflated only when none is offered for recycling; a recycled row already holds
        // its holder in the tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_recommend_any_layer, parent, false);
            viewHolder = new RecommendLayerViewHolder(view);
        } else {
            viewHolder = (RecommendLayerViewHolder) view.getTag();
        }
        viewHolder.nameView.setText(layerItems.get(position));
        // The colour is set in both branches because recycled rows keep their previous colour.
        // Example: after setSelectedPosition(2), only the row at position 2 gets the accent colour
        // and all others get the plain one.
        if (selectedPosition == position) {
            viewHolder.nameView.setTextColor(Color.parseColor("#00458E"));
        } else {
            viewHolder.nameView.setTextColor(Color.parseColor("#000000"));
        }
        return view;
    }

    /**
     * No bounds check is made, so an index past the end highlights nothing; notifyDataSetChanged
     * re-runs getView for the visible rows.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    class RecommendLayerViewHolder {
        TextView nameView;

        public RecommendLayerViewHolder(View view) {
            view.setTag(this);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}
