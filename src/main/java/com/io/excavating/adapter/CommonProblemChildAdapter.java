/*
 * Question-and-answer rows for one FAQ category. A tap on the title bar shows or hides the answer
 * and its divider line and swaps the arrow icon between down and up.
 */
package com.io.excavating.adapter;

import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.CommonProblemBean;

import java.util.List;

public class CommonProblemChildAdapter extends BaseQuickAdapter<CommonProblemBean.FaqCateListBean.FaqListBean,BaseViewHolder> {

    public CommonProblemChildAdapter(int layoutResId, @Nullable List<CommonProblemBean.FaqCateListBean.FaqListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommonProblemBean.FaqCateListBean.FaqListBean item) {

        bindFaq(helper, item);
    }

    protected void bindFaq(BaseViewHolder holder, CommonProblemBean.FaqCateListBean.FaqListBean bean){
        // setGone with false hides a view. Resetting the answer, line and arrow on every bind
        // brings a recycled holder from an expanded row back collapsed.
        holder.setText(R.id.tv_title,bean.getQuestion())
                .setText(R.id.tv_content,bean.getAnswer())
                .setGone(R.id.tv_content,false)
                .setGone(R.id.v_line,false)
                .setImageResource(R.id.iv_picture,R.drawable.icon_problem_down);
        LinearLayout layout = holder.getView(R.id.ll_title);
        // A new listener replaces the one a recycled holder had on each bind. It captures this
        // holder, so a tap toggles only the row that currently owns those views.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open or closed state is read from the view's visibility and is not stored in the
                // bean. Binding sets the texts and starts each row closed.
                if (holder.getView(R.id.tv_content).getVisibility() == View.VISIBLE){
                    holder.setGone(R.id.tv_content,false);
                    holder.setGone(R.id.v_line,false);
                    holder.setImageResource(R.id.iv_picture,R.drawable.icon_problem_down);
                }else {
                    holder.setGone(R.id.tv_content,true);
                    holder.setGone(R.id.v_line,true);
                    holder.setImageResource(R.id.iv_picture,R.drawable.icon_problem_up);
                }
            }
        });
    }
}
