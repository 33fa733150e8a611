/*
 * Renders one recruitment post per row, building colored text with Html.fromHtml for price, work
 * time, experience band, headcount, post and location. Each row also holds a nested list of at
 * most three applicant drivers. Tapping an applicant opens the resume preview screen for that
 * applicant's id. The view-more button is shown only when more than three drivers applied, and its
 * clicks go to the host's child-click listener.
 */
package com.io.excavating.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.RecruitListBean;
import com.io.excavating.ui.jobseeker.activity.ResumePreviewActivity;
import com.io.excavating.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class RecruitListAdapter extends BaseQuickAdapter<RecruitListBean.JoinListBean, BaseViewHolder> {

    public RecruitListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitListBean.JoinListBean item) {
        bindRecruit(helper, item);
    }

    protected void bindRecruit(BaseViewHolder helper, final RecruitListBean.JoinListBean item) {
        // When face_price is 1, a number is shown: price type 1 shows a monthly min–max range, so
        // 8000 and 12000 give "8000—12000元/月", and any other type shows a per-shift team price.
        // Any face_price other than 1 shows only the negotiable label.
        if (item.getFace_price() == 1) {
            if (item.getJob_price_type() == 1) {
                helper.setText(R.id.tv_price, Html.fromHtml("<font color=\"#2CA4BF\">" + item.getJob_minprice()
                        + "—" + item.getJob_maxprice() + "</font><font color=\"#666666\">元/月</font>"));
            } else {
                helper.setText(R.id.tv_price, Html.fromHtml("<font color=\"#2CA4BF\">" + item.getJob_teamprice()
                        + "</font><font color=\"#666666\">元/台班</font>"));
            }
        } else {
            helper.setText(R.id.tv_price, Html.fromHtml("<font color=\"#2CA4BF\">面议</font>"));
        }

        // The same price type picks the time line: type 1 shows a single duty start date, and
        // every other type shows a start-to-end range joined by "至".
        if (item.getJob_price_type() == 1) {
            helper.setText(R.id.tv_start_time, Html.fromHtml("<font color=\"#666666\">" + "上岗时间：" +
                    "&nbsp;&nbsp;&nbsp;</font><font color=\"#333333\">" + item.getDuty_time() + "</font>"));
        } else {
            helper.setText(R.id.tv_start_time, Html.fromHtml("<font color=\"#666666\">" + "工作时间：" +
                    "&nbsp;&nbsp;&nbsp;</font><font color=\"#333333\">" + item.getJob_start_time() + "&nbsp;至&nbsp;"
                    + item.getJob_end_time() + "</font>"));
        }


        // Experience codes 1–5 map to year bands. Other codes clear the text.
        switch (item.getPerson_driver_year()) {
            case 1:
                helper.setText(R.id.tv_year, Html.fromHtml("<font color=\"#666666\">" + "工作年限" + "</font><font color=\"#2CA4BF\">" + "1" + "</font><font color=\"#666666\">" + "年以下" + "</font>"));
                break;
            case 2:
                helper.setText(R.id.tv_year, Html.fromHtml("<font color=\"#666666\">" + "工作年限" + "</font><font color=\"#2CA4BF\">" + "1—3" + "</font><font color=\"#666666\">" + "年" + "</font>"));
                break;
            case 3:
                helper.setText(R.id.tv_year, Html.fromHtml("<font color=\"#666666\">" + "工作年限" + "</font><font color=\"#2CA4BF\">" + "3—5" + "</font><font color=\"#666666\">" + "年" + "</font>"));
                break;
            case 4:
                helper.setText(R.id.tv_year, Html.fromHtml("<font color=\"#666666\">" + "工作年限" + "</font><font color=\"#2CA4BF\">" + "5—10" + "</font><font color=\"#666666\">" + "年" + "</font>"));
                break;
            case 5:
                helper.setText(R.id.tv_year, Html.fromHtml("<font color=\"#666666\">" + "工作年限" + "</font><font color=\"#2CA4BF\">" + "10" + "</font><font color=\"#666666\">" + "年以上" + "</font>"));
                break;
            // The text is cleared for unknown codes so that a recycled row drops the band of the
            // post it showed before.
            default:
                helper.setText(R.id.tv_year, "");
                break;
        }

        helper.setText(R.id.tv_title, item.getJob_desc())
                .setText(R.id.tv_number, Html.fromHtml("<font color=\"#666666\">" + "招"
                        + "</font><font color=\"#2CA4BF\">" + item.getPerson_num() + "</font><font color=\"#666666\">" + "人" + "</font>"))
                .setText(R.id.tv_extra, item.getJob_tags())
                .setText(R.id.tv_station, Html.fromHtml("<font color=\"#666666\">" + "招聘岗位：" + "&nbsp;&nbsp;&nbsp;</font><font color=\"#333333\">" + item.getJob_name() + "</font>"))
                .setText(R.id.tv_address, Html.fromHtml("<font color=\"#666666\">" + "工作地点：" + "&nbsp;&nbsp;&nbsp;</font><font color=\"#333333\">" + item.getPosition_name() + "</font>"))
                .setText(R.id.tv_time, item.getCreatetime())
                .addOnClickListener(R.id.tv_view_more);

        //如果报名的司机超过3个，就要显示查看更多
        if (item.getApply_list().size() > 3) {
            helper.setGone(R.id.tv_view_more, true);
        } else {
            helper.setGone(R.id.tv_view_more, false);
        }

        //如果标签为空就隐藏
        if (TextUtils.isEmpty(item.getJob_tags())) {
            helper.setGone(R.id.tv_extra, false);
        } else {
            helper.setGone(R.id.tv_extra, true);
        }

        //显示报名的司机
        RecyclerView rvDriver = helper.getView(R.id.rv_driver);
        // A new layout manager and inner adapter are set on every bind, so the nested list only
        // ever holds the current post's applicants.
        rvDriver.setLayoutManager(new LinearLayoutManager(mContext));
        RecruitListDriverAdapter adapter = new RecruitListDriverAdapter(R.layout.item_recruit_list_driver);
        rvDriver.setAdapter(adapter);
        List<RecruitListBean.JoinListBean.ApplyListBean> newData = new ArrayList<>();
        // Only the first three applicants are copied in order: with 5 applicants, indices 0–2 are
        // kept and 3–4 are skipped. Fewer than three are copied in full, and an empty list gives
        // an empty nested list.
        for (int i = 0; i < item.getApply_list().size(); i++) {
            if (i < 3)
                newData.add(item.getApply_list().get(i));
        }
        adapter.setNewData(newData);
        // The position is an index into the trimmed list. It matches the same index in the full
        // apply_list because the first three are kept in order. mContext is cast to Activity, so
        // this adapter must be attached from an Activity context.
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //查看司机简历
                Intent intent = new Intent(mContext, ResumePreviewActivity.class);
                intent.putExtra("sourceFrom", "recruit");
                intent.putExtra("resumeId", "" + item.getApply_list().get(position).getId());
                CommonUtils.startActivityWithAnim((Activity) mContext, intent);
            }
        });
    }
}
