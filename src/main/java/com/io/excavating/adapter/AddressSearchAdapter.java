/*
 * Feeds a RecyclerView with map POI search results, marking one row as selected and highlighting
 * the search keyword inside each title. The RecyclerView callbacks onCreateViewHolder and
 * onBindViewHolder hand off to createItemHolder and bindItemHolder. A row click reads its position
 * back from the item view's tag, moves the selection mark to that row, and then tells the
 * registered listener. updateData swaps in a new result list and keyword and marks the first row.
 */
package com.io.excavating.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.io.excavating.R;

import java.util.List;

public class AddressSearchAdapter extends RecyclerView.Adapter{

    private Context context;
    private List<PoiItem> items;
    private String keyword = "";
    /**
     * -1 marks no row until updateData or setSelectedPosition runs.
     */
    private int selectedPosition = -1;
    private OnAddressSelectListener listener;

    public AddressSearchAdapter(Context context, List<PoiItem> items) {
        this.context = context;
        this.items = items;
    }

    public void updateData(List<PoiItem> items, String keyword) {
        // Each new result list starts with its first row marked, even when the list is empty.
        selectedPosition = 0;
        this.keyword = keyword;
        this.items = items;
        notifyDataSetChanged();
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }

    public void setOnAddressSelectListener(OnAddressSelectListener listener) {
        this.listener = listener;
    }

    public SearchViewHolder createItemHolder(ViewGroup parent, int viewType) {
        return new SearchViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.item_search_address, parent, false));
    }

    public void bindItemHolder(SearchViewHolder holder, final int position) {
        // The click handler reads the row position back from this tag when it fires.
        holder.itemView.setTag(position);
        PoiItem poiItem = items.get(position);

        if (position == selectedPosition) {
            holder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            holder.selectIcon.setVisibility(View.GONE);
        }

        String title = poiItem.getTitle();
        // With no keyword, the title is shown as plain text.
        if (TextUtils.isEmpty(keyword)) {
            holder.titleView.setText(title);
        } else try {
            // Only the first occurrence is highlighted. For title "ABCAB" with keyword "AB", index
            // is 0 and length 2, so characters 0 to 2 are colored and the second "AB" stays plain.
            // Each of the three pieces is HTML-escaped before wrapping, so markup characters in
            // the title show as text instead of being parsed.
            if (title != null && title.contains(keyword)) {
                int index = title.indexOf(keyword);
                int length = keyword.length();
                // 高亮显示标题中的搜索关键字
                Spanned temp = Html.fromHtml(TextUtils.htmlEncode(title.substring(0, index))
                        + "<font color=#2ca4bf>" +
                        TextUtils.htmlEncode(title.substring(index, index + length)) + "</font>"
                        + TextUtils.htmlEncode(title.substring(index + length, title.length())));
                holder.titleView.setText(temp);
            } else {
                holder.titleView.setText(title);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception while building the highlighted text falls back to the plain title.
            holder.titleView.setText(title);

        }
        // Province name, city name, ad name and snippet are joined with no separator between them.
        holder.addressView.setText(poiItem.getProvinceName() + poiItem.getCityName() + poiItem.getAdName()
                + poiItem.getSnippet());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int position = (int) view.getTag();
                // setSelectedPosition redraws every row before the listener is told.
                setSelectedPosition(position);
                if (listener != null) {
                    listener.onAddressSelected(position);
                }

            }
        });
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItemHolder((SearchViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemHolder(parent, viewType);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class SearchViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;
        TextView addressView;
        ImageView selectIcon;

        public SearchViewHolder(View view) {
            super(view);
            titleView = view.findViewById(R.id.tv_title);
            addressView = view.findViewById(R.id.tv_message);
            selectIcon = view.findViewById(R.id.iv_select);
        }
    }

    /**
     * Receives the adapter position of the tapped row, which is also its index in the current
     * result list.
     */
    public interface OnAddressSelectListener {
        void onAddressSelected(int position);
    }
}
