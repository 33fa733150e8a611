/*
 * Shows a read-only list of uninvoiced bills for the bill ids passed in through the intent. On
 * start it sets the title bar and prepares the list. It then posts the user's id, token and the
 * billIds string, copies the reply's bill list into bills and hands that to the adapter. There is
 * no paging, refresh or item click.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.adapter.UnbilledMoneyAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UnbilledMoneyBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnbilledMoneyActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private UnbilledMoneyAdapter adapter;
    /**
     * Holds the latest reply's rows and is the list given to the adapter.
     */
    private List<UnbilledMoneyBean.BillListBean> bills = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_unbilled_money;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadUnopenInvoices();

    }

    private void initTitleBar() {
        ctbTitle.setTitleText("未开票金额");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(UnbilledMoneyActivity.this);
            }
        });

    }

    private void initRecyclerView() {
        adapter = new UnbilledMoneyAdapter(R.layout.item_unbilled_money);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
    }

    private void loadUnopenInvoices() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString("userId", ""));
        map.put("token", PrefsUtils.getString("userToken", ""));
        // billIds is forwarded unchanged as a single string, in whatever format the starting
        // screen put in the intent.
        map.put("bill_ids", getIntent().getStringExtra("billIds"));

        HttpHelper.post("https://api.machinery.example/lease/OwnerOrder/getUnopenInvoiceList", this, map, new DialogCallback<ResponseBean<UnbilledMoneyBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<UnbilledMoneyBean>> response) {
                List<UnbilledMoneyBean.BillListBean> bill_list = response.body().data.getBill_list();
                // Clearing first makes bills hold only this reply's rows, so a repeated load would
                // not duplicate them.
                bills.clear();
                bills.addAll(bill_list);
                adapter.setNewData(bills);
            }
        });
    }
}
