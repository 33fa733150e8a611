/*
 * Shows the reasons for cancelling an order as a single-choice list. selectedPosition holds the
 * chosen index, and setSelectedPosition stores it and redraws all rows. bindReasonItem shows the
 * selected icon only on the row whose adapter position equals that index.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.CancelOrderReasonBean;

/**
 * 功能描述：取消订单原因的适配器
 */
public class CancelOrderReasonAdapter extends BaseQuickAdapter<CancelOrderReasonBean.ReasonListBean,BaseViewHolder> {
    private int selectedPosition = -1; // 默认都没选中

    public CancelOrderReasonAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CancelOrderReasonBean.ReasonListBean item) {
        bindReasonItem(helper,item);
    }

    protected void bindReasonItem(BaseViewHolder holder, CancelOrderReasonBean.ReasonListBean datas){
        holder.setText(R.id.tv_reason,datas.getReason());

        // Both branches set an icon, so a recycled row never keeps the checked image from the row
        // it showed before.
        if (selectedPosition == holder.getAdapterPosition()) {
            holder.setImageResource(R.id.iv_select,R.drawable.regist_selected);
        }else {
            holder.setImageResource(R.id.iv_select,R.drawable.regist_unselected);
        }


    }

    /**
     * Passing -1 clears the choice, because no row's adapter position equals it.
     */
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
