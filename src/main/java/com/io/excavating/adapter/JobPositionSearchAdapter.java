/*
 * Renders machine search results and colours every occurrence of the current keyword teal in each
 * name. setKeyword only stores the keyword without refreshing, so a new keyword applies to rows
 * bound after it. highlightMatches builds the styled text again on each bind.
 */
package com.io.excavating.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.SearchVehicleBean;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class JobPositionSearchAdapter extends BaseQuickAdapter<SearchVehicleBean.MachineDataBean, BaseViewHolder> {
    /**
     * Must be set before any row binds, because a null keyword makes Pattern.quote throw a
     * NullPointerException.
     */
    private String keyword;

    public JobPositionSearchAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchVehicleBean.MachineDataBean item) {
        TextView tvName = helper.getView(R.id.tv_name);
        tvName.setText(highlightMatches(item.getName(), keyword));
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    private SpannableString highlightMatches(String data, String keyword) {
        //创建一串数据，包含匹配到的和需要添加style的，先原封不动创建出来
        SpannableString spannedData = new SpannableString(data);
        //匹配关键字原文，不把它当作正则表达式
        Pattern pattern = Pattern.compile(Pattern.quote(keyword));
        Matcher matcher = pattern.matcher(spannedData);
        // Each match gets its own span; for data 挖掘机挖 with keyword 挖 the spans cover 0–1 and 3–4.
        while (matcher.find()) {
            //获取开始位置和结束位置
            int start = matcher.start();
            int end = matcher.end();
            //设置颜色
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#2ca4bf"));
            //为spannable设置要进行修改的样式，主要有开始位置、结束位置、修改的样式、以及开始和结束位置的取舍
            spannedData.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannedData;
    }
}
