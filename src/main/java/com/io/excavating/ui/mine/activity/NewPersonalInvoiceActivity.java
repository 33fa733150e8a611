/*
 * Creates or edits a personal invoice request and can also delete an existing one. The
 * "sourceFrom" extra picks the mode: "new" creates an invoice, and any other value edits the
 * invoice passed in the "invoice" extra. invoiceParams collects the form state, and its style
 * decides what is required: style "1" needs a valid email, while any other style needs an
 * addressId from the loaded invoice or from AddressManageActivity. The submit, update and delete
 * requests all handle the response the same way: on status 1 they finish with RESULT_OK, on 102
 * they show the token-expiry dialog, and otherwise they toast the server message. The back key and
 * the title's left image both open the abandon dialog instead of closing directly.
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
import com.io.excavating.model.params.InvoiceParams;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 新增、编辑、删除个人发票
 */
public class NewPersonalInvoiceActivity extends BaseActivity {

    /**
     * These fields are assigned by NewPersonalInvoiceActivity_ViewBinding, so they must not be
     * private.
     */
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rb_electronic)
    RadioButton rbElectronic;
    @BindView(R.id.rb_paper_plate)
    RadioButton rbPaperPlate;
    @BindView(R.id.ll_email)
    LinearLayout llEmail;
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.ll_address)
    LinearLayout llAddress;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edt_remarks)
    EditText edtRemarks;
    @BindView(R.id.tv_delete)
    TextView tvDelete;

    /**
     * Matches the address picker's result in onActivityResult.
     */
    private static final int REQUEST_CODE_ADDRESS = 100;
    /**
     * Built once in initEvents and reshown on every delete tap.
     */
    private AnyLayer deleteDialog;
    /**
     * Shared by the back key and the title bar's left image.
     */
    private AnyLayer abandonDialog;
    /**
     * Accumulates the request fields. The style is written in initEvents and by the rbElectronic
     * listener, and submitInvoice/updateInvoice fill in the rest just before posting.
     */
    private InvoiceParams invoiceParams;
    /**
     * Null until edit mode loads it or the address picker returns one. The paper style will not
     * submit while it is empty.
     */
    private String addressId;
    /**
     * Assigned only in edit mode. deleteInvoice reads its id.
     */
    private InvoicesListBean.InvoiceListBean invoiceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_personal_invoice;
    }

    @Override
    protected void initEvents() {
        // The dialogs are built before any tap can show them. invoiceParams is created before the
        // style listener is registered because that listener writes into it.
        initTitleBar();
        initDeleteDialog();
        initAbandonDialog();
        invoiceParams = new InvoiceParams();
        initInvoiceStyleListener();

        // In create mode nothing has fired the style listener yet, so style "1" is preset to match
        // the electronic option.
        if ("new".equals(getIntent().getStringExtra("sourceFrom"))) {
            //新增
            invoiceParams.setStyle("1");
            tvDelete.setVisibility(View.GONE);
        } else {
            //编辑
            tvDelete.setVisibility(View.VISIBLE);
            invoiceBean = (InvoicesListBean.InvoiceListBean) getIntent().getSerializableExtra("invoice");
            // Turns the numeric id into a string by concatenation, for example 42 becomes "42".
            invoiceParams.setInvoiceId(invoiceBean.getId() + "");
            // Only a style of 1 counts as electronic. Any other value is shown as paper with the
            // stored address.
            if (invoiceBean.getStyle() == 1) {
                //电子发票
                rbElectronic.setChecked(true);
                edtEmail.setText(invoiceBean.getEmail());
            } else {
                //纸质发票
                rbPaperPlate.setChecked(true);
                // The stored address id is reused so that saving passes the address check without
                // picking an address again.
                addressId = invoiceBean.getAddress_id() + "";
                tvName.setVisibility(View.VISIBLE);
                tvAddress.setVisibility(View.VISIBLE);
                // The name line is name and mobile joined by a space. The address line joins
                // province, city, county and street with spaces.
                tvName.setText(invoiceBean.getAddress_info().getName() + " " + invoiceBean.getAddress_info().getMobile());
                tvAddress.setText(invoiceBean.getAddress_info().getProvince_name() + " " + invoiceBean.getAddress_info().getCity_name() + " " + invoiceBean.getAddress_info().getCounty_name() + " " + invoiceBean.getAddress_info().getStreet());
            }
            // Set explicitly from the bean after the setChecked calls, so the style is correct
            // even if checking a button fired no change callback. For example, a bean style of 2
            // becomes "2".
            invoiceParams.setStyle(invoiceBean.getStyle() + "");
            edtRemarks.setText(invoiceBean.getRemark());
        }
    }

    private void initTitleBar() {
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                abandonDialog.show();
            }
        });

        // Checks the same extra as initEvents, so the title and right-hand action always match the
        // mode chosen there.
        if ("new".equals(getIntent().getStringExtra("sourceFrom"))) {
            ctbTitle.setTitleText("新增发票");
            ctbTitle.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //新增
                    submitInvoice();
                }
            }, "完成", Color.parseColor("#004581"));
        } else {
            ctbTitle.setTitleText("编辑发票");
            ctbTitle.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //修改
                    updateInvoice();
                }
            }, "保存", Color.parseColor("#004581"));
        }
    }

    /**
     * Only rbElectronic has a listener. Choosing paper affects it only when that unchecks
     * rbElectronic: isChecked is then false, which shows the address row and sets the style to
     * "2".
     */
    private void initInvoiceStyleListener() {
        rbElectronic.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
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
     * Tapping confirm closes the dialog and finishes without calling setResult. Cancel just
     * dismisses it through onClickToDismiss.
     */
    private void initAbandonDialog() {
        abandonDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        tvTitle.setText("退出该编辑后，信息将不再保存，是否确定放弃编辑");
                        tvConfirm.setText("放弃编辑");

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                                CommonUtils.finishActivityWithAnim(NewPersonalInvoiceActivity.this);
                            }
                        });
                    }
                });
    }

    /**
     * Shares the same layout as the abandon dialog but changes the title, both button labels and
     * the confirm button's colour.
     */
    private void initDeleteDialog() {
        deleteDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        tvTitle.setText("确定要删除此发票吗？");
                        tvCancel.setText("不删除");
                        tvConfirm.setText("删除");
                        tvConfirm.setTextColor(Color.parseColor("#e36822"));

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                //删除发票
                                layer.dismiss();
                                // The dialog is dismissed first, so the request runs with the
                                // confirmation already gone.
                                deleteInvoice();
                            }
                        });
                    }
                });
    }

    /**
     * Taps arrive here through the binding class's listeners and are told apart by view id.
     */
    @OnClick({R.id.ll_invoice_explain, R.id.ll_address, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_invoice_explain:
                CommonUtils.startActivityWithAnim(this, InvoiceExplainActivity.class);
                break;
            case R.id.ll_address:
                // The result comes back to onActivityResult under REQUEST_CODE_ADDRESS.
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("sourceFrom", "收件地址");
                CommonUtils.startActivityForResultWithAnim(this, intent, REQUEST_CODE_ADDRESS);
                break;
            case R.id.tv_delete:
                deleteDialog.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so leaving only happens through the abandon
        // dialog's confirm button. Other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            abandonDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the address request is used. A cancelled picker leaves the
        // earlier address and addressId as they were. The result must carry the "addressId",
        // "name" and "address" extras.
        if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {
            //返回收件地址
            addressId = data.getStringExtra("addressId");
            tvName.setVisibility(View.VISIBLE);
            tvAddress.setVisibility(View.VISIBLE);
            tvName.setText(data.getStringExtra("name"));
            tvAddress.setText(data.getStringExtra("address"));
        }
    }

    /**
     * Creates a new invoice. It differs from updateInvoice only in setting the user type and
     * posting to addInvoice.
     */
    private void submitInvoice() {
        //申请发票
        invoiceParams.setUserId(PrefsUtils.getString2("userId", ""));
        invoiceParams.setToken(PrefsUtils.getString2("userToken", ""));
        invoiceParams.setUserType("1");
        invoiceParams.setKind("1");
        invoiceParams.setType("1");
        invoiceParams.setContent("1");
        // Validation depends only on the current style. On a validation failure the method shows a
        // toast and returns before posting, so nothing is sent.
        if ("1".equals(invoiceParams.getStyle())) {
            //电子发票
            if (!CommonUtils.isEmail(edtEmail.getText().toString())) {
                toastUtil.showMessage("请输入电子邮箱");
                return;
            }
            invoiceParams.setEmail(edtEmail.getText().toString());
        } else {
            //纸质发票
            if (TextUtils.isEmpty(addressId)) {
                toastUtil.showMessage("请选择收件地址");
                return;
            }
            invoiceParams.setAddressId(addressId);
        }
        // The remark is sent as typed, and an empty remark is allowed.
        invoiceParams.setRemark(edtRemarks.getText().toString());
        HttpHelper.post("https://api.example/lease/Invoice/addInvoice", this, invoiceParams.toMap(),
                new DialogCallback<BaseResponseBean>(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                        // Status 1 sets RESULT_OK so the caller can tell that something changed.
                        // Status 102 opens the token-expiry dialog, and any other status toasts
                        // the server's info text.
                        switch (response.body().status) {
                            case 1:
                                setResult(RESULT_OK);
                                CommonUtils.finishActivityWithAnim(NewPersonalInvoiceActivity.this);
                                break;
                            case 102:
                                showTokenOverdueDialog();
                                break;
                            default:
                                toastUtil.showMessage(response.body().info);
                                break;
                        }
                    }
                });
    }

    /**
     * Saves changes to an existing invoice. The invoice id was already put into invoiceParams by
     * initEvents in edit mode, and no user type is set here.
     */
    private void updateInvoice() {
        //编辑发票
        invoiceParams.setUserId(PrefsUtils.getString2("userId", ""));
        invoiceParams.setToken(PrefsUtils.getString2("userToken", ""));
        invoiceParams.setKind("1");
        invoiceParams.setType("1");
        invoiceParams.setContent("1");
        // Uses the same rule as submitInvoice: style "1" needs an email that passes isEmail, and
        // any other style needs a non-empty addressId.
        if ("1".equals(invoiceParams.getStyle())) {
            //电子发票
            if (!CommonUtils.isEmail(edtEmail.getText().toString())) {
                toastUtil.showMessage("请输入电子邮箱");
                return;
            }
            invoiceParams.setEmail(edtEmail.getText().toString());
        } else {
            //纸质发票
            if (TextUtils.isEmpty(addressId)) {
                toastUtil.showMessage("请选择收件地址");
                return;
            }
            invoiceParams.setAddressId(addressId);
        }
        invoiceParams.setRemark(edtRemarks.getText().toString());

        HttpHelper.post("https://api.example/lease/Invoice/modifyInvoice", this, invoiceParams.toMap(),
                new DialogCallback<BaseResponseBean>(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                        switch (response.body().status) {
                            case 1:
                                setResult(RESULT_OK);
                                CommonUtils.finishActivityWithAnim(NewPersonalInvoiceActivity.this);
                                break;
                            case 102:
                                showTokenOverdueDialog();
                                break;
                            default:
                                toastUtil.showMessage(response.body().info);
                                break;
                        }
                    }
                });
    }

    /**
     * Builds its own map instead of using invoiceParams, with only uid, token and invoice_id. It
     * is reached only through tv_delete, which initEvents shows only in edit mode.
     */
    private void deleteInvoice() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("invoice_id", invoiceBean.getId() + "");

        HttpHelper.post("https://api.example/lease/Invoice/deleteInvoice", this, params,
                new DialogCallback<BaseResponseBean>(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                        // Handles the response the same way as submitInvoice, so a successful
                        // delete also finishes with RESULT_OK.
                        switch (response.body().status) {
                            case 1:
                                setResult(RESULT_OK);
                                CommonUtils.finishActivityWithAnim(NewPersonalInvoiceActivity.this);
                                break;
                            case 102:
                                showTokenOverdueDialog();
                                break;
                            default:
                                toastUtil.showMessage(response.body().info);
                                break;
                        }
                    }
                });
    }
}
