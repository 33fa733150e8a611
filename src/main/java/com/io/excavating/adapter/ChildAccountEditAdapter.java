/*
 * Lists the projects attached to one child account: each row shows a ProjectListBean's project
 * name beside a delete icon. convert only forwards to bindProject.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ChildAccountBean;

import java.util.List;

public class ChildAccountEditAdapter extends BaseQuickAdapter<ChildAccountBean.ChildListBean.ProjectListBean, BaseViewHolder> {

    public ChildAccountEditAdapter(int layoutResId, @Nullable List<ChildAccountBean.ChildListBean.ProjectListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildAccountBean.ChildListBean.ProjectListBean item) {
        bindProject(helper, item);
    }

    protected void bindProject(BaseViewHolder holder, ChildAccountBean.ChildListBean.ProjectListBean bean) {
        // Registering iv_delete as a child click hands delete taps, with the row position, to the
        // item-child-click listener of the screen that owns this adapter.
        holder.setText(R.id.tv_name, bean.getProject_name())
                .addOnClickListener(R.id.iv_delete);
    }
}
