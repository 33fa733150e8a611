/*
 * Shows the orders that still need an invoice, lets the user tick some or all of them, and passes
 * the chosen bill ids and their summed service fee on to VOInvoicingActivity. initEvents sets up
 * the title bar and the list, then posts the saved user id and token to the server, and the
 * response fills orderList, which the adapter displays. The per-row checkbox handler and the
 * select-all handler both change the same check flags on the beans, adjust selectedCount and
 * totalPrice, and refresh the two footer labels. When the invoicing screen returns RESULT_OK for
 * request code 100, the list is reloaded and the selection totals go back to zero.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.UnopenInvoiceOrderAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UnopenInvoiceOrderBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Desc:待处理开票账单页面
 */
public class UnopenInvoiceOrderActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    @BindView(R.id.cb_select_all)
    CheckBox cbSelectAll;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private UnopenInvoiceOrderAdapter adapter;
    /**
     * This same list instance is handed to the adapter through setNewData, so the check flags set
     * on its beans are what the rows show.
     */
    private List<UnopenInvoiceOrderBean.OrderListBean> orderList = new ArrayList<>();

    /**
     * Rebuilt from the beans' check flags on every Next tap.
     */
    private List<String> selectedBillIds = new ArrayList<>();
    /**
     * Running totals that the row and select-all handlers adjust step by step; they are not
     * recomputed from the list.
     */
    private int selectedCount = 0;//已选账单数量
    private double totalPrice = 0;//已选账单合计金额
    /**
     * Always prints two decimals and at least one integer digit, e.g. 0 gives "0.00" and 12.5
     * gives "12.50".
     */
    private DecimalFormat priceFormat = new DecimalFormat("#0.00");

    /**
     * The adapter is created before the request is sent, so it exists when the success callback
     * calls setNewData.
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadUnopenInvoiceOrders();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("未开发票订单");
        ctbTitle.setLeftImgClickListener((View.OnClickListener) v -> {
            CommonUtils.finishActivityWithAnim(UnopenInvoiceOrderActivity.this);
        });
    }

    private void initRecyclerView() {
        adapter = new UnopenInvoiceOrderAdapter(R.layout.item_unopen_invoice_order);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
        // The lambda's adapter parameter shadows the field; the position is used to index
        // orderList, which the adapter also displays.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            // The CheckBox has already toggled itself before its click listener runs, so its new
            // state decides whether to add or subtract.
            CheckBox cbSelect = (CheckBox) adapter.getViewByPosition(rvData, position, R.id.cb_select);
            switch (view.getId()) {
                case R.id.cb_select:
                    // Example: fees of 30 and 20; ticking both rows gives count 2 and total 50,
                    // and unticking the 30 row gives count 1 and total 20.
                    if (cbSelect.isChecked()) {
                        orderList.get(position).setCheck(true);
                        selectedCount++;
                        totalPrice += orderList.get(position).getService_fee();
                    } else {
                        orderList.get(position).setCheck(false);
                        selectedCount--;
                        totalPrice -= orderList.get(position).getService_fee();
                    }

                    // Starts false for an empty list, so select-all is not ticked when there are
                    // no orders; any unticked bean clears it.
                    boolean isAllCheck = orderList.size() > 0;
                    for (int i = 0; i < orderList.size(); i++) {
                        if (!orderList.get(i).isCheck()) {
                            isAllCheck = false;
                            break;
                        }
                    }
                    if (isAllCheck) {
                        cbSelectAll.setChecked(true);
                    } else {
                        cbSelectAll.setChecked(false);
                    }

                    tvNumber.setText(selectedCount + "");
                    tvPrice.setText(priceFormat.format(totalPrice));
                    break;
                case R.id.ll_unopen_invoice_price:
                    //未开票金额
                    Intent intent = new Intent(UnopenInvoiceOrderActivity.this, UnbilledMoneyActivity.class);
                    // The row's bill ids are passed unchanged to the money breakdown screen.
                    intent.putExtra("billIds", orderList.get(position).getBill_ids());
                    CommonUtils.startActivityWithAnim(UnopenInvoiceOrderActivity.this, intent);
                    break;
            }
        });
    }

    /**
     * 获取未开发票订单
     */
    private void loadUnopenInvoiceOrders() {
        Map<String, String> params = new HashMap<>();
        // Missing preferences fall back to the empty-string defaults given here.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.equipment-lease.example/lease/OwnerOrder/getUnopenInvoiceOrder", this, params, new DialogCallback<ResponseBean<UnopenInvoiceOrderBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<UnopenInvoiceOrderBean>> response) {
                // orderList is replaced only when the result has entries; an empty result just
                // switches to the no-order view and leaves the old beans in place.
                List<UnopenInvoiceOrderBean.OrderListBean> orderListBeanList = response.body().data.getOrder_list();
                if (orderListBeanList.size() > 0) {
                    llHaveData.setVisibility(View.VISIBLE);
                    llNoOrder.setVisibility(View.GONE);
                    orderList.clear();
                    orderList.addAll(orderListBeanList);
                    // Passes the shared list back in, so the adapter and this activity keep
                    // working on the same beans.
                    adapter.setNewData(orderList);
                } else {
                    llHaveData.setVisibility(View.GONE);
                    llNoOrder.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @OnClick({R.id.cb_select_all, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cb_select_all:
                //全选
                if (cbSelectAll.isChecked()) {
                    // Reset first so the loop sums every fee from zero instead of adding on top of
                    // earlier picks.
                    totalPrice = 0;
                    for (int i = 0; i < orderList.size(); i++) {
                        orderList.get(i).setCheck(true);
                        totalPrice += orderList.get(i).getService_fee();
                    }
                    // The count equals the list size because every bean was just ticked.
                    selectedCount = orderList.size();
                } else {
                    for (int i = 0; i < orderList.size(); i++) {
                        orderList.get(i).setCheck(false);
                    }
                    selectedCount = 0;
                    totalPrice = 0;
                }
                tvNumber.setText(selectedCount + "");
                tvPrice.setText(priceFormat.format(totalPrice));
                // Re-sets the data so the row checkboxes redraw from the new flags.
                adapter.setNewData(orderList);
                break;
            case R.id.tv_next:
                //下一步
                selectedBillIds.clear();
                for (int i = 0; i < orderList.size(); i++) {
                    if (orderList.get(i).isCheck()) {
                        // Appending "" turns the bill ids into a String, whatever type the getter
                        // returns.
                        selectedBillIds.add(orderList.get(i).getBill_ids() + "");
                    }
                }

                if (selectedBillIds.size() > 0) {
                    Intent intent = new Intent(UnopenInvoiceOrderActivity.this, VOInvoicingActivity.class);
                    // The total is sent as plain double text, not through priceFormat, e.g. 50.0
                    // becomes "50.0".
                    intent.putExtra("totalPrice", totalPrice + "");
                    intent.putExtra("ids", CommonUtils.joinStrings(selectedBillIds));
                    // Request code 100 is the one onActivityResult checks before reloading.
                    CommonUtils.startActivityForResultWithAnim(UnopenInvoiceOrderActivity.this, intent, 100);
                } else {
                    toastUtil.show("您还没有选择开票订单哦~");
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful invoicing run reloads; a cancel keeps the current selection.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            loadUnopenInvoiceOrders();

            // Setting the checkbox in code does not fire onViewClicked, so the totals and labels
            // are reset by hand.
            cbSelectAll.setChecked(false);
            selectedCount = 0;
            totalPrice = 0;
            tvNumber.setText(selectedCount + "");
            tvPrice.setText(priceFormat.format(totalPrice));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unopen_invoice_order;
    }

}
