/*
 * Shows each attendance day of a month with a state chosen from three inputs. The first is how the
 * item's date compares with a reference date that setDate stores. The others are the day's valid
 * flag and review status. For reviewed or pending days it also writes a work amount whose unit
 * depends on the work model. setDate should be called before the list is shown, because the fields
 * start at zero and every bind reads them.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ClockRecordBean;
import com.io.excavating.utils.CommonUtils;

import java.text.DecimalFormat;

public class VODayClockRecordAdapter extends BaseQuickAdapter<ClockRecordBean.SigningListBean, BaseViewHolder> {

    /**
     * The year, month and day fields together form the reference date. They are joined as
     * year-month-day without zero padding and given to CommonUtils.compareDate.
     */
    private int year;
    private int month;
    private int day;

    public VODayClockRecordAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClockRecordBean.SigningListBean item) {
        bindDay(helper, item);
    }

    protected void bindDay(BaseViewHolder helper, ClockRecordBean.SigningListBean item) {
        // All four actions are registered on every row, whether or not they are visible, and any
        // taps are handled by the adapter's item-child click listener.
        helper.setText(R.id.tv_day, item.getDay() + "号")
                .addOnClickListener(R.id.iv_sign_bill)
                .addOnClickListener(R.id.tv_edit)
                .addOnClickListener(R.id.tv_no_sign_bill)
                .addOnClickListener(R.id.tv_patch_sign);
        // -1 hides all three panels and gives the day a gray circle. 0 and 1 are handled the same
        // way, by is_valid. Any other result changes nothing, so a recycled row keeps its previous
        // state.
        switch (CommonUtils.compareDate(year + "-" + month + "-" + day, item.getYear() + "-" + item.getMonth() + "-" + item.getDay())) {
            case -1:
                helper.setGone(R.id.ll_signed_bill, false)
                        .setGone(R.id.ll_no_sign, false)
                        .setGone(R.id.ll_edit, false)
                        .setBackgroundRes(R.id.tv_day, R.drawable.shape_drak_gray_circle_bg);

                break;
            case 0:
            case 1:
                // is_valid 2 shows the edit panel with its tip hidden, 1 defers to review_status,
                // and 0 shows the no-sign panel. Each of these gives the day a light-blue circle.
                switch (item.getIs_valid()) {
                    case 2:
                        helper.setGone(R.id.ll_signed_bill, false)
                                .setGone(R.id.ll_no_sign, false)
                                .setGone(R.id.ll_edit, true)
                                .setGone(R.id.tv_tip, false)
                                .setBackgroundRes(R.id.tv_day, R.drawable.shape_circle_light_blue_bg);

                        break;
                    case 1:
                        // Review status 0 shows the bill panel with the unsigned mark, and 1 shows
                        // it with the signed mark. Status 2 shows the edit panel with its tip;
                        // both bill panels then fill in the work amount.
                        switch (item.getReview_status()) {
                            case 0:

                                helper.setGone(R.id.ll_signed_bill, true)
                                        .setGone(R.id.ll_no_sign, false)
                                        .setGone(R.id.ll_edit, false)
                                        .setGone(R.id.tv_signed_bill, false)
                                        .setGone(R.id.tv_unsigned_bill, true)
                                        .setBackgroundRes(R.id.tv_day, R.drawable.shape_circle_light_blue_bg);
                                // The amount is labelled with the unit that matches the work
                                // model: hours, pieces, cubic metres or square metres. Model 3
                                // always shows one day.
                                switch (item.getWork_model()) {
                                    case 1:
                                        helper.setText(R.id.tv_black_content, item.getWork_number() + "小时");
                                        break;
                                    case 2:
                                        //台班
                                        DecimalFormat format = new DecimalFormat("#");
                                        // work_number is hours and is split into 8-hour shifts.
                                        // With 19.5 hours and ship_number 4, the text is
                                        // 2个台班3.5小时，装车4车. "#.##" keeps up to two decimals, and "#"
                                        // prints a whole number. A null or non-numeric string
                                        // makes parseDouble throw.
                                        helper.setText(R.id.tv_black_content, format.format(Math.floor(Double.parseDouble(item.getWork_number()) / 8)) + "个台班" + new DecimalFormat("#.##").format(Double.parseDouble(item.getWork_number()) % 8) + "小时，装车" + format.format(Double.parseDouble(item.getShip_number())) + "车");
                                        break;
                                    case 3:
                                        helper.setText(R.id.tv_black_content, "1天");
                                        break;
                                    case 4:
                                        helper.setText(R.id.tv_black_content, item.getWork_number() + "根");
                                        break;
                                    case 5:
                                        helper.setText(R.id.tv_black_content, item.getWork_number() + "立方");
                                        break;
                                    case 6:
                                        helper.setText(R.id.tv_black_content, item.getWork_number() + "平方");
                                        break;
                                    default:
                                        break;
                                }
                                break;
                            case 1:
                                helper.setGone(R.id.ll_signed_bill, true)
                                        .setGone(R.id.ll_no_sign, false)
                                        .setGone(R.id.ll_edit, false)
                                        .setGone(R.id.tv_signed_bill, true)
                                        .setGone(R.id.tv_unsigned_bill, false)
                                        .setBackgroundRes(R.id.tv_day, R.drawable.shape_circle_light_blue_bg);

                                // Same amount text as for review status 0; only the signed and
                                // unsigned marks above differ.
                                switch (item.getWork_model()) {
                                    case 1:
                                        helper.setText(R.id.tv_black_content, item.getWork_number() + "小时");
                                        break;
                                    case 2:
                                        //台班
                                        DecimalFormat format = new DecimalFormat("#");
                                        // Same split as above: 19.5 hours gives 2 shifts and 3.5
                                        // hours.
                                        helper.setText(R.id.tv_black_content, format.format(Math.floor(Double.parseDouble(item.getWork_number()) / 8)) + "个台班" + new DecimalFormat("#.##").format(Double.parseDouble(item.getWork_number()) % 8) + "小时，装车" + format.format(Double.parseDouble(item.getShip_number())) + "车");
                                        break;
                                    case 3:
                                        helper.setText(R.id.tv_black_content, "1天");
                                        break;
                                    case 4:
                                        helper.setText(R.id.tv_black_content, item.getWork_number() + "根");
                                        break;
                                    case 5:
                                        helper.setText(R.id.tv_black_content, item.getWork_number() + "立方");
                                        break;
                                    case 6:
                                        helper.setText(R.id.tv_black_content, item.getWork_number() + "平方");
                                        break;
                                    default:
                                        break;
                                }

                                break;
                            case 2:
                                helper.setGone(R.id.ll_signed_bill, false)
                                        .setGone(R.id.ll_no_sign, false)
                                        .setGone(R.id.ll_edit, true)
                                        .setGone(R.id.tv_tip, true)
                                        .setBackgroundRes(R.id.tv_day, R.drawable.shape_circle_light_blue_bg);
                                break;
                            default:
                                break;
                        }

                        break;
                    case 0:
                        helper.setGone(R.id.ll_signed_bill, false)
                                .setGone(R.id.ll_no_sign, true)
                                .setGone(R.id.ll_edit, false)
                                .setBackgroundRes(R.id.tv_day, R.drawable.shape_circle_light_blue_bg);

                        break;
                    default:
                        break;
                }
                break;
            default:
        }

    }

    /**
     * Every row's state depends on this date, so all rows are rebound as soon as it changes.
     */
    public void setDate(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
        notifyDataSetChanged();
    }
}
