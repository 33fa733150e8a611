/*
 * Single-choice list of the user's companies. Each row shows a company name, and its tv_choose is
 * marked selected only when the row's adapter position equals selectedPosition.
 */
package com.io.excavating.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.UserInfoBean;

public class ChooseBelongCompanyAdapter extends BaseQuickAdapter<UserInfoBean.CompanyListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first company shows as chosen until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public ChooseBelongCompanyAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserInfoBean.CompanyListBean item) {

        bindCompany(helper, item);
    }

    protected void bindCompany(BaseViewHolder holder, UserInfoBean.CompanyListBean bean) {
        holder.setText(R.id.tv_name, bean.getCompany_name());
        TextView textView = holder.getView(R.id.tv_choose);
        if (holder.getAdapterPosition() == selectedPosition) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        // Rebinds every row so the old mark is cleared and the new one set. There is no range
        // check, so a position matching no row leaves nothing selected.
        notifyDataSetChanged();
    }
}
