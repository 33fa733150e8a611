/*
 * Lists child accounts by phone number and sends taps on each row's delete icon to the list's
 * child-click listener.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.NewChildAccountListBean;

/**
 * 子账号
 */
public class NewChildAccountListAdapter extends BaseQuickAdapter<NewChildAccountListBean.UserListBean, BaseViewHolder> {

    public NewChildAccountListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewChildAccountListBean.UserListBean item) {
        bindChildAccount(helper,item);
    }

    /**
     * The click is registered on the view itself, so the host learns which row's delete icon was
     * tapped through the adapter's child-click callback.
     */
    protected void bindChildAccount(BaseViewHolder helper, NewChildAccountListBean.UserListBean item) {
        helper.setText(R.id.tv_phone,item.getMobile())
                .addOnClickListener(R.id.iv_delete);
    }
}
