/*
 * Shows the details of one invoice. initEvents sets up the title bar and then posts the stored
 * user id, the token and the invoiceId intent extra to the invoice-detail endpoint. The success
 * callback stores the returned invoice info and fills the views. The kind, style and type codes
 * decide the labels and which optional rows are shown. The title bar's right icon opens a confirm
 * dialog that opens the dialer, and the order-details row passes the invoice's bill ids to
 * InvoicedOrderActivity once invoiceInfo has been set.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.OpenInvoiceDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 开票详情
 */

public class OpenInvoiceDetailsActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_invoice_head)
    TextView tvInvoiceHead;
    @BindView(R.id.ll_taxpayer_number)
    LinearLayout llTaxpayerNumber;
    @BindView(R.id.tv_taxpayer_number)
    TextView tvTaxpayerNumber;
    @BindView(R.id.tv_invoice_content)
    TextView tvInvoiceContent;
    @BindView(R.id.tv_invoice_price)
    TextView tvInvoicePrice;
    @BindView(R.id.tv_open_invoice_time)
    TextView tvOpenInvoiceTime;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;

    /**
     * Set only by the detail response callback. onViewClicked reads it and does nothing until that
     * response has arrived.
     */
    private OpenInvoiceDetailsBean.InvoiceInfoBean invoiceInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_invoice_details;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        loadInvoiceDetail();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("开票详情");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(OpenInvoiceDetailsActivity.this);
            }
        });
        // The right icon opens an AnyLayer dialog. Its cancel view dismisses it through
        // onClickToDismiss, and its confirm view is given a colour, a label and a listener in
        // bind.
        ctbTitle.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnyLayer.with(OpenInvoiceDetailsActivity.this)
                        .contentView(R.layout.layout_confirm_or_cancel)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .onClickToDismiss(R.id.tv_cancel)
                        .bindData(new LayerManager.IDataBinder() {
                            @Override
                            public void bind(final AnyLayer layer) {
                                TextView title = layer.getView(R.id.tv_title);
                                TextView confirm = layer.getView(R.id.tv_confirm);
                                title.setText("400-000-0000");
                                confirm.setTextColor(Color.parseColor("#2ca4bf"));
                                confirm.setText("拨打");
                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The layer is dismissed before the dialer starts, so it
                                        // is gone when the user returns to this screen.
                                        layer.dismiss();
                                        //用intent启动拨打电话
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + "400-000-0000"));
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in and does not place the call. The NEW_TASK flag starts
                                        // the dialer in a task of its own.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        CommonUtils.startActivityWithAnim(OpenInvoiceDetailsActivity.this, intent);
                                    }
                                });
                            }
                        })
                        .show();
            }
        }, R.drawable.icon_customer);
    }

    /**
     * Sends one request per call, and the views are filled only in the success callback, so they
     * keep their layout defaults until the response arrives.
     */
    private void loadInvoiceDetail() {
        Map<String, String> params = new HashMap<>();
        // A missing preference gives an empty string, so the request is still sent, with an empty
        // uid or token.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // The record list puts the id as a string, and getStringExtra returns null when the extra
        // is missing.
        params.put("invoice_id", getIntent().getStringExtra("invoiceId"));
        HttpHelper.post("https://api.service.example/lease/OwnerOrder/feeInvoiceDetail", this, params,
                new DialogCallback<ResponseBean<OpenInvoiceDetailsBean>>(this) {
                    @Override
                    public void onSuccess(Response<ResponseBean<OpenInvoiceDetailsBean>> response) {
                        // invoiceInfo is assigned before any view is touched. From this point
                        // onViewClicked acts on taps instead of returning.
                        invoiceInfo = response.body().data.getInvoice_info();
                        // Only kind 1 gets the first label. Every other value falls to the second
                        // label.
                        if (invoiceInfo.getKind() == 1) {
                            tvType.setText("普票");
                        } else {
                            tvType.setText("专票");
                        }
                        // Style 1 shows the email row and hides the address row, and any other
                        // style does the reverse, so exactly one of the two rows is visible.
                        if (invoiceInfo.getStyle() == 1) {
                            tvStyle.setText("电子版");
                            llEmail.setVisibility(View.VISIBLE);
                            llAddress.setVisibility(View.GONE);
                        } else {
                            tvStyle.setText("纸质版");
                            llEmail.setVisibility(View.GONE);
                            llAddress.setVisibility(View.VISIBLE);
                        }
                        // Type 1 shows a fixed personal header and hides the taxpayer row. Any
                        // other type shows the returned title and taxpayer number.
                        if (invoiceInfo.getType() == 1) {
                            tvInvoiceHead.setText("个人");
                            llTaxpayerNumber.setVisibility(View.GONE);
                        } else {
                            tvInvoiceHead.setText(invoiceInfo.getTitle());
                            llTaxpayerNumber.setVisibility(View.VISIBLE);
                            tvTaxpayerNumber.setText(invoiceInfo.getTaxes_number());
                        }
                        // The order count is the number of comma-separated pieces. For example
                        // "12,15,20" splits into 3, and an empty string still splits into one
                        // piece, so it shows 1.
                        List billIds = Arrays.asList(invoiceInfo.getBill_ids().split(","));
                        tvOrderNumber.setText("含" + billIds.size() + "笔订单");
                        tvInvoiceContent.setText("租赁服务费");
                        // The amount is shown as returned, with the currency suffix appended.
                        tvInvoicePrice.setText(invoiceInfo.getInvoice_amount() + "元");
                        tvOpenInvoiceTime.setText(invoiceInfo.getCreate_time());
                        // Email and address are both filled whatever the style, and the hidden row
                        // just keeps its text out of sight.
                        tvEmail.setText(invoiceInfo.getEmail());
                        // The four address parts are joined with no separator, in the order
                        // province, city, county, street.
                        tvAddress.setText(invoiceInfo.getAddress_info().getProvince_name()+
                                invoiceInfo.getAddress_info().getCity_name()+
                                invoiceInfo.getAddress_info().getCounty_name()+
                                invoiceInfo.getAddress_info().getStreet());
                    }
                });
    }

    @OnClick(R.id.ll_order_details)
    public void onViewClicked() {
        if (invoiceInfo == null) {
            return;
        }
        // The raw comma-separated bill id string is passed on, not the split list.
        Intent intent = new Intent(this, InvoicedOrderActivity.class);
        intent.putExtra("billIds", invoiceInfo.getBill_ids());
        CommonUtils.startActivityWithAnim(this, intent);
    }
}
