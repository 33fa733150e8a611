/*
 * Renders job postings: price, duty or work period, experience bucket, headcount, tags, position,
 * location, creation time and an apply button. Most fields are built as small HTML snippets, so
 * labels show grey (#666666) and values show teal (#2CA4BF) or dark. The apply button is reported
 * as a child click. accept_status decides whether the apply button or the already-applied mark is
 * shown.
 */
package com.io.excavating.adapter;

import android.text.Html;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.JobSeekerShortWorkerBean;

public class LongWorkerAdapter extends BaseQuickAdapter<JobSeekerShortWorkerBean.JoinListBean, BaseViewHolder> {
    public LongWorkerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobSeekerShortWorkerBean.JoinListBean item) {
        // A face_price of 1 shows a concrete price, and any other value shows only 面议.
        if (item.getFace_price() == 1) {
            // job_price_type 1 is a monthly range, so min 5000 and max 8000 render as
            // "5000—8000元/月"; other types show a single team price per 台班.
            if (item.getJob_price_type() == 1) {
                helper.setText(R.id.tv_price, Html.fromHtml("<font color=\"#2CA4BF\">" + item.getJob_minprice() + "—" + item.getJob_maxprice() + "</font>" + "<font color=\"#666666\">元/月</font>"));
            } else {
                helper.setText(R.id.tv_price, Html.fromHtml("<font color=\"#2CA4BF\">" + item.getJob_teamprice() + "</font>" + "<font color=\"#666666\">元/台班</font>"));
            }
        } else {
            helper.setText(R.id.tv_price, Html.fromHtml("<font color=\"#2CA4BF\">面议</font>"));
        }
        // The same job_price_type check picks the period: type 1 shows a single duty time, and
        // other types show a start–end range joined by 至.
        if (item.getJob_price_type() == 1) {
            helper.setText(R.id.tv_start_time, Html.fromHtml("<font color=\"#666666\">上岗时间：&nbsp;&nbsp;&nbsp;</font><font color=\"#333333\">" + item.getDuty_time() + "</font>"));
        } else {
            helper.setText(R.id.tv_start_time, Html.fromHtml("<font color=\"#666666\">工作时间：&nbsp;&nbsp;&nbsp;</font><font color=\"#333333\">" + item.getJob_start_time() + "&nbsp;至&nbsp;" + item.getJob_end_time() + "</font>"));
        }
        // Buckets 1 to 5 map to under 1, 1–3, 3–5, 5–10 and over 10 years. Any other value clears
        // tv_year, so a recycled row never keeps its previous text.
        switch (item.getPerson_driver_year()) {
            case 1:
                helper.setText(R.id.tv_year, Html.fromHtml("<font color=\"#666666\">工作年限</font><font color=\"#2CA4BF\">1</font><font color=\"#666666\">年以下</font>"));
                break;
            case 2:
                helper.setText(R.id.tv_year, Html.fromHtml("<font color=\"#666666\">工作年限</font><font color=\"#2CA4BF\">1—3</font><font color=\"#666666\">年</font>"));
                break;
            case 3:
                helper.setText(R.id.tv_year, Html.fromHtml("<font color=\"#666666\">工作年限</font><font color=\"#2CA4BF\">3—5</font><font color=\"#666666\">年</font>"));
                break;
            case 4:
                helper.setText(R.id.tv_year,Html.fromHtml("<font color=\"#666666\">工作年限</font><font color=\"#2CA4BF\">5—10</font><font color=\"#666666\">年</font>"));
                break;
            case 5:
                helper.setText(R.id.tv_year, Html.fromHtml("<font color=\"#666666\">工作年限</font><font color=\"#2CA4BF\">10</font><font color=\"#666666\">年以上</font>"));
                break;
            default:
                helper.setText(R.id.tv_year, "");
                break;
        }
        // tv_extra and tv_time take the raw job_tags and createtime values with no formatting.
        helper.setText(R.id.tv_title, item.getJob_desc())
                .setText(R.id.tv_number, Html.fromHtml("<font color=\"#666666\">招</font><font color=\"#2CA4BF\">" + item.getPerson_num() + "</font><font color=\"#666666\">人</font>"))
                .setText(R.id.tv_extra, item.getJob_tags())
                .setText(R.id.tv_station, Html.fromHtml("<font color=\"#666666\">招聘岗位：&nbsp;&nbsp;&nbsp;</font><font color=\"#333333\">" + item.getJob_name() + "</font>"))
                .setText(R.id.tv_address, Html.fromHtml("<font color=\"#666666\">工作地点：&nbsp;&nbsp;&nbsp;</font><font color=\"#333333\">" + item.getPosition_name() + "</font>"))
                .setText(R.id.tv_time, item.getCreatetime())
                .addOnClickListener(R.id.tv_apply);
        // accept_status 1 shows the applied mark and hides the apply button, and any other value
        // does the reverse, so exactly one of the two is visible.
        if (item.getAccept_status() == 1) {
            //1是、0否
            helper.setGone(R.id.iv_have_apply, true)
                    .setGone(R.id.tv_apply, false);
        } else {
            helper.setGone(R.id.iv_have_apply, false)
                    .setGone(R.id.tv_apply, true);
        }
    }
}
