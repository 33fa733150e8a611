/*
 * Shows a read-only summary of an order's invoice details on its own screen. initEvents sets up
 * the title bar and then fills the views from an InvoiceInfoBean passed in the launching Intent
 * under the key "invoiceInformation". Integer codes on the bean choose each label text and which
 * groups of rows are shown or hidden. The annotated view fields are filled by
 * OpenInvoiceInformationActivity_ViewBinding before initEvents reads them.
 */
package com.io.excavating.ui.order.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.OrderDetailsBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class OpenInvoiceInformationActivity extends BaseActivity {


    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_head_type)
    TextView tvHeadType;
    @BindView(R.id.tv_invoice_style)
    TextView tvInvoiceStyle;
    @BindView(R.id.tv_invoice_head)
    TextView tvInvoiceHead;
    /**
     * Each ll* layout is the row that wraps the matching tv* text view; the code toggles the row's
     * visibility and writes text only into the tv* view.
     */
    @BindView(R.id.ll_invoice_head)
    LinearLayout llInvoiceHead;
    @BindView(R.id.tv_taxpayer_number)
    TextView tvTaxpayerNumber;
    @BindView(R.id.ll_taxpayer_number)
    LinearLayout llTaxpayerNumber;
    @BindView(R.id.tv_bank_number)
    TextView tvBankNumber;
    @BindView(R.id.ll_bank_number)
    LinearLayout llBankNumber;
    @BindView(R.id.tv_bank_name)
    TextView tvBankName;
    @BindView(R.id.ll_bank_name)
    LinearLayout llBankName;
    @BindView(R.id.tv_company_address)
    TextView tvCompanyAddress;
    @BindView(R.id.ll_company_address)
    LinearLayout llCompanyAddress;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.ll_phone)
    LinearLayout llPhone;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_remark_title)
    TextView tvRemarkTitle;
    @BindView(R.id.tv_remark_content)
    TextView tvRemarkContent;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_invoice_information;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        showInvoiceInformation();
    }

    /**
     * Sets the title and makes the title bar's left image close the screen with an animation.
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("开票信息");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(OpenInvoiceInformationActivity.this);
            }
        });
    }

    /**
     * Maps each code on the bean to label text and visibility. Every branch sets the visibility of
     * both rows it controls, so the result does not depend on the layout's default visibility.
     */
    private void showInvoiceInformation() {
        // The launcher must put an InvoiceInfoBean under this exact key; the cast expects that
        // nested type.
        OrderDetailsBean.OrderDetailBean.InvoiceInfoBean invoiceInformation = (OrderDetailsBean.OrderDetailBean.InvoiceInfoBean) getIntent().getSerializableExtra("invoiceInformation");

        // Only kind 1 gets the first label; 0, 2 or any unknown value falls through to the second
        // label. The same one-or-else pattern holds for type and style below.
        if (invoiceInformation.getKind() == 1) {
            tvInvoiceType.setText("普通发票");
        } else {
            tvInvoiceType.setText("增值税专用发票");
        }
        if (invoiceInformation.getType() == 1) {
            tvHeadType.setText("个人");
        } else {
            tvHeadType.setText("企业");
        }
        // Style 1 shows the email row and hides the postal address row; any other style does the
        // reverse. getAddress_info is read only in the else branch.
        if (invoiceInformation.getStyle() == 1) {
            tvInvoiceStyle.setText("电子版");
            llEmail.setVisibility(View.VISIBLE);
            llAddress.setVisibility(View.GONE);
            tvEmail.setText(invoiceInformation.getEmail());
        } else {
            tvInvoiceStyle.setText("纸质版");
            llEmail.setVisibility(View.GONE);
            llAddress.setVisibility(View.VISIBLE);
            // Name and mobile are joined with two spaces, and the four address parts with one
            // space each. For example, a name "Li" with mobile "138" gives "Li  138".
            tvPersonName.setText(invoiceInformation.getAddress_info().getName()+"  "+invoiceInformation.getAddress_info().getMobile());
            tvAddress.setText(invoiceInformation.getAddress_info().getProvince_name()+" "+invoiceInformation.getAddress_info().getCity_name()+" "
            +invoiceInformation.getAddress_info().getCounty_name()+" "+invoiceInformation.getAddress_info().getStreet());
        }

        // The six company rows are decided by user_type, not by the type code that chose the
        // head-type label above. For user_type 1 they are hidden and their text is left unset.
        if (invoiceInformation.getUser_type() == 1) {
            llInvoiceHead.setVisibility(View.GONE);
            llTaxpayerNumber.setVisibility(View.GONE);
            llBankNumber.setVisibility(View.GONE);
            llBankName.setVisibility(View.GONE);
            llCompanyAddress.setVisibility(View.GONE);
            llPhone.setVisibility(View.GONE);
        } else {
            llInvoiceHead.setVisibility(View.VISIBLE);
            llTaxpayerNumber.setVisibility(View.VISIBLE);
            llBankNumber.setVisibility(View.VISIBLE);
            llBankName.setVisibility(View.VISIBLE);
            llCompanyAddress.setVisibility(View.VISIBLE);
            llPhone.setVisibility(View.VISIBLE);
            tvInvoiceHead.setText(invoiceInformation.getTitle());
            tvTaxpayerNumber.setText(invoiceInformation.getTaxes_number());
            tvBankNumber.setText(invoiceInformation.getBank_account());
            tvBankName.setText(invoiceInformation.getBank_name());
            tvCompanyAddress.setText(invoiceInformation.getCompany_address());
            tvPhone.setText(invoiceInformation.getCompany_phone());
        }
        // TextUtils.isEmpty is true for both null and "", so either value hides the remark title
        // together with its content.
        if (TextUtils.isEmpty(invoiceInformation.getRemark())) {
            tvRemarkTitle.setVisibility(View.GONE);
            tvRemarkContent.setVisibility(View.GONE);
        } else {
            tvRemarkTitle.setVisibility(View.VISIBLE);
            tvRemarkContent.setVisibility(View.VISIBLE);
            tvRemarkContent.setText(invoiceInformation.getRemark());
        }

    }

}
