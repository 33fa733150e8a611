/*
 * Lists the user's invoice records. initEvents sets up the title bar, then builds the RecyclerView
 * and its adapter, then posts the stored user id and token to the invoice-list endpoint. A
 * non-empty result is copied into invoiceList and handed to the adapter. An empty result hides the
 * list and shows the empty-state layout. Tapping a row's details view opens
 * OpenInvoiceDetailsActivity with that record's id.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.OpenInvoiceRecordAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.OpenInvoiceRecordBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 开票记录页面
 */

public class OpenInvoiceRecordActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;

    private OpenInvoiceRecordAdapter adapter;
    /**
     * invoiceList is shared by the response callback and the click listener. The adapter is given
     * this same list, so an adapter position indexes it directly.
     */
    private List<OpenInvoiceRecordBean.InvoiceListBean> invoiceList=new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_invoice_record;
    }

    /**
     * The adapter is created before the list request in loadInvoiceRecords is sent, so the callback
     * always has an adapter to fill.
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadInvoiceRecords();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("开票记录");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(OpenInvoiceRecordActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new OpenInvoiceRecordAdapter(R.layout.item_open_invoice_record);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(adapter);
        // Only child clicks whose id is tv_details open the details screen. Other child ids are
        // ignored.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_details) {
                    Intent intent = new Intent(OpenInvoiceRecordActivity.this, OpenInvoiceDetailsActivity.class);
                    // The numeric id is turned into a string with +"" because the details screen
                    // reads it back with getStringExtra.
                    intent.putExtra("invoiceId", invoiceList.get(position).getId()+"");
                    CommonUtils.startActivityWithAnim(OpenInvoiceRecordActivity.this, intent);
                }
            }
        });
    }

    private void loadInvoiceRecords() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.service.example/lease/OwnerOrder/getFeeInvioceList", this, params,
                new JsonCallback<ResponseBean<OpenInvoiceRecordBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<OpenInvoiceRecordBean>> response) {
                        List<OpenInvoiceRecordBean.InvoiceListBean> dataList = response.body().data.getInvoice_list();
                        // An empty list only switches visibility, and any earlier contents of
                        // invoiceList are left in place.
                        if (dataList.size() > 0) {
                            rvData.setVisibility(View.VISIBLE);
                            llNoOrder.setVisibility(View.GONE);
                            // The list is cleared before addAll, so a repeated response replaces
                            // the rows instead of appending to them.
                            invoiceList.clear();
                            invoiceList.addAll(dataList);
                            adapter.setNewData(invoiceList);
                        } else {
                            rvData.setVisibility(View.GONE);
                            llNoOrder.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

}
