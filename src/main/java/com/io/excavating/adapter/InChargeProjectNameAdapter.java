/*
 * Shows a list of project names for the person in charge. Each item is cast to ProjectListBean and
 * only its name is set on the row, with no click targets.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ProjectBean;

/**
 * 负责人工程名称列表适配器
 */

public class InChargeProjectNameAdapter extends BaseQuickAdapter {

    public InChargeProjectNameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // An item of any other type throws ClassCastException.
        bindProjectNameItem(helper,(ProjectBean.ProjectListBean)item);
    }

    protected void bindProjectNameItem(BaseViewHolder holder, ProjectBean.ProjectListBean bean) {
        holder.setText(R.id.tv_name,bean.getName());
    }
}
