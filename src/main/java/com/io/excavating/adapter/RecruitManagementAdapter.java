/*
 * Binds one recruitment entry to a list row through BaseQuickAdapter: the library calls convert
 * for each row, and convert hands the holder and item to fillRecruitItem, which writes every view
 * in the row. Each text is built as an HTML string with font colour tags and turned into styled
 * text by Html.fromHtml. Job_status 2 selects the icon_status_close icon and a single colour,
 * #999999, for all text; any other status selects icon_status_recruitment and mixed colours.
 * Within either branch, job_type picks the time line, and person_driver_year, face_price and
 * job_price_type together pick the summary line.
 */
package com.io.excavating.adapter;

import android.text.Html;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.RecruitmentListBean;

/**
 * The adapter keeps no state of its own; all row content comes from the bound item. The row layout
 * it is built with has to supply every view id written in fillRecruitItem, since each bind writes
 * to all of them.
 */
public class RecruitManagementAdapter extends BaseQuickAdapter<RecruitmentListBean.JoinListBean, BaseViewHolder> {

    /**
     * The layout id is handed straight to BaseQuickAdapter, which inflates it for each row it
     * creates; the data list is supplied through the library's own methods.
     */
    public RecruitManagementAdapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * The library calls this for each row it binds, including rows whose views were recycled from
     * another item, so every view has to be written again on each call.
     */
    @Override
    protected void convert(BaseViewHolder helper, RecruitmentListBean.JoinListBean item) {
        // The work sits in a separate protected method so a subclass can reuse the same filling
        // from its own convert or wrap extra steps around it.
        fillRecruitItem(helper, item);

    }

