/*
 * Shows the payment-by-term screen. The back icon closes it, and the right-hand title text opens
 * PayDetailsActivity. The list shows one row per placeholder item. Taps on the two payment option
 * rows reach onViewClicked through the @OnClick binding, and only the balance transfer row opens
 * another screen.
 */
package com.io.excavating.ui.order.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.adapter.PaymentDaysPayAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.Arrays;
import java.util.List;

public class PaymentDaysPayActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private PaymentDaysPayAdapter adapter;
    /**
     * Six empty strings, so the list always shows six rows.
     */
    private List<String> placeholderItems = Arrays.asList("", "", "", "", "", "");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_payment_days_pay;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("账期支付");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(PaymentDaysPayActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens PayDetailsActivity by class alone, with no intent extras.
                CommonUtils.startActivityWithAnim(PaymentDaysPayActivity.this, PayDetailsActivity.class);
            }
        }, "支付详情", Color.parseColor("#010101"));
    }

    private void initRecyclerView() {
        adapter = new PaymentDaysPayAdapter(R.layout.item_payment_days_pay, placeholderItems);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(adapter);
    }

    @OnClick({R.id.rl_bank_acceptance, R.id.rl_balance_transfer})
    public void onViewClicked(View view) {
        // Dispatches on the clicked view's id. The bank acceptance row falls to the default branch
        // and does nothing.
        switch (view.getId()) {
            case R.id.rl_balance_transfer:
                CommonUtils.startActivityWithAnim(PaymentDaysPayActivity.this, BankTransferExplainActivity.class);
                break;
            default:
                break;
        }
    }
}
