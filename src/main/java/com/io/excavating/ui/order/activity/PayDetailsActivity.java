/*
 * Shows the payment bills of one order, with one tab per payer. At start it posts the saved
 * credentials and the order id to fetch the payer list. If that list is non-empty, it builds one
 * tab per payer, shows the first payer's name and fetches that payer's bills. Selecting a tab
 * changes selectedUserIndex and fetches bills again. Taps inside a bill row open a detail screen
 * chosen by the tapped child view and the bill's fields. The title bar's chat icon opens a private
 * chat with the selected payer.
 */
package com.io.excavating.ui.order.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.io.excavating.R;
import com.io.excavating.adapter.PayDetailsAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BillBean;
import com.io.excavating.model.bean.PayUserListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.TabEntity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PayDetailsActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ctl_tab)
    CommonTabLayout ctlTab;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    private PayDetailsAdapter adapter;
    /**
     * Holds the payers returned by the server. Tab position i maps to userList.get(i), because the
     * tabs are built from this list in order.
     */
    private List<PayUserListBean.UserListBean> userList = new ArrayList<>();
    /**
     * Starts at 0, which matches the first tab shown after the payer list loads.
     */
    private int selectedUserIndex = 0;
    /**
     * The adapter's rows. Item click positions index into this list, which holds because the
     * adapter is always handed this same list.
     */
    private List<BillBean.BillListBean> billList = new ArrayList<>();

    /**
     * Tab data built from userList in the same order, one entry per payer.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_details;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadPayUsers();

        // Tabs exist only after loadPayUsers succeeds with a non-empty list, so a selection always
        // comes with a filled userList.
        ctlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab position is also the index into userList. Reselecting the current tab
                // does nothing.
                selectedUserIndex = position;
                tvName.setText(userList.get(position).getReal_name());
                loadBills();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("支付详情");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(PayDetailsActivity.this);
            }
        });
        ctbTitle.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no payers loaded there is no one to chat with, so the tap is ignored.
                if (userList.isEmpty()) {
                    return;
                }
                // The chat id is the selected payer's uid with "_3" appended, and the payer's real
                // name is passed as the chat title.
                RongIM.getInstance().startPrivateChat(
                        PayDetailsActivity.this,
                        userList.get(selectedUserIndex).getUid() + "_3",
                        userList.get(selectedUserIndex).getReal_name());
            }
        }, R.drawable.icon_order_chat);
    }

    private void initRecyclerView() {
        adapter = new PayDetailsAdapter(R.layout.item_pay_details);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Draws a vertical-list divider of size 2 in the default background colour between rows.
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2,
                getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // 银票还款 && 银票还款已完成
                if (view.getId() == R.id.ll_bank_acceptance
                        && billList.get(position).getAcceptance_status() == 1) {
                    // Only a bank acceptance row whose acceptance_status is 1 opens the message
                    // screen, with havePay set to true. For any other status, a tap on that row
                    // matches none of the branches and does nothing.
                    Intent intent = new Intent(PayDetailsActivity.this, BankAcceptanceMessageActivity.class);
                    // The bill id is sent as a string by concatenating it with an empty string.
                    // The other detail screens receive it the same way.
                    intent.putExtra("billId", billList.get(position).getId() + "");
                    intent.putExtra("havePay", true);
                    CommonUtils.startActivityWithAnim(PayDetailsActivity.this, intent);
                }
                // 应支付
                else if (view.getId() == R.id.ll_amount_details) {
                    Intent intent = new Intent(PayDetailsActivity.this, AmountDetailsActivity.class);
                    intent.putExtra("billId", billList.get(position).getId() + "");
                    CommonUtils.startActivityWithAnim(PayDetailsActivity.this, intent);
                }
                // 滞纳金
                else if (view.getId() == R.id.ll_liquidated_damages) {

                    // An acceptance_percen of 0 opens the single-payment overdue details. Any
                    // other value opens the multi-payment variant.
                    if (billList.get(position).getAcceptance_percen() == 0) {
                        Intent intent = new Intent(PayDetailsActivity.this, BeOverdueDetailsActivity.class);
                        intent.putExtra("billId", billList.get(position).getId() + "");
                        CommonUtils.startActivityWithAnim(PayDetailsActivity.this, intent);
                    } else {
                        Intent intent = new Intent(PayDetailsActivity.this, BeOverdueDetailsForMultiPayActivity.class);
                        intent.putExtra("billId", billList.get(position).getId() + "");
                        CommonUtils.startActivityWithAnim(PayDetailsActivity.this, intent);
                    }
                }
            }
        });
    }

    private void loadPayUsers() {
        Map<String, String> map = new HashMap<>();
        // Credentials come from saved preferences, with empty strings as the fallback. The order
        // id comes from the orderId extra of the launching intent.
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.lease.example/lease/Pay/getPayUserList", PayDetailsActivity.this, map, new DialogCallback<ResponseBean<PayUserListBean>>(PayDetailsActivity.this) {
            @Override
            public void onSuccess(Response<ResponseBean<PayUserListBean>> response) {
                List<PayUserListBean.UserListBean> list = response.body().data.getUser_list();
                // An empty payer list leaves the name, tabs and bills unchanged, and no bill
                // request is made.
                if (list.size() > 0) {
                    userList.clear();
                    userList.addAll(list);
                    tvName.setText(userList.get(0).getReal_name());
                    for (int i = 0; i < userList.size(); i++) {
                        // Each payer gets one tab entry, built from icon_head and the payer's
                        // avatar value.
                        tabEntities.add(new TabEntity(R.drawable.icon_head, userList.get(i).getAvatar()));
                    }
                    ctlTab.setTabData(tabEntities);
                    // selectedUserIndex is still 0 on this first load, so the first payer's bills
                    // are shown.
                    loadBills();
                }
            }
        });
    }

    private void loadBills() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        // owner_id picks whose bills are returned. It needs userList to have an entry at
        // selectedUserIndex, which both callers ensure before calling.
        map.put("owner_id", userList.get(selectedUserIndex).getUid() + "");
        HttpHelper.post("https://api.lease.example/lease/Pay/getPayBillList", PayDetailsActivity.this, map, new DialogCallback<ResponseBean<BillBean>>(PayDetailsActivity.this) {
            @Override
            public void onSuccess(Response<ResponseBean<BillBean>> response) {
                // The total is shown exactly as the server sends it. The bill list is then
                // replaced in place and handed back to the adapter to redraw.
                tvPrice.setText(response.body().data.getTotal_price());
                List<BillBean.BillListBean> list = response.body().data.getBill_list();
                billList.clear();
                billList.addAll(list);
                adapter.setNewData(billList);
            }
        });
    }
}
