/*
 * Feeds a list view with child category entries, showing each entry's name in a single text row.
 * The list passed to the constructor is kept by reference, so callers edit or refill it and then
 * call notifyDataSetChanged to refresh.
 */
package com.io.excavating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.io.excavating.R;
import com.io.excavating.model.bean.JobPositionListBean;

import java.util.List;

public class JobPositionChildAdapter extends BaseAdapter {

    private List<JobPositionListBean.MachineCateFatherListBean.MachineCateChildListBean> childItems;

    private Context context;
    private LayoutInflater inflater;

    public JobPositionChildAdapter(Context context, List<JobPositionListBean.MachineCateFatherListBean.MachineCateChildListBean> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.childItems = items;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows rather than causing an error.
        return childItems == null ? 0 : childItems.size();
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
        JobPositionChildViewHolder viewHolder;
        // Inflate and attach a holder only when the list view offers no row to recycle; a recycled
        // row already carries its holder in its tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_job_position_two, parent, false);
            viewHolder = new JobPositionChildViewHolder(view);
        } else {
            viewHolder = (JobPositionChildViewHolder) view.getTag();
        }
        // Only the name is rebound, since these rows carry no other per-item state.
        viewHolder.nameView.setText(childItems.get(position).getName());
        return view;
    }

    class JobPositionChildViewHolder {
        TextView nameView;

        public JobPositionChildViewHolder(View view) {
            // The tag set here is read back by getView whenever this row is recycled.
            view.setTag(this);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}
