/*
 * Shows each system message's content and a time label built from its creation time. The label's
 * form depends on how recent the message is: today, yesterday, earlier this year, or older.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.MessageBean;
import com.io.excavating.utils.CommonUtils;

import java.util.Date;

public class SystemMessageAdapter extends BaseQuickAdapter<MessageBean.MsgListBean, BaseViewHolder> {

    public SystemMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean.MsgListBean item) {
        bindMessage(helper, item);
    }

    //消息
    protected void bindMessage(BaseViewHolder helper, MessageBean.MsgListBean item) {
        helper.setText(R.id.tv_content, item.getContent());
        //13位，毫秒
        long timeMillions = item.getCreate_time() * 1000;
        // Checks run from newest to oldest, and each one calls new Date() again. Today shows
        // HH:mm, yesterday shows 昨天 plus HH:mm, and later than the start of this year shows MM-dd.
        // Anything else, including a time exactly at the start of the year, shows yyyy-MM-dd.
        if (timeMillions >= CommonUtils.getStartOfDay(new Date())) {
            helper.setText(R.id.tv_time, CommonUtils.formatDateWithPattern(timeMillions, "HH:mm"));
        } else if (timeMillions < CommonUtils.getStartOfDay(new Date())
                && timeMillions >= CommonUtils.getStartOfYesterday(new Date())) {
            helper.setText(R.id.tv_time, "昨天" + "  " + CommonUtils.formatDateWithPattern(timeMillions, "HH:mm"));
        } else if (timeMillions < CommonUtils.getStartOfYesterday(new Date())
                && timeMillions > CommonUtils.getStartOfYear(new Date())) {
            helper.setText(R.id.tv_time, CommonUtils.formatDateWithPattern(timeMillions, "MM-dd"));
        } else {
            helper.setText(R.id.tv_time, CommonUtils.formatDateWithPattern(timeMillions, "yyyy-MM-dd"));
        }
    }

}
