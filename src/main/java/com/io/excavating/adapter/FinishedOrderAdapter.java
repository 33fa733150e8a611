/*
 * Binds one finished order for each item. bindFinishedItem loads the avatar and shows the project
 * name row by type. new_order_status then picks the status icon, which action button shows, and
 * whether the total or advance price row appears, before the text fields are filled. Each row also
 * gets a horizontal nested RecyclerView showing up to three avatars from the order's work user
 * list. Pay, delete and more taps go to the adapter's child click listener.
 */
package com.io.excavating.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.FinishOrderBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 已完工订单列表适配器
 */

public class FinishedOrderAdapter extends BaseQuickAdapter {

    public FinishedOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindFinishedItem(helper,(FinishOrderBean.OrderListBean)item);
    }

    protected void bindFinishedItem(BaseViewHolder holder,FinishOrderBean.OrderListBean bean) {
        Glide.with(mContext)
                .load(bean.getAvatar())
                .into((ImageView)holder.getView(R.id.civ_head));

        // Type 1 hides the project name row and any other type shows it, though the name text is
        // written in both cases.
        if (bean.getType()==1) {
            holder.setGone(R.id.ll_project_name,false);
        } else {
            holder.setGone(R.id.ll_project_name,true);
        }

        // Statuses 1 and 2 show the pay button and hide delete, while 3 and 4 do the reverse. Only
        // status 4 shows the advance price row in place of the total price row. Other codes leave
        // the recycled holder's previous state.
        switch (bean.getNew_order_status()) {
            case 1:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_order_wait_pay)
                        .setGone(R.id.tv_pay, true)
                        .setGone(R.id.tv_delete, false)
                        .setGone(R.id.ll_advance_price, false)
                        .setGone(R.id.ll_total_price, true);
                break;
            case 2:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_order_overdue)
                        .setGone(R.id.tv_pay, true)
                        .setGone(R.id.tv_delete, false)
                        .setGone(R.id.ll_advance_price, false)
                        .setGone(R.id.ll_total_price, true);
                break;
            case 3:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_order_settled)
                        .setGone(R.id.tv_pay, false)
                        .setGone(R.id.tv_delete, true)
                        .setGone(R.id.ll_advance_price, false)
                        .setGone(R.id.ll_total_price, true);
                break;
            case 4:
                holder.setImageResource(R.id.iv_status, R.drawable.icon_order_cancel)
                        .setGone(R.id.tv_pay, false)
                        .setGone(R.id.tv_delete, true)
                        .setGone(R.id.ll_advance_price, true)
                        .setGone(R.id.ll_total_price, false);
                break;
        }
        if (TextUtils.isEmpty(bean.getType_name())) {
            holder.setText(R.id.tv_vehicle_name, bean.getCate_name());
        } else {
            holder.setText(R.id.tv_vehicle_name, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }
        // tv_total_price is filled from actual_price and tv_advance_price from total_price, each
        // with a yuan suffix.
        holder.setText(R.id.tv_name, bean.getReal_name())
                .setText(R.id.tv_project_name, bean.getProject_name())
                .setText(R.id.tv_vehicle_number, bean.getNumber() + "台")
                .setText(R.id.tv_time, bean.getWork_start_time() + " 至 " + bean.getWork_end_time())
                .setText(R.id.tv_address, bean.getDetail_address())
                .setText(R.id.tv_total_price, bean.getActual_price() + "元")
                .setText(R.id.tv_advance_price, bean.getTotal_price() + "元")
                .addOnClickListener(R.id.tv_pay)
                .addOnClickListener(R.id.tv_delete)
                .addOnClickListener(R.id.ll_more);

        // A new layout manager and head adapter are created on every bind and replace those of the
        // nested list, so it never shows avatars of an earlier item.
        RecyclerView mHeadRecyclerView = holder.getView(R.id.rv_head);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(mContext);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        mHeadRecyclerView.setLayoutManager(mLinearLayoutManager);
        SelectedOwnerHeadAdapter mSelectedOwnerHeadAdapter = new SelectedOwnerHeadAdapter(R.layout.item_head);
        List<String> mHeadList = new ArrayList<>();
        mHeadRecyclerView.setAdapter(mSelectedOwnerHeadAdapter);
        // getWork_user_list must not return null, since size is called on it directly. With users
        // present the more row shows. For five users the loop adds only the avatars at indexes 0,
        // 1 and 2.
        if (bean.getWork_user_list().size() > 0) {
            holder.setGone(R.id.ll_more, true);

            mHeadList.clear();
            for (int i = 0; i < bean.getWork_user_list().size(); i++) {
                if (i < 3) {
                    mHeadList.add(bean.getWork_user_list().get(i).getAvatar());
                }
            }
            // setNewData hands the trimmed list to the head adapter created above.
            mSelectedOwnerHeadAdapter.setNewData(mHeadList);
        } else {
            // With no users the more row is hidden, and the fresh head adapter stays empty.
            holder.setGone(R.id.ll_more, false);
        }
    }
}
