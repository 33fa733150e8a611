/*
 * Shows a list of strings alongside a parallel list of Boolean flags. Tapping a row toggles its
 * selected state and writes the new value back into the flags list. The caller keeps that list and
 * can read the choices from it, since any number of rows can be selected at once.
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

public class RequirementSelectAdapter extends BaseAdapter {

    private Context context;
    private LayoutInflater inflater;
    private List<String> items;
    /**
     * selections[i] flags items[i], so it must be at least as long as items. Each entry is unboxed
     * in getView and must be non-null.
     */
    private List<Boolean> selections;

    public RequirementSelectAdapter(Context context, List<String> items, List<Boolean> selections) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.items = items;
        this.selections = selections;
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
    public View getView(final int position, View view, ViewGroup parent) {
        SelectViewHolder sortViewHolder;
        if (view == null) {
            view = inflater.inflate(R.layout.item_requirement_any_layer, parent, false);
            sortViewHolder = new SelectViewHolder(view);
        } else {
            sortViewHolder = (SelectViewHolder) view.getTag();
        }
        sortViewHolder.textView.setText(items.get(position));
        if (selections.get(position)) {
            sortViewHolder.textView.setSelected(true);
        } else {
            sortViewHolder.textView.setSelected(false);
        }
        // A final copy of the holder, so the click handler can reach the same text view.
        final SelectViewHolder clickedHolder = sortViewHolder;
        // A new listener is set on every getView call, so a recycled view writes to the position
        // it now shows, not to an earlier one.
        sortViewHolder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickedHolder.textView.isSelected()) {
                    clickedHolder.textView.setSelected(false);
                } else {
                    clickedHolder.textView.setSelected(true);
                }
                // The view's state is flipped directly, so only the stored flag is updated and no
                // redraw is requested.
                selections.set(position, clickedHolder.textView.isSelected());
            }
        });
        return view;
    }

    class SelectViewHolder {
        TextView textView;

        public SelectViewHolder(View view) {
            view.setTag(this);
            textView = view.findViewById(R.id.tv_name);
        }
    }
}
