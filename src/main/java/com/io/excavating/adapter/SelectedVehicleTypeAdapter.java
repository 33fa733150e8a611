/*
 * Lists the chosen vehicle categories by name, each row carrying a delete icon that is shown or
 * hidden for all rows together. A single flag, toggled through setShowDelete, drives the icon's
 * visibility in getView, so one call switches the whole list between a plain view and an edit
 * view.
 */
package com.io.excavating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.model.bean.SelectedVehicleBean;

import java.util.List;

public class SelectedVehicleTypeAdapter extends BaseAdapter {

    private List<SelectedVehicleBean.ChooseCateListBean> selectedTypes;
    /**
     * Starts false, so rows appear without the delete icon until setShowDelete(true) is called.
     */
    private boolean showDelete = false;

    private Context context;
    private LayoutInflater inflater;

    public SelectedVehicleTypeAdapter(Context context, List<SelectedVehicleBean.ChooseCateListBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.selectedTypes = items;
    }

    @Override
    public int getCount() {
        return selectedTypes == null ? 0 : selectedTypes.size();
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
        SelectedVehicleTypeViewHolder viewHolder;
        // Inflate only when there is no recycled row; otherwise reuse the holder saved in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_more_vehicle_selected_type, parent, false);
            viewHolder = new SelectedVehicleTypeViewHolder(view);
        } else {
            viewHolder = (SelectedVehicleTypeViewHolder) view.getTag();
        }
        viewHolder.nameView.setText(selectedTypes.get(position).getName());
        // Visibility is set in both branches because a recycled row keeps its previous state; GONE
        // also removes the icon's layout space.
        if (showDelete) {
            viewHolder.deleteView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.deleteView.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * notifyDataSetChanged redraws every visible row, so the icon appears or disappears on all of
     * them at once.
     */
    public void setShowDelete(boolean flag) {
        showDelete = flag;
        notifyDataSetChanged();
    }

    class SelectedVehicleTypeViewHolder {
        TextView nameView;
        ImageView deleteView;

        public SelectedVehicleTypeViewHolder(View view) {
            view.setTag(this);
            nameView = view.findViewById(R.id.tv_name);
            // Both views are looked up once per inflated row and then reused through the tag.
            deleteView = view.findViewById(R.id.iv_delete);
        }
    }
}
