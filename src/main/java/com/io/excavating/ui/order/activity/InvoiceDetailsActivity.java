/*
 * Shows an invoice details list whose row count depends on the launching intent. A
 * customer-service icon in the title bar opens a confirm dialog that offers to dial a fixed
 * number. initEvents fills invoiceList before initRecyclerView hands it to the adapter, so the
 * rows exist on first display.
 */
package com.io.excavating.ui.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.adapter.InvoiceDetailsAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 开票详情页面
 */
public class InvoiceDetailsActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_invoice)
    RecyclerView rvInvoice;

    private InvoiceDetailsAdapter invoiceAdapter;
    private List<String> invoiceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoice_details;
    }

    @Override
    protected void initEvents() {
        // Only the exact extra "single" gives one entry. Any other value, or no extra at all,
        // gives two, because getStringExtra then returns null and "single".equals(null) is false.
        String tag = getIntent().getStringExtra("tag");
        if ("single".equals(tag)) {
            invoiceList.add("");
        } else {
            invoiceList.add("");
            invoiceList.add("");
        }
        initTitleBar();
        initRecyclerView();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("开票详情");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(InvoiceDetailsActivity.this);
            }
        });
        // The dialog reuses layout_confirm_or_cancel. The title shows the number, tv_confirm is
        // recolored and relabeled, and tv_cancel closes the dialog through onClickToDismiss.
        ctbTitle.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnyLayer.with(InvoiceDetailsActivity.this)
                        .contentView(R.layout.layout_confirm_or_cancel)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .onClickToDismiss(R.id.tv_cancel)
                        .bindData(new LayerManager.IDataBinder() {
                            @Override
                            public void bind(AnyLayer anyLayer) {
                                TextView tvTitle = anyLayer.getView(R.id.tv_title);
                                TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                                tvTitle.setText("400-000-0000");
                                tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                                tvConfirm.setText("拨打");
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // ACTION_DIAL opens the dialer with the number filled in;
                                        // the user still places the call. The dialog is dismissed
                                        // before the dialer starts, in a new task.
                                        anyLayer.dismiss();
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        CommonUtils.startActivityWithAnim(InvoiceDetailsActivity.this, intent);
                                    }
                                });
                            }
                        })
                        .show();
            }
        }, R.drawable.icon_customer);
    }

    private void initRecyclerView() {
        invoiceAdapter = new InvoiceDetailsAdapter(R.layout.item_invoice_details, invoiceList);
        rvInvoice.setLayoutManager(new LinearLayoutManager(this));
        rvInvoice.setAdapter(invoiceAdapter);
    }
}
