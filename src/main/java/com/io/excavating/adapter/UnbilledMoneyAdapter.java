/*
 * Shows each unbilled instalment as its period number, the time span from its start time to its
 * payment time, and its service fee.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.UnbilledMoneyBean;
import com.io.excavating.utils.CommonUtils;

public class UnbilledMoneyAdapter extends BaseQuickAdapter<UnbilledMoneyBean.BillListBean, BaseViewHolder>{
    public UnbilledMoneyAdapter( int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UnbilledMoneyBean.BillListBean item) {
        bindBill(helper,item);
    }

    protected void bindBill(BaseViewHolder helper,UnbilledMoneyBean.BillListBean item){
        // Times are in seconds and multiplied by 1000 for formatDate; number 3 is shown as 第3期.
        helper.setText(R.id.tv_number,"第"+item.getNumber()+"期")
                .setText(R.id.tv_time, CommonUtils.formatDate(item.getStart_time()*1000)+" 至 "+CommonUtils.formatDate(item.getPayment_time()*1000))
                .setText(R.id.tv_price,item.getService_fee());
    }
}
