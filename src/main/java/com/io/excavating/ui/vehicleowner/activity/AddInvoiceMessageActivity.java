/*
 * Lets the user record invoices against one bill: an invoice number and amount are typed in and
 * posted to the server, and the server's current list for the bill is shown in a swipeable list
 * whose right-swipe menu deletes an entry. initEvents wires the title bar, the input watchers and
 * the list before the first fetch, because the fetch callback writes into the adapter and the
 * counter views. Adding and deleting never touch the local list directly; each success calls
 * loadInvoiceList again, which refills invoiceList with the server's rows. The title icon, the
 * title text and the back key all finish the screen with RESULT_OK and no data.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.adapter.AddInvoiceMessageAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.InvoiceDataBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AddInvoiceMessageActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_number)
    EditText edtNumber;
    @BindView(R.id.edt_money)
    EditText edtMoney;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.srv_data)
    SwipeRecyclerView srvData;

    /**
     * Built without data; rows reach it only through setNewData in loadInvoiceList.
     */
    private AddInvoiceMessageAdapter invoiceAdapter;

    /**
     * Holds the rows the adapter displays, in the same order, so the swipe menu's adapterPosition
     * indexes straight into it to find the invoice id to delete. It is cleared and refilled rather
     * than reassigned, and the same object is handed to setNewData each time.
     */
    private List<InvoiceDataBean.InvoiceListBean> invoiceList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_invoice_message;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initInputWatchers();
        initRecyclerView();
        loadInvoiceList();
    }

    /**
     * The add button is only restyled here, never disabled. Both watchers apply the same rule,
     * number exactly 8 characters and amount non-empty, to switch tvAdd between the gradient and
     * the grey background, and onViewClicked checks that rule again before submitting.
     */
    private void initInputWatchers() {
        //设置初始时状态
        tvNum.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + 0 + "</font>" + "<font color=\"#3F3F3F\">" + "/8" + "</font>"));

        edtNumber.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // sequence is the field's full new text, so its length is the current count; for
                // example, typing "1234" shows 4/8. If the field accepts a ninth character, the
                // counter reads 9/8 and the rule below turns the button grey.
                tvNum.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + sequence.length() + "</font>" + "<font color=\"#3F3F3F\">" + "/8" + "</font>"));

                // Both fields are checked because either watcher can be the one that completes the
                // rule. For example, number "12345678" with an empty amount stays grey until an
                // amount is typed, and then the amount watcher switches it.
                if (edtNumber.getText().toString().length() == 8 && !TextUtils.isEmpty(edtMoney.getText().toString())) {
                    tvAdd.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_0);
                } else {
                    tvAdd.setBackgroundResource(R.color.color_d8d8d8);
                }
            }

            public void afterTextChanged(Editable editable) {
            }
        });

        edtMoney.addTextChangedListener(new TextWatcher() {

            public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence sequence, int start, int before, int count) {
                // Same rule as the number watcher, checked again when the amount changes, so
                // clearing the amount after a valid number turns the button grey again.
                if (edtNumber.getText().toString().length() == 8 && !TextUtils.isEmpty(edtMoney.getText().toString())) {
                    tvAdd.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_0);
                } else {
                    tvAdd.setBackgroundResource(R.color.color_d8d8d8);
                }
            }

            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * The back icon and the right-hand "提交" text both finish the screen with RESULT_OK and no
     * result intent. The right text posts nothing itself; entries are sent one at a time through
     * tv_add.
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("发票编码");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                CommonUtils.finishActivityWithAnim(AddInvoiceMessageActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_OK);
                CommonUtils.finishActivityWithAnim(AddInvoiceMessageActivity.this);
            }
        }, "提交", Color.parseColor("#333333"));
    }

    /**
     * Every row gets one delete item in its right-hand menu, whatever the viewType, 50dp wide and
     * as tall as the row.
     */
    private void initRecyclerView() {
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu, SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(AddInvoiceMessageActivity.this);
                deleteItem.setBackground(R.drawable.shape_gradient_orange_radius_0);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(DensityUtils.dp2px(50.0F));
                deleteItem.setText(R.string.text_delete);
                deleteItem.setTextColorResource(R.color.colorWhite);
                deleteItem.setTextSize(15);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };

        srvData.setSwipeMenuCreator(swipeMenuCreator);
        srvData.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge, int adapterPosition) {
                menuBridge.closeMenu(); // 关闭被点击的菜单。

                // Only right-hand menus are created, so this check matches the delete item. The id
                // sent belongs to the invoice at the same index in invoiceList and is turned into
                // text by concatenating it with "".
                if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                    deleteInvoice(invoiceList.get(adapterPosition).getId() + "");
                }
            }
        });

        invoiceAdapter = new AddInvoiceMessageAdapter(R.layout.item_add_invoice_message);
        srvData.setLayoutManager(new LinearLayoutManager(this));
        srvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));
        srvData.setAdapter(invoiceAdapter);
    }

    /**
     * Sends the typed number and amount as text, together with the stored user id and token and
     * the order and bill ids from the starting intent. It sends whatever the fields hold, so the
     * caller must check the 8-character and non-empty rule first.
     */
    private void submitInvoice() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        params.put("bill_id", getIntent().getStringExtra("billId"));
        params.put("number", edtNumber.getText().toString());
        params.put("amount", edtMoney.getText().toString());

        HttpHelper.post("https://api.lease.example/lease/OwnerOrder/addBillInvoice", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 means the invoice was accepted, and the list is fetched again instead
                // of patched so the rows and the count match the server. Status 102 opens the
                // expired-token dialog, and any other status shows the server's info message.
                switch (response.body().status) {
                    case 1:
                        loadInvoiceList();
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
     * invoice is the server id as text. On status 1 the whole list is reloaded, so the deleted row
     * disappears only after that fetch completes.
     */
    private void deleteInvoice(String invoice) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("invoice_id", invoice);

        HttpHelper.post("https://api.lease.example/lease/OwnerOrder/deleteBillInvoice", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        loadInvoiceList();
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
     * Fetches the invoices for the owner, order and bill named in the starting intent's extras
     * "ownerUid", "orderId" and "billId". Unlike the add and delete calls, it does not branch on
     * status and reads data directly.
     */
    private void loadInvoiceList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("owner_uid", getIntent().getStringExtra("ownerUid"));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        params.put("bill_id", getIntent().getStringExtra("billId"));

        HttpHelper.post("https://api.lease.example/lease/OwnerOrder/getBillInvoiceList", this, params, new DialogCallback<ResponseBean<InvoiceDataBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<InvoiceDataBean>> response) {
                // Clearing and then adding keeps invoiceList the same object, so the positions the
                // swipe menu reports keep matching what is displayed.
                List<InvoiceDataBean.InvoiceListBean> invoiceBeanList = response.body().data.getInvoice_list();
                invoiceList.clear();
                invoiceList.addAll(invoiceBeanList);
                invoiceAdapter.setNewData(invoiceList);

                // Shows how many invoices came back; three entries display "3".
                tvNumber.setText(invoiceList.size() + "");
            }
        });
    }

    /**
     * Taps while the button is grey are ignored without a message. Only a number of exactly 8
     * characters with some amount text goes on to submitInvoice.
     */
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        if (edtNumber.getText().toString().length() == 8 && !TextUtils.isEmpty(edtMoney.getText().toString())) {
            submitInvoice();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here and true is returned, so the default back handling does
        // not also run; like the title bar, it finishes with RESULT_OK.
        if (keyCode == KeyEvent.KEYCODE_BACK) {

            setResult(RESULT_OK);
            CommonUtils.finishActivityWithAnim(AddInvoiceMessageActivity.this);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
