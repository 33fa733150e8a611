/*
 * Shows a list of projects for finance management. Each item is cast to ProjectListBean and only
 * its name is written to the row, with no click targets.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ProjectBean;

/**
 * 财务管理Project列表显示适配器
 */

public class FinanceProjectManagementAdapter extends BaseQuickAdapter {


    public FinanceProjectManagementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item of any other type throws ClassCastException.
        bindProjectItem(helper, (ProjectBean.ProjectListBean) item);
    }

    protected void bindProjectItem(BaseViewHolder holder, ProjectBean.ProjectListBean bean) {
        holder.setText(R.id.tv_name, bean.getName());
    }
}
