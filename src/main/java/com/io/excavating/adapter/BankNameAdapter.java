/*
 * Shows the bank list, each row with the bank icon loaded by Glide from the bean's icon source and
 * the bank name. convert passes the work to bindBankNameItem.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.BankNameBean;

/**
 * 功能描述：获取银行名字的适配器
 */
public class BankNameAdapter extends BaseQuickAdapter<BankNameBean.BankListBean,BaseViewHolder> {
    public BankNameAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankNameBean.BankListBean item) {
        bindBankNameItem(helper,item);
    }

    /**
     * Glide loads the icon asynchronously, so the name text appears right away without waiting for
     * the image.
     */
    protected void bindBankNameItem(BaseViewHolder holder, BankNameBean.BankListBean datas){
        //加载图片
        Glide.with(mContext)
                .load(datas.getBank_icon())
                .into((ImageView) holder.getView(R.id.iv_bank));
        //银行名字
        holder.setText(R.id.tv_bank,datas.getBank_name());
    }
}
