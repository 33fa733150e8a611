/*
 * Binds each finished-order worker entry into a list row: Glide loads the avatar, and the row
 * shows the name, the machine count with a "台" suffix and the finish time. The is_comment flag
 * picks which of two evaluation views is visible. Clicks on the evaluate button go to the
 * child-click listener that the host screen sets on this adapter.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.FinishOrderReceivedOwnerBean;

public class ReceiveOrderOwnerAdapter extends BaseQuickAdapter<FinishOrderReceivedOwnerBean.WorkUserListBean, BaseViewHolder> {

    public ReceiveOrderOwnerAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinishOrderReceivedOwnerBean.WorkUserListBean item) {
        bindOwner(helper, item);
    }

    protected void bindOwner(BaseViewHolder helper, FinishOrderReceivedOwnerBean.WorkUserListBean item) {
        Glide.with(mContext).load(item.getAvatar()).into((ImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_name, item.getReal_name())
                .setText(R.id.tv_number, item.getTotal_machine() + "台")
                .setText(R.id.tv_time, item.getFinish_time())
                .addOnClickListener(R.id.tv_evaluate_him);
        // When is_comment is 1, the evaluated label shows and the evaluate button is hidden; any
        // other value, such as 0, does the reverse. Both branches set both views so that a
        // recycled row never keeps the previous item's visibility.
        if (item.getIs_comment() == 1)
            helper.setGone(R.id.tv_evaluated, true).setGone(R.id.tv_evaluate_him, false);
        else
            helper.setGone(R.id.tv_evaluated, false).setGone(R.id.tv_evaluate_him, true);

    }
}
