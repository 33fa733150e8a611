/*
 * Lets the user create a new invoice record, or edit and delete an existing one, depending on
 * whether the "sourceFrom" extra is "new". initEvents fills the form. The title and tax number
 * come from the cached user info, and when editing, the rest comes from the serialized "invoice"
 * extra. Radio listeners keep the shared invoiceParams kind and style in step with the screen. The
 * title bar's right action validates the form and posts invoiceParams to the add or modify
 * endpoint, while the delete dialog posts the invoice id. On status 1 each of these finishes with
 * RESULT_OK, and the back key and the left title image both go through a discard confirmation.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.InvoicesListBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.model.params.InvoiceParams;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 新增发票
 */

public class NewInvoiceActivity extends BaseActivity {


    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rb_normal_invoice)
    RadioButton rbNormalInvoice;
    @BindView(R.id.rb_special_invoice)
    RadioButton rbSpecialInvoice;
    @BindView(R.id.rb_electronic)
    RadioButton rbElectronic;
    @BindView(R.id.rb_paper_plate)
    RadioButton rbPaperPlate;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_head)
    TextView tvInvoiceHead;
    @BindView(R.id.tv_invoice_number)
    TextView tvInvoiceNumber;
    @BindView(R.id.edt_open_bank)
    EditText edtOpenBank;
    @BindView(R.id.edt_bank_number)
    EditText edtBankNumber;
    @BindView(R.id.edt_company_address)
    EditText edtCompanyAddress;
    @BindView(R.id.edt_company_phone)
    EditText edtCompanyPhone;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Pairs the address picker launch in onViewClicked with the check in onActivityResult.
     */
    private static final int ADDRESS_REQUEST_CODE = 100;
    /**
     * Both dialogs are built once in initEvents and reused; the title bar, the back key and the
     * delete row only call show on them.
     */
    private AnyLayer deleteDialog;
    private AnyLayer discardDialog;
    /**
     * The request body, shared by the radio listeners (which set kind and style) and by
     * submitInvoice and saveInvoice (which fill the remaining fields).
     */
    private InvoiceParams invoiceParams;
    /**
     * Set only in edit mode; deleteInvoice reads its id.
     */
    private InvoicesListBean.InvoiceListBean invoice;
    /**
     * The chosen delivery address id, taken from the edited invoice or from the address picker's
     * result. When style is not "1", a null or empty value stops both save paths with a toast.
     */
    private String addressId;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_invoice;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initDiscardDialog();
        initDeleteDialog();
        initInvoiceKindListener();
        // Created after the listeners are attached but before any setChecked call below. Those
        // calls fire the listeners, which write into this object.
        invoiceParams = new InvoiceParams();
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        // A childAccountIdentity of -1, which is also the default when the key is unset, uses the
        // main account's company name and organization code. Any other value uses the company at
        // the stored childAccountCompanySelectPosition, which defaults to index 0.
        if (PrefsUtils.getInt2("childAccountIdentity",-1) == -1){
            tvInvoiceHead.setText(userInfoBean.getCompany_name());
            tvInvoiceNumber.setText(userInfoBean.getOrganization_code());
        }else {
            tvInvoiceHead.setText(userInfoBean.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition",0)).getCompany_name());
            tvInvoiceNumber.setText(userInfoBean.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition",0)).getOrganization_code());
        }
        // Create mode hides the delete row and starts kind and style at "1" without touching the
        // radio buttons.
        if ("new".equals(getIntent().getStringExtra("sourceFrom"))) {
            tvDelete.setVisibility(View.GONE);
            invoiceParams.setKind("1");
            invoiceParams.setStyle("1");
        } else {
            // Edit mode copies the stored invoice into the form. Checking a radio here can fire
            // the listeners from initInvoiceKindListener, so the explicit setKind and setStyle
            // calls after each branch pin invoiceParams to the stored values whatever the
            // listeners wrote.
            invoice = (InvoicesListBean.InvoiceListBean) getIntent().getSerializableExtra("invoice");
            invoiceParams.setInvoiceId("" + invoice.getId());
            if (invoice.getKind() == 1) {
                rbNormalInvoice.setChecked(true);
            } else {
                rbSpecialInvoice.setChecked(true);
            }
            invoiceParams.setKind("" + invoice.getKind());
            if (invoice.getStyle() == 1) {
                rbElectronic.setChecked(true);
                edtEmail.setText(invoice.getEmail());
            } else {
                rbPaperPlate.setChecked(true);
                // The paper style keeps the stored address id, so saving passes the address check
                // without reopening the picker. The name row reads "name mobile", and the address
                // row joins province, city, county and street with spaces.
                addressId = "" + invoice.getAddress_id();
                tvName.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                tvName.setText(invoice.getAddress_info().getName() + " " + invoice.getAddress_info().getMobile());
                tvAddress.setText(invoice.getAddress_info().getProvince_name() +
                        " " + invoice.getAddress_info().getCity_name() + " " + invoice.getAddress_info().getCounty_name()
                        + " " + invoice.getAddress_info().getStreet());
            }
            invoiceParams.setStyle("" + invoice.getStyle());
            edtBankNumber.setText(invoice.getBank_account());
            edtOpenBank.setText(invoice.getBank_name());
            edtCompanyAddress.setText(invoice.getCompany_address());
            edtCompanyPhone.setText(invoice.getCompany_phone());
            edtRemarks.setText(invoice.getRemark());
            tvDelete.setVisibility(View.VISIBLE);
        }
    }

    private void initTitleBar() {
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left image uses the same discard confirmation as the back key rather than
                // finishing directly.
                discardDialog.show();
            }
        });
        // The mode decides both the title and which request the right text sends: submitInvoice
        // (add) for "new", and saveInvoice (modify) otherwise.
        if ("new".equals(getIntent().getStringExtra("sourceFrom"))) {
            ctbTitle.setTitleText("新增发票");
            ctbTitle.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    submitInvoice();
                }
            }, "完成", Color.parseColor("#004581"));
        } else {
            ctbTitle.setTitleText("编辑发票");
            ctbTitle.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    saveInvoice();
                }
            }, "保存", Color.parseColor("#004581"));
        }

    }

    private void initInvoiceKindListener() {
        rbNormalInvoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking normal kind sets kind "1" and shows the electronic option again.
                // Unchecking it sets kind "2", checks the paper radio and hides the electronic
                // option.
                if (isChecked) {
                    invoiceParams.setKind("1");
                    rbElectronic.setVisibility(View.VISIBLE);
                } else {
                    invoiceParams.setKind("2");
                    rbPaperPlate.setChecked(true);
                    rbElectronic.setVisibility(View.GONE);
                }
            }
        });
        rbElectronic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only rbElectronic has a listener, so paper style is inferred when it is
                // unchecked. That shows the address row instead of the email row and sets style
                // "2".
                if (isChecked) {
                    llEmail.setVisibility(View.VISIBLE);
                    llAddress.setVisibility(View.GONE);
                    invoiceParams.setStyle("1");
                } else {
                    llEmail.setVisibility(View.GONE);
                    llAddress.setVisibility(View.VISIBLE);
                    invoiceParams.setStyle("2");
                }
            }
        });
    }


    /**
     * 放弃编辑确认dialog初始化
     */
    private void initDiscardDialog() {
        discardDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)//overlay背景颜色
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("退出该编辑后，信息将不再保存，是否确定放弃编辑");
                        tvConfirm.setText("放弃编辑");
                        // Confirming dismisses the layer and finishes without calling setResult,
                        // so the caller does not receive RESULT_OK and the edits are not sent.
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                CommonUtils.finishActivityWithAnim(NewInvoiceActivity.this);
                            }
                        });
                    }
                });
    }

    /**
     * 删除dialog初始化
     */
    private void initDeleteDialog() {
        deleteDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)//overlay背景颜色
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("确定要删除此发票吗？");
                        tvCancel.setText("不删除");
                        tvConfirm.setText("删除");
                        tvConfirm.setTextColor(Color.parseColor("#e36822"));
                        // Deletion runs only from this confirm button. The cancel view is closed
                        // by onClickToDismiss, and this screen sets no handler on it.
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                deleteInvoice();
                            }
                        });
                    }
                });
    }

    /**
     * 完成
     */
    private void submitInvoice() {
        // The four bank and company fields are checked in order. The first empty one shows its
        // toast and stops the method, so each tap shows at most one message.
        if (TextUtils.isEmpty(edtBankNumber.getText().toString())) {
            toastUtil.showToast("请输入银行账号");
            return;
        }
        if (TextUtils.isEmpty(edtOpenBank.getText().toString())) {
            toastUtil.showToast("请输入开户银行名称");
            return;
        }
        if (TextUtils.isEmpty(edtCompanyAddress.getText().toString())) {
            toastUtil.showToast("请输入企业联系地址");
            return;
        }
        if (TextUtils.isEmpty(edtCompanyPhone.getText().toString())) {
            toastUtil.showToast("请输入企业联系电话");
            return;
        }
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        invoiceParams.setUserId(PrefsUtils.getString2("userId", ""));
        invoiceParams.setToken(PrefsUtils.getString2("userToken", ""));
        invoiceParams.setUserType("2");
        // The company id follows the same childAccountIdentity rule as initEvents. For the main
        // account it reads getVerify_company_id; otherwise it reads the selected company's id.
        if (PrefsUtils.getInt2("childAccountIdentity",-1) == -1){
            invoiceParams.setCompanyId(userInfo.getVerify_company_id());
        }else {
            invoiceParams.setCompanyId(""+userInfo.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition",0)).getCompany_id());
        }
        // Type and content are fixed at "2" and "1", and userType (set above) at "2". Unlike
        // saveInvoice, creating also sends userType and companyId.
        invoiceParams.setType("2");
        invoiceParams.setTitle(tvInvoiceHead.getText().toString());
        invoiceParams.setTaxesNumber(tvInvoiceNumber.getText().toString());
        invoiceParams.setContent("1");
        invoiceParams.setBankName(edtOpenBank.getText().toString());
        invoiceParams.setBankAccount(edtBankNumber.getText().toString());
        invoiceParams.setCompanyAddress(edtCompanyAddress.getText().toString());
        invoiceParams.setCompanyPhone(edtCompanyPhone.getText().toString());
        // The style decides which delivery field is required. Style "1" needs text that
        // CommonUtils.isEmail accepts; any other style needs a non-empty addressId. Only the
        // matching field is written into invoiceParams.
        if ("1".equals(invoiceParams.getStyle())) {
            if (!CommonUtils.isEmail(edtEmail.getText().toString())) {
                toastUtil.showToast("请输入电子邮箱");
                return;
            }
            invoiceParams.setEmail(edtEmail.getText().toString());
        } else {
            if (TextUtils.isEmpty(addressId)) {
                toastUtil.showToast("请选择收件地址");
                return;
            }
            invoiceParams.setAddressId(addressId);
        }
        invoiceParams.setRemark(edtRemarks.getText().toString());
        // Failed checks return before this point, so no request is sent for them.
        HttpHelper.post("https://api.lease-app.example/lease/Invoice/addInvoice", NewInvoiceActivity.this, invoiceParams.toMap(), new DialogCallback<BaseResponseBean>(NewInvoiceActivity.this) {

            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 sets RESULT_OK before finishing so the caller can act on the change.
                // Status 102 calls showTokenOverdueDialog, and any other status shows the server's
                // info text as a toast.
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(NewInvoiceActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * 保存
     */
    private void saveInvoice() {
        // Runs the same checks and fills the same fields as submitInvoice. It relies on the
        // invoiceId set in initEvents to identify the record instead of sending userType and
        // companyId.
        if (TextUtils.isEmpty(edtBankNumber.getText().toString())) {
            toastUtil.showToast("请输入银行账号");
            return;
        }
        if (TextUtils.isEmpty(edtOpenBank.getText().toString())) {
            toastUtil.showToast("请输入开户银行名称");
            return;
        }
        if (TextUtils.isEmpty(edtCompanyAddress.getText().toString())) {
            toastUtil.showToast("请输入企业联系地址");
            return;
        }
        if (TextUtils.isEmpty(edtCompanyPhone.getText().toString())) {
            toastUtil.showToast("请输入企业联系电话");
            return;
        }
        invoiceParams.setUserId(PrefsUtils.getString2("userId", ""));
        invoiceParams.setToken(PrefsUtils.getString2("userToken", ""));
        invoiceParams.setType("2");
        invoiceParams.setTitle(tvInvoiceHead.getText().toString());
        invoiceParams.setTaxesNumber(tvInvoiceNumber.getText().toString());
        invoiceParams.setContent("1");
        invoiceParams.setBankName(edtOpenBank.getText().toString());
        invoiceParams.setBankAccount(edtBankNumber.getText().toString());
        invoiceParams.setCompanyAddress(edtCompanyAddress.getText().toString());
        invoiceParams.setCompanyPhone(edtCompanyPhone.getText().toString());
        if ("1".equals(invoiceParams.getStyle())) {
            if (!CommonUtils.isEmail(edtEmail.getText().toString())) {
                toastUtil.showToast("请输入电子邮箱");
                return;
            }
            invoiceParams.setEmail(edtEmail.getText().toString());
        } else {
            if (TextUtils.isEmpty(addressId)) {
                toastUtil.showToast("请选择收件地址");
                return;
            }
            invoiceParams.setAddressId(addressId);
        }
        invoiceParams.setRemark(edtRemarks.getText().toString());
        // Posts to the modify endpoint and handles statuses the same way as submitInvoice: 1
        // finishes with RESULT_OK, 102 shows the token dialog, and others toast.
        HttpHelper.post("https://api.lease-app.example/lease/Invoice/modifyInvoice", NewInvoiceActivity.this, invoiceParams.toMap(), new DialogCallback<BaseResponseBean>(NewInvoiceActivity.this) {

            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(NewInvoiceActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }


    /**
     * 删除发票
     */
    private void deleteInvoice() {
        // Uses a plain map carrying only uid, token and invoice_id instead of invoiceParams.
        // invoice is set only in edit mode, which is also the only mode that makes the delete row
        // visible.
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("invoice_id", "" + invoice.getId());
        HttpHelper.post("https://api.lease-app.example/lease/Invoice/deleteInvoice", NewInvoiceActivity.this, params, new DialogCallback<BaseResponseBean>(NewInvoiceActivity.this) {

            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Handles statuses the same way as the save paths, so a successful delete also
                // returns RESULT_OK.
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(NewInvoiceActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:

                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.ll_invoice_explain, R.id.ll_address, R.id.tv_delete})
    public void onViewClicked(View view) {
        // ll_invoice_explain is bound but does nothing. The address row opens
        // AddressManageActivity with a "sourceFrom" extra and waits for a result under
        // ADDRESS_REQUEST_CODE.
        switch (view.getId()) {
            case R.id.ll_invoice_explain:
                break;
            case R.id.ll_address:
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("sourceFrom", "收件地址");
                CommonUtils.startActivityForResultWithAnim(this, intent, ADDRESS_REQUEST_CODE);
                break;
            case R.id.tv_delete:
                deleteDialog.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key, so leaving with back goes through the discard confirmation; other
        // keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            discardDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Uses only a RESULT_OK answer to the address request. It stores the returned addressId
        // for the save checks and shows the returned name and address in the two rows, which it
        // makes visible.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == RESULT_OK) {
            addressId = data.getStringExtra("addressId");
            tvName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            tvName.setText(data.getStringExtra("name"));
            tvAddress.setText(data.getStringExtra("address"));
        }
    }
}
