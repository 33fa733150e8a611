/*
 * Shows orders waiting to be accepted. Each row has the avatar and grey-caption, dark-value HTML
 * labels for machine type, project, quantity, dates, address, project payment and deposit. Every
 * bind builds two nested lists: a horizontal strip of up to three avatars of the workers already
 * chosen, and a vertical CarOwnerInfoAdapter list of up to three owners who grabbed the order.
 * Tapping choose in the nested list opens ConfirmVehicleActivity for that owner. Taps on cancel,
 * the selected area and view-more go to this adapter's child click listener.
 */
package com.io.excavating.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.CallInOrderBean;
import com.io.excavating.ui.order.activity.ConfirmVehicleActivity;
import com.io.excavating.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：待接单的适配器
 */
public class CallInOrderAdapter extends BaseQuickAdapter<CallInOrderBean.OrderListBean,BaseViewHolder> {

    public CallInOrderAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, CallInOrderBean.OrderListBean item) {
        bindOrderItem(helper,item);
    }

    /**
     * Binds one order row and rebuilds both nested lists from that order's worker and grabber
     * lists, which must not be null.
     */
    protected void bindOrderItem(BaseViewHolder holder, CallInOrderBean.OrderListBean datas){
        //加载图片
        ImageView circle = holder.getView(R.id.civ_head);
        Glide.with(mContext)
                .load(datas.getAvatar())
                .into(circle);

        //判断是个人还是企业用户
        if (datas.getType()==1){
            // Type 1 hides the project name; any other type shows it again on recycled views.
            holder.setGone(R.id.tv_project_name,false);

        }else {
            holder.setGone(R.id.tv_project_name,true);
        }
        if (TextUtils.isEmpty(datas.getType_name())){   //挖机型号
            // With no type name only the category follows the caption; otherwise the type is added
            // in brackets after the category.
            holder.setText(R.id.tv_vehicle_type, Html.fromHtml("<font color=\"#666666\">预约机型:</font><font color=\"#333333\">" + "&nbsp;&nbsp;" + datas.getCate_name() + "</font>"));
        }else {
            holder.setText(R.id.tv_vehicle_type,Html.fromHtml("<font color=\"#666666\">预约机型:</font><font color=\"#333333\">" + "&nbsp;&nbsp;" + datas.getCate_name() +"(" +datas.getType_name() + ")"+ "</font>"));
        }
        // Each label is a grey caption, two non-breaking spaces, then a dark value; numeric values
        // get the unit 台 or 元 inside the value span.
        holder.setText(R.id.tv_name,datas.getReal_name())
              .setText(R.id.tv_project_name, Html.fromHtml("<font color=\"#666666\">项目名称:</font><font color=\"#333333\">"+ "&nbsp;&nbsp;" +  datas.getProject_name()   + "</font>"))//工程名字
              .setText(R.id.tv_number,Html.fromHtml("<font color=\"#666666\">预约数量:</font><font color=\"#333333\">" + "&nbsp;&nbsp;" + datas.getNumber() + "台" + "</font>"))         //挖机的台数
              .setText(R.id.tv_time,Html.fromHtml("<font color=\"#666666\">预约工期:</font><font color=\"#333333\">" + "&nbsp;&nbsp;" + datas.getWork_start_time()+""+ datas.getWork_end_time() + "</font>"))
              .setText(R.id.tv_address, Html.fromHtml("<font color=\"#666666\">工作地点:</font><font color=\"#333333\">" + "&nbsp;&nbsp;" + datas.getDetail_address() + "</font>"))
              .setText(R.id.tv_project_price,Html.fromHtml("<font color=\"#666666\">预约工程款:</font><font color=\"#333333\">" + "&nbsp;&nbsp;" + datas.getTotal_price() + "元"+ "</font>"))
              .setText(R.id.tv_bond_money,Html.fromHtml("<font color=\"#666666\">预约保证金:</font><font color=\"#333333\">" + "&nbsp;&nbsp;" + datas.getEarnest_money() + "元"+"</font>"))
              .addOnClickListener(R.id.tv_cancel_order)
              .addOnClickListener(R.id.ll_selected)
              .addOnClickListener(R.id.tv_view_more);

        // New layout managers and adapters are made on every bind, so the nested lists always show
        // the current order and never keep another row's data.
        RecyclerView mRecvCarOwnerInfo = holder.getView(R.id.rv_car_owner_info);//机主信息
        RecyclerView mRvHead = holder.getView(R.id.rv_head);//工作人员选择头像
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRvHead.setLayoutManager(linearLayoutManager);
        SelectedOwnerHeadAdapter mSelectedOwnerHeadAdapter = new SelectedOwnerHeadAdapter(R.layout.item_head);
        // Stays empty unless the order has chosen workers, so an order without them shows no
        // avatars.
        List<String> lists = new ArrayList<>();
        mRvHead.setAdapter(mSelectedOwnerHeadAdapter);


        mRecvCarOwnerInfo.setLayoutManager(new LinearLayoutManager(mContext));
        CarOwnerInfoAdapter mCarOwnerInfoAdapter = new CarOwnerInfoAdapter(R.layout.item_car_owner_info);
        List<CallInOrderBean.OrderListBean.GrabUserListBean> lists_one = new ArrayList<>();
        // The listener captures this row's order, and the nested position indexes the full grabber
        // list directly. This matches because the nested list holds the first three grabbers in
        // the same order.
        mCarOwnerInfoAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()){
                    case R.id.tv_choose:
                        Intent intent = new Intent(mContext, ConfirmVehicleActivity.class);
                        intent.putExtra("machineIds",datas.getGrab_user_list().get(position).getMachine_ids());
                        // The uid and order id get an empty-string prefix so they are passed as
                        // String extras. The cast requires the adapter's context to be an
                        // Activity.
                        intent.putExtra("ownerUid",datas.getGrab_user_list().get(position).getUid()+"");
                        intent.putExtra("orderId",datas.getGrab_user_list().get(position).getOrder_id()+"");
                        CommonUtils.startActivityWithAnim((Activity) mContext,intent);
                        break;
                }
            }
        });
        mRecvCarOwnerInfo.setAdapter(mCarOwnerInfoAdapter);

        // When workers have been chosen, the selected area shows the chosen count and "还需 N 台",
        // where N is need_machine_number highlighted in colour.
        if (datas.getWork_user_list().size()>0){
            //已选人员
            holder.setGone(R.id.ll_selected,true)
                    .setText(R.id.tv_selected_num,""+datas.getWork_total_info().getChoose_user_number()+"")
                    .setText(R.id.tv_need_number,Html.fromHtml("<font color=\"#333333\">"+"还需"+"</font>"+"<font color=\"#2CA4BF\">"+datas.getWork_total_info().getNeed_machine_number()+"</font>"+"<font color=\"#333333\">"+"台"+"</font>"));

            lists.clear();
            //已选的用户是否大于三个
            if (datas.getWork_user_list().size()<4) {
                holder.setGone(R.id.iv_more_select, false);
            }else {
                holder.setGone(R.id.iv_more_select, true);
            }

            // Keeps only the first three avatars; for example, five workers give the avatars at
            // indexes 0, 1 and 2.
            for (int i = 0; i <datas.getWork_user_list().size() ; i++) {
                if (i<3) {
                    lists.add(datas.getWork_user_list().get(i).getAvatar());
                }
            }

            mSelectedOwnerHeadAdapter.setNewData(lists);

        }else {
            holder.setGone(R.id.ll_selected,false);
        }

        // With one to three grabbers all of them are shown and view-more is hidden. With four or
        // more, the first three are shown and view-more appears, so the owner can open the full
        // list.
        if (datas.getGrab_user_list().size()>0){  //机主数据不为空

            holder.setGone(R.id.ll_grab,true);

            lists_one.clear();

            //机主是否大于三个
            if (datas.getGrab_user_list().size()<4) {
                holder.setGone(R.id.tv_view_more,false);
                lists_one.addAll(datas.getGrab_user_list());
            }else {
                for (int i = 0; i <datas.getGrab_user_list().size() ; i++) {
                    if (i<3) {
                        lists_one.add(datas.getGrab_user_list().get(i));
                    }
                }
                holder.setGone(R.id.tv_view_more,true);
            }

            mCarOwnerInfoAdapter.setNewData(lists_one);

        }else {
            // An order with no grabbers hides the whole grabber block.
            holder.setGone(R.id.ll_grab,false);
        }

    }
}
