/*
 * Shows one row per compensation entry: an avatar loaded by Glide, the real name, a machine count
 * with the 台 unit, and a transport compensation price with the 元 unit.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.DetailsOfCompensationBean;

public class CompensateDetailsAdapter extends BaseQuickAdapter<DetailsOfCompensationBean.CancelCostDetailBean.CompensationListBean, BaseViewHolder> {

    public CompensateDetailsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, DetailsOfCompensationBean.CancelCostDetailBean.CompensationListBean item) {

        bindCompensation(helper, item);
    }

    protected void bindCompensation(BaseViewHolder holder, DetailsOfCompensationBean.CancelCostDetailBean.CompensationListBean bean) {
        // No placeholder or error image is set, so a failed avatar load leaves no default head.
        Glide.with(mContext).load(bean.getAvatar()).into((ImageView) holder.getView(R.id.civ_head));
        // Values are concatenated unformatted: total_machine 3 and price 150 display as 3台 and
        // 150元, and a null value prints as null.
        holder.setText(R.id.tv_name, bean.getReal_name())
                .setText(R.id.tv_number, bean.getTotal_machine() + "台")
                .setText(R.id.tv_money, bean.getCompensation_transport_price() + "元");
    }
}
