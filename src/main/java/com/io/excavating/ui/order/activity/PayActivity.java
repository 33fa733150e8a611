/*
 * Lets the user pay an order's bills one payee at a time. loadPayUsers fetches the order's payees,
 * builds one tab for each and then calls loadUserBills, which fetches the bills of the payee at
 * selectedIndex into billList. Checking a bill sets checkedPosition, fills in the acceptance and
 * transfer totals and sets the pay-button label; the two pay buttons then read these.
 * loadUserBills is called only after a non-empty payee list arrives or when one of its tabs is
 * selected, so userList always holds selectedIndex. A successful return from the acceptance screen
 * reloads everything from the first tab.
 */
package com.io.excavating.ui.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.io.excavating.R;
import com.io.excavating.adapter.PayAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BillBean;
import com.io.excavating.model.bean.PayUserListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.TabEntity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;

import io.rong.imkit.RongIM;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 支付
 *
 */

public class PayActivity extends BaseActivity {


    @BindView(R.id.ctl_tab)
    CommonTabLayout ctlTab;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_bank_acceptance_price)
    TextView tvBankAcceptancePrice;
    @BindView(R.id.tv_bank_transfer_price)
    TextView tvBankTransferPrice;
    @BindView(R.id.tv_bank_acceptance_pay)
    TextView tvBankAcceptancePay;
    @BindView(R.id.cv_bank_acceptance)
    CardView cvBankAcceptance;

    private List<PayUserListBean.UserListBean> userList = new ArrayList<>();
    /**
     * Index into userList of the selected tab; both the bill request and the chat target use it.
     */
    private int selectedIndex = 0;
    /**
     * One tab per payee, in userList order, so a tab index is also a userList index.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    private AnyLayer phoneDialog;
    private PayAdapter adapter;
    private List<BillBean.BillListBean> billList = new ArrayList<>();
    /**
     * Index into billList of the checked bill, or -1 when no bill is checked; both pay buttons
     * refuse to proceed at -1.
     */
    private int checkedPosition = -1;

    @Override
    protected void initEvents() {
        initDialog();
        initRecyclerView();
        loadPayUsers();

        // payModel defaults to 1, which hides the bank acceptance card; any other value shows it.
        if (getIntent().getIntExtra("payModel", 1) == 1) {
            cvBankAcceptance.setVisibility(View.GONE);
        } else {
            cvBankAcceptance.setVisibility(View.VISIBLE);
        }

        ctlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                selectedIndex = i;
                // Switching payee drops the bill selection, because the old index would point into
                // the new payee's bills.
                checkedPosition = -1;
                tvName.setText(userList.get(i).getReal_name());
                loadUserBills();
            }

            @Override
            public void onTabReselect(int i) {

            }
        });

    }

    private void initRecyclerView() {
        adapter = new PayAdapter(R.layout.item_pay);
        rvData.setLayoutManager(new LinearLayoutManager(PayActivity.this));
        rvData.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Every child click first clears the check icon on each row. getViewByPosition
                // gives null for rows with no bound view, such as rows scrolled out of sight,
                // hence the null check.
                for (int i = 0; i < billList.size(); i++) {
                    ImageView rowCheck = (ImageView) adapter.getViewByPosition(rvData, i, R.id.iv_check);
                    if (rowCheck != null) {
                        rowCheck.setImageResource(R.drawable.icon_shopping_cart_select_default);
                    }
                }
                ImageView ivCheck = (ImageView) adapter.getViewByPosition(rvData, position, R.id.iv_check);
                TextView tvBankAcceptanceStatus = (TextView) adapter.getViewByPosition(rvData, position, R.id.tv_bank_acceptance_status);
                LinearLayout llPriceDetails = (LinearLayout) adapter.getViewByPosition(rvData, position, R.id.ll_price_details);
                ImageView ivPriceDetails = (ImageView) adapter.getViewByPosition(rvData, position, R.id.iv_price_details);
                switch (view.getId()) {
                    case R.id.iv_check:
                        // Tapping the checked row again unchecks it, zeroes both totals and
                        // restores the pay label.
                        if (checkedPosition == position) {
                            checkedPosition = -1;
                            ivCheck.setImageResource(R.drawable.icon_shopping_cart_select_default);
                            tvBankAcceptancePay.setText("付款");
                            tvBankAcceptancePrice.setText("0");
                            tvBankTransferPrice.setText("0");
                        } else {
                            checkedPosition = position;
                            ivCheck.setImageResource(R.drawable.regist_selected);
                            tvBankAcceptancePrice.setText(billList.get(position).getAcceptance_price());
                            // Transfer total = transfer price + service fee + overdue price,
                            // added as decimals. E.g. "1000", "20", "5" shows "1025.0". Any
                            // non-numeric field throws NumberFormatException.
                            tvBankTransferPrice.setText(BigDecimal.valueOf(Double.parseDouble(billList.get(position).getTransfer_price())).add(BigDecimal.valueOf(Double.parseDouble(billList.get(position).getService_fee()))).add(BigDecimal.valueOf(Double.parseDouble(billList.get(position).getOverdue_price()))).toPlainString());

                            // The button label follows the row's status text. Unpaid, overdue or
                            // returned bills get the pay label, and bills awaiting sign-off or
                            // already paid get the query label. Any other text leaves the label as
                            // it was. The label later decides havePay.
                            switch (tvBankAcceptanceStatus.getText().toString()) {
                                case "未支付":
                                case "已逾期":
                                case "已退回":
                                    tvBankAcceptancePay.setText("付款");
                                    break;
                                case "待签收":
                                case "已支付":
                                    tvBankAcceptancePay.setText("查询");
                                    break;
                            }

                        }
                        break;
                    case R.id.ll_total_price:
                        // The details panel toggles only when the row shows its arrow icon, and
                        // the arrow flips along with it.
                        if (ivPriceDetails.getVisibility() == View.VISIBLE) {
                            if (llPriceDetails.getVisibility() == View.VISIBLE) {
                                llPriceDetails.setVisibility(View.GONE);
                                ivPriceDetails.setImageResource(R.drawable.icon_problem_down);
                            } else {
                                llPriceDetails.setVisibility(View.VISIBLE);
                                ivPriceDetails.setImageResource(R.drawable.icon_problem_up);
                            }
                        }
                        break;
                    case R.id.ll_liquidated_damages:
                        // Bills with acceptance_percen 0 open the single-payment overdue details
                        // and all others open the multi-payment screen; both screens receive the
                        // bill id as a string.
                        if (billList.get(position).getAcceptance_percen() == 0) {
                            Intent intent = new Intent(PayActivity.this, BeOverdueDetailsActivity.class);
                            intent.putExtra("billId", billList.get(position).getId() + "");
                            CommonUtils.startActivityWithAnim(PayActivity.this, intent);
                        } else {
                            Intent intent = new Intent(PayActivity.this, BeOverdueDetailsForMultiPayActivity.class);
                            intent.putExtra("billId", billList.get(position).getId() + "");
                            CommonUtils.startActivityWithAnim(PayActivity.this, intent);
                        }
                        break;
                }
            }
        });
    }

    private void loadPayUsers() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.lease-app.example/lease/Pay/getPayUserList", PayActivity.this, map, new DialogCallback<ResponseBean<PayUserListBean>>(PayActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<PayUserListBean>> response) {
                List<PayUserListBean.UserListBean> list = response.body().data.getUser_list();
                // An empty payee list changes nothing: the old tabs stay and no bills are
                // requested.
                if (list.size() > 0) {
                    // Tabs and users are cleared together and rebuilt in the same order, so the
                    // two lists stay index-aligned.
                    tabEntities.clear();
                    userList.clear();
                    userList.addAll(list);
                    tvName.setText(userList.get(0).getReal_name());

                    for (int i = 0; i < userList.size(); i++) {
                        tabEntities.add(new TabEntity(R.drawable.icon_head, userList.get(i).getAvatar()));
                    }
                    ctlTab.setTabData(tabEntities);

                    loadUserBills();
                }
            }
        });
    }

    private void loadUserBills() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        // owner_id comes from the selected payee, so userList must already hold selectedIndex.
        map.put("owner_id", userList.get(selectedIndex).getUid() + "");
        HttpHelper.post("https://api.lease-app.example/lease/Pay/getUserBillList", PayActivity.this, map, new DialogCallback<ResponseBean<BillBean>>(PayActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<BillBean>> response) {
                // The total price is shown even when the bill list is empty.
                tvPrice.setText(response.body().data.getTotal_price());
                List<BillBean.BillListBean> list = response.body().data.getBill_list();
                // An empty result shows the no-data view but leaves billList and the adapter
                // unchanged.
                if (list.size() > 0) {
                    llHaveData.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    billList.clear();
                    billList.addAll(list);
                    adapter.setNewData(billList);
                } else {
                    llHaveData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @OnClick({R.id.iv_customer, R.id.iv_pay_money_explain, R.id.tv_bank_acceptance_pay, R.id.iv_chat, R.id.tv_bank_transfer_pay, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.iv_chat:
                // The chat needs a loaded payee; the target is the payee's uid with a fixed
                // suffix, and the payee's real name is the chat title.
                if (!userList.isEmpty()) {
                    RongIM.getInstance().startPrivateChat(this, userList.get(selectedIndex).getUid() + "_3", userList.get(selectedIndex).getReal_name());
                }
                break;
            case R.id.iv_customer:
                phoneDialog.show();
                break;
            case R.id.iv_pay_money_explain:
                CommonUtils.startActivityWithAnim(this, PayMoneyExplainActivity.class);
                break;
            case R.id.tv_bank_acceptance_pay:
                // Both pay buttons need a checked bill first.
                if (checkedPosition == -1) {
                    toastUtil.show("请选择您须付款的账期");
                } else {
                    Intent intent = new Intent(PayActivity.this, BankAcceptanceMessageActivity.class);
                    intent.putExtra("billId", billList.get(checkedPosition).getId() + "");
                    // havePay is false only for the pay label, and the query label sends true.
                    // Request code 100 brings the result back to onActivityResult.
                    if (tvBankAcceptancePay.getText().toString().equals("付款")) {
                        intent.putExtra("havePay", false);
                    } else {
                        intent.putExtra("havePay", true);
                    }
                    CommonUtils.startActivityForResultWithAnim(this, intent, 100);
                }
                break;
            case R.id.tv_bank_transfer_pay:
                if (checkedPosition == -1) {
                    toastUtil.show("请选择您须付款的账期");
                } else {
                    // With a bill checked, the transfer button only opens the transfer explanation
                    // screen.
                    CommonUtils.startActivityWithAnim(this, BankTransferExplainActivity.class);
                }
                break;
        }
    }

    private void initDialog() {
        // Built once and reused by the customer-service button; the cancel view dismisses it.
        phoneDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("400-000-0000");
                        tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                        tvConfirm.setText("拨打");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                // ACTION_DIAL opens the dialer with the hotline filled in but does
                                // not place the call.
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                CommonUtils.startActivityWithAnim(PayActivity.this, intent);
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the acceptance screen (request code 100) reloads payees
        // and bills; it also resets the selection to the first tab with no bill checked.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadPayUsers();
            selectedIndex = 0;
            checkedPosition = -1;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay;
    }
}
