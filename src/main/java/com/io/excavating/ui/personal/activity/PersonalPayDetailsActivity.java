/*
 * Shows who pays on an order and that payer's bills, using the order id from the launching intent.
 * The payer list is fetched first, then the bills for the payer at selectedIndex. That payer list
 * feeds the tab strip with one avatar tab per payer in list order, so a tab position is also an
 * index into userList. Selecting a tab fetches bills again, which replace billList and the adapter
 * data. Tapping a row opens the amount or overdue details for that bill, and the title bar's right
 * icon opens a private chat with the selected payer.
 */
package com.io.excavating.ui.personal.activity;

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
import com.io.excavating.adapter.PersonalPayDetailsAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BillBean;
import com.io.excavating.model.bean.PayUserListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.TabEntity;
import com.io.excavating.ui.order.activity.AmountDetailsActivity;
import com.io.excavating.ui.order.activity.BeOverdueDetailsActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalPayDetailsActivity extends BaseActivity {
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

    // 账单人列表
    private List<PayUserListBean.UserListBean> userList = new ArrayList<>();

    /**
     * Rows are drawn from billList through setNewData, so a child-click position is read back
     * against billList.
     */
    private PersonalPayDetailsAdapter adapter;

    // 选中
    private int selectedIndex = 0;

    // 账单列表
    private List<BillBean.BillListBean> billList = new ArrayList<>();

    /**
     * Each tab entry is built from a payer avatar and sits at the same position as its payer in
     * userList; entries are appended when the payer list loads.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_pay_details;
    }

    /**
     * The tab listener can only fire once setTabData has run in loadPayUsers, so by then userList
     * holds the payers that a tab position indexes.
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadPayUsers();
        ctlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The position is stored before loadBills, which reads selectedIndex to pick
                // owner_id.
                selectedIndex = position;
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
                CommonUtils.finishActivityWithAnim(PersonalPayDetailsActivity.this);
            }
        });
        ctbTitle.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the payer list arrives, or when it came back empty, there is no payer to
                // chat with, so the click is ignored.
                if (userList.isEmpty()) {
                    return;
                }
                // The chat target id is the selected payer's uid with "_3" appended, and the
                // payer's real name is passed as the chat title.
                RongIM.getInstance().startPrivateChat(PersonalPayDetailsActivity.this, userList.get(selectedIndex).getUid() + "_3",
                        userList.get(selectedIndex).getReal_name());
            }
        }, R.drawable.icon_order_chat);
    }

    private void initRecyclerView() {
        adapter = new PersonalPayDetailsAdapter(R.layout.item_personal_pay_details);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Adds a vertical-list divider, with size argument 2, drawn in the default background
        // colour between bill rows.
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only two child views react, and both pass the bill id as the string extra
                // "billId", built by prefixing an empty string; for example, id 57 becomes "57".
                switch (view.getId()) {
                    case R.id.ll_amount_details:
                        Intent intent1 = new Intent(PersonalPayDetailsActivity.this, AmountDetailsActivity.class);
                        intent1.putExtra("billId", "" + billList.get(position).getId());
                        CommonUtils.startActivityWithAnim(PersonalPayDetailsActivity.this, intent1);
                        break;
                    case R.id.ll_liquidated_damages:
                        Intent intent2 = new Intent(PersonalPayDetailsActivity.this, BeOverdueDetailsActivity.class);
                        intent2.putExtra("billId", "" + billList.get(position).getId());
                        CommonUtils.startActivityWithAnim(PersonalPayDetailsActivity.this, intent2);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the payers for the order using the stored user id and token. On success with a
     * non-empty list, it replaces userList, shows the first payer's name, adds one tab per payer
     * and loads bills for selectedIndex, which starts at 0. An empty list leaves the screen as it
     * was, and no bill request is made.
     */
    private void loadPayUsers() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.app.example/lease/Pay/getPayUserList", this, params, new DialogCallback<ResponseBean<PayUserListBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<PayUserListBean>> response) {
                List<PayUserListBean.UserListBean> list = response.body().data.getUser_list();
                if (list.size() > 0) {
                    userList.clear();
                    userList.addAll(list);
                    tvName.setText(userList.get(0).getReal_name());
                    for (int i = 0; i < userList.size(); i++) {
                        tabEntities.add(new TabEntity(R.drawable.icon_head, userList.get(i).getAvatar()));
                    }
                    ctlTab.setTabData(tabEntities);
                    // Bills are requested only here and on tab selection, both after userList has
                    // entries, which the owner_id lookup in loadBills needs.
                    loadBills();
                }
            }
        });
    }

    /**
     * Fetches the selected payer's bills on this order, with owner_id set to that payer's uid. On
     * success, the total price label is set from the response and the bill list is replaced
     * wholesale, so rows from the previously selected payer do not remain.
     */
    private void loadBills() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        params.put("owner_id", "" + userList.get(selectedIndex).getUid());
        HttpHelper.post("https://api.app.example/lease/Pay/getPayBillList", this, params, new DialogCallback<ResponseBean<BillBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<BillBean>> response) {
                tvPrice.setText(response.body().data.getTotal_price());
                List<BillBean.BillListBean> list = response.body().data.getBill_list();
                billList.clear();
                billList.addAll(list);
                // billList itself goes to the adapter, so later clicks index the same list the
                // rows were drawn from.
                adapter.setNewData(billList);
            }
        });
    }
}
