/*
 * Lists location entries by name and marks those whose check flag is set with a shaded background
 * and a different text colour. Because the highlight is stored on each entry rather than as one
 * index, several rows can appear checked at once; callers change flags in the shared list and call
 * notifyDataSetChanged.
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

public class LocationAdapter extends BaseAdapter {

    private List<LocationBean> locations;

    private Context context;
    private LayoutInflater inflater;

    public LocationAdapter(Context context, List<LocationBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.locations = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty.
        return locations == null ? 0 : locations.size();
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
        LocationViewHolder viewHolder;
        // A row is inflated only when nothing is offered for recycling; a recycled row brings its
        // holder in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_job_position_one, parent, false);
            viewHolder = new LocationViewHolder(view);
        } else {
            viewHolder = (LocationViewHolder) view.getTag();
        }
        viewHolder.nameView.setText(locations.get(position).getName());
        // Both branches reset background and text colour so a recycled row never keeps the checked
        // look of another entry.
        if (locations.get(position).isCheck()) {
            viewHolder.nameView.setBackgroundResource(R.color.colorDefaultBg);
            viewHolder.nameView.setTextColor(Color.parseColor("#004581"));
        } else {
            viewHolder.nameView.setBackgroundResource(R.color.colorWhite);
            viewHolder.nameView.setTextColor(Color.parseColor("#000000"));
        }
        return view;
    }

    class LocationViewHolder {
        TextView nameView;

        public LocationViewHolder(View view) {
            // Saving the holder as the tag lets getView skip the view lookup on recycled rows.
            view.setTag(this);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}
