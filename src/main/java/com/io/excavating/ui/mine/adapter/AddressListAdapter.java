/*
 * Renders each saved user address as a list row in one of two modes fixed at construction. With
 * defaultTagOnly set, a text badge appears only on the default address. Otherwise a check image
 * marks every row as default or not. The adapter framework calls convert for each row, which hands
 * off to convertAddress. Taps on the edit and default icons are registered as child clicks for the
 * hosting screen to handle.
 */
package com.io.excavating.ui.mine.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.UserAddressListBean;

public class AddressListAdapter extends BaseQuickAdapter<UserAddressListBean.AddressListBean, BaseViewHolder> {

    /**
     * True for a read-only view that only badges the default address; false for a list where the
     * default can be chosen per row.
     */
    private boolean defaultTagOnly;

    public AddressListAdapter(int layoutResId, boolean defaultTagOnly) {
        super(layoutResId);
        this.defaultTagOnly = defaultTagOnly;
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressListBean.AddressListBean item) {

        convertAddress(helper, item);
    }

    protected void convertAddress(BaseViewHolder helper, UserAddressListBean.AddressListBean item) {

        TextView tvDefault=helper.getView(R.id.tv_default);

        if (defaultTagOnly){
            // Hides the check-image container in badge mode; the badge text below is toggled
            // instead.
            helper.setGone(R.id.ll_default,false);
            // Only is_default equal to 1 counts as the default; any other value hides the badge or
            // shows the unselected icon.
            if (item.getIs_default()==1){
                tvDefault.setVisibility(View.VISIBLE);
            }else{
                tvDefault.setVisibility(View.GONE);
            }
        }else{
            tvDefault.setVisibility(View.GONE);
            helper.setGone(R.id.ll_default,true);
            if (item.getIs_default()==1){
                helper.setImageResource(R.id.iv_default,R.drawable.icon_check_address);
            }else{
                helper.setImageResource(R.id.iv_default,R.drawable.icon_unselected);
            }
        }

        helper.setText(R.id.tv_name,item.getName())
                .setText(R.id.tv_phone,item.getMobile())
                .setText(R.id.tv_address,item.getProvince_name()+item.getCity_name()+item.getCounty_name()+item.getStreet())
                .addOnClickListener(R.id.iv_edit)
                .addOnClickListener(R.id.iv_default);
    }
}
