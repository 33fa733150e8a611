/*
 * Binds child category entries into a BaseQuickAdapter list, showing each name and an add icon
 * only for entries whose is_choose value is 0.
 */
package com.io.excavating.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.JobPositionListBean;

public class VehicleCategoryChildAdapter extends BaseQuickAdapter {

    public VehicleCategoryChildAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Items must be MachineCateChildListBean objects; any other type makes this cast throw
        // ClassCastException.
        bindChild(helper, (JobPositionListBean.MachineCateFatherListBean.MachineCateChildListBean) item);
    }

    protected void bindChild(BaseViewHolder helper, JobPositionListBean.MachineCateFatherListBean.MachineCateChildListBean item) {
        // Registering iv_add routes taps on it to the adapter's child-click listener.
        helper.setText(R.id.tv_name, item.getName()).
                addOnClickListener(R.id.iv_add);

        // In this library setGone(id, true) makes the view visible, so is_choose 0 shows the add
        // icon and any other value hides it.
        if (item.getIs_choose() == 0) {
            helper.setGone(R.id.iv_add, true);
        } else {
            helper.setGone(R.id.iv_add, false);
        }
    }
}
