/*
 * Binds each order row on the machine owner's to-start list. A row shows the client's identity,
 * vehicle, schedule, address, funds and deposit. The is_go_to_work state then decides whether the
 * on-duty button or a notice is shown, and a horizontal strip shows up to three worker avatars.
 * The button is offered only once the work start day is not after startTime, which the host
 * supplies through setStartTime. convert passes each item to bindOrder, and taps on on-duty and
 * more go to the child-click listener.
 */
package com.io.excavating.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.VOToBeginOrderBean;
import com.io.excavating.utils.CommonUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 机主-订单管控-去开工
 */
public class VOToBeginToOrderAdapter extends BaseQuickAdapter<VOToBeginOrderBean.OrderListBean, BaseViewHolder> {

    //日期模板
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");

    //当日凌晨
    private long startTime;

    /**
     * Stores the start of the current day that bindOrder compares against, then rebinds every row
     * so the on-duty buttons follow the new value. It stays 0 until this is called.
     */
    public void setStartTime(long startTime) {
        this.startTime = startTime;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, VOToBeginOrderBean.OrderListBean item) {
        bindOrder(helper, item);
    }

    public VOToBeginToOrderAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * setGone(id, true) shows a view. Type 1 shows the personal avatar and real name without the
     * project row; any other type shows the company avatar, company name and project row.
     */
    protected void bindOrder(BaseViewHolder holder, VOToBeginOrderBean.OrderListBean bean) {
        //类型(1个人2企业)
        if (bean.getType() == 1) {
            holder.setImageResource(R.id.civ_head, R.drawable.icon_personal_avatar)
                    .setText(R.id.tv_name, bean.getReal_name())
                    .setGone(R.id.ll_project_name, false);
        } else {
            holder.setImageResource(R.id.civ_head, R.drawable.icon_company_avatar)
                    .setText(R.id.tv_name, bean.getCompany_name())
                    .setGone(R.id.ll_project_name, true);
        }
        if (TextUtils.isEmpty(bean.getType_name())) {
            holder.setText(R.id.tv_vehicle_name, bean.getCate_name());
        } else {
            holder.setText(R.id.tv_vehicle_name, bean.getCate_name() + "(" + bean.getType_name() + ")");
        }
        holder.setText(R.id.tv_project_name, bean.getProject_name())
                .setText(R.id.tv_vehicle_number, bean.getNumber() + "台")
                .setText(R.id.tv_time, bean.getWork_start_time() + " 至 " + bean.getWork_end_time())
                .setText(R.id.tv_address, bean.getDetail_address())
                .setText(R.id.tv_engineering_funds, bean.getTotal_price() + "元")
                .setText(R.id.tv_bond_price, bean.getEarnest_money() + "元")
                .addOnClickListener(R.id.tv_on_duty)
                .addOnClickListener(R.id.ll_more);
        //是否上岗(0未，1待确认，2已)
        switch (bean.getIs_go_to_work()) {
            case 0:
                // SimpleDateFormat.parse reads the leading yyyy-MM-dd date and ignores text after
                // it, so a trailing time is allowed. The button shows only when the start day's
                // value is not greater than startTime; before that day both the button and the
                // notice are hidden. A ParseException is only printed.
                try {
                    if (CommonUtils.getStartOfDay(dateFormat.parse(bean.getWork_start_time())) > startTime) {
                        //未到开工日期，上岗按钮不显示
                        holder.setGone(R.id.tv_on_duty, false)
                                .setGone(R.id.tv_extra, false);
                    } else {
                        //已到开工日期，显示上岗按钮
                        holder.setGone(R.id.tv_on_duty, true)
                                .setGone(R.id.tv_extra, false);
                    }
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            // The owner has applied and waits for the employer's confirmation, so the button is
            // hidden and the waiting notice is shown.
            case 1:
                holder.setGone(R.id.tv_on_duty, false)
                        .setGone(R.id.tv_extra, true)
                        .setText(R.id.tv_extra, "您已提交上岗申请，待对方确认");
                break;
            // The employer has confirmed. The notice says work starts once all other owners on the
            // order have also confirmed.
            case 2:
                holder.setGone(R.id.tv_on_duty, false)
                        .setGone(R.id.tv_extra, true)
                        .setText(R.id.tv_extra, "雇主方已确定上岗，待其他接单车主全部确认上岗后，即可正式开工");
                break;
        }

        // A fresh horizontal layout manager and head adapter are built on each bind, so the strip
        // shows only this row's workers.
        RecyclerView headRecyclerView = holder.getView(R.id.rv_head);
        LinearLayoutManager llm = new LinearLayoutManager(mContext);
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        headRecyclerView.setLayoutManager(llm);
        VOToBeginReceiveOrderHeadAdapter headAdapter = new VOToBeginReceiveOrderHeadAdapter(R.layout.item_head);
        headRecyclerView.setAdapter(headAdapter);
        List<VOToBeginOrderBean.OrderListBean.WorkUserListBean> headList = new ArrayList<>();
        // Copies at most the first three workers, so five workers give three avatars. size() is
        // called on work_user_list, so the list must not be null.
        for (int i = 0; i < bean.getWork_user_list().size(); i++) {
            if (i < 3)
                headList.add(bean.getWork_user_list().get(i));
        }
        headAdapter.setNewData(headList);
    }
}
