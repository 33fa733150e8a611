/*
 * Renders each bank card as a row that shows the bank's icon, loaded asynchronously by Glide, next
 * to the bank name and the last four characters of the card number. convert forwards each item to
 * convertBankCard.
 */
package com.io.excavating.ui.mine.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.io.excavating.R;
import com.io.excavating.model.bean.BankCardListBean;

public class SelectBankCardAdapter extends BaseQuickAdapter<BankCardListBean.CardListBean, BaseViewHolder> {

    public SelectBankCardAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListBean.CardListBean item) {

        convertBankCard(helper, item);
    }

    protected void convertBankCard(BaseViewHolder helper, BankCardListBean.CardListBean item) {

        Glide
                .with(mContext)
                .load(item.getBank_icon())
                .into((ImageView) helper.getView(R.id.iv_bank));

        // For example, bank name "X" with a number ending "1234" shows "X  (1234)". A card number
        // shorter than four characters makes substring throw.
        helper.setText(R.id.tv_bank, item.getBank_name() +"  (" +item.getCard_number().substring(item.getCard_number().length() - 4)+")");

    }
}
