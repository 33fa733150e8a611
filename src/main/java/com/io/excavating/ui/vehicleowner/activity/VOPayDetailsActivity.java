/*
 * Shows a vehicle owner's payment details for one order. It posts the stored user id and token
 * with the order id passed in the starting intent, then fills the header with the returned user's
 * avatar, name and total price and lists the bills. The same list object, billList, is handed to
 * the adapter and read by the row click handler, so a tapped position maps straight to its bill.
 * The title bar's chat button opens a private chat with the employer only after a load has stored
 * employerInfo. When the bank acceptance screen, started with request code 100, returns OK, the
 * bills are loaded again.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.VOPayDetailsAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VOPayDetailsBean;
import com.io.excavating.ui.order.activity.BankAcceptanceMessageActivity;
import com.io.excavating.ui.order.activity.BeOverdueDetailsActivity;
import com.io.excavating.ui.order.activity.BeOverdueDetailsForMultiPayActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用途：车主-支付明细
 */
public class VOPayDetailsActivity extends BaseActivity {
    /**
     * The fields below are filled from the layout ids by the view binder; they are null before
     * binding and again after unbind.
     */
    @BindView(R.id.ctb_title)
    CustomTitleBar  ctbTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView        tvName;
    @BindView(R.id.tv_total_price)
    TextView        tvTotalPrice;
    @BindView(R.id.rv_data)
    RecyclerView    rvData;

    /**
     * Holds the bills from the latest load. It is cleared and refilled in place and is also the
     * adapter's data, so positions reported by the adapter index directly into it.
     */
    private List<VOPayDetailsBean.BillListBean> billList = new ArrayList<>();
    /**
     * Set on each successful load and null until the first one, which the chat button checks
     * before using it.
     */
    private VOPayDetailsBean.EmployerInfoBean   employerInfo;
    private VOPayDetailsAdapter                 payDetailsAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vo_pay_details;
    }


    /**
     * The order matters: the adapter is created in initRecyclerView before the request is sent,
     * because the request's success callback writes into that adapter.
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadOwnerBills();
    }

    /**
     * 方法用途：初始化ActionBar
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("支付详情");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VOPayDetailsActivity.this);
            }
        });
        ctbTitle.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // employer info is only known once the bill list has loaded
                if (employerInfo == null) {
                    return;
                }
                // The chat target id joins the employer uid with an order type suffix: for uid 42,
                // order type 1 gives "42_1" and any other type gives "42_2".
                if (employerInfo.getOrder_type() == 1) {
                    RongIM.getInstance().startPrivateChat(VOPayDetailsActivity.this, employerInfo.getUid() + "_" + 1, employerInfo.getReal_name());
                } else {
                    RongIM.getInstance().startPrivateChat(VOPayDetailsActivity.this, employerInfo.getUid() + "_" + 2, employerInfo.getReal_name());
                }
            }
        }, R.drawable.icon_order_chat);
    }

    private void initRecyclerView() {
        payDetailsAdapter = new VOPayDetailsAdapter(R.layout.item_vo_pay_details);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(payDetailsAdapter);

        // Handles taps on three child views of a row. Each branch reads the bill at the tapped
        // position from billList and passes its id as a string extra named billId.
        payDetailsAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_amount_details:
                        Intent intent1 = new Intent(VOPayDetailsActivity.this, VOAmountDetailsActivity.class);
                        intent1.putExtra("billId", "" + billList.get(position).getId());
                        CommonUtils.startActivityWithAnim(VOPayDetailsActivity.this, intent1);
                        break;

                    case R.id.ll_bank_acceptance:
                        // The bank acceptance screen opens only when acceptance_status is 1, and
                        // any other value ignores the tap. It is started for a result with request
                        // code 100, which onActivityResult matches to trigger a reload.
                        if (billList.get(position).getAcceptance_status() == 1) {
                            Intent intent = new Intent(VOPayDetailsActivity.this, BankAcceptanceMessageActivity.class);
                            intent.putExtra("billId", billList.get(position).getId() + "");
                            intent.putExtra("havePay", true);
                            intent.putExtra("haveExamine", true);
                            CommonUtils.startActivityForResultWithAnim(VOPayDetailsActivity.this, intent, 100);
                        }
                        break;

                    case R.id.ll_liquidated_damages:
                        // An acceptance_percen of 0 opens the single-payment overdue screen, and
                        // any other value opens the multi-payment variant. Both receive only the
                        // bill id.
                        if (billList.get(position).getAcceptance_percen() == 0) {
                            Intent intent = new Intent(VOPayDetailsActivity.this, BeOverdueDetailsActivity.class);
                            intent.putExtra("billId", billList.get(position).getId() + "");
                            CommonUtils.startActivityWithAnim(VOPayDetailsActivity.this, intent);
                        } else {
                            Intent intent = new Intent(VOPayDetailsActivity.this, BeOverdueDetailsForMultiPayActivity.class);
                            intent.putExtra("billId", billList.get(position).getId() + "");
                            CommonUtils.startActivityWithAnim(VOPayDetailsActivity.this, intent);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Posts the saved uid and token, each an empty string when nothing is stored, together with
     * the order id from the launching intent. A successful reply then refreshes the header and the
     * bill rows.
     */
    private void loadOwnerBills() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("uid", PrefsUtils.getString2("userId", ""));
        paramsMap.put("token", PrefsUtils.getString2("userToken", ""));
        paramsMap.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.example/lease/Pay/getOwnerBillList", VOPayDetailsActivity.this, paramsMap, new DialogCallback<ResponseBean<VOPayDetailsBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<VOPayDetailsBean>> response) {
                VOPayDetailsBean paramsMapData = response.body().data;

                Glide.with(VOPayDetailsActivity.this)
                        .load(paramsMapData.getUser_info().getAvatar())
                        .into(civHead);
                tvName.setText(paramsMapData.getUser_info().getReal_name());
                tvTotalPrice.setText(paramsMapData.getTotal_price());

                // Clearing before adding makes a reload replace the rows instead of appending to
                // them. setNewData then receives the same list instance that the click handler
                // reads.
                billList.clear();
                employerInfo = paramsMapData.getEmployer_info();
                billList.addAll(paramsMapData.getBill_list());
                payDetailsAdapter.setNewData(billList);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the bank acceptance screen uses request code 100. When it finishes with RESULT_OK,
        // the header and the bill list are fetched again.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadOwnerBills();
        }
    }
}
