/*
 * Shows each driver application as a row. Glide loads the avatar, with the default head icon used
 * both while loading and on failure. The row also shows the resume name, the age, and a
 * work-experience label chosen from the job_year code.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.AllDriverListBean;

/**
 * 功能描述：全部司机的适配器
 */
public class AllDriverListAdapter extends BaseQuickAdapter<AllDriverListBean.ApplyListBean,BaseViewHolder> {
    public AllDriverListAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, AllDriverListBean.ApplyListBean item) {
        bindDriverItem(helper,item);
    }

    protected void bindDriverItem(BaseViewHolder holder, AllDriverListBean.ApplyListBean datas){
        ImageView circle = holder.getView(R.id.civ_head);
        Glide.with(mContext)
                .load(datas.getAvatar())
                .error(R.drawable.icon_head)
                .placeholder(R.drawable.icon_head)
                .into(circle);
        // The age gets an empty-string prefix so setText receives text rather than a number.
        holder.setText(R.id.tv_name,datas.getResume_name())        //名字
              .setText(R.id.tv_age,""+datas.getAge());             //年龄

        // Codes 1 to 5 map to brackets from under one year up to over ten years; for example, 3
        // gives "工作年限：3-5年". Any other code leaves the label's previous text in place.
        switch (datas.getJob_year()){   //工作年限
            case 1:
                holder.setText(R.id.tv_work_experience,"工作年限：1年以下");
                break;
            case 2:
                holder.setText(R.id.tv_work_experience,"工作年限：1-3年");
                break;
            case 3:
                holder.setText(R.id.tv_work_experience,"工作年限：3-5年");
                break;
            case 4:
                holder.setText(R.id.tv_work_experience,"工作年限：5-10年");
                break;
            case 5:
                holder.setText(R.id.tv_work_experience,"工作年限：10年以上");
                break;
            default:
                break;
        }
    }
}