    /**
     * Reads the item's getters with no null check on the item itself. Any reference-typed getter
     * that returns null is joined into the markup by Java string concatenation as the literal text
     * null. Field values also go into the markup as they are, so any tag characters inside them
     * are parsed by Html.fromHtml rather than shown.
     */
    protected void fillRecruitItem(BaseViewHolder helper, RecruitmentListBean.JoinListBean item) {

        // TextUtils.isEmpty treats both null and "" as empty. Visibility is set in both directions
        // because a recycled row may still be hidden or shown from the item it held before.
        if (TextUtils.isEmpty(item.getJob_tags())){
            // With false, setGone makes tv_extra GONE, so it takes no space in the layout and the
            // rows below it move up.
            helper.setGone(R.id.tv_extra,false);
        }else {
            // The tags text itself is set further down in both status branches; this call only
            // decides whether that text can be seen.
            helper.setGone(R.id.tv_extra,true);
        }

        // Only the value 2 takes this branch; every other status, including 0 and negative values,
        // is drawn in the recruiting style. tv_time uses #999999 in both branches, so it is the
        // only text whose colour does not change with status.
        if (item.getJob_status()==2){
            //已满员
            helper.setImageResource(R.id.iv_status,R.drawable.icon_status_close)
                    .setText(R.id.tv_title, Html.fromHtml("<font color=\"#999999\">" + item.getJob_desc() + "</font>"))
                    .setText(R.id.tv_extra, Html.fromHtml("<font color=\"#999999\">" + item.getJob_tags() + "</font>"))
                    .setText(R.id.tv_post, Html.fromHtml("<font color=\"#999999\">" + "招聘岗位：" + "&nbsp;&nbsp;&nbsp;" + "</font>" + "<font color=\"#999999\">" + item.getJob_name() + "</font>"))
                    .setText(R.id.tv_address, Html.fromHtml("<font color=\"#999999\">" + "工作地点：" + "&nbsp;&nbsp;&nbsp;" + "</font>" + "<font color=\"#999999\">" + item.getPosition_name() + "</font>"))
                    .setText(R.id.tv_time,Html.fromHtml("<font color=\"#999999\">" + item.getCreatetime() + "</font>"));

            // Only job_type 1 shows the single duty time. Any other value, 0 included, shows the
            // start-to-end range.
            if (item.getJob_type()==1){
                // &nbsp; is used because Html.fromHtml collapses runs of ordinary spaces to one,
                // so plain spaces would not keep the gap between label and value.
                helper.setText(R.id.tv_start_time,Html.fromHtml("<font color=\"#999999\">" + "上岗时间：" + "&nbsp;&nbsp;&nbsp;" + "</font>" + "<font color=\"#999999\">" + item.getDuty_time() + "</font>"));
            }else {
                // With start A and end B this shows 工作时间： followed by three spaces, then A, two
                // spaces, 至, two spaces and B. The two ends are shown as they come and are never
                // compared or checked for order.
                helper.setText(R.id.tv_start_time,Html.fromHtml("<font color=\"#999999\">" + "工作时间：" + "&nbsp;&nbsp;&nbsp;" + "</font>" + "<font color=\"#999999\">" + item.getJob_start_time() + "&nbsp;&nbsp;至&nbsp;&nbsp;" + item.getJob_end_time() + "</font>"));
            }

            // Only driver-year values 1 to 5 have a case. They map in order to 1年以下, 1-3年, 3-5年,
            // 5-10年 and 10年以上. Any other value falls to the default case, which clears tv_explain.
            switch (item.getPerson_driver_year()){
                // Value 1 yields the year text 1年以下. All three layouts below place the number of
                // people, the price part and the year text in the same order.
                case 1:
                    // Only face_price 1 shows a price; 0 or any other value falls to the 面议
                    // layout, and then job_price_type is never read.
                    if (item.getFace_price()==1){
                        // 1月薪，否则台班
                        if (item.getJob_price_type()==1){
                            // With person_num 3, job_minprice 5000 and job_maxprice 8000 the line
                            // reads 招3人, three spaces, 5000-8000元/月, three spaces, 工作年限1年以下. The
                            // minimum and maximum are joined with a hyphen with no ordering or
                            // equality check, so 6000 and 6000 shows as 6000-6000.
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                    + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#999999\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#999999\">" + "元/月" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#999999\">"+"1年以下"+"</font>"));
                        }else {
                            // In this full-status branch the 台班 price is still the min-max range
                            // with the unit 元/台班. The recruiting branch below shows
                            // getJob_teamprice for 台班 instead, so the same item can show different
                            // prices depending on its status.
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                    + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;" + "</font>"
                                    + "<font color=\"#999999\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#999999\">" + "元/台班" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#999999\">"+"1年以下"+"</font>"));
                        }
                    }else {
                        // In the 面议 case the price and unit are both dropped. The three &nbsp;
                        // before 工作年限 stay, so the spacing matches the priced lines.
                        helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                + "<font color=\"#999999\">" +"面议"  + "</font>"
                                + "<font color=\"#999999\">" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                + "<font color=\"#999999\">"+"1年以下"+"</font>"));
                    }
                    // Each break stops the case from falling through into the next one, which
                    // would otherwise overwrite tv_explain with a longer year text.
                    break;
                // Value 2 yields 1-3年. Apart from that string, this case is a copy of case 1, so a
                // wording or spacing change has to be made in every case of both switches.
                case 2:
                    if (item.getFace_price()==1){
                        // 1月薪，否则台班
                        if (item.getJob_price_type()==1){
                            // Same monthly layout as case 1. For example, 2 people and 4000 to
                            // 6000 reads 招2人   4000-6000元/月   工作年限1-3年.
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                    + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#999999\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#999999\">" + "元/月" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#999999\">"+"1-3年"+"</font>"));
                        }else {
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                    + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#999999\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#999999\">" + "元/台班" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#999999\">"+"1-3年"+"</font>"));
                        }
                    }else {
                        // In the 面议 form neither job_minprice nor job_maxprice nor job_price_type
                        // is read, so the unpriced line does not depend on those fields.
                        helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                + "<font color=\"#999999\">" +"面议"  + "</font>"
                                + "<font color=\"#999999\">" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                + "<font color=\"#999999\">"+"1-3年"+"</font>"));
                    }
                    break;
                // Value 3 yields 3-5年; the layout and colour are the same as in the cases above.
                case 3:
                    if (item.getFace_price()==1){
                        // 1月薪，否则台班
                        if (item.getJob_price_type()==1){
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                    + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#999999\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#999999\">" + "元/月" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#999999\">"+"3-5年"+"</font>"));
                        }else {
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                    + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#999999\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#999999\">" + "元/台班" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#999999\">"+"3-5年"+"</font>"));
                        }
                    }else {
                        helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                + "<font color=\"#999999\">" +"面议"  + "</font>"
                                + "<font color=\"#999999\">" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                + "<font color=\"#999999\">"+"3-5年"+"</font>"));
                    }
                    break;
                // Value 4 yields 5-10年.
                case 4:
                    if (item.getFace_price()==1){
                        // 1月薪，否则台班
                        if (item.getJob_price_type()==1){
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                    + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#999999\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#999999\">" + "元/月" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#999999\">"+"5-10年"+"</font>"));
                        }else {
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                    + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#999999\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#999999\">" + "元/台班" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#999999\">"+"5-10年"+"</font>"));
                        }
                    }else {
                        helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                + "<font color=\"#999999\">" +"面议"  + "</font>"
                                + "<font color=\"#999999\">" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                + "<font color=\"#999999\">"+"5-10年"+"</font>"));
                    }
                    break;
                // Value 5 yields 10年以上, the highest band. A value above 5 does not land here and
                // goes to default instead.
                case 5:
                    if (item.getFace_price()==1){
                        // 1月薪，否则台班
                        if (item.getJob_price_type()==1){
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                    + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#999999\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#999999\">" + "元/月" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#999999\">"+"10年以上"+"</font>"));
                        }else {
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                    + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#999999\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#999999\">" + "元/台班" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#999999\">"+"10年以上"+"</font>"));
                        }
                    }else {
                        helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#999999\">" + "招" + "</font>"
                                + "<font color=\"#999999\">" +item.getPerson_num() + "</font>"
                                + "<font color=\"#999999\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                + "<font color=\"#999999\">" +"面议"  + "</font>"
                                + "<font color=\"#999999\">" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                + "<font color=\"#999999\">"+"10年以上"+"</font>"));
                    }
                    break;
                // Values outside 1 to 5, such as 0 or 6, reach this case.
                default:
                    // Setting an empty plain string rather than leaving the view alone keeps a
                    // recycled row from showing the previous item's summary. Plain text is used
                    // because there is no markup to parse.
                    helper.setText(R.id.tv_explain, "");
                    break;
            }

        }else {
            //招聘中
            helper.setImageResource(R.id.iv_status,R.drawable.icon_status_recruitment)
                    .setText(R.id.tv_title, Html.fromHtml("<font color=\"#333333\">" + item.getJob_desc() + "</font>"))
                    .setText(R.id.tv_extra, Html.fromHtml("<font color=\"#E36822\">" + item.getJob_tags() + "</font>"))
                    .setText(R.id.tv_post, Html.fromHtml("<font color=\"#666666\">" + "招聘岗位：" + "&nbsp;&nbsp;&nbsp;" + "</font>" + "<font color=\"#333333\">" + item.getJob_name() + "</font>"))
                    .setText(R.id.tv_address, Html.fromHtml("<font color=\"#666666\">" + "工作地点：" + "&nbsp;&nbsp;&nbsp;" + "</font>" + "<font color=\"#333333\">" + item.getPosition_name() + "</font>"))
                    .setText(R.id.tv_time,Html.fromHtml("<font color=\"#999999\">" + item.getCreatetime() + "</font>"));

            // Same job_type test as the full-status branch. Here the label is #666666 and the
            // value is #333333, while the full-status branch draws both in #999999.
            if (item.getJob_type()==1){
                // The three non-breaking spaces after the label keep the same label-to-value gap
                // as the other labelled lines in this row.
                helper.setText(R.id.tv_start_time,Html.fromHtml("<font color=\"#666666\">" + "上岗时间：" + "&nbsp;&nbsp;&nbsp;" + "</font>" + "<font color=\"#333333\">" + item.getDuty_time() + "</font>"));
            }else {
                // Only the values take #333333; 至 sits inside the same value span, so it is
                // coloured like the times on either side of it.
                helper.setText(R.id.tv_start_time,Html.fromHtml("<font color=\"#666666\">" + "工作时间：" + "&nbsp;&nbsp;&nbsp;" + "</font>" + "<font color=\"#333333\">" + item.getJob_start_time() + "&nbsp;&nbsp;至&nbsp;&nbsp;" + item.getJob_end_time() + "</font>"));
            }

            // This uses the same year mapping as the full-status switch. Each switch is written
            // out separately, so a new year value has to be added to both. Other values again
            // clear tv_explain.
            switch (item.getPerson_driver_year()){
                // Case 1 again maps to 1年以下. In this branch every fixed word uses #666666 and
                // every variable part (the count, the price, 面议 and the year text) uses #2CA4BF.
                case 1:
                    if (item.getFace_price()==1){
                        // 1月薪，否则台班
                        if (item.getJob_price_type()==1){
                            // With 3 people and 5000 to 8000 monthly, the row shows 招 in #666666,
                            // 3 in #2CA4BF, 人 in #666666, 5000-8000 in #2CA4BF, 元/月 工作年限 in
                            // #666666 and 1年以下 in #2CA4BF.
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#666666\">" + "元/月" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#2CA4BF\">"+"1年以下"+"</font>"));
                        }else {
                            // For 台班 this branch shows one value, getJob_teamprice, in place of a
                            // range; job_minprice and job_maxprice are not read here. With a team
                            // price of 800 the line reads 招3人   800元/台班   工作年限1年以下.
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getJob_teamprice() + "</font>"
                                    + "<font color=\"#666666\">" + "元/台班" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#2CA4BF\">"+"1年以下"+"</font>"));
                        }
                    }else {
                        // 面议 is wrapped in the value colour #2CA4BF, so it stands where the price
                        // would be and is highlighted the same way.
                        helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                + "<font color=\"#2CA4BF\">" +"面议"  + "</font>"
                                + "<font color=\"#666666\">" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                + "<font color=\"#2CA4BF\">"+"1年以下"+"</font>"));
                    }
                    // The break keeps case 1 from running on into case 2.
                    break;
                // Value 2 yields 1-3年 in the recruiting colours.
                case 2:
                    if (item.getFace_price()==1){
                        // 1月薪，否则台班
                        if (item.getJob_price_type()==1){
                            // The monthly form still uses the job_minprice-job_maxprice range;
                            // only 台班 switches to the single team price.
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#666666\">" + "元/月" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#2CA4BF\">"+"1-3年"+"</font>"));
                        }else {
                            // Same single team-price form as case 1; only the year text differs.
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getJob_teamprice()  + "</font>"
                                    + "<font color=\"#666666\">" + "元/台班" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#2CA4BF\">"+"1-3年"+"</font>"));
                        }
                    }else {
                        // Same 面议 form as case 1, with 1-3年 as the year text.
                        helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                + "<font color=\"#2CA4BF\">" +"面议"  + "</font>"
                                + "<font color=\"#666666\">" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                + "<font color=\"#2CA4BF\">"+"1-3年"+"</font>"));
                    }
                    break;
                // Value 3 yields 3-5年.
                case 3:
                    if (item.getFace_price()==1){
                        // 1月薪，否则台班
                        if (item.getJob_price_type()==1){
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#666666\">" + "元/月" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#2CA4BF\">"+"3-5年"+"</font>"));
                        }else {
                            // For 台班 the line shows getJob_teamprice, for example 招4人   650元/台班
                            // 工作年限3-5年.
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getJob_teamprice()  + "</font>"
                                    + "<font color=\"#666666\">" + "元/台班" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#2CA4BF\">"+"3-5年"+"</font>"));
                        }
                    }else {
                        helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                + "<font color=\"#2CA4BF\">" +"面议"  + "</font>"
                                + "<font color=\"#666666\">" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                + "<font color=\"#2CA4BF\">"+"3-5年"+"</font>"));
                    }
                    break;
                // Value 4 yields 5-10年.
                case 4:
                    if (item.getFace_price()==1){
                        // 1月薪，否则台班
                        if (item.getJob_price_type()==1){
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#666666\">" + "元/月" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#2CA4BF\">"+"5-10年"+"</font>"));
                        }else {
                            // 台班 again reads getJob_teamprice rather than the min-max range.
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getJob_teamprice()  + "</font>"
                                    + "<font color=\"#666666\">" + "元/台班" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#2CA4BF\">"+"5-10年"+"</font>"));
                        }
                    }else {
                        helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                + "<font color=\"#2CA4BF\">" +"面议"  + "</font>"
                                + "<font color=\"#666666\">" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                + "<font color=\"#2CA4BF\">"+"5-10年"+"</font>"));
                    }
                    break;
                // Value 5 yields 10年以上; nothing above 5 is matched.
                case 5:
                    if (item.getFace_price()==1){
                        // 1月薪，否则台班
                        if (item.getJob_price_type()==1){
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getJob_minprice()+"-"+item.getJob_maxprice() + "</font>"
                                    + "<font color=\"#666666\">" + "元/月" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#2CA4BF\">"+"10年以上"+"</font>"));
                        }else {
                            // The last 台班 layout repeats the team-price form with 10年以上.
                            helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                    + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                    + "<font color=\"#2CA4BF\">" +item.getJob_teamprice()  + "</font>"
                                    + "<font color=\"#666666\">" + "元/台班" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                    + "<font color=\"#2CA4BF\">"+"10年以上"+"</font>"));
                        }
                    }else {
                        // The last 面议 layout; like the others, it ignores job_price_type.
                        helper.setText(R.id.tv_explain, Html.fromHtml("<font color=\"#666666\">" + "招" + "</font>"
                                + "<font color=\"#2CA4BF\">" +item.getPerson_num() + "</font>"
                                + "<font color=\"#666666\">" +"人" + "&nbsp;&nbsp;&nbsp;"+ "</font>"
                                + "<font color=\"#2CA4BF\">" +"面议"  + "</font>"
                                + "<font color=\"#666666\">" + "&nbsp;&nbsp;&nbsp;"+ "工作年限" + "</font>"
                                + "<font color=\"#2CA4BF\">"+"10年以上"+"</font>"));
                    }
                    break;
                // As in the full-status switch, any unmatched year value clears tv_explain, so a
                // reused row never keeps the summary of the item it showed before.
                default:
                    helper.setText(R.id.tv_explain, "");
                    break;
            }
        }
    }
}
