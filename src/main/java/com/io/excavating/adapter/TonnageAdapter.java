/*
 * Shows the name of each child format entry in a list, drawing one row in the selected state. That
 * row is chosen at construction and changed through setSelectedPosition, which redraws. Views are
 * recycled through a holder kept as the view's tag.
 */
package com.io.excavating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.model.bean.VehicleSpecificationsBean.MachineFormatFatherListBean.MachineFormatChildListBean;

import java.util.List;

public class TonnageAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<MachineFormatChildListBean> items;
    /**
     * The constructor always overwrites this initial 0.
     */
    private int selectedPosition = 0;

    /**
     * A selectedPosition of -1 or one past the last row marks no row.
     */
    public TonnageAdapter(Context context, List<MachineFormatChildListBean> items, int selectedPosition) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.selectedPosition = selectedPosition;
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
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        TonnageViewHolder holder;
        // A new view gets a holder that tags itself onto the view. A recycled view returns it
        // through getTag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_tonnage, parent, false);
            holder = new TonnageViewHolder(view);
        } else {
            holder = (TonnageViewHolder) view.getTag();
        }
        holder.textView.setText(items.get(position).getName());
        // The selected state is written on every row so that a recycled view drops the state of
        // its previous row.
        if (selectedPosition == position) {
            holder.textView.setSelected(true);
        } else {
            holder.textView.setSelected(false);
        }
        return view;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    class TonnageViewHolder {
        TextView textView;

        public TonnageViewHolder(View view) {
            view.setTag(this);
            textView = view.findViewById(R.id.tv_tonnage);
        }
    }
}
