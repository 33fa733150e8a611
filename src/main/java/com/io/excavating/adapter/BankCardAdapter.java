/*
 * Shows saved bank cards, each with its bank icon loaded by Glide, the last four digits of the
 * card number and the bank name. The delete icon is registered for child clicks, so removal is
 * handled by whoever listens on the adapter.
 */
package com.io.excavating.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.BankCardListBean;

/**
 * 功能描述：银行卡列表适配器
 */
public class BankCardAdapter extends BaseQuickAdapter<BankCardListBean.CardListBean,BaseViewHolder> {
    public BankCardAdapter(int layoutResId) {
        super(layoutResId);
    }
    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.CardListBean item) {
        bindCardItem(helper,item);
    }

    /**
     * substring(length-4, length) keeps only the last four characters; for example,
     * "6222000011112222" shows "2222". The card number must be non-null and at least four
     * characters long, or substring throws.
     */
    protected void bindCardItem(BaseViewHolder holder, BankCardListBean.CardListBean datas){
        //加载图片
        Glide.with(mContext)
                .load(datas.getBank_icon())
                .into((ImageView) holder.getView(R.id.iv_picture));
        //银行卡号
        holder.setText(R.id.tv_bank_number,datas.getCard_number()
                .substring(datas.getCard_number().length()-4,datas.getCard_number().length()))
              .setText(R.id.tv_bank_name,datas.getBank_name())  //银行名字
              .addOnClickListener(R.id.iv_delete);
    }
}
