/*
 * Binds one applicant driver row inside a recruitment post: the avatar loads through Glide, with
 * the default head image shown while loading or on failure, followed by the resume name, age and
 * an experience band. RecruitListAdapter creates one of these for each post and gives it at most
 * three applicants.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.RecruitListBean;

public class RecruitListDriverAdapter extends BaseQuickAdapter<RecruitListBean.JoinListBean.ApplyListBean, BaseViewHolder> {

    public RecruitListDriverAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecruitListBean.JoinListBean.ApplyListBean item) {
        bindDriver(helper, item);
    }

    protected void bindDriver(BaseViewHolder helper, RecruitListBean.JoinListBean.ApplyListBean item) {

        Glide.with(mContext)
                .load(item.getAvatar())
                .error(R.drawable.icon_head)
                .placeholder(R.drawable.icon_head)
                .into((ImageView) helper.getView(R.id.civ_head));
        helper.setText(R.id.tv_name, item.getResume_name())
                .setText(R.id.tv_age, "年龄：" + item.getAge());

        // Codes 1–5 map to year bands; for example, 3 gives "工作年限：3-5年". Any other code sets no
        // text on the experience view.
        switch (item.getJob_year()) {
            case 1:
                helper.setText(R.id.tv_work_experience, "工作年限：1年以下");
                break;
            case 2:
                helper.setText(R.id.tv_work_experience, "工作年限：1-3年");
                break;
            case 3:
                helper.setText(R.id.tv_work_experience, "工作年限：3-5年");
                break;
            case 4:
                helper.setText(R.id.tv_work_experience, "工作年限：5-10年");
                break;
            case 5:
                helper.setText(R.id.tv_work_experience, "工作年限：10年以上");
                break;
        }
    }
}
