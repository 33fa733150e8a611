/*
 * Lists FAQ categories, with each row showing a category name above a nested RecyclerView of that
 * category's questions. Every bind builds a new CommonProblemChildAdapter from the bean's faq_list
 * and attaches it with a vertical LinearLayoutManager.
 */
package com.io.excavating.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.CommonProblemBean;

public class CommonProblemAdapter extends BaseQuickAdapter<CommonProblemBean.FaqCateListBean, BaseViewHolder> {

    /**
     * Holds only the adapter created by the most recent bind. Each row keeps its own child adapter
     * through its RecyclerView.
     */
    private CommonProblemChildAdapter childAdapter;

    public CommonProblemAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProblemBean.FaqCateListBean item) {

        bindCategory(helper, item);
    }

    protected void bindCategory(BaseViewHolder holder, CommonProblemBean.FaqCateListBean bean) {
        holder.setText(R.id.tv_title, bean.getName());
        RecyclerView recyclerView = holder.getView(R.id.rv_child_data);
        childAdapter = new CommonProblemChildAdapter(R.layout.item_common_problem_child,bean.getFaq_list());
        recyclerView.setAdapter(childAdapter);
        // The layout manager is set after the adapter on every bind, including for recycled rows
        // that already had one.
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
    }
}
