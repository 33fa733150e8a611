/*
 * Lists a company's projects by name. Each row's delete icon is registered as a child click so the
 * host screen can remove the project at that position.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ProjectBean;

public class CompanyProjectManagementAdapter extends BaseQuickAdapter<ProjectBean.ProjectListBean, BaseViewHolder> {

    public CompanyProjectManagementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean.ProjectListBean item) {

        bindProject(helper, item);
    }

    protected void bindProject(BaseViewHolder holder, ProjectBean.ProjectListBean bean) {
        // The row layout must contain tv_name and iv_delete, since both are looked up by id here.
        holder.setText(R.id.tv_name, bean.getName())
                .addOnClickListener(R.id.iv_delete);
    }
}
