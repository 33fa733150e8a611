/*
 * Supplies rows for an Android list of cities, one text row per entry, and colours each name by
 * that entry's check flag. The adapter keeps the caller's list by reference and reads it on every
 * getView call, so edits to that list appear after notifyDataSetChanged.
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
import com.io.excavating.model.bean.LocationBean;

import java.util.List;

public class CityAdapter extends BaseAdapter {

    private List<LocationBean.CityBean> cities;

    private Context context;
    private LayoutInflater inflater;

    public CityAdapter(Context context, List<LocationBean.CityBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.cities = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view shows no rows instead of failing.
        return cities == null ? 0 : cities.size();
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
        CityViewHolder viewHolder;
        // A null view means no recycled row is offered, so the layout is inflated and a holder
        // attached; otherwise the holder saved in the row's tag is reused.
        if (view == null) {
            view = inflater.inflate(R.layout.item_job_position_two, parent, false);
            viewHolder = new CityViewHolder(view);
        } else {
            viewHolder = (CityViewHolder) view.getTag();
        }
        viewHolder.nameView.setText(cities.get(position).getName());
        // Both branches set the colour because a recycled row keeps the colour it had for its
        // previous position.
        if (cities.get(position).isCheck()) {
            viewHolder.nameView.setTextColor(Color.parseColor("#004581"));
        } else {
            viewHolder.nameView.setTextColor(Color.parseColor("#333333"));
        }
        return view;
    }

    class CityViewHolder {
        TextView nameView;

        public CityViewHolder(View view) {
            // Storing the holder as the tag is what lets getView recover it when this row is
            // recycled.
            view.setTag(this);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}
