/*
 * Binds one order line for each item on an order confirmation screen. convert casts the item to a
 * ShoppListBean, and bindOrderItem turns its numeric codes into labels and section visibility.
 * type decides whether the way row shows. work_model picks the construction method label and
 * whether the shift row or the refueling row appears. work_shift and oil_model each choose one of
 * two labels. Invoice, payment explanation, payment method and pay way taps go to the adapter's
 * child click listener.
 */
package com.io.excavating.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ConfirmOrderBean;

/**
 * 确认订单适配器
 */

public class ConfirmOrderAdapter extends BaseQuickAdapter {

    public ConfirmOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindOrderItem(helper, (ConfirmOrderBean.ShoppListBean) item);
    }

    protected void bindOrderItem(BaseViewHolder holder, ConfirmOrderBean.ShoppListBean bean) {
        Glide.with(mContext)
                .load(bean.getCate_pic())
                .into((ImageView) holder.getView(R.id.iv_picture));

        // Type 1 hides the way row; every other type shows it.
        if (bean.getType() == 1) {
            holder.setGone(R.id.ll_way, false);
        } else {
            holder.setGone(R.id.ll_way, true);
        }

        if (TextUtils.isEmpty(bean.getType_name())) {
            holder.setText(R.id.tv_name, bean.getCate_name());
        } else {
            holder.setText(R.id.tv_name, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }

        // With no project name the project row is hidden rather than shown empty.
        if (TextUtils.isEmpty(bean.getProject_name())) {
            holder.setGone(R.id.ll_project_name,false);
        } else {
            holder.setGone(R.id.ll_project_name,true)
                    .setText(R.id.tv_project_name, bean.getProject_name());
        }

        // Only code 3 (monthly) hides the shift row and shows the refueling row; the other five
        // codes do the opposite. A code outside 1 to 6 sets neither label nor visibility, so the
        // recycled holder keeps what it had.
        switch (bean.getWork_model()) {
            case 1:
                holder.setText(R.id.tv_construction_method, "小时")
                        .setGone(R.id.ll_construction_schedule, false)
                        .setGone(R.id.ll_refueling_mode, true);
                break;
            case 2:
                holder.setText(R.id.tv_construction_method, "台班")
                        .setGone(R.id.ll_construction_schedule, false)
                        .setGone(R.id.ll_refueling_mode, true);
                break;
            case 3:
                holder.setText(R.id.tv_construction_method, "包月")
                        .setGone(R.id.ll_construction_schedule, true)
                        .setGone(R.id.ll_refueling_mode, false);
                break;
            case 4:
                holder.setText(R.id.tv_construction_method, "包根")
                        .setGone(R.id.ll_construction_schedule, false)
                        .setGone(R.id.ll_refueling_mode, true);
                break;
            case 5:
                holder.setText(R.id.tv_construction_method, "包立方")
                        .setGone(R.id.ll_construction_schedule, false)
                        .setGone(R.id.ll_refueling_mode, true);
                break;
            case 6:
                holder.setText(R.id.tv_construction_method, "包平方")
                        .setGone(R.id.ll_construction_schedule, false)
                        .setGone(R.id.ll_refueling_mode, true);
                break;
        }
        // Any value other than 1 gets the second label, including 0. Both this text and the
        // refueling text are written even when their row is hidden.
        if (bean.getWork_shift() == 1) {
            holder.setText(R.id.tv_construction_schedule, "白班或夜班");
        } else {
            holder.setText(R.id.tv_construction_schedule, "白班加夜班");
        }

        // Same two-way rule: 1 gives on-site refueling and any other value gives self refueling.
        if (bean.getOil_model() == 1) {
            holder.setText(R.id.tv_refueling_mode, "工地加油");
        } else {
            holder.setText(R.id.tv_refueling_mode, "自行加油");
        }

        // The time reads start, the separator, then end; a start of A and an end of B gives A 至 B.
        holder.setText(R.id.tv_number, "数量：" + bean.getNumber() + "台")
                .setText(R.id.tv_special_specifications, bean.getSpecial_type_name())
                .setText(R.id.tv_address, bean.getWork_address())
                .setText(R.id.tv_details_address, bean.getDetail_address())
                .setText(R.id.tv_time, bean.getWork_start_time() + " 至 " + bean.getWork_end_time())
                .addOnClickListener(R.id.tv_invoice)
                .addOnClickListener(R.id.iv_pay_explain)
                .addOnClickListener(R.id.ll_payment_method)
                .addOnClickListener(R.id.ll_pay_way);
    }
}
