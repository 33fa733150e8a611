/*
 * Lists overdue records, each with a one-based sequence number and a text made of the formatted
 * overdue time followed by the overdue amount.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.BeOverdueDetailsBean;
import com.io.excavating.utils.CommonUtils;

/**
 * 功能描述：被逾期明细
 */
public class BeOverdueDetailsAdapter extends BaseQuickAdapter<BeOverdueDetailsBean.RecordListBean,BaseViewHolder> {

    public BeOverdueDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BeOverdueDetailsBean.RecordListBean item) {
        bindRecordItem(helper,item);
    }

    protected void bindRecordItem(BaseViewHolder holder, BeOverdueDetailsBean.RecordListBean datas){
        // The adapter position counts from zero, so adding 1 makes the third row read "3". The
        // formatted time and the price are joined with no separator.
        holder.setText(R.id.tv_num,""+(holder.getAdapterPosition()+1)+"")
                .setText(R.id.tv_price,""+ CommonUtils.formatDateWithPattern(datas.getOverdue_time(),"")+""+datas.getOverdue_price());
    }
}
