/*
 * Binds child-account rows with nickname, role, joined project names, mobile number and a
 * Glide-loaded avatar. Project names are collected from the bean's project list and joined by
 * CommonUtils.joinStrings. They and the phone number are wrapped in HTML font tags so each label
 * and its value show in two different greys.
 */
package com.io.excavating.adapter;

import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.ChildAccountBean;
import com.io.excavating.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class ChildAccountManagementAdapter extends BaseQuickAdapter<ChildAccountBean.ChildListBean, BaseViewHolder> {

    public ChildAccountManagementAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildAccountBean.ChildListBean item) {

        bindChild(helper, item);
    }

    protected void bindChild(BaseViewHolder holder, ChildAccountBean.ChildListBean bean) {
        List<String> projectName = new ArrayList<>();
        // The project list is iterated directly, so a null list throws here. An empty list passes
        // an empty list to joinStrings.
        for (ChildAccountBean.ChildListBean.ProjectListBean projectListBean : bean.getProject_list()) {
            projectName.add(projectListBean.getProject_name());
        }
        // iv_edit is registered as a child click so the host screen receives edit taps with the
        // row position.
        holder.setText(R.id.tv_name, bean.getNick_name())
                .setText(R.id.tv_identity, bean.getRole_name())
                .setText(R.id.tv_project_name, Html.fromHtml("<font color=\"#666666\">项目名称:&nbsp;&nbsp;</font><font color=\"#333333\">" + CommonUtils.joinStrings(projectName) + "</font>"))
                .setText(R.id.tv_phone, Html.fromHtml("<font color=\"#666666\">手机号:&nbsp;&nbsp;</font><font color=\"#333333\">" + bean.getMobile() + "</font>"))
                .addOnClickListener(R.id.iv_edit);
        // icon_head serves as both placeholder and error image, so the default head shows while
        // loading and after a failed load.
        Glide.with(mContext).load(bean.getAvatar()).placeholder(R.drawable.icon_head).error(R.drawable.icon_head).into((ImageView) holder.getView(R.id.civ_head));
    }
}
