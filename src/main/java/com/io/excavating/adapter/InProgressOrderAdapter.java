/*
 * Binds one in-progress order per row and nests a second list inside it that shows the order's
 * workers. Each bind loads the avatar, toggles the project-name row and the new-message badge, and
 * fills the order text. It also registers the punch-card-record and confirm-completion buttons as
 * child clicks. It then builds an InProgressOrderChildAdapter over the order's work_user_list.
 * Tapping a worker's view button opens the vehicle information screen for that worker's order.
 */
package com.io.excavating.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.InProgressOrderBean;
import com.io.excavating.ui.order.activity.VehicleInformationActivity;
import com.io.excavating.utils.CommonUtils;

public class InProgressOrderAdapter extends BaseQuickAdapter<InProgressOrderBean.OrderListBean, BaseViewHolder> {

    public InProgressOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, final InProgressOrderBean.OrderListBean bean) {
        // Glide loads the avatar on every bind, so a recycled row shows this order's image and not
        // the previous one.
        Glide.with(mContext).load(bean.getAvatar()).into((ImageView) helper.getView(R.id.civ_head));
        // setGone(id, false) hides the view and setGone(id, true) shows it, so type 1 orders drop
        // the project-name row and every other type shows it.
        if (bean.getType() == 1) {
            helper.setGone(R.id.ll_project_name, false);
        } else {
            helper.setGone(R.id.ll_project_name, true);
        }
        // An is_undeal_signing of 0 hides the badge, and any nonzero value shows it.
        if (bean.getIs_undeal_signing() == 0) {
            helper.setGone(R.id.iv_new_message, false);
        } else {
            helper.setGone(R.id.iv_new_message, true);
        }
        // Without a type_name the title is the bare cate_name; otherwise the type goes in
        // parentheses, so cate_name A with type_name B gives "A(B)".
        if (TextUtils.isEmpty(bean.getType_name())) {
            helper.setText(R.id.tv_vehicle_name, bean.getCate_name());
        } else {
            helper.setText(R.id.tv_vehicle_name, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }
        // The two buttons registered here only report clicks through the adapter's item-child
        // click listener; whoever sets that listener decides what they do.
        helper.setText(R.id.tv_name, bean.getReal_name())
                .setText(R.id.tv_project_name, bean.getProject_name())
                .setText(R.id.tv_vehicle_number, bean.getNumber() + "台")
                .setText(R.id.tv_time, bean.getWork_start_time() + " 至 " + bean.getWork_end_time())
                .setText(R.id.tv_address, bean.getDetail_address())
                .addOnClickListener(R.id.tv_punch_card_record)
                .addOnClickListener(R.id.tv_confirmation_completion);
        //多机手
        RecyclerView rvInProgressChild = helper.getView(R.id.rv_in_progress_child);
        // A fresh child adapter is built on every bind because the nested list of a recycled row
        // must show this order's workers, not the previous order's.
        InProgressOrderChildAdapter inProgressOrderChildAdapter = new InProgressOrderChildAdapter(R.layout.item_in_progress_child, bean.getWork_user_list());
        inProgressOrderChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_view:
                        //车辆信息
                        Intent intent = new Intent(mContext, VehicleInformationActivity.class);
                        // position is the tapped worker's index in this order's work_user_list,
                        // which the captured final bean keeps reachable; both IDs become strings
                        // through + "".
                        intent.putExtra("orderId", bean.getWork_user_list().get(position).getOrder_id() + "");//订单ID
                        intent.putExtra("ownerUid", bean.getWork_user_list().get(position).getUid() + "");//工人uid
                        // The cast needs the adapter's context to be an Activity; any other
                        // context throws a ClassCastException here.
                        CommonUtils.startActivityWithAnim((Activity) mContext, intent);
                        break;
                    default:
                        break;
                }
            }
        });
        // The layout manager is set before the adapter, which gives a vertical list of worker
        // rows.
        rvInProgressChild.setLayoutManager(new LinearLayoutManager(mContext));
        rvInProgressChild.setAdapter(inProgressOrderChildAdapter);
    }
}
