/*
 * Shows a list of plain strings, one per row, in the pay company selection layout. No selection
 * state is kept; the caller's list is held by reference and read on every getView call.
 */
package com.io.excavating.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.io.excavating.R;

import java.util.List;

public class PayCompanyAdapter extends BaseAdapter {

    private List<String> companies;

    private Context context;
    private LayoutInflater inflater;

    public PayCompanyAdapter(Context context, List<String> items) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.companies = items;
    }

    @Override
    public int getCount() {
        // A null list yields zero rows.
        return companies == null ? 0 : companies.size();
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
        PayCompanyViewHolder viewHolder;
        // Inflate only when no recycled row is supplied; otherwise take the holder from the row's
        // tag.
        if (view == null) {
            view = inflater.inflate(R.layout.item_select_pay_company, parent, false);
            viewHolder = new PayCompanyViewHolder(view);
        } else {
            viewHolder = (PayCompanyViewHolder) view.getTag();
        }
        // The row text is the string itself, with no formatting applied.
        viewHolder.nameView.setText(companies.get(position));
        return view;
    }

    class PayCompanyViewHolder {
        TextView nameView;

        public PayCompanyViewHolder(View view) {
            // The tag set here is what getView reads back for recycled rows.
            view.setTag(this);
            nameView = view.findViewById(R.id.tv_name);
        }
    }
}
