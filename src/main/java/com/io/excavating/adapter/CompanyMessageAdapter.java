/*
 * Lists IM Conversation objects as message rows showing the portrait, loaded by Glide, the
 * conversation title and the received time formatted as full date and time.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;

import io.rong.imlib.model.Conversation;

import java.text.SimpleDateFormat;
import java.util.Date;

public class CompanyMessageAdapter extends BaseQuickAdapter<Conversation, BaseViewHolder> {

    public CompanyMessageAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Conversation item) {

        bindConversation(helper, item);
    }

    protected void bindConversation(BaseViewHolder holder, Conversation bean) {
        // A new formatter is built on each bind. It uses the default locale and time zone, and
        // getReceivedTime is read as epoch milliseconds by new Date.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // No placeholder or error image is set, so a missing or failed portrait shows no default
        // head.
        Glide.with(mContext).load(bean.getPortraitUrl()).into((ImageView) holder.getView(R.id.civ_head));
        holder.setText(R.id.tv_name, bean.getConversationTitle())
                .setText(R.id.tv_time, sDateFormat.format(new Date(bean.getReceivedTime())));
    }
}
