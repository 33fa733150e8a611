/*
 * Shows project names with a checkbox and a delete icon, and keeps each checkbox's state in its
 * ProjectListBean. bindProjectName copies the bean's select flag into the checkbox and copies
 * checkbox changes back into the bean. getSelectedProjects then reads those flags across the whole
 * list.
 */
package com.io.excavating.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ProjectBean;

import java.util.ArrayList;
import java.util.List;

public class ProjectNameAdapter extends BaseQuickAdapter {

    public ProjectNameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        bindProjectName(helper, (ProjectBean.ProjectListBean) item);
    }

    protected void bindProjectName(BaseViewHolder helper, ProjectBean.ProjectListBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .addOnClickListener(R.id.iv_delete);

        CheckBox checkBox = helper.getView(R.id.cb_select);
        // Clearing the listener first stops setChecked from firing the listener left by the row's
        // earlier item, which would write this item's state into that other bean.
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(item.isSelect());
        // The listener captures this row's bean, so later taps update the bean directly without
        // looking up a position.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    item.setSelect(true);
                } else {
                    item.setSelect(false);
                }
            }
        });
    }

    /**
     * Returns a new list of the selected beans in list order, empty when none are selected. mData
     * must hold only ProjectListBean, or the loop's cast throws.
     */
    public List<ProjectBean.ProjectListBean> getSelectedProjects() {
        List<ProjectBean.ProjectListBean> projectAll = new ArrayList<>();
        for (ProjectBean.ProjectListBean bean : (List<ProjectBean.ProjectListBean>) mData) {
            if (bean.isSelect()) {
                projectAll.add(bean);
            }
        }
        return projectAll;
    }
}
