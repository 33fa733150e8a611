/*
 * Collects invoice details from a form and posts a request to open a service-fee invoice for the
 * bills named in the launching intent. initEvents creates one InvoiceParams2 holding the user id
 * and token from prefs, the amount and bill ids from intent extras, and default kind, type, style
 * and content values. The three radio-group listeners then rewrite kind, type and style, and show
 * or hide the matching rows. applyForInvoice checks only the fields that the current type and
 * style need, copies them into the params, and posts them. The mailing address is picked in
 * AddressManageActivity and comes back through onActivityResult.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.params.InvoiceParams2;
import com.io.excavating.ui.mine.activity.AddressManageActivity;
import com.io.excavating.ui.mine.activity.InvoiceExplainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * 车主开具发票页面
 */
public class VOInvoicingActivity extends BaseActivity {


    @BindView(R.id.rb_normal_invoice)
    RadioButton rbNormalInvoice;
    @BindView(R.id.rb_special_invoice)
    RadioButton rbSpecialInvoice;
    @BindView(R.id.rg_type)
    RadioGroup rgType;
    @BindView(R.id.rb_personal)
    RadioButton rbPersonal;
    @BindView(R.id.rb_company)
    RadioButton rbCompany;
    @BindView(R.id.rg_head)
    RadioGroup rgHead;
    @BindView(R.id.ll_head)
    LinearLayout llHead;
    @BindView(R.id.edt_invoice_head)
    TextView edtInvoiceHead;
    @BindView(R.id.edt_invoice_number)
    TextView edtInvoiceNumber;
    @BindView(R.id.edt_bank_number)
    TextView edtBankNumber;
    @BindView(R.id.edt_open_bank)
    TextView edtOpenBank;
    @BindView(R.id.edt_company_address)
    EditText edtCompanyAddress;
    @BindView(R.id.edt_company_phone)
    EditText edtCompanyPhone;
    @BindView(R.id.rb_electronic)
    RadioButton rbElectronic;
    @BindView(R.id.rb_paper_plate)
    RadioButton rbPaperPlate;
    @BindView(R.id.rg_style)
    RadioGroup rgStyle;
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.ll_invoice_number)
    LinearLayout llInvoiceNumber;
    @BindView(R.id.ll_bank_number)
    LinearLayout llBankNumber;
    @BindView(R.id.ll_open_bank)
    LinearLayout llOpenBank;
    @BindView(R.id.ll_company_address)
    LinearLayout llCompanyAddress;
    @BindView(R.id.ll_company_phone)
    LinearLayout llCompanyPhone;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;

    /**
     * The single request object shared by the radio listeners and applyForInvoice; listeners write
     * the selection codes and applyForInvoice writes the text fields just before posting.
     */
    private InvoiceParams2 invoiceParams;
    /**
     * Null until an address is returned from AddressManageActivity; it is checked only when paper
     * style ("2") is selected.
     */
    private String addressId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vo_invoicing;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // Listeners are attached before invoiceParams exists, which works because setting a
        // listener does not fire it; they touch invoiceParams only on a later user change.
        initRadioGroups();
        invoiceParams = new InvoiceParams2();
        // Missing prefs values become empty strings rather than null.
        invoiceParams.setUid(PrefsUtils.getString2("userId",""));
        invoiceParams.setToken(PrefsUtils.getString2("userToken",""));
        invoiceParams.setInvoiceAmount(getIntent().getStringExtra("totalPrice"));
        invoiceParams.setBillIds(getIntent().getStringExtra("ids"));
        // These defaults (kind 1, type 2, style 1) stay in force until the user changes a radio
        // selection, since no listener runs at start-up.
        invoiceParams.setKind("1");
        invoiceParams.setType("2");
        invoiceParams.setStyle("1");
        // No control on this screen changes content, so it is always sent as "1".
        invoiceParams.setContent("1");
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("开具发票");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VOInvoicingActivity.this);
            }
        });
        // The right title text submits the form through applyForInvoice, which validates and then
        // posts.
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyForInvoice();
            }
        }, "提交", Color.parseColor("#00458E"));

    }

    private void initRadioGroups() {
        rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing special invoice hides the personal and electronic options and checks
                // company and paper. Those checks fire rgHead's and rgStyle's listeners in turn,
                // so one tap leaves kind 2, type 2 and style 2, with the company rows and the
                // address row shown.
                switch (checkedId){
                    case R.id.rb_normal_invoice:
                        rbPersonal.setVisibility(View.VISIBLE);
                        rbElectronic.setVisibility(View.VISIBLE);
                        invoiceParams.setKind("1");
                        break;
                    case R.id.rb_special_invoice:
                        rbPersonal.setVisibility(View.GONE);
                        rbElectronic.setVisibility(View.GONE);
                        rgHead.check(R.id.rb_company);
                        rgStyle.check(R.id.rb_paper_plate);
                        invoiceParams.setKind("2");
                        break;
                }
            }
        });
        rgHead.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing personal hides the special option and checks normal invoice. That fires
                // rgType's listener, which shows personal and electronic again and sets kind 1, so
                // the result is kind 1 and type 1 with every company row hidden.
                switch (checkedId){
                    case R.id.rb_company:
                        rbSpecialInvoice.setVisibility(View.VISIBLE);
                        llHead.setVisibility(View.VISIBLE);
                        llInvoiceNumber.setVisibility(View.VISIBLE);
                        llBankNumber.setVisibility(View.VISIBLE);
                        llOpenBank.setVisibility(View.VISIBLE);
                        llCompanyAddress.setVisibility(View.VISIBLE);
                        llCompanyPhone.setVisibility(View.VISIBLE);
                        invoiceParams.setType("2");
                        break;
                    case R.id.rb_personal:
                        rbSpecialInvoice.setVisibility(View.GONE);
                        rgType.check(R.id.rb_normal_invoice);
                        llHead.setVisibility(View.GONE);
                        llInvoiceNumber.setVisibility(View.GONE);
                        llBankNumber.setVisibility(View.GONE);
                        llOpenBank.setVisibility(View.GONE);
                        llCompanyAddress.setVisibility(View.GONE);
                        llCompanyPhone.setVisibility(View.GONE);
                        invoiceParams.setType("1");
                        break;
                }
            }
        });
        rgStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Electronic (style 1) shows the email row and needs an email; paper (style 2)
                // shows the address row and needs addressId.
                switch (checkedId){
                    case R.id.rb_electronic:
                        llEmail.setVisibility(View.VISIBLE);
                        llAddress.setVisibility(View.GONE);
                        invoiceParams.setStyle("1");
                        break;
                    case R.id.rb_paper_plate:
                        llEmail.setVisibility(View.GONE);
                        llAddress.setVisibility(View.VISIBLE);
                        invoiceParams.setStyle("2");
                        break;
                }
            }
        });
    }

    /**
     * Validates in screen order and stops at the first empty required field with a toast. Fields
     * copied before the failing check stay in invoiceParams and are overwritten on the next
     * attempt.
     */
    private void applyForInvoice() {
        // Type "2" is the company header, which requires all six company fields; personal (type
        // "1") skips this whole block.
        if (invoiceParams.getType().equals("2")){
            if (TextUtils.isEmpty(edtInvoiceHead.getText().toString())){
                toastUtil.showToast("请输入发票抬头");
                return;
            }
            invoiceParams.setTitle(edtInvoiceHead.getText().toString());
            if (TextUtils.isEmpty(edtInvoiceNumber.getText().toString())){
                toastUtil.showToast("请输入纳税人识别号");
                return;
            }
            invoiceParams.setTaxesNumber(edtInvoiceNumber.getText().toString());
            if (TextUtils.isEmpty(edtBankNumber.getText().toString())){
                toastUtil.showToast("请输入银行账号");
                return;
            }
            invoiceParams.setBankAccount(edtBankNumber.getText().toString());
            if (TextUtils.isEmpty(edtOpenBank.getText().toString())){
                toastUtil.showToast("请输入开户银行");
                return;
            }
            invoiceParams.setBankName(edtOpenBank.getText().toString());
            if (TextUtils.isEmpty(edtCompanyAddress.getText().toString())){
                toastUtil.showToast("请输入企业联系地址");
                return;
            }
            invoiceParams.setCompanyAddress(edtCompanyAddress.getText().toString());
            if (TextUtils.isEmpty(edtCompanyPhone.getText().toString())){
                toastUtil.showToast("请输入企业联系电话");
                return;
            }
            invoiceParams.setCompanyPhone(edtCompanyPhone.getText().toString());
        }
        // Any style other than "1" falls to the address branch, so a missing addressId blocks
        // paper invoices only.
        if (invoiceParams.getStyle().equals("1")){
            if (TextUtils.isEmpty(edtEmail.getText().toString())){
                toastUtil.showToast("请输入电子邮箱");
                return;
            }
            invoiceParams.setEmail(edtEmail.getText().toString());
        }else{
            if (TextUtils.isEmpty(addressId)){
                toastUtil.showToast("请选择收件地址");
                return;
            }
            invoiceParams.setAddressId(addressId);
        }
        // The remark is optional and is sent even when empty.
        invoiceParams.setRemark(edtRemarks.getText().toString());
        // Posts the map built by toParamMap; onSuccess receives the parsed BaseResponseBean and
        // branches on its status code.
        HttpHelper.post("https://api.app.example/lease/OwnerOrder/opengServiceFeeInvoice", this, invoiceParams.toParamMap(), new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                // Status 1 means the invoice was accepted, 102 opens showTokenOverdueDialog, and
                // any other status shows the server's info text.
                switch (response.body().status){
                    case 1:
                        // RESULT_OK lets the caller tell that an invoice was submitted.
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(VOInvoicingActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        VOInvoicingActivity.this.toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * Handles the explanation row and the address row; the address row starts a pick whose result
     * arrives in onActivityResult.
     */
    @OnClick({R.id.ll_invoice_explain, R.id.ll_address})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_invoice_explain:
                CommonUtils.startActivityWithAnim(this,InvoiceExplainActivity.class);
                break;
            case R.id.ll_address:
                intent = new Intent(this, AddressManageActivity.class);
                // Passes a label under sourceFrom to AddressManageActivity along with the pick
                // request.
                intent.putExtra("sourceFrom","收件地址");
                // Request code 100 must match the check in onActivityResult, or the chosen address
                // is ignored.
                CommonUtils.startActivityForResultWithAnim(this,intent,100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick for request 100 is handled; in that case data is read without a
        // null check.
        if (requestCode == 100 && resultCode == RESULT_OK){
            addressId = data.getStringExtra("addressId");
            // The name and address rows are revealed only once an address has been chosen.
            tvName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            tvName.setText(data.getStringExtra("name"));
            tvAddress.setText(data.getStringExtra("address"));
        }
    }
}
