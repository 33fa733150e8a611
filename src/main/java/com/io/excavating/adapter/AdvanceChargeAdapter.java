/*
 * Fills the rows of the advance-transfer order list. Each row shows the avatar, the owner or
 * company name, the machine type, project details, the deposit, the payment mode and the
 * settlement cycle, and a CountdownView counts down to the order's close time. The timer is
 * restarted in onViewAttachedToWindow and stopped through releaseCountdown when the row leaves the
 * window, so rows that are off screen do not keep ticking. When a countdown ends, that row's item
 * is removed from mData and the whole list is redrawn. Taps on the pay button go to the base
 * adapter's child click listener.
 */
package com.io.excavating.adapter;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.widget.ImageView;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.AdvanceChargeOrderBean;
import com.io.excavating.utils.CommonUtils;

/**
 * 功能描述：提前转账的适配器
 */
public class AdvanceChargeAdapter extends BaseQuickAdapter<AdvanceChargeOrderBean.OrderListBean,BaseViewHolder> {

    public AdvanceChargeAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AdvanceChargeOrderBean.OrderListBean item) {
        bindOrderItem(helper,item);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        // releaseCountdown also performs the base class detach, so this override does not call
        // super itself.
        releaseCountdown(holder);

    }
    /**
     * Sets every visible field of one order row and starts or zeroes its countdown. The order's
     * type decides whether the name comes from the person or from the company.
     */
    protected void bindOrderItem(BaseViewHolder holder, AdvanceChargeOrderBean.OrderListBean datas){
        ImageView circle = holder.getView(R.id.civ_head);
        Glide.with(mContext)
                .load(datas.getAvatar())
                .placeholder(R.drawable.icon_head)
                .error(R.drawable.icon_head)
                .into(circle);

        //判断是个人还是企业用户
        if (datas.getType()==1){
            // Type 1 shows the real name and hides the project-name and payment rows, because
            // setGone with false means GONE.
            holder.setText(R.id.tv_name,datas.getReal_name())  //车主名字
                     .setGone(R.id.ll_project_name,false)
                     .setGone(R.id.ll_pay_and_accounting_way,false);

        }else {
            // Any type other than 1 shows the company name and makes both rows visible again. This
            // reset matters because a recycled view may still hide them.
            holder.setText(R.id.tv_name,datas.getCompany_name())  //公司名字
                    .setGone(R.id.ll_project_name,true)
                    .setGone(R.id.ll_pay_and_accounting_way,true);

        }
        // With no type name only the category is shown; otherwise the type goes in brackets, for
        // example category "X" with type "Y" gives "X(Y)".
        if (TextUtils.isEmpty(datas.getType_name())){   //挖机型号
            holder.setText(R.id.tv_vehicle_name,datas.getCate_name());
        }else {
            holder.setText(R.id.tv_vehicle_name,datas.getCate_name()+"("+datas.getType_name()+")");
        }

        // The start and end work times are joined with no separator. The number gets an
        // empty-string prefix so setText is passed text.
        holder.setText(R.id.tv_project_name,datas.getProject_name())        //工程名字
              .setText(R.id.tv_vehicle_number,datas.getNumber()+"")         //挖机的台数
              .setText(R.id.tv_time,datas.getWork_start_time()+""+datas.getWork_end_time())  //工期时间
              .setText(R.id.tv_address,datas.getDetail_address())            //工地地址
              .setText(R.id.tv_money, CommonUtils.formatPriceSpan(""+datas.getEarnest_money()))
              .addOnClickListener(R.id.tv_pay);


        // The remaining time is the close time minus the now time, and the factor of 1000 converts
        // it for start, which takes milliseconds. For example, a difference of 90 starts the timer
        // at 90000.
        CountdownView mCvRemainingTime = holder.getView(R.id.cv_remaining_time);  //倒计时
        if (datas.getOrder_close_time()-datas.getNow_time() >0) {
            mCvRemainingTime.start((datas.getOrder_close_time()-datas.getNow_time())*1000);
        }else {
            // A close time at or before the now time stops any running timer and shows all zeros
            // instead of starting one.
            mCvRemainingTime.stop();
            mCvRemainingTime.allShowZero();
        }

        //倒计时结束回掉接口
        mCvRemainingTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
               // The listener captures the holder, so the layout position is read when the
               // countdown ends, not when the row was bound. After the item is removed, every row
               // is redrawn.
               mData.remove(holder.getLayoutPosition());
               notifyDataSetChanged();
            }
        });
        // Pay model 1 shows full bank transfer. Any other value shows the 40% acceptance plus 60%
        // transfer split.
        if (datas.getPay_model()==1){
            holder.setText(R.id.tv_pay_way,"全额银行转账");

        }else {
            holder.setText(R.id.tv_pay_way,"40%银行承兑 + 60%银行转账");
        }

        //结算方式
        switch (datas.getPayment_model()){
            // Code 1 clears the text. Codes 2 to 6 give cycles of 1, 3, 6, 9 and 12 months. Any
            // other code leaves the text as it was.
            case 1:
                holder.setText(R.id.tv_accounting_method,"");
                break;
            case 2:
                holder.setText(R.id.tv_accounting_method,"月结（1个月）");
                break;
            case 3:
                holder.setText(R.id.tv_accounting_method,"季度结（3个月）");
                break;
            case 4:
                holder.setText(R.id.tv_accounting_method,"半年结（6个月）");
                break;
            case 5:
                holder.setText(R.id.tv_accounting_method,"大半年结（9个月）");
                break;
            case 6:
                holder.setText(R.id.tv_accounting_method,"年结（12个月）");
                break;
            default:
                break;
        }

    }

    @Override
    public void onViewAttachedToWindow(BaseViewHolder holder) {
        // The timer is recomputed from the item's stored close and now values, not from the clock,
        // so it runs again from the full stored span each time the row is attached. The bounds
        // check skips positions past the end of mData, which can happen after onEnd removes an
        // item.
        super.onViewAttachedToWindow(holder);
        //倒计时
        CountdownView mCvRemainingTime = holder.getView(R.id.cv_remaining_time);
        if (holder.getAdapterPosition()<=mData.size()-1) {
            if (mData.get(holder.getAdapterPosition()).getOrder_close_time()
                    - mData.get(holder.getAdapterPosition()).getNow_time() > 0) {
                mCvRemainingTime.start((mData.get(holder.getAdapterPosition()).getOrder_close_time()
                        - mData.get(holder.getAdapterPosition()).getNow_time()) * 1000);
            } else {
                mCvRemainingTime.stop();
                mCvRemainingTime.allShowZero();
            }
        }
    }

    /**
     * Runs the base detach first, then stops the row's timer if the row has a countdown view. The
     * method is public so callers can release a row's timer directly.
     */
    public void releaseCountdown(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        CountdownView mCvRemainingTime = holder.getView(R.id.cv_remaining_time);
        if (mCvRemainingTime != null) {
            mCvRemainingTime.stop();//释放资源
        }
    }
}
