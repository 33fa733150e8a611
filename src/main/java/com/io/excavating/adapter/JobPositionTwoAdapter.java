/*
 * Renders the second-level machine categories and shows only each child category's name. It holds
 * no selection state and registers no clicks of its own.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.JobPositionListBean;

public class JobPositionTwoAdapter extends BaseQuickAdapter<JobPositionListBean.MachineCateFatherListBean.MachineCateChildListBean, BaseViewHolder> {

    public JobPositionTwoAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, JobPositionListBean.MachineCateFatherListBean.MachineCateChildListBean item) {
        helper.setText(R.id.tv_name, item.getName());
    }
}
