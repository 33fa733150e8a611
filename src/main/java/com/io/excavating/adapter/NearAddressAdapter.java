/*
 * Shows nearby map points as a selectable address list, with one row highlighted at a time. Each
 * row gets its title and a full address line built from province, city, district and snippet. When
 * a point has no province, the first point's province, city and district are borrowed. The
 * highlighted row is tracked by index: setSelectedPosition stores it and rebinds every row, and
 * getSelectedPosition reads it back.
 */
package com.io.excavating.adapter;

import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;

import java.util.List;

/**
 * 附近地址
 */
public class NearAddressAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder>{

    /**
     * Index of the highlighted row; starting at 0 means the first point is highlighted before the
     * user picks anything.
     */
    private int selectedPosition = 0;

    public NearAddressAdapter(int layoutResId, @Nullable List<PoiItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PoiItem item) {

       bindAddress(helper,item);
    }

    /**
     * Fills the title, then the address line, then applies selected or unselected styling, so
     * every field is set on each bind and a recycled row keeps nothing from its previous item.
     */
    protected void bindAddress(BaseViewHolder helper,PoiItem item){
        TextView addressTv = helper.getView(R.id.tv_address);
        TextView detailsAddressTv = helper.getView(R.id.tv_details_address);
        ImageView iv_select = helper.getView(R.id.iv_select);
        addressTv.setText(item.getTitle());
        // A point with no province borrows the first point's province, city and district, followed
        // by its own snippet; this only works while the list holds at least one point, which is
        // true whenever a row is being bound.
        if(TextUtils.isEmpty(item.getProvinceName())){
            detailsAddressTv.setText(getData().get(0).getProvinceName() + getData().get(0).getCityName()
                    + getData().get(0).getAdName() + item.getSnippet());
        }else{
            // Only the top row checks whether its snippet already holds the province, so the
            // prefix is not repeated; other rows always get the prefix.
            if(helper.getAdapterPosition() == 0){
                if(item.getSnippet().contains(item.getProvinceName())){
                    detailsAddressTv.setText(item.getSnippet());
                }else{
                    detailsAddressTv.setText(item.getProvinceName() + item.getCityName()
                            + item.getAdName() + item.getSnippet());
                }
            }else{
                detailsAddressTv.setText(item.getProvinceName() + item.getCityName()
                        + item.getAdName() + item.getSnippet());
            }

        }

        // The selected row gets the icon and accent colour, and the others hide the icon and use
        // grey text; both branches reset all three views so recycled rows do not keep a stale
        // highlight.
        if (selectedPosition == helper.getAdapterPosition()){
            iv_select.setVisibility(View.VISIBLE);
            addressTv.setTextColor(Color.parseColor("#2ca4bf"));
            detailsAddressTv.setTextColor(Color.parseColor("#2ca4bf"));
        }else {
            iv_select.setVisibility(View.GONE);
            addressTv.setTextColor(Color.parseColor("#333333"));
            detailsAddressTv.setTextColor(Color.parseColor("#999999"));
        }

    }

    /**
     * 记录用户选择的位置
     * @param position
     */
    public void setSelectedPosition(int position) {

        // Rebinding the whole list clears the highlight from the old row and draws it on the new
        // one, since only the index is stored.
        this.selectedPosition = position;
        notifyDataSetChanged();

    }

    public int getSelectedPosition() {
        return selectedPosition;
    }
}
