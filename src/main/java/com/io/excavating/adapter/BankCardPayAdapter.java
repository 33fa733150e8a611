/*
 * Lists bank payment options given at construction, each with a local image resource and a name,
 * and marks at most one as selected. setSelectedPosition stores the chosen index and redraws every
 * row. bindBankPayItem then puts the indicator into its selected state only on the row whose
 * adapter position matches.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.BankPayBean;

import java.util.List;

public class BankCardPayAdapter extends BaseQuickAdapter<BankPayBean,BaseViewHolder> {
    /**
     * Starts at -1, which no adapter position equals, so no option is selected at first.
     */
    private int selectedPosition = -1;

    @Override
    protected void convert(BaseViewHolder helper, BankPayBean item) {
        bindBankPayItem(helper,item);
    }

    public BankCardPayAdapter(int layoutResId, @Nullable List<BankPayBean> data) {
        super(layoutResId, data);
    }

    protected void bindBankPayItem(BaseViewHolder holder, BankPayBean datas){
        ImageView iv_bank_pay=holder.getView(R.id.iv_bank_pay);
        holder.setImageResource(R.id.iv_picture,datas.getBankImg());
        holder.setText(R.id.tv_name,datas.getBankName());

        // Both branches set the state explicitly, so a recycled indicator never keeps the
        // selection from the row it showed before.
        if (holder.getAdapterPosition()==selectedPosition){
            iv_bank_pay.setSelected(true);
        }else {
            iv_bank_pay.setSelected(false);
        }

    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
