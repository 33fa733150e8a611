/*
 * Builds a price breakdown for each ordered machine and shows it in a nested list inside the row.
 * Each bind parses rent, transport, duration and count from strings, picks line items by work
 * model, and always adds a transport line. It then sums the line subtotals into the row total. The
 * three fields are reused across binds and after any bind hold only the most recently bound row's
 * values.
 */
package com.io.excavating.adapter;

import android.annotation.SuppressLint;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ConfirmOrderBean;
import com.io.excavating.model.bean.PriceDetailsBean;
import com.io.excavating.utils.CommonUtils;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 订单价格详情
 */
public class OrderPriceDetailsAdapter extends BaseQuickAdapter<ConfirmOrderBean.ShoppListBean, BaseViewHolder> {

    public OrderPriceDetailsAdapter(int layoutResId, @Nullable List<ConfirmOrderBean.ShoppListBean> data) {
        super(layoutResId, data);
    }

    /**
     * Rebuilt for every bound row, so it refers only to the last row's nested adapter.
     */
    private PriceDetailsAdapter detailsAdapter;
    private List<PriceDetailsBean> priceDetails = new ArrayList<>();
    /**
     * Reset to zero at the start of each sum; it is not a total across rows.
     */
    private float totalPrice = 0;

    @Override
    protected void convert(BaseViewHolder helper, ConfirmOrderBean.ShoppListBean item) {
        //设置数据
        bindPriceDetails(helper,item);
    }

    /**
     * A non-numeric rent, transport, duration or count string throws NumberFormatException and
     * stops this bind.
     */
    protected void bindPriceDetails(BaseViewHolder helper,
            ConfirmOrderBean.ShoppListBean item) {
        if(TextUtils.isEmpty(item.getType_name())){
            helper.setText(R.id.tv_name,item.getCate_name());
        }else{
            helper.setText(R.id.tv_name,item.getCate_name()+ "(" +item.getType_name() + ")");
        }

        // 租赁费
        double rental_funds = Double.parseDouble(item.getRental_price());
        // 运费
        double transport_funds = Double.parseDouble(item.getTransport_price());
        // 作业时长/次数
        double work_duration = Double.parseDouble(item.getWork_duration());
        // 数量
        int number = Integer.parseInt(item.getNumber());

        helper.setText(R.id.tv_number,number+"");

        // 租赁天数(工作日期)开始日期-结束日期
        @SuppressLint("SimpleDateFormat") SimpleDateFormat df =
                new SimpleDateFormat("yyyy-MM-dd");
        // Stays 0 if either date fails to parse, which makes model 1's quantity and subtotal zero;
        // on success it is daysBetween plus one.
        int work_days = 0;
        try {
            work_days = CommonUtils.daysBetween(df.parse(item.getWork_start_time()),
                    df.parse(item.getWork_end_time()))+1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        DecimalFormat decimalFormat = new DecimalFormat("#.00");
        // The "#" pattern rounds to a whole number using DecimalFormat's default HALF_EVEN mode,
        // so 30.5 gives 30 and 31.5 gives 32.
        DecimalFormat decimalFormat1 = new DecimalFormat("#");

        // 每个条目的子列表各用一份数据
        priceDetails = new ArrayList<>();
        // Each work model adds one line except model 3 above 30, which adds two. For model 1, rent
        // 200, duration 8, 3 days and 2 machines give quantity 48 and subtotal 9600.0.
        switch (item.getWork_model()) {
            case 1:
                // 数量 = 天数 * 作业时长/次数 * 台数  计费价格 = 租赁费 * 数量
                priceDetails.add(new PriceDetailsBean("",rental_funds+"",work_days*work_duration*number+"",work_duration*rental_funds*work_days*number+""));
                break;
            case 2:
                // 数量 = 作业时长/次数 * 台数  计费价格 = 租赁费 * 数量
                priceDetails.add(new PriceDetailsBean("",rental_funds+"", work_duration*number+"", work_duration*rental_funds*number+""));
                break;
            case 3:

                // With duration 45, rent 3000 and 2 machines: 1 month and 15 days, giving quantity
                // 2 and subtotal 6000.0, then a daily rate of 100.00 with quantity 30 and subtotal
                // 3000.00. A duration of exactly 30 or less is charged as one month per machine.
                if (work_duration > 30) {
                    // 超过30天：整月按月计费，剩余天数按日计费（月租赁费/30）
                    int undecimal1 = Integer.parseInt(decimalFormat1.format(work_duration));
                    int monthNumber = undecimal1/30;
                    int multiple = undecimal1 % 30;
                    priceDetails.add(new PriceDetailsBean("",rental_funds+"",monthNumber * number+"",monthNumber*rental_funds*number+""));
                    // The daily rate is rent divided by 30 in float arithmetic and formatted to
                    // two decimals.
                    priceDetails.add(new PriceDetailsBean("",decimalFormat.format(Float.parseFloat(rental_funds+"")/30)+"",multiple*number+"",decimalFormat.format(Float.parseFloat(rental_funds+"")/30*multiple*number)+""));
                }else {
                    // 计费价格 = 租赁费 * 台数
                    priceDetails.add(new PriceDetailsBean("",rental_funds+"",1*number+"",rental_funds*number+""));
                }
                break;
            case 4:
                // 数量 = 次数 * 台数   计费价格 = 租赁费 * 数量
                priceDetails.add(new PriceDetailsBean("",rental_funds+"", work_duration*number+"",rental_funds*work_duration*number+""));
                break;
            case 5:
                // 数量 = 作业时长/次数 * 台数   计费价格 = 租赁费 * 数量
                priceDetails.add(new PriceDetailsBean("",rental_funds+"", work_duration*number+"",rental_funds*work_duration*number+""));
                break;
            case 6:
                // 数量 = 作业时长/次数 * 台数   计费价格 = 租赁费 * 数量
                priceDetails.add(new PriceDetailsBean("",rental_funds+"", work_duration*number+"",rental_funds*work_duration*number+""));
                break;
        }
        // 运费 数量 = 台数 * 2  计费价格 = 运费 * 数量
        priceDetails.add(new PriceDetailsBean("",transport_funds+"",number*2+"",transport_funds*number*2+""));

        // The first character of each subtotal string is dropped before parsing, so each subtotal
        // is read as a number starting at its second character. With the example above plus
        // transport 500, the sum is 6000 + 3000 + 2000 = 11000.
        totalPrice = 0;
        for (int i = 0; i < priceDetails.size(); i++) {
            totalPrice = totalPrice + Float.parseFloat(priceDetails.get(i).getSubtotal().substring(1));
        }

        helper.setText(R.id.tv_total_price, CommonUtils.formatPriceSpan(decimalFormat.format(totalPrice)+""));


        RecyclerView recyclerView = helper.getView(R.id.rv_order_price_details_child);


        // A new nested adapter is attached to the row's inner RecyclerView on every bind,
        // replacing the one the recycled view held before.
        detailsAdapter = new PriceDetailsAdapter(R.layout.item_price_details,
                priceDetails);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(detailsAdapter);

    }
}
