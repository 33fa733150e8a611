/*
 * Binds orders awaiting payment. The displayed name and the visibility of the project and payment
 * rows depend on the order type, and the vehicle label joins category and type. Two numeric codes
 * are turned into payment-way and accounting-method labels, and the pay button is reported to the
 * list's child-click listener.
 */
package com.io.excavating.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.OrderPayBean;
import com.io.excavating.utils.CommonUtils;

public class OrderPayAdapter extends BaseQuickAdapter<OrderPayBean.OrderListBean, BaseViewHolder> {

    public OrderPayAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderPayBean.OrderListBean item) {
        bindPayment(helper,item);
    }

    /**
     * Every field is set on each bind, because views are recycled and would otherwise keep another
     * order's values.
     */
    protected void bindPayment(BaseViewHolder helper, OrderPayBean.OrderListBean item) {
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.civ_head));
        // Type 1 shows the person's real name and hides project and payment rows; any other type
        // shows the company name and the rows (setGone with true means visible).
        if(item.getType() == 1) {
            helper.setText(R.id.tv_name, item.getReal_name())
                    .setGone(R.id.ll_project_name, false)
                    .setGone(R.id.ll_pay_and_accounting_way, false);
        }else{
            helper.setText(R.id.tv_name, item.getCompany_name())
                    .setGone(R.id.ll_project_name, true)
                    .setGone(R.id.ll_pay_and_accounting_way, true);
        }
        // With a type name the label becomes, for example, category "Excavator" and type "Large"
        // giving "Excavator(Large)"; without one only the category is shown.
        if(TextUtils.isEmpty(item.getType_name())){
            helper.setText(R.id.tv_vehicle_name,item.getCate_name());
        }else{
            helper.setText(R.id.tv_vehicle_name,item.getCate_name()+ "(" +item.getType_name() + ")");
        }

        // Start and end times are joined with nothing between them, and the total is turned into a
        // string before price formatting.
        helper.setText(R.id.tv_project_name,item.getProject_name())
                .setText(R.id.tv_vehicle_number,item.getNumber()+"")
                .setText(R.id.tv_time,item.getWork_start_time()+""+item.getWork_end_time())
                .setText(R.id.tv_address,item.getDetail_address())
                .setText(R.id.tv_money,CommonUtils.formatPriceSpan(item.getPay_total_price()+""))
                .addOnClickListener(R.id.tv_pay);

        // Pay model 1 is full bank transfer; every other value gets the 40/60
        // acceptance-and-transfer text.
        if (item.getPay_model() == 1){
            helper.setText(R.id.tv_pay_way,"全额银行转账");
        }else{
            helper.setText(R.id.tv_pay_way,"40%银行承兑 + 60%银行转账");
        }

        // Codes 1 to 6 map to accounting labels; any other code leaves the view's current text,
        // which on a recycled row belongs to a previous order.
        switch (item.getPayment_model()){
            case 1:
                helper.setText(R.id.tv_accounting_method,"");
                break;
            case 2:
                helper.setText(R.id.tv_accounting_method,"月结（1个月）");
                break;
            case 3:
                helper.setText(R.id.tv_accounting_method,"季度结（3个月）");
                break;
            case 4:
                helper.setText(R.id.tv_accounting_method,"半年结（6个月）");
                break;
            case 5:
                helper.setText(R.id.tv_accounting_method,"大半年结（9个月）");
                break;
            case 6:
                helper.setText(R.id.tv_accounting_method,"年结（12个月）");
                break;

        }
    }
}
