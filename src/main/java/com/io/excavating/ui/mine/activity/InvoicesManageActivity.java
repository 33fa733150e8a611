/*
 * Shows the user's invoice list, lets them mark one invoice as default, and opens create or edit
 * screens for invoices. initEvents sets up the title bar and the list, then fetches the list.
 * invoiceList is the single in-memory copy that both the fetch callback and the row click handlers
 * read by position. Which create or edit screen opens depends on the childAccountIdentity and
 * userIdentity preferences, checked in the same order in both places. A successful return from
 * either screen triggers a fresh fetch, while a default change updates the flags locally without
 * refetching.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.InvoiceManageAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.InvoicesListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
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

public class InvoicesManageActivity extends BaseActivity {
    /**
     * Request codes that tag the two launches; onActivityResult compares against them, and either
     * one leads to a refetch only when the result is RESULT_OK.
     */
    private static final int REQUEST_CREATE_INVOICE = 100;
    private static final int REQUEST_EDIT_INVOICE = 101;
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_invoices)
    RecyclerView rvInvoices;
    @BindView(R.id.ll_no_invoice)
    LinearLayout llNoInvoice;

    private InvoiceManageAdapter invoiceAdapter;
    /**
     * Backing list indexed by the adapter's click positions, so it must stay in the same order as
     * the data handed to invoiceAdapter; each fetch clears and refills it.
     */
    private List<InvoicesListBean.InvoiceListBean> invoiceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invoices_manage;
    }

    @Override
    protected void initEvents() {
        // initRecyclerView runs before the fetch is started, so invoiceAdapter exists when the
        // success callback feeds it.
        initTitleBar();
        initRecyclerView();
        loadInvoiceList();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("发票管理");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(InvoicesManageActivity.this);
            }
        });

        // The right-side text button creates a new invoice; every branch passes sourceFrom "new"
        // and REQUEST_CREATE_INVOICE.
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // A childAccountIdentity of 3 overrides userIdentity and opens NewInvoiceActivity.
                // Otherwise userIdentity 0 opens NewPersonalInvoiceActivity and 1 opens
                // NewInvoiceActivity, while any other value, including the -1 read default, opens
                // nothing.
                if (PrefsUtils.getInt2("childAccountIdentity", -1) == 3) {
                    intent = new Intent(InvoicesManageActivity.this, NewInvoiceActivity.class);
                    intent.putExtra("sourceFrom", "new");
                    CommonUtils.startActivityForResultWithAnim(InvoicesManageActivity.this, intent, REQUEST_CREATE_INVOICE);
                } else {
                    switch (PrefsUtils.getInt2("userIdentity", -1)) {
                        case 0:
                            intent = new Intent(InvoicesManageActivity.this, NewPersonalInvoiceActivity.class);
                            intent.putExtra("sourceFrom", "new");
                            CommonUtils.startActivityForResultWithAnim(InvoicesManageActivity.this, intent, REQUEST_CREATE_INVOICE);
                            break;
                        case 1:
                            intent = new Intent(InvoicesManageActivity.this, NewInvoiceActivity.class);
                            intent.putExtra("sourceFrom", "new");
                            CommonUtils.startActivityForResultWithAnim(InvoicesManageActivity.this, intent, REQUEST_CREATE_INVOICE);
                            break;
                    }
                }
            }
        }, "新增发票", Color.parseColor("#333333"));
    }

    private void initRecyclerView() {
        invoiceAdapter = new InvoiceManageAdapter(R.layout.item_invoice_manage);

        rvInvoices.setLayoutManager(new LinearLayoutManager(this));
        rvInvoices.setAdapter(invoiceAdapter);

        // Only the default-toggle and edit icons of a row are handled, and position indexes
        // invoiceList directly.
        invoiceAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.iv_default:
                        // The id is sent as a string, and position is kept so the local default
                        // flags can be updated once the server accepts the change.
                        setDefaultInvoice(invoiceList.get(position).getId() + "", position);
                        break;
                    case R.id.iv_edit:
                        // Same screen choice as for creating, but with sourceFrom "edit" and the
                        // selected row's bean passed as a Serializable extra under the key
                        // "invoice".
                        if (PrefsUtils.getInt2("childAccountIdentity", -1) == 3) {
                            intent = new Intent(InvoicesManageActivity.this, NewInvoiceActivity.class);
                            intent.putExtra("sourceFrom", "edit");
                            intent.putExtra("invoice", (Serializable) invoiceList.get(position));
                            CommonUtils.startActivityForResultWithAnim(InvoicesManageActivity.this, intent, REQUEST_EDIT_INVOICE);
                        } else {
                            switch (PrefsUtils.getInt2("userIdentity", -1)) {
                                case 0:
                                    intent = new Intent(InvoicesManageActivity.this, NewPersonalInvoiceActivity.class);
                                    intent.putExtra("sourceFrom", "edit");
                                    intent.putExtra("invoice", (Serializable) invoiceList.get(position));
                                    CommonUtils.startActivityForResultWithAnim(InvoicesManageActivity.this, intent, REQUEST_EDIT_INVOICE);
                                    break;
                                case 1:
                                    intent = new Intent(InvoicesManageActivity.this, NewInvoiceActivity.class);
                                    intent.putExtra("sourceFrom", "edit");
                                    intent.putExtra("invoice", (Serializable) invoiceList.get(position));
                                    CommonUtils.startActivityForResultWithAnim(InvoicesManageActivity.this, intent, REQUEST_EDIT_INVOICE);
                                    break;
                            }
                        }
                        break;
                }
            }
        });
    }

    /**
     * Builds the request parameters from stored preferences and replaces the list with the
     * server's result. user_type is 2 with a company_id for company or child accounts, and 1 with
     * no company_id otherwise.
     */
    private void loadInvoiceList() {
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("uid", PrefsUtils.getString2("userId", ""));
        stringMap.put("token", PrefsUtils.getString2("userToken", ""));
        // A childAccountIdentity of -1, the read default, takes the main-account branch. There,
        // userIdentity 1 sends the verified company id, and any other value sends user_type 1.
        if (PrefsUtils.getInt2("childAccountIdentity", -1) == -1) {
            if (PrefsUtils.getInt2("userIdentity", -1) == 1) {
                stringMap.put("user_type", "2");
                stringMap.put("company_id", userInfoBean.getVerify_company_id());
            } else {
                stringMap.put("user_type", "1");
            }
        } else {
            // For child accounts the company comes from company_list at the stored selection
            // index, which defaults to 0; a stored position of 2 sends the third company's id.
            stringMap.put("user_type", "2");
            stringMap.put("company_id", userInfoBean.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition", 0)).getCompany_id() + "");
        }
        HttpHelper.post("https://api.app.example/lease/Invoice/getInvoiceList", this, stringMap, new DialogCallback<ResponseBean<InvoicesListBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<InvoicesListBean>> response) {
                // Clearing and refilling keeps the same list object. When the result is empty the
                // adapter is not given new data, so only the visibility swap hides the earlier
                // rows.
                invoiceList.clear();
                invoiceList.addAll(response.body().data.getInvoice_list());
                if (invoiceList.size() > 0) {
                    invoiceAdapter.setNewData(invoiceList);
                    llNoInvoice.setVisibility(View.GONE);
                    rvInvoices.setVisibility(View.VISIBLE);
                } else {
                    llNoInvoice.setVisibility(View.VISIBLE);
                    rvInvoices.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Asks the server to make invoiceId the default, with the id sent under the key "invoive_id".
     * On status 1 it mirrors the change locally, so no refetch is needed.
     */
    private void setDefaultInvoice(String invoiceId, int position) {
        Map<String, String> stringMap = new HashMap<>();
        stringMap.put("uid", PrefsUtils.getString2("userId", ""));
        stringMap.put("token", PrefsUtils.getString2("userToken", ""));
        stringMap.put("invoive_id", invoiceId);
        HttpHelper.post("https://api.app.example/lease/Invoice/setInvoiceDefault", this, stringMap, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // Exactly one row ends up flagged: for three invoices and position 1,
                        // is_default becomes 0, 1, 0.
                        for (int i = 0; i < invoiceList.size(); i++) {
                            if (position == i) {
                                invoiceList.get(i).setIs_default(1);
                            } else {
                                invoiceList.get(i).setIs_default(0);
                            }
                        }
                        invoiceAdapter.setNewData(invoiceList);
                        break;
                    // Status 102 goes to showTokenOverdueDialog; any other non-1 status shows the
                    // server's info text as a toast.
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled results from either editor leave the list unchanged.
        if (requestCode == REQUEST_CREATE_INVOICE && resultCode == RESULT_OK) {
            loadInvoiceList();
        } else if (requestCode == REQUEST_EDIT_INVOICE && resultCode == RESULT_OK) {
            loadInvoiceList();
        }
    }
}
