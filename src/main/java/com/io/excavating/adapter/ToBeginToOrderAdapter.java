/*
 * Binds each pending order as a card of labelled, colour-formatted fields and nests a worker list
 * built with ToBeginOrderChildAdapter. When the blue confirm button in a worker row is tapped, a
 * confirmation layer opens. If the user confirms, the order id and worker uid of that row are
 * passed to the registered OnConfirmListener. The outer screen supplies that listener and sets the
 * click on tv_cancel_order.
 */
package com.io.excavating.adapter;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ToBeginOrderBean;
import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class ToBeginToOrderAdapter extends BaseQuickAdapter<ToBeginOrderBean.OrderListBean, BaseViewHolder> {

    /**
     * Read only when the dialog's confirm button is clicked, so it can be set or replaced after
     * binding; if it is null, confirming just closes the dialog.
     */
    public OnConfirmListener listener;

    public ToBeginToOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ToBeginOrderBean.OrderListBean item) {
        bindOrder(helper, item);
    }

    protected void bindOrder(BaseViewHolder helper, final ToBeginOrderBean.OrderListBean item) {
        Glide.with(mContext).load(item.getAvatar())
                .into((ImageView) helper.getView(R.id.civ_head));
        // Only type 1 hides the project-name line; every other type shows it.
        if(item.getType()==1){
            helper.setGone(R.id.tv_project_name, false);
        }else{
            helper.setGone(R.id.tv_project_name, true);
        }

        // The machine label is the category name, followed by the type name in brackets only when
        // one exists, e.g. a category with type "X" reads category(X).
        if (TextUtils.isEmpty(item.getType_name())) {
            helper.setText(R.id.tv_vehicle_type, Html.fromHtml("<font color=\"#666666\">预约机型:</font>" +
                    "<font color=\"#333333\">&nbsp;&nbsp;" + item.getCate_name() + "</font>"));
        } else {
            helper.setText(R.id.tv_vehicle_type, Html.fromHtml("<font color=\"#666666\">预约机型:</font>" +
                    "<font color=\"#333333\">&nbsp;&nbsp;" + item.getCate_name() + "(" + item.getType_name() + ")</font>"));
        }
        //项目名称
        //预约数量
        //预约工期
        //预约地址
        helper.setText(R.id.tv_name, item.getReal_name())
                .setText(R.id.tv_project_name, Html.fromHtml("<font color=\"#666666\">项目名称:</font>" +
                        "<font color=\"#333333\">&nbsp;&nbsp;" + item.getProject_name() + "</font>"))
                .setText(R.id.tv_number, Html.fromHtml("<font color=\"#666666\">预约数量:</font>" +
                        "<font color=\"#333333\">&nbsp;&nbsp;" + item.getNumber() + "台</font>"))
                .setText(R.id.tv_time, Html.fromHtml("<font color=\"#666666\">预约工期:</font>" +
                        "<font color=\"#333333\">&nbsp;&nbsp;" + item.getWork_start_time() + "  至  " + item.getWork_end_time() + "</font>"))
                .setText(R.id.tv_address, Html.fromHtml("<font color=\"#666666\">工作地点:</font>" +
                        "<font color=\"#333333\">&nbsp;&nbsp;" + item.getDetail_address() + "</font>"))
                .setText(R.id.tv_project_price, Html.fromHtml("<font color=\"#666666\">预约工程款:</font>" +
                        "<font color=\"#333333\">&nbsp;&nbsp;" + item.getTotal_price() + "元</font>"))
                .setText(R.id.tv_bond_money, Html.fromHtml("<font color=\"#666666\">预约保证金:</font>" +
                        "<font color=\"#333333\">&nbsp;&nbsp;" + item.getEarnest_money() + "元</font>"))
                .addOnClickListener(R.id.tv_cancel_order);
        // The inner list gets a fresh layout manager and child adapter on every bind. A recycled
        // card therefore never keeps a previous order's workers.
        RecyclerView rvToBeginChild = helper.getView(R.id.rv_to_begin_child);
        rvToBeginChild.setLayoutManager(new LinearLayoutManager(mContext));
        ToBeginOrderChildAdapter rvToBeginChildAdapter = new ToBeginOrderChildAdapter(R.layout.item_to_begin_order_child);
        rvToBeginChild.setAdapter(rvToBeginChildAdapter);
        // The child adapter shows this order's work_user_list; the confirm handler below looks up
        // rows in the same list.
        rvToBeginChildAdapter.setNewData(item.getWork_user_list());
        // position is the index in the child list, and item is this order. Both are captured, so
        // the callback reports the worker that was tapped, not whatever the card shows later.
        rvToBeginChildAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, final View view, final int position) {
                switch (view.getId()) {
                    case R.id.tv_mount_guard_blue:
                        // Builds the confirmation layer on demand. Its tv_cancel closes it without
                        // calling the listener, and the confirm button is wired in bindData.
                        AnyLayer.with(mContext)
                                .contentView(R.layout.layout_confirm_or_cancel)
                                .backgroundColorRes(R.color.colorDialogBg)
                                .onClickToDismiss(R.id.tv_cancel)
                                .bindData(new LayerManager.IDataBinder() {
                                    @Override
                                    public void bind(final AnyLayer anyLayer) {
                                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                                        tvTitle.setText("是否确定已上岗");
                                        tvConfirm.setTextColor(Color.parseColor("#00458E"));
                                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                // The layer is dismissed before the listener runs.
                                                // Work done by the listener therefore never happens
                                                // with the dialog still on screen.
                                                anyLayer.dismiss();
                                                if (listener != null) {
                                                    // Both ids are turned into strings by appending "",
                                                    // matching the String parameters of onConfirm.
                                                    listener.onConfirm(item.getWork_user_list().get(position).getOrder_id() + "", item.getWork_user_list().get(position).getUid() + "");
                                                }
                                            }
                                        });
                                    }
                                }).show();

                        break;

                }
            }

        });
    }

    /**
     * Assigns the same public field the dialog reads; a later call replaces the earlier listener.
     */
    public void setListener(OnConfirmListener listener) {
        this.listener = listener;
    }

    /**
     * Called once for each confirmed dialog, with the order id and worker uid of the tapped child
     * row as strings.
     */
    public interface OnConfirmListener {
        void onConfirm(String orderId, String uid);
    }
}
