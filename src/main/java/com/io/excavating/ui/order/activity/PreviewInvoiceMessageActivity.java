/*
 * Shows the invoices already issued for one bill. The owner uid, order id and bill id come from
 * the launching intent and are posted with the stored user id and token. The returned list fills
 * the adapter, and its size fills the count label. initEvents sets up the title bar and list
 * before sending the request, so the adapter exists when the response arrives.
 */
package com.io.excavating.ui.order.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.adapter.PreviewInvoiceMessageAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.InvoiceDataBean;
import com.io.excavating.model.bean.ResponseBean;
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

public class PreviewInvoiceMessageActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.tv_taxpayer_number)
    TextView tvTaxpayerNumber;
    @BindView(R.id.tv_open_bank_name)
    TextView tvOpenBankName;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.tv_open_bank_number)
    TextView tvOpenBankNumber;
    @BindView(R.id.tv_invoice_number)
    TextView tvInvoiceNumber;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Same list object handed to the adapter on each load; its size is what the count label shows.
     */
    private List<InvoiceDataBean.InvoiceListBean> invoices = new ArrayList<>();
    private PreviewInvoiceMessageAdapter invoiceAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_preview_invoice_message;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadBillInvoices();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("已开票信息预览");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(PreviewInvoiceMessageActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        invoiceAdapter = new PreviewInvoiceMessageAdapter(R.layout.item_preview_invoice_message);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Rows are separated by a vertical divider drawn in the default background color.
        rvData.addItemDecoration(new DividerItemDecoration(PreviewInvoiceMessageActivity.this, LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(invoiceAdapter);
    }

    private void loadBillInvoices() {
        Map<String,String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId",""));
        params.put("token", PrefsUtils.getString2("userToken",""));
        params.put("owner_uid",getIntent().getStringExtra("ownerUid"));
        params.put("order_id",getIntent().getStringExtra("orderId"));
        params.put("bill_id",getIntent().getStringExtra("billId"));
        HttpHelper.post("https://api.backend.example/lease/OwnerOrder/getBillInvoiceList", this, params, new DialogCallback<ResponseBean<InvoiceDataBean>>(PreviewInvoiceMessageActivity.this){
            @Override
            public void onSuccess(Response<ResponseBean<InvoiceDataBean>> response) {
                // The list is replaced rather than appended, so a repeat load shows no duplicates;
                // an empty response shows an empty list and a count of 0.
                List<InvoiceDataBean.InvoiceListBean> invoiceList = response.body().data.getInvoice_list();
                invoices.clear();
                invoices.addAll(invoiceList);
                invoiceAdapter.setNewData(invoices);
                // The count is the list size as a decimal string; three invoices give "3".
                tvInvoiceNumber.setText(invoices.size()+"");
            }
        });
    }


}
