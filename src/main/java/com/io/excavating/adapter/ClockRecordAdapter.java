/*
 * Renders clock-in (signing) records as rows with a day label, a work summary and a signing
 * status. setSelectedDate stores the chosen date and rebinds all rows. bindSigning formats the
 * work amount according to work_model, then compares the selected date with the record's date
 * through CommonUtils.compareDate. That result decides between a greyed-out day and the
 * not-signed, signed, no-signing or owner-not-submitted states. The signed-bill image and the
 * unsigned-bill text are exposed as child clicks for the host screen.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ClockRecordBean;
import com.io.excavating.utils.CommonUtils;

import java.text.DecimalFormat;

public class ClockRecordAdapter extends BaseQuickAdapter<ClockRecordBean.SigningListBean, BaseViewHolder> {

    /**
     * Date chosen by the host, read by every bindSigning call. All three stay 0 until
     * setSelectedDate runs.
     */
    private int selectedYear;
    private int selectedMonth;
    private int selectedDay;

    public ClockRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockRecordBean.SigningListBean item) {

        bindSigning(helper, item);
    }

    /**
     * Must be called for rows to compare against a real date; notifyDataSetChanged makes every
     * visible row recompute its state.
     */
    public void setSelectedDate(int selectedYear, int selectedMonth, int selectedDay) {
        this.selectedYear = selectedYear;
        this.selectedMonth = selectedMonth;
        this.selectedDay = selectedDay;
        notifyDataSetChanged();
    }

    protected void bindSigning(BaseViewHolder holder, ClockRecordBean.SigningListBean bean) {
        // The day circle text is the bare day number plus 号, for example day 5 gives 5号.
        holder.setText(R.id.tv_day, bean.getDay() + "号")
                .addOnClickListener(R.id.iv_signed_bill)
                .addOnClickListener(R.id.tv_unsigned_bill);

        // work_model chooses the unit of the summary: hours, shifts, a fixed day, 根, cubic or
        // square. Any value outside 1 to 6 sets no text in this switch.
        switch (bean.getWork_model()) {
            case 1://工时
                holder.setText(R.id.tv_black_content, bean.getWork_number() + "小时");
                break;
            case 2://台班
                // Whole shifts are floored; the remaining hours keep up to two decimals. For work_number
                // "20", 20/8 = 2.5 floors to "2" and 20%8 = 4, giving 2个台班4小时. A null or
                // non-numeric work_number or ship_number throws from parseDouble.
                DecimalFormat df = new DecimalFormat("#");
                String maoBan = df.format(Math.floor(Double.parseDouble(bean.getWork_number()) / 8));
                String zhuangCar = df.format(Double.parseDouble(bean.getShip_number()));
                String zhengShi = new DecimalFormat("#.##").format(Double.parseDouble(bean.getWork_number()) % 8);
                holder.setText(R.id.tv_black_content, maoBan + "个台班" + zhengShi + "小时，装车" + zhuangCar + "车");
                break;
            case 3://包天
                // Day-rate records always show a fixed 1天, whatever work_number holds.
                holder.setText(R.id.tv_black_content, 1 + "天");
                break;
            case 4:
                // work_number is concatenated unformatted, so "12" shows as 12根.
                holder.setText(R.id.tv_black_content, bean.getWork_number() + "根");
                break;
            case 5://立方
                holder.setText(R.id.tv_black_content, bean.getWork_number() + "立方");
                break;
            case 6://平方
                holder.setText(R.id.tv_black_content, bean.getWork_number() + "平方");
                break;
        }

        // Both dates are built as year-month-day strings without zero padding. Which return value
        // means earlier or later is decided inside CommonUtils.compareDate.
        int daySeperateResult = CommonUtils.compareDate(selectedYear + "-" + selectedMonth + "-" + selectedDay, bean.getYear() + "-" + bean.getMonth() + "-" + bean.getDay());
        switch (daySeperateResult) {
            // Result -1 hides both the signed-bill block and the grey note and gives the day a
            // dark grey circle.
            case -1:
                holder.setGone(R.id.ll_signed_bill, false)
                        .setGone(R.id.tv_gray_content, false)
                        .setBackgroundRes(R.id.tv_day, R.drawable.shape_drak_gray_circle_bg);
                break;
            // Results 0 and 1 share one branch, where the state comes from is_valid and then
            // review_status. Any other result changes no visibility here.
            case 0:
            case 1:
                // is_valid 0 shows the no-signing note, 1 defers to review_status, and 2 shows the
                // same owner-not-submitted note that review_status 2 shows.
                switch (bean.getIs_valid()) {
                    case 0://无签单
                        holder.setGone(R.id.ll_signed_bill, false)
                                .setGone(R.id.tv_gray_content, true)
                                .setText(R.id.tv_gray_content, "当日无签单")
                                .setBackgroundRes(R.id.tv_day, R.drawable.shape_circle_light_blue_bg);
                        break;
                    case 1:
                        // All three review states give the day a light blue circle, and only 0 and
                        // 1 show the signed-bill block.
                        switch (bean.getReview_status()) {
                            // Review status 0 shows only the unsigned-bill text inside the block,
                            // while status 1 swaps it for the signed image and label.
                            case 0:
                                holder.setGone(R.id.ll_signed_bill, true)
                                        .setGone(R.id.tv_gray_content, false)
                                        .setGone(R.id.iv_signed_bill, false)
                                        .setGone(R.id.tv_signed_bill, false)
                                        .setGone(R.id.tv_unsigned_bill, true)
                                        .setBackgroundRes(R.id.tv_day, R.drawable.shape_circle_light_blue_bg);
                                break;
                            case 1://已签名
                                holder.setGone(R.id.ll_signed_bill, true)
                                        .setGone(R.id.tv_gray_content, false)
                                        .setGone(R.id.iv_signed_bill, true)
                                        .setGone(R.id.tv_signed_bill, true)
                                        .setGone(R.id.tv_unsigned_bill, false)
                                        .setBackgroundRes(R.id.tv_day, R.drawable.shape_circle_light_blue_bg);
                                break;
                            case 2://车主未提交
                                holder.setGone(R.id.ll_signed_bill, false)
                                        .setGone(R.id.tv_gray_content, true)
                                        .setText(R.id.tv_gray_content, "车主未提交工作信息")
                                        .setBackgroundRes(R.id.tv_day, R.drawable.shape_circle_light_blue_bg);
                                break;
                        }
                        break;
                    case 2://车主未提交
                        holder.setGone(R.id.ll_signed_bill, false)
                                .setGone(R.id.tv_gray_content, true)
                                .setText(R.id.tv_gray_content, "车主未提交工作信息")
                                .setBackgroundRes(R.id.tv_day, R.drawable.shape_circle_light_blue_bg);
                        break;
                }
                break;
        }
    }
}
