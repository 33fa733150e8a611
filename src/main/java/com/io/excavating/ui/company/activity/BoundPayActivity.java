/*
 * Payment-method chooser that runs a countdown and offers Alipay, WeChat Pay, a PC-payment card
 * and a fixed list of three bank cards. At most one method is highlighted at a time. Picking a
 * bank-card row clears the three image selections, and picking any of the three cards clears the
 * list selection by passing position -1. The status bar is made transparent, and a spacer view is
 * sized to its height. The PC card is hidden for identity 0 and shown for identity 1.
 */
package com.io.excavating.ui.company.activity;

import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.adapter.BankCardPayAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BankPayBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class BoundPayActivity extends BaseActivity {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.cv_time)
    CountdownView cvTime;
    @BindView(R.id.iv_alipay)
    ImageView ivAlipay;
    @BindView(R.id.iv_we_chat_pay)
    ImageView ivWeChatPay;
    @BindView(R.id.iv_pc_pay)
    ImageView ivPcPay;
    @BindView(R.id.rv_bank_card)
    RecyclerView rvBankCard;
    @BindView(R.id.cv_pc_pay)
    CardView cvPcPay;
    @BindView(R.id.v_status)
    View vStatus;


    /**
     * Holds the highlighted bank-card position; the click handlers here set it.
     */
    private BankCardPayAdapter adapter;
    private List<BankPayBean> payList = new ArrayList<>();

    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected void initEvents() {
        // This activity configures ImmersionBar itself: the status bar becomes transparent and
        // content draws beneath it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .init();

        // The spacer gets the status bar's height so the content below starts under the bar rather
        // than behind it. The cast assumes the spacer's parent is a LinearLayout.
        LinearLayout.LayoutParams vStatusParams = (LinearLayout.LayoutParams) vStatus.getLayoutParams();
        vStatusParams.height = DensityUtils.getStatusBarHeight(this);
        vStatus.setLayoutParams(vStatusParams);

        // 300 * 60 * 1000 = 18,000,000 ms, a 300-minute countdown; the product fits in an int.
        cvTime.start(300 * 60 * 1000);

        //初始化银行卡RecyclerView
        payList.add(new BankPayBean("建设银行储蓄卡  (8828)", R.drawable.icon_cbc));
        payList.add(new BankPayBean("工商银行储蓄卡  (2328)", R.drawable.icon_icbc));
        payList.add(new BankPayBean("农业银行储蓄卡  (2008)", R.drawable.icon_abc));
        // The list is filled before the adapter is built, so the three rows appear on first
        // layout.
        adapter = new BankCardPayAdapter(R.layout.item_bank_card_pay, payList);
        rvBankCard.setLayoutManager(new LinearLayoutManager(this));
        rvBankCard.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ivAlipay.setSelected(false);
                ivWeChatPay.setSelected(false);
                ivPcPay.setSelected(false);

                // Qualified with BoundPayActivity.this because the callback parameter named
                // adapter hides the field.
                BoundPayActivity.this.adapter.setSelectedPosition(position);
            }
        });


        // With the default -1 (no stored identity), neither case matches and the PC card keeps its
        // layout visibility.
        switch (PrefsUtils.getInt2("userIdentity", -1)) {
            case 0:
                cvPcPay.setVisibility(View.GONE);
                break;
            case 1:
                cvPcPay.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bound_pay;
    }

    @OnClick({R.id.iv_back, R.id.cv_alipay, R.id.cv_we_chat_pay, R.id.cv_pc_pay, R.id.btn_confirm_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.cv_alipay:
                // -1 selects no row, which clears any bank-card highlight while the image choice
                // is made.
                adapter.setSelectedPosition(-1);
                ivAlipay.setSelected(true);
                ivWeChatPay.setSelected(false);
                ivPcPay.setSelected(false);
                break;
            case R.id.cv_we_chat_pay:
                adapter.setSelectedPosition(-1);
                ivAlipay.setSelected(false);
                ivWeChatPay.setSelected(true);
                ivPcPay.setSelected(false);
                break;
            case R.id.cv_pc_pay:
                adapter.setSelectedPosition(-1);
                ivAlipay.setSelected(false);
                ivWeChatPay.setSelected(false);
                ivPcPay.setSelected(true);
                break;
        }
    }
}
