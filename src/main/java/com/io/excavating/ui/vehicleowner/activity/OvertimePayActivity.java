/*
 * Lets the user pick a payment source for an overtime fee. The choices are three fixed bank cards
 * in a RecyclerView plus Alipay and WeChat image toggles. Each selection clears the others, so at
 * most one source is marked at a time. The title opens the overtime explanation, and the confirm
 * button goes straight to PaySuccessActivity.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.adapter.BankCardPayAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BankPayBean;
import com.io.excavating.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 超时费支付界面
 */

public class OvertimePayActivity extends BaseActivity {
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_we_chat_pay)
    ImageView ivWeChatPay;
    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;

    private BankCardPayAdapter adapter;
    private List<BankPayBean> payList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_overtime_pay;
    }

    @Override
    protected void initEvents() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.colorLightBlue)
                .statusBarDarkFont(false, 0.2f)
                .keyboardEnable(false)
                .init();
        // The three cards are fixed entries, each a label with its bank icon, and the adapter is
        // built over this list.
        payList.add(new BankPayBean("建设银行储蓄卡  (8828)", R.drawable.icon_cbc));
        payList.add(new BankPayBean("工商银行储蓄卡  (2328)", R.drawable.icon_icbc));
        payList.add(new BankPayBean("农业银行储蓄卡  (2008)", R.drawable.icon_abc));
        adapter = new BankCardPayAdapter(R.layout.item_bank_card_pay, payList);
        rvBankCard.setLayoutManager(new LinearLayoutManager(this));
        rvBankCard.setAdapter(adapter);
        // Picking a card first clears both wallet toggles and then marks the card.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ivAlipay.setSelected(false);
                ivWeChatPay.setSelected(false);
                // The field is qualified with OvertimePayActivity.this because the listener's
                // adapter parameter hides it.
                OvertimePayActivity.this.adapter.setSelectedPosition(position);
            }
        });
    }

    @OnClick({R.id.iv_back, R.id.tv_title, R.id.cv_we_chat_pay, R.id.cv_alipay, R.id.btn_confirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                //返回
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.tv_title:
                //超时费说明
                CommonUtils.startActivityWithAnim(this, OvertimeExplainActivity.class);
                break;
            case R.id.cv_we_chat_pay:
                // Position -1 clears the card selection before the wallet toggle is marked.
                adapter.setSelectedPosition(-1);
                ivAlipay.setSelected(false);
                ivWeChatPay.setSelected(true);
                break;
            case R.id.cv_alipay:
                adapter.setSelectedPosition(-1);
                ivAlipay.setSelected(true);
                ivWeChatPay.setSelected(false);
                break;
            case R.id.btn_confirm_pay:
                //确认支付
                CommonUtils.startActivityWithAnim(this, PaySuccessActivity.class);
                break;
        }
    }

    /**
     * Returns false to the base class; this screen configures its own status bar with ImmersionBar
     * in initEvents.
     */
    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }
}
