/*
 * Supplies an AdapterView with the names of machine model entries, one row each, and draws one row
 * in the selected state. Views are recycled through a holder stored as the view's tag.
 * setSelectedPosition moves the selected row and redraws the list.
 */
package com.io.excavating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.model.bean.VehicleTypeBean;

import java.util.List;

public class MachineModelAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<VehicleTypeBean.MachineModelListBean> items;
    /**
     * Defaults to 0, so the first row is selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public MachineModelAdapter(Context context, List<VehicleTypeBean.MachineModelListBean> items) {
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
        ModelViewHolder holder;
        // A fresh view gets a new holder that tags itself onto the view. A recycled view returns
        // its holder through getTag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_tonnage, parent, false);
            holder = new ModelViewHolder(view);
        } else {
            holder = (ModelViewHolder) view.getTag();
        }
        holder.textView.setText(items.get(position).getName());
        // The selected state is set on every row, including unselected ones, because a recycled
        // view can still carry the state of the row it showed before.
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

    class ModelViewHolder {
        TextView textView;

        public ModelViewHolder(View view) {
            // Pairs with the getTag call in getView, which depends on this tag being the holder.
            view.setTag(this);
            textView = view.findViewById(R.id.tv_tonnage);
        }
    }
}
