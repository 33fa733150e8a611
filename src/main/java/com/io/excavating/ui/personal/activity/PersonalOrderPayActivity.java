/*
 * Shows the personal order payment screen: a title bar with back and "支付详情" actions, a horizontal
 * list of head items, and click targets that open the explanation, pay, more and invoice screens.
 * Clicks reach onViewClicked through the bindings in PersonalOrderPayActivity_ViewBinding, and the
 * activity keeps no state beyond its adapter and list.
 */
package com.io.excavating.ui.personal.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.adapter.SelectedOwnerHeadAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.company.activity.BoundPayActivity;
import com.io.excavating.ui.company.activity.OpenInvoiceActivity;
import com.io.excavating.ui.order.activity.ReceiveOrderOwnerActivity;
import com.io.excavating.ui.order.activity.WaitPayExplainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.Arrays;
import java.util.List;

public class PersonalOrderPayActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_supplementary_invoice)
    TextView tvSupplementaryInvoice;
    @BindView(R.id.ll_vehicle_type)
    LinearLayout llVehicleType;
    @BindView(R.id.tv_invoice_information)
    TextView tvInvoiceInformation;
    @BindView(R.id.ll_invoice_type)
    LinearLayout llInvoiceType;
    @BindView(R.id.ll_invoice_head)
    LinearLayout llInvoiceHead;
    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    private SelectedOwnerHeadAdapter headAdapter;
    /**
     * Three empty strings give the horizontal list three items; Arrays.asList returns a fixed-size
     * list, so adding to or removing from it throws.
     */
    private List<String> headerItems = Arrays.asList("", "", "");

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("支付");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(PersonalOrderPayActivity.this);
            }
        });

        // The right-hand text "支付详情" is drawn in #010101 and opens the payment details screen.
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.startActivityWithAnim(PersonalOrderPayActivity.this, PersonalPayDetailsActivity.class);
            }
        }, "支付详情", Color.parseColor("#010101"));
    }

    private void initRecyclerView() {
        headAdapter = new SelectedOwnerHeadAdapter(R.layout.item_head);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHead.setLayoutManager(layoutManager);
        rvHead.setAdapter(headAdapter);
        // Data is set only after the adapter is attached to the RecyclerView.
        headAdapter.setNewData(headerItems);
    }

    /**
     * One handler serves four views and chooses the target activity by view id; ids not listed
     * fall into the empty default.
     */
    @OnClick({R.id.tv_wait_pay_explain, R.id.btn_pay, R.id.ll_more, R.id.tv_supplementary_invoice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_wait_pay_explain:
                CommonUtils.startActivityWithAnim(this, WaitPayExplainActivity.class);
                break;
            case R.id.btn_pay:
                CommonUtils.startActivityWithAnim(this, BoundPayActivity.class);
                break;
            case R.id.ll_more:
                CommonUtils.startActivityWithAnim(this, ReceiveOrderOwnerActivity.class);
                break;
            case R.id.tv_supplementary_invoice:
                CommonUtils.startActivityWithAnim(this, OpenInvoiceActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_order_pay;
    }
}
