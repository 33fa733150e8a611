/*
 * Lets the user pick an invoice for an order and hands the choice back to the activity that
 * started it through setResult. On start it sets up the title bar and the list, shows or hides
 * rows by the stored user identity, and fetches the invoice list. The fetch fills invoiceList,
 * which the adapter shows and both click handlers index into by position. The default invoice, or
 * else the first one, is copied into the summary views and selectedInvoiceId; a row tap overwrites
 * them and the confirm button returns them. Adding or editing an invoice opens another screen for
 * a result, and a successful result triggers a fresh fetch.
 */
package com.io.excavating.ui.company.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.OpenInvoiceAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.InvoicesListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.mine.activity.NewInvoiceActivity;
import com.io.excavating.ui.mine.activity.NewPersonalInvoiceActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenInvoiceActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_invoice_type)
    TextView tvInvoiceType;
    @BindView(R.id.tv_invoice_head)
    TextView tvInvoiceHead;
    @BindView(R.id.tv_invoice_number)
    TextView tvInvoiceNumber;
    @BindView(R.id.rv_invoices)
    RecyclerView rvInvoices;
    @BindView(R.id.ll_place_order)
    LinearLayout llPlaceOrder;
    @BindView(R.id.ll_invoice_number)
    LinearLayout llInvoiceNumber;
    @BindView(R.id.ll_no_invoice)
    LinearLayout llNoInvoice;
    @BindView(R.id.ll_have_invoice)
    LinearLayout llHaveInvoice;

    /**
     * Adapter positions index straight into this list in both click handlers, so its order must
     * match what the adapter shows; only the fetch callback clears and refills it.
     */
    private List<InvoicesListBean.InvoiceListBean> invoiceList = new ArrayList<>();
    private OpenInvoiceAdapter invoiceAdapter;

    /**
     * Id of the invoice to return, kept as a string. It stays null until a fetch or a row tap sets
     * it, and the confirm button treats that as nothing chosen.
     */
    private String selectedInvoiceId;
    /**
     * Request codes for the add and edit screens; onActivityResult reloads the list when either
     * one returns RESULT_OK.
     */
    private final static int REQUEST_ADD_INVOICE = 100;
    private final static int REQUEST_EDIT_INVOICE = 101;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_open_invoice;
    }

    @Override
    protected void initEvents() {
        initTitleBar();

        initRecyclerView();

        // Identity 0 shows the place-order row and hides the tax number row, and identity 1 does
        // the reverse. Any other value, including the -1 default when nothing is stored, leaves
        // both rows as the layout declares them.
        switch (PrefsUtils.getInt2("userIdentity", -1)) {
            case 0:
                //个人
                llPlaceOrder.setVisibility(View.VISIBLE);
                llInvoiceNumber.setVisibility(View.GONE);
                break;
            case 1:
                //公司
                llPlaceOrder.setVisibility(View.GONE);
                llInvoiceNumber.setVisibility(View.VISIBLE);
                break;
        }

        loadInvoiceList();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title bar's left image closes the screen without setting a result.
                CommonUtils.finishActivityWithAnim(OpenInvoiceActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the personal or company invoice editor by identity and opens it in "new"
                // mode; for any other identity the tap does nothing.
                switch (PrefsUtils.getInt2("userIdentity", -1)) {
                    case 0:
                        Intent intent = new Intent(OpenInvoiceActivity.this, NewPersonalInvoiceActivity.class);
                        intent.putExtra("sourceFrom", "new");
                        CommonUtils.startActivityForResultWithAnim(OpenInvoiceActivity.this, intent, REQUEST_ADD_INVOICE);
                        break;
                    case 1:
                        intent = new Intent(OpenInvoiceActivity.this, NewInvoiceActivity.class);
                        intent.putExtra("sourceFrom", "new");
                        CommonUtils.startActivityForResultWithAnim(OpenInvoiceActivity.this, intent, REQUEST_ADD_INVOICE);
                        break;
                }
            }
        },"",Color.parseColor("#004581"));
    }

    private void initRecyclerView() {
        invoiceAdapter = new OpenInvoiceAdapter(R.layout.item_open_invoice);
        rvInvoices.setLayoutManager(new LinearLayoutManager(OpenInvoiceActivity.this));
        rvInvoices.setAdapter(invoiceAdapter);
        invoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon is handled. The whole invoice at the tapped position is
                // passed on, with "sourceFrom" set to "edit" so the editor can tell this apart
                // from the "new" flow started from the title bar.
                switch (view.getId()) {
                    case R.id.iv_edit:
                        switch (PrefsUtils.getInt2("userIdentity", -1)) {
                            case 0:
                                Intent intent = new Intent(OpenInvoiceActivity.this, NewPersonalInvoiceActivity.class);
                                intent.putExtra("sourceFrom", "edit");
                                intent.putExtra("invoice", (Serializable) invoiceList.get(position));
                                CommonUtils.startActivityForResultWithAnim(OpenInvoiceActivity.this, intent, REQUEST_EDIT_INVOICE);
                                break;
                            case 1:
                                intent = new Intent(OpenInvoiceActivity.this, NewInvoiceActivity.class);
                                intent.putExtra("sourceFrom", "edit");
                                intent.putExtra("invoice", (Serializable) invoiceList.get(position));
                                CommonUtils.startActivityForResultWithAnim(OpenInvoiceActivity.this, intent, REQUEST_EDIT_INVOICE);
                                break;
                        }
                        break;
                }
            }
        });
        invoiceAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            // A row tap copies that invoice into the summary views and makes it the selection, the
            // same way the fetch callback fills them for the default invoice. Kind and style pick
            // the type text, and type 1 shows a fixed heading in place of the invoice's own title.
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //发票类型
                if (invoiceList.get(position).getKind() == 1) {
                    if (invoiceList.get(position).getStyle() == 1) {
                        tvInvoiceType.setText("");
                    } else {
                        tvInvoiceType.setText("");
                    }
                } else {
                    if (invoiceList.get(position).getStyle() == 1) {
                        tvInvoiceType.setText("");
                    } else {
                        tvInvoiceType.setText("");
                    }
                }
                //发票抬头
                if (invoiceList.get(position).getType() == 1) {
                    tvInvoiceHead.setText("");
                } else {
                    tvInvoiceHead.setText(invoiceList.get(position).getTitle());
                }
                //税号
                tvInvoiceNumber.setText(invoiceList.get(position).getTaxes_number());
                //保存选中的发票id
                selectedInvoiceId = invoiceList.get(position).getId() + "";
            }
        });
    }

    private void loadInvoiceList() {
        // Read for every fetch but only dereferenced on the company and child-account branches,
        // which need a company id from it.
        UserInfoBean userBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // A childAccountIdentity of -1 marks a normal login: company users (identity 1) send
        // user_type 2 with their verified company id, and everyone else sends user_type 1. Any
        // other value marks a child account, which sends user_type 2 and the company at the saved
        // childAccountCompanySelectPosition, defaulting to index 0.
        if (PrefsUtils.getInt2("childAccountIdentity", -1) == -1) {
            //普通身份
            if (PrefsUtils.getInt2("userIdentity", -1) == 1) {
                //存入公司身份
                params.put("user_type", "2");
                params.put("company_id", userBean.getVerify_company_id());
            } else {
                //存入个人身份
                params.put("user_type", "1");
            }
        } else {
            //子账户身份
            params.put("user_type", "2");
            // A saved position of 2, for example, sends the company_id of the third entry in
            // company_list. A position past the end of that list throws IndexOutOfBoundsException.
            params.put("company_id", userBean.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition", 0)).getCompany_id() + "");
        }
        // Posts the identity parameters to the invoice list endpoint; only the success path is
        // handled here.
        HttpHelper.post("https://api.invoice-service.example/lease/Invoice/getInvoiceList", this, params, new DialogCallback<ResponseBean<InvoicesListBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<InvoicesListBean>> response) {
                // Clearing before adding makes each fetch replace the rows, so reloads after an
                // add or edit do not duplicate entries.
                invoiceList.clear();
                invoiceList.addAll(response.body().data.getInvoice_list());
                // An empty result switches to the no-invoice panel and leaves the summary views
                // and selectedInvoiceId as they were.
                if (invoiceList.size() > 0) {
                    invoiceAdapter.setNewData(invoiceList);
                    //切换页面填充底下选填内容
                    llNoInvoice.setVisibility(View.GONE);
                    llHaveInvoice.setVisibility(View.VISIBLE);
                    // The loop ends with the default invoice shown if one exists, and otherwise
                    // the first. Each non-default item makes it refill the summary from index 0,
                    // and the first item with is_default 1 overwrites that and returns. For [A,
                    // B(default), C], the first pass shows A and the second shows B and returns,
                    // so C is never visited. For [A, C] with no default, both passes show A.
                    for (InvoicesListBean.InvoiceListBean invoiceBean : invoiceList) {
                        if (invoiceBean.getIs_default() == 1) {
                            //发票类型
                            if (invoiceBean.getKind() == 1) {
                                if (invoiceBean.getStyle() == 1) {
                                    tvInvoiceType.setText("");
                                } else {
                                    tvInvoiceType.setText("");
                                }
                            } else {
                                if (invoiceBean.getStyle() == 1) {
                                    tvInvoiceType.setText("");
                                } else {
                                    tvInvoiceType.setText("");
                                }
                            }
                            //发票抬头
                            if (invoiceBean.getType() == 1) {
                                tvInvoiceHead.setText("");
                            } else {
                                tvInvoiceHead.setText(invoiceBean.getTitle());
                            }
                            //税号
                            tvInvoiceNumber.setText(invoiceBean.getTaxes_number());
                            //保存选中的发票id
                            selectedInvoiceId = invoiceBean.getId() + "";
                            // Leaves onSuccess itself, not just the loop; since nothing follows
                            // the loop, this only skips the remaining items.
                            return;
                        }
                        //发票类型
                        if (invoiceList.get(0).getKind() == 1) {
                            if (invoiceList.get(0).getStyle() == 1) {
                                tvInvoiceType.setText("");
                            } else {
                                tvInvoiceType.setText("");
                            }
                        } else {
                            if (invoiceList.get(0).getStyle() == 1) {
                                tvInvoiceType.setText("");
                            } else {
                                tvInvoiceType.setText("");
                            }
                        }
                        //发票抬头
                        if (invoiceList.get(0).getType() == 1) {
                            tvInvoiceHead.setText("");
                        } else {
                            tvInvoiceHead.setText(invoiceList.get(0).getTitle());
                        }
                        //税号
                        tvInvoiceNumber.setText(invoiceList.get(0).getTaxes_number());
                        //保存选中的发票id
                        selectedInvoiceId = invoiceList.get(0).getId() + "";
                    }

                } else {
                    // No invoices: only the empty-state panel is shown.
                    llNoInvoice.setVisibility(View.VISIBLE);
                    llHaveInvoice.setVisibility(View.GONE);
                }

            }
        });
    }

    @OnClick({R.id.ll_place_order, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // The place-order row returns invoiceId "0" with an empty type straight away, ignoring
        // selectedInvoiceId. The confirm button returns the selection together with whatever type
        // text is currently shown.
        switch (view.getId()) {
            case R.id.ll_place_order:
                Intent intent = new Intent();
                intent.putExtra("invoiceId", "0");
                intent.putExtra("invoiceType", "");
                setResult(RESULT_OK, intent);
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.btn_confirm:
                // With nothing selected, a toast appears and the screen stays open with no result
                // set.
                if(TextUtils.isEmpty(selectedInvoiceId)){
                    toastUtil.showToast("");
                }else{
                    intent = new Intent();
                    intent.putExtra("invoiceId", selectedInvoiceId);
                    intent.putExtra("invoiceType", tvInvoiceType.getText().toString());
                    setResult(RESULT_OK, intent);
                    CommonUtils.finishActivityWithAnim(this);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads after a successful add or edit; a cancelled editor returns a different result
        // code and leaves the list untouched.
        if (requestCode == REQUEST_ADD_INVOICE && resultCode == RESULT_OK) {
            //新建成功
            loadInvoiceList();
        } else if (requestCode == REQUEST_EDIT_INVOICE && resultCode == RESULT_OK) {
            //修改成功
            loadInvoiceList();
        }
    }
}
