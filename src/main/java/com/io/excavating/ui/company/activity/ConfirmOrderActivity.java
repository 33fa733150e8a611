/*
 * Runs the screen where a customer reviews one or more lease orders, submits them and then pays
 * for them. The rows come either from a cart request or from a single order object passed in the
 * intent, and the choices made per row (pay model, invoice, accounting model, remark) are written
 * back into the shared shoppingList beans. The submit button picks one of three submission
 * requests by the "sourceFrom" extra, and each success stores submitOrderResult and orderIds
 * before showing payDialog, whose binder reads them. The payType chosen in selectPayWayDialog
 * decides whether paying opens the bank transfer screen or calls requestPay. Payment results
 * return through payHandler for the PayTask branch and through onResume for the branch that
 * launches the payment library's MainActivity.
 */
package com.io.excavating.ui.company.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.utils.Utils;
import com.google.gson.Gson;
import com.gyf.barlibrary.ImmersionBar;
import com.io.excavating.R;
import com.io.excavating.adapter.ConfirmOrderAdapter;
import com.io.excavating.adapter.PayWayAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.model.bean.ConfirmOrderBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ImmediateAppointmentBean;
import com.io.excavating.model.bean.PayWayBean;
import com.io.excavating.model.bean.PayWayResultBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.SubmitBatchOrderBean;
import com.io.excavating.model.bean.SubmitOrderBean;
import com.io.excavating.model.params.SettlementParams;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.utils.AlipayResult;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

//订单提交
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Spacer at the top of the layout whose height is set to the status bar height in initEvents,
     * because the status bar is made transparent.
     */
    @BindView(R.id.v_status)
    View vStatus;
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_bond_price)
    TextView tvBondPrice;

    /**
     * Adapter for the order rows; its positions match indexes in shoppingList, which the
     * child-click, result and submit code all rely on.
     */
    private ConfirmOrderAdapter orderAdapter;
    /**
     * Rows being confirmed; the same list object is handed to the adapter and later mutated in
     * place (clear/addAll, setPay_model, setInvoice_id, setPayment_model), so the adapter and the
     * submit methods see the user's choices.
     */
    private List<ConfirmOrderBean.ShoppListBean> shoppingList = new ArrayList<>();
    /**
     * Captured on every row child click so onActivityResult can write the chosen invoice type into
     * the row that launched the invoice screen.
     */
    private TextView invoiceTextView;
    /**
     * Captured together with invoiceTextView for request code 101, so the chosen accounting method
     * lands in the row that launched the selection.
     */
    private TextView paymentMethodTextView;
    /**
     * Set only on the non-cart path in initOrderData; the homepage and discover submit methods
     * read its work start and end times.
     */
    private ImmediateAppointmentBean.OrderDataBean orderData;
    private AnyLayer explainDialog;
    private AnyLayer payDialog;
    /**
     * Assigned when payDialog binds its view; the option handlers in selectPayWayDialog write into
     * it, and that dialog is only opened from inside payDialog.
     */
    private TextView payWayTextView;
    /**
     * One adapter shared by every pay-way dialog instance, so the highlighted entry carries over
     * from one row's dialog to the next.
     */
    private PayWayAdapter payWayAdapter;
    /**
     * Filled with two entries in initOrderData; selectedPayWayIndex indexes into it.
     */
    private List<PayWayBean> payWayList = new ArrayList<>();
    private AnyLayer selectPayWayDialog;
    /**
     * Index in payWayList last clicked in the pay-way dialog; it is shared by all rows and stored
     * into a row as pay_model index + 1 only when that dialog is confirmed.
     */
    private int selectedPayWayIndex = 0;//选中的支付方式
    private int invoiceItemPosition = 0;//选中的item，默认第0条
    private int payWayItemPosition = 0;//选中的item,默认第0条
    private int paymentMethodItemPosition = 0;//默认第0条
    /**
     * Created at the end of initEvents and reused by both single-order submit methods, which
     * overwrite its fields before each request.
     */
    private SettlementParams orderParams;
    /**
     * Response of the last successful submit; payDialog's binder reads its remaining pay time and
     * pay price.
     */
    private SubmitOrderBean submitOrderResult;
    /**
     * Value sent as order_id when paying: the first row's order id for single orders, or the ids
     * string the server returns for a batch.
     */
    private String orderIds;
    /**
     * Drives both the confirm-pay switch in payDialog and the branch chosen in requestPay's
     * success handler; starts as PAY_TYPE_PC_TRANSFER and is changed only by selectPayWayDialog.
     */
    private int payType = PAY_TYPE_PC_TRANSFER;
    private AnyLayer timeoutDialog;

    /**
     * PAY_TYPE_PC_TRANSFER and PAY_TYPE_BANK_TRANSFER both equal 1, so a switch can carry only one
     * of them as a case label; the confirm-pay switch uses PAY_TYPE_PC_TRANSFER.
     */
    public static final int PAY_TYPE_PC_TRANSFER = 1;//PC端转账
    private static final int PAY_TYPE_BANK_TRANSFER = 1;//银行转账
    private static final int PAY_TYPE_UNIONPAY = 2;//银联支付
    private static final int PAY_TYPE_ALIPAY = 3;//支付宝
    private static final int PAY_TYPE_WXPAY = 4;//微信
    private static final int PAY_TYPE_BALANCE = 0;//余额支付

    /**
     * Setup order matters: the order adapter must exist before initOrderData calls setNewData on
     * it, and the dialogs are built before any data arrives.
     */
    @Override
    protected void initEvents() {
        // Makes the status bar transparent so the layout draws behind it; the vStatus spacer below
        // keeps content from sitting under it.
        ImmersionBar.with(this)
                .transparentStatusBar()
                .keyboardEnable(false)
                .init();

        // The cast assumes vStatus sits inside a LinearLayout; any other parent type throws
        // ClassCastException here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) vStatus.getLayoutParams();
        lp.height = DensityUtils.getStatusBarHeight(this);
        vStatus.setLayoutParams(lp);

        initOrderList();
        initExplainDialog();
        initPayDialog();
        initSelectPayWayDialog();
        initTimeoutDialog();
        initOrderData();

        orderParams = new SettlementParams();
    }

    /**
     * Fills the rows from one of two sources, then builds the pay-way list and its click handler,
     * which are used for either source.
     */
    private void initOrderData() {
        // Cart orders are fetched asynchronously, so rows and totals appear only after
        // loadCartOrders' callback; every other source is filled at once from the intent.
        if ("shoppingCart".equals(getIntent().getStringExtra("sourceFrom"))) {
            loadCartOrders();
        } else {
            // Copies the single serialized order into a ShoppListBean so both sources share the
            // row adapter; Integer.parseInt throws NumberFormatException if the id or type is not
            // numeric.
            orderData = (ImmediateAppointmentBean.OrderDataBean) getIntent().getSerializableExtra("orderData");
            ConfirmOrderBean.ShoppListBean bean = new ConfirmOrderBean.ShoppListBean();
            bean.setOrder_id(Integer.parseInt(orderData.getId()));
            bean.setType(Integer.parseInt(orderData.getType()));
            bean.setCate_pic(orderData.getCate_pic());
            bean.setCate_name(orderData.getCate_name());
            bean.setType_name(orderData.getType_name());
            bean.setSpecial_type_name(orderData.getSpecial_type_name());
            bean.setNumber(orderData.getNumber());
            bean.setWork_address(orderData.getWork_address());
            bean.setDetail_address(orderData.getDetail_address());
            bean.setProject_name(orderData.getProject_name());
            bean.setWork_start_time(orderData.getWork_start_time());
            bean.setWork_end_time(orderData.getWork_end_time());
            bean.setWork_model(orderData.getWork_model());
            bean.setWork_shift(orderData.getWork_shift());
            bean.setOil_model(orderData.getOil_model());
            bean.setRental_price(orderData.getRental_price());
            bean.setTransport_price(orderData.getTransport_price());
            bean.setWork_duration(orderData.getWork_duration());
            shoppingList.add(bean);
            orderAdapter.setNewData(shoppingList);
            // Totals come from the passed order here, whereas the cart path takes them from the
            // server response.
            tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + orderData.getTotal_price()));
            tvBondPrice.setText(CommonUtils.formatPriceSpan("" + orderData.getEarnest_money()));
        }
        // The third argument is read back as isDismiss in showPayWayDialog: when true only the
        // first label is shown, otherwise the label is "first  +  second".
        payWayList.add(new PayWayBean("全额银行转账", "", true));
        payWayList.add(new PayWayBean("", "", false));
        payWayAdapter = new PayWayAdapter(R.layout.item_pay_way, payWayList);
        // Clicking only highlights and remembers the index; nothing is stored in a row until the
        // dialog's confirm button is pressed.
        payWayAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                payWayAdapter.setSelectedPosition(position);
                selectedPayWayIndex = position;
            }
        });
    }

    /**
     * Child clicks in a row first look up that row's pay-way, invoice and payment-method labels,
     * then act on the clicked child's id.
     */
    private void initOrderList() {
        orderAdapter = new ConfirmOrderAdapter(R.layout.item_confirm_order);
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // This local shadows the payWayTextView field and is passed to showPayWayDialog,
                // so the confirm there updates this row's label, not the pay dialog's.
                TextView payWayTextView = (TextView) adapter.getViewByPosition(rvOrder, position, R.id.tv_pay_way);
                invoiceTextView = (TextView) adapter.getViewByPosition(rvOrder, position, R.id.tv_invoice);
                paymentMethodTextView = (TextView) adapter.getViewByPosition(rvOrder, position, R.id.tv_payment_method);
                switch (view.getId()) {
                    case R.id.iv_pay_explain:
                        explainDialog.show();
                        break;
                    case R.id.ll_pay_way:
                        // Remembered so the pay-way confirm stores pay_model into the row that
                        // opened it.
                        payWayItemPosition = position;
                        showPayWayDialog(payWayTextView);
                        break;
                    case R.id.tv_invoice:
                        invoiceItemPosition = position;
                        // Request code 100 is matched in onActivityResult to apply the returned
                        // invoice.
                        CommonUtils.startActivityForResultWithAnim(ConfirmOrderActivity.this, OpenInvoiceActivity.class, 100);
                        break;
                    case R.id.ll_payment_method:
                        // Remembered so the request-code-101 result writes payment_model into this
                        // row.
                        paymentMethodItemPosition = position;
                        Intent intent = new Intent(ConfirmOrderActivity.this, AccountingMethodSelectActivity.class);
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                        try {
                            // Passes daysBetween(start, end) + 1 as dayNumber; if either date
                            // fails to parse as yyyy-MM-dd the extra is left out, but the screen
                            // is still opened with request code 101.
                            intent.putExtra("dayNumber", CommonUtils.daysBetween(
                                    simpleDateFormat.parse(shoppingList.get(position).getWork_start_time()),
                                    simpleDateFormat.parse(shoppingList.get(position).getWork_end_time())) + 1);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        CommonUtils.startActivityForResultWithAnim(ConfirmOrderActivity.this, intent, 101);
                    default:
                        break;
                }
            }
        });
        rvOrder.setLayoutManager(new LinearLayoutManager(this));
        rvOrder.setAdapter(orderAdapter);
    }

    //获取购物车订单信息
    private void loadCartOrders() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("", getIntent().getStringExtra("ids"));
        HttpHelper.post("https://api.leasing.example/lease/shopping/confirmOrder", this, map, new DialogCallback<ResponseBean<ConfirmOrderBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<ConfirmOrderBean>> response) {
                List<ConfirmOrderBean.ShoppListBean> shopp_list = response.body().data.getShopp_list();
                // Clears and refills the existing list instead of assigning a new one, so every
                // holder of shoppingList keeps seeing the same object.
                shoppingList.clear();
                shoppingList.addAll(shopp_list);
                orderAdapter.setNewData(shoppingList);
                tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + response.body().data.getTotal_price()));
                tvBondPrice.setText(CommonUtils.formatPriceSpan("" + response.body().data.getEarnest_price()));
            }
        });
    }

    //公司首页订单提交
    private void submitHomepageOrder() {
        orderParams.setUid(PrefsUtils.getString2("userId", ""));
        orderParams.setToken(PrefsUtils.getString2("userToken", ""));
        orderParams.setOrderId(shoppingList.get(0).getOrder_id() + "");
        orderParams.setInvoiceId(shoppingList.get(0).getInvoice_id() + "");
        if (getIntent().getIntExtra("tag", 0) == 0) {
            orderParams.setType("1");
            orderParams.setPayModel("1");
            orderParams.setPaymentModel("1");
        } else {
            orderParams.setType("2");
            orderParams.setPayModel(shoppingList.get(0).getPay_model() + "");
            orderParams.setPaymentModel(shoppingList.get(0).getPayment_model() + "");
        }
        orderParams.setWorkStartTime(orderData.getWork_start_time());
        orderParams.setWorkEndTime(orderData.getWork_end_time());
        // Reads the remark from row 0's EditText in the RecyclerView, so the value is whatever the
        // user typed into the visible row.
        EditText editText = (EditText) orderAdapter.getViewByPosition(rvOrder, 0, R.id.edt_remarks);
        orderParams.setRemark(editText.getText().toString());
        HttpHelper.post("https://api.leasing.example/lease/Order/submitOrder", this, orderParams.toMap(), new DialogCallback<ResponseBean<SubmitOrderBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<SubmitOrderBean>> response) {
                // submitOrderResult must be set before payDialog.show(), because the pay dialog's
                // binder reads its remaining time and price.
                submitOrderResult = response.body().data;
                orderIds = shoppingList.get(0).getOrder_id() + "";
                payDialog.show();
            }
        });
    }

    //发现页机械订单提交
    private void submitDiscoverOrder() {
        // orderParams is shared, so machineId and ownerId set here remain in it if another
        // submission follows on the same screen.
        orderParams.setMachineId(getIntent().getStringExtra("machineId"));
        orderParams.setOwnerId(getIntent().getStringExtra("ownerId"));
        orderParams.setUid(PrefsUtils.getString2("userId", ""));
        orderParams.setToken(PrefsUtils.getString2("userToken", ""));
        orderParams.setOrderId(shoppingList.get(0).getOrder_id() + "");
        orderParams.setInvoiceId(shoppingList.get(0).getInvoice_id() + "");
        if (getIntent().getIntExtra("tag", 0) == 0) {
            orderParams.setType("1");
            orderParams.setPayModel("1");
            orderParams.setPaymentModel("1");
        } else {
            orderParams.setType("2");
            orderParams.setPayModel(shoppingList.get(0).getPay_model() + "");
            orderParams.setPaymentModel(shoppingList.get(0).getPayment_model() + "");
        }
        orderParams.setWorkStartTime(orderData.getWork_start_time());
        orderParams.setWorkEndTime(orderData.getWork_end_time());
        EditText editText = (EditText) orderAdapter.getViewByPosition(rvOrder, 0, R.id.edt_remarks);
        orderParams.setRemark(editText.getText().toString());
        HttpHelper.post("https://api.leasing.example/lease/Discover/submitOrder", this, orderParams.toMap(), new DialogCallback<ResponseBean<SubmitOrderBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<SubmitOrderBean>> response) {
                submitOrderResult = response.body().data;
                orderIds = shoppingList.get(0).getOrder_id() + "";
                payDialog.show();
            }
        });
    }

    //购物车批量订单提交
    private void submitBatchOrder() {
        List<SubmitBatchOrderBean> list = new ArrayList<>();
        SubmitBatchOrderBean bean;
        for (int i = 0; i < shoppingList.size(); i++) {
            bean = new SubmitBatchOrderBean();
            bean.setOrder_id(shoppingList.get(i).getOrder_id());
            bean.setWork_start_time(shoppingList.get(i).getWork_start_time());
            bean.setWork_end_time(shoppingList.get(i).getWork_end_time());
            // Carries the invoice id stored in the row by onActivityResult.
            bean.setInvoice_id(shoppingList.get(i).getInvoice_id());//发票选择
            bean.setShopping_id(shoppingList.get(i).getId());
            bean.setEarnest_money(shoppingList.get(i).getEarnest_money());//预付款
            // With tag 0 every row gets type, pay model and payment model 1; otherwise each row
            // keeps its own pay_model and payment_model.
            if (getIntent().getIntExtra("tag", 0) == 0) {
                bean.setType(1);
                bean.setPay_model(1);
                bean.setPayment_model(1);
            } else {
                bean.setType(2);
                bean.setPay_model(shoppingList.get(i).getPay_model());
                bean.setPayment_model(shoppingList.get(i).getPayment_model());
            }
            // Remarks are read from each row's EditText by adapter position i.
            EditText editText = (EditText) orderAdapter.getViewByPosition(rvOrder, i, R.id.edt_remarks);
            bean.setRemark(editText.getText().toString());
            list.add(bean);
        }
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("param", new Gson().toJson(list));

        HttpHelper.post("https://api.leasing.example/lease/shopping/commitOrder", this, map, new DialogCallback<ResponseBean<SubmitOrderBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<SubmitOrderBean>> response) {
                submitOrderResult = response.body().data;
                // Batch payments use the ids string returned by the server instead of a local
                // order id.
                orderIds = submitOrderResult.getIds();
                payDialog.show();
                // Posts a "refreshShoppingCartNum" event on the default EventBus so subscribers
                // can update the cart count after items are committed.
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusBean("refreshShoppingCartNum"));
            }
        });
    }

    /**
     * @param payType 支付方式
     * @param url     接口链接
     */
    private void requestPay(String payType, String url) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", orderIds);
        map.put("pay_type", payType);
        HttpHelper.post(url, this, map, new DialogCallback<ResponseBean<PayWayResultBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<PayWayResultBean>> response) {
                PayWayResultBean result = response.body().data;
                // Qualified with ConfirmOrderActivity.this because the String parameter payType
                // shadows the int field that picks the branch.
                switch (ConfirmOrderActivity.this.payType) {
                    case PAY_TYPE_UNIONPAY:
                        // Sets the package name in the payment library's Utils before launching
                        // its MainActivity with the returned order info and mode "00"; onResume
                        // later reads Utils.getResultInfo() for the outcome.
                        Utils.setPackageName(getPackageName());
                        Intent intent = new Intent(ConfirmOrderActivity.this, MainActivity.class);
                        intent.putExtra("orderInfo", result.getValbedor_info());
                        intent.putExtra("mode", "00");
                        startActivity(intent);
                        break;
                    case PAY_TYPE_ALIPAY:
                        // PayTask.payV2 blocks until the payment finishes, so it runs on a new
                        // thread and its result map is handed to payHandler as message what = 1
                        // for handling on the main thread.
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(ConfirmOrderActivity.this);
                                Map<String, String> result2 = alipay.payV2(result.getAlipay_info(), true);
                                Message msg = new Message();
                                msg.what = 1;
                                msg.obj = result2;
                                payHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        break;
                    case PAY_TYPE_WXPAY:
                        // Fills a PayReq from the server's wxpay_info, converting the timestamp to
                        // a String, and sends it through the app-wide API object from
                        // BaseApplication.
                        PayReq req = new PayReq();
                        req.appId = result.getWxpay_info().getAppid();
                        req.partnerId = result.getWxpay_info().getPartnerid();
                        req.prepayId = result.getWxpay_info().getPrepayid();
                        req.packageValue = result.getWxpay_info().getPackageX();
                        req.nonceStr = result.getWxpay_info().getNoncestr();
                        req.timeStamp = result.getWxpay_info().getTimestamp() + "";
                        req.sign = result.getWxpay_info().getSign();
                        BaseApplication.getWxApi().sendReq(req);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Created with the default constructor during activity construction, so it handles messages on
     * the main thread, where starting activities and showing toasts is allowed.
     */
    @SuppressLint("HandlerLeak")
    private Handler payHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1: {
                    @SuppressWarnings("unchecked")
                    AlipayResult payResult = new AlipayResult((Map<String, String>) msg.obj);
                    // The result text is only logged; the branch is chosen from resultStatus
                    // alone.
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    Log.e("alipay====>resultInfo", resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        CommonUtils.startActivityWithAnim(ConfirmOrderActivity.this, PayResultActivity.class);
                    } else if (resultStatus.equals("4000")) {
                        toastUtil.showMessage("");
                    } else if (resultStatus.equals("6001")) {
                        toastUtil.showMessage("");
                    } else if (resultStatus.equals("8000")) {
                        toastUtil.showMessage("支付结果确认中");
                    } else {
                        toastUtil.showMessage("");
                    }
                    break;
                }
            }
        }

        ;
    };

    /**
     * Builds a new bottom-sheet layer each time it is called, reusing the shared payWayAdapter;
     * confirm writes the label into textView and stores pay_model into row payWayItemPosition.
     */
    private void showPayWayDialog(TextView textView) {
        AnyLayer.with(this).contentView(R.layout.layout_pay_way).backgroundColorRes(R.color.colorDialogBg).gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.tv_cancel).contentAnim(new LayerManager.IAnim() {
            @Override
            public Animator inAnim(View target) {
                return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
            }

            @Override
            public Animator outAnim(View target) {
                return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
            }
        }).bindData(new LayerManager.IDataBinder() {
            @Override
            public void bind(AnyLayer layer) {
                RecyclerView rvPayWay = layer.getView(R.id.rv_pay_way);
                TextView tvConfirm = layer.getView(R.id.tv_confirm);

                rvPayWay.setLayoutManager(new LinearLayoutManager(ConfirmOrderActivity.this));
                rvPayWay.setAdapter(payWayAdapter);

                tvConfirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // For example selecting index 1 shows "first  +  second" when that entry's
                        // isDismiss is false and stores pay_model 2; index 0 stores 1.
                        if (payWayList.get(selectedPayWayIndex).isDismiss()) {
                            textView.setText(payWayList.get(selectedPayWayIndex).getFirst());
                        } else {
                            textView.setText(payWayList.get(selectedPayWayIndex).getFirst() + "  +  " + payWayList.get(selectedPayWayIndex).getSecond());
                        }
                        // Uses the last clicked index, so confirming without clicking keeps
                        // whatever was selected earlier, possibly for another row.
                        shoppingList.get(payWayItemPosition).setPay_model(selectedPayWayIndex + 1);
                        layer.dismiss();
                    }
                });
            }
        })
                .show();
    }

    /**
     * Built once and shown from a row's iv_pay_explain child; the cancel button and divider are
     * hidden so only confirm remains, and it just dismisses.
     */
    private void initExplainDialog() {
        explainDialog = AnyLayer.with(this).contentView(R.layout.layout_confirm_or_cancel).backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        layer.getView(R.id.v_line).setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("支付方式说明");
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                        tvContent.setText("选择银行承兑+银行转账，最终付款时承兑部分务必为半年期限，且为能转让模式，否则将无条件驳回，驳回期间产生的违约金自行承担。");
                        tvConfirm.setText("");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Cannot be dismissed by outside touch or back, so the user must press confirm, which leaves
     * this screen.
     */
    private void initTimeoutDialog() {
        timeoutDialog = AnyLayer.with(this).contentView(R.layout.layout_confirm_or_cancel).backgroundColorRes(R.color.colorDialogBg)
                .cancelableOnTouchOutside(false).cancelableOnClickKeyBack(false)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        layer.getView(R.id.v_line).setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                        tvContent.setText("抱歉，您操作超时，请重新下单！");
                        tvConfirm.setText("");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                layer.dismiss();
                                // A tag of 0 returns to PersonalMainActivity, any other tag to
                                // CompanyMainActivity; the cancel button in payDialog uses the
                                // same rule.
                                if (getIntent().getIntExtra("tag", 0) == 0) {
                                    CommonUtils.startActivityWithAnim(ConfirmOrderActivity.this, PersonalMainActivity.class);
                                } else {
                                    CommonUtils.startActivityWithAnim(ConfirmOrderActivity.this, CompanyMainActivity.class);
                                }
                            }
                        });
                    }
                });
    }

    //付款
    private void initPayDialog() {
        payDialog = AnyLayer.with(this).contentView(R.layout.layout_order_pay).backgroundColorRes(R.color.colorDialogBg).cancelableOnTouchOutside(false).cancelableOnClickKeyBack(false)
                .onClickToDismiss(R.id.tv_cancel).gravity(Gravity.BOTTOM).contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                }).bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        //支付界面   1银行转账  2银联支付  3支付宝支付  4微信支付

                        payWayTextView = layer.getView(R.id.tv_pay_way);
                        TextView tvPrice = layer.getView(R.id.tv_price);
                        TextView tvConfirmPay = layer.getView(R.id.tv_confirm_pay);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        CountdownView countdownView = layer.getView(R.id.cv_time);
                        // The remaining pay time is multiplied by 1000L to get milliseconds as a
                        // long, e.g. 900 becomes 900000, avoiding int overflow for large values.
                        countdownView.start(submitOrderResult.getRemain_pay_time() * 1000L);
                        countdownView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                            @Override
                            public void onEnd(CountdownView cv) {
                                // When the countdown reaches zero the pay sheet closes and the
                                // non-cancelable timeout dialog takes over.
                                layer.dismiss();
                                timeoutDialog.show();
                            }
                        });
                        tvPrice.setText(CommonUtils.formatPriceSpan("" + submitOrderResult.getPay_price()));
                        LinearLayout layPayWay = layer.getView(R.id.ll_pay_way);
                        layPayWay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // selectPayWayDialog updates payWayTextView, which was assigned
                                // from this layer just above.
                                selectPayWayDialog.show();
                            }
                        });

                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Posts "cancelPay" on the default EventBus before leaving, so
                                // subscribers can react to the abandoned payment.
                                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusBean("cancelPay"));
                                if (getIntent().getIntExtra("tag", 0) == 0) {
                                    CommonUtils.startActivityWithAnim(ConfirmOrderActivity.this, PersonalMainActivity.class);
                                } else {
                                    CommonUtils.startActivityWithAnim(ConfirmOrderActivity.this, CompanyMainActivity.class);
                                }
                            }
                        });

                        tvConfirmPay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Value 0 only shows a toast, value 1 opens BankTransferActivity,
                                // and values 2 to 4 call requestPay with the gateway name; cart
                                // orders go to the shopping payment endpoint, all others to the
                                // order prepayment endpoint.
                                switch (payType) {
                                    case PAY_TYPE_BALANCE:
                                        toastUtil.showMessage("");
                                        break;
                                    case PAY_TYPE_PC_TRANSFER:
                                        CommonUtils.startActivityWithAnim(ConfirmOrderActivity.this, BankTransferActivity.class);
                                        break;
                                    case PAY_TYPE_UNIONPAY:
                                        if ("shoppingCart".equals(getIntent().getStringExtra("sourceFrom"))) {
                                            requestPay("valbedor", "https://api.leasing.example/lease/shopping/paymentOrder");
                                        } else {
                                            requestPay("valbedor", "https://api.leasing.example/lease/Order/payPrepaymentOrder");
                                        }
                                        break;
                                    case PAY_TYPE_ALIPAY:
                                        if ("shoppingCart".equals(getIntent().getStringExtra("sourceFrom"))) {
                                            requestPay("alipay", "https://api.leasing.example/lease/shopping/paymentOrder");
                                        } else {
                                            requestPay("alipay", "https://api.leasing.example/lease/Order/payPrepaymentOrder");
                                        }
                                        break;
                                    case PAY_TYPE_WXPAY:
                                        if ("shoppingCart".equals(getIntent().getStringExtra("sourceFrom"))) {
                                            requestPay("wxpay", "https://api.leasing.example/lease/shopping/paymentOrder");
                                        } else {
                                            requestPay("wxpay", "https://api.leasing.example/lease/Order/payPrepaymentOrder");
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        });
                    }
                });
    }

    /**
     * Handles the back, price details, bond explanation and submit buttons bound through
     * ButterKnife.
     */
    @OnClick({R.id.tv_price_details, R.id.btn_submit_order, R.id.iv_back, R.id.iv_bond_explain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.tv_price_details:
                Intent intent = new Intent(this, OrderPriceDetailsActivity.class);
                // shoppingList is an ArrayList, so the cast to Serializable holds, provided the
                // row beans are serializable too.
                intent.putExtra("orderDetails", (Serializable) shoppingList);
                // Drops the first character of the displayed total before passing it on, so the
                // text must be non-empty or substring(1) throws.
                intent.putExtra("totalPrice", tvTotalPrice.getText().toString().substring(1));
                CommonUtils.startActivityWithAnim(this, intent);
                break;
            case R.id.iv_bond_explain:
                // Builds a fresh one-button dialog on each click, with the cancel button and
                // divider hidden; confirm only dismisses it.
                AnyLayer.with(this).contentView(R.layout.layout_confirm_or_cancel).backgroundColorRes(R.color.colorDialogBg)
                        .bindData(new LayerManager.IDataBinder() {
                            @Override
                            public void bind(AnyLayer layer) {
                                TextView tvTitle = layer.getView(R.id.tv_title);
                                TextView tvContent = layer.getView(R.id.tv_content);
                                TextView tvCancel = layer.getView(R.id.tv_cancel);
                                layer.getView(R.id.v_line).setVisibility(View.GONE);
                                tvCancel.setVisibility(View.GONE);
                                TextView tvConfirm = layer.getView(R.id.tv_confirm);
                                tvTitle.setText("预约保证金说明");
                                tvContent.setVisibility(View.VISIBLE);
                                tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                                tvContent.setText("预约保证金将会在订单顺利结算后原路返还至原账户");
                                tvConfirm.setText("");
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        layer.dismiss();
                                    }
                                });
                            }
                        }).show();
                break;
            case R.id.btn_submit_order:
                // "shoppingCart" submits the batch, "homepage" the single homepage order, and any
                // other value, including a missing extra, goes to submitDiscoverOrder.
                if ("shoppingCart".equals(getIntent().getStringExtra("sourceFrom"))) {
                    submitBatchOrder();
                } else if ("homepage".equals(getIntent().getStringExtra("sourceFrom"))) {
                    submitHomepageOrder();
                } else {
                    submitDiscoverOrder();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Applies results from the invoice screen (100) and the accounting method screen (101) to the
     * label and row saved at click time; other codes or non-OK results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            invoiceTextView.setText(data.getStringExtra("invoiceType"));
            // Integer.parseInt throws NumberFormatException if invoiceId is missing or not
            // numeric.
            shoppingList.get(invoiceItemPosition).setInvoice_id(Integer.parseInt(data.getStringExtra("invoiceId")));
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            paymentMethodTextView.setText(data.getStringExtra("accountingMethod"));
            // Stored payment_model is later sent by the submit methods when the tag extra is not
            // 0.
            shoppingList.get(paymentMethodItemPosition).setPayment_model(Integer.parseInt(data.getStringExtra("accountingMethodId")));
        }
    }

    /**
     * Returns false; this screen does its own status bar setup in initEvents.
     */
    @Override
    protected boolean isImmersionEnabled() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_order;
    }

    /**
     * After returning from the payment library's MainActivity, reads its stored result: respCode
     * "0000" opens PayResultActivity, another non-empty code shows a toast, and a null result or
     * null or empty code does nothing.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (Utils.getResultInfo() != null) {
            ResultInfo result = Utils.getResultInfo();
            if (result.getRespCode() != null && !result.getRespCode().equals("")) {
                if (result.getRespCode().equals("0000")) {
                    CommonUtils.startActivityWithAnim(ConfirmOrderActivity.this, PayResultActivity.class);
                } else {
                    toastUtil.showMessage("");
                }
            }
        }
        // CPGlobalInfo.init() runs on every resume, whether or not a payment result was present.
        CPGlobalInfo.init();
    }

    /**
     * Five options each show only their own check icon, set payType (balance 0, PC transfer 1,
     * value 2, Alipay 3, WeChat 4), update the pay dialog's label and close the sheet.
     */
    private void initSelectPayWayDialog() {
        selectPayWayDialog = AnyLayer.with(this).contentView(R.layout.layout_select_pay_way).backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel).gravity(Gravity.BOTTOM).contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                }).bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        LinearLayout llBalance = layer.getView(R.id.ll_balance_pay);
                        LinearLayout llPc = layer.getView(R.id.ll_pc_pay);
                        LinearLayout llUnion = layer.getView(R.id.ll_union_pay);
                        LinearLayout llAlipay = layer.getView(R.id.ll_alipay);
                        LinearLayout llWx = layer.getView(R.id.ll_wx_pay);

                        ImageView ivBalance = layer.getView(R.id.iv_balance_pay);
                        ImageView ivPc = layer.getView(R.id.iv_pc_pay);
                        ImageView ivUnion = layer.getView(R.id.iv_union_pay);
                        ImageView ivAlipay = layer.getView(R.id.iv_alipay);
                        ImageView ivWx = layer.getView(R.id.iv_wx_pay);

                        // Choosing balance sets payType 0, for which confirm pay only shows a
                        // toast.
                        llBalance.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ivBalance.setVisibility(View.VISIBLE);
                                ivPc.setVisibility(View.GONE);
                                ivUnion.setVisibility(View.GONE);
                                ivAlipay.setVisibility(View.GONE);
                                ivWx.setVisibility(View.GONE);
                                payWayTextView.setText("");
                                payType = PAY_TYPE_BALANCE;
                                layer.dismiss();
                            }
                        });

                        // Value 1 routes confirm pay to BankTransferActivity instead of
                        // requestPay.
                        llPc.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ivBalance.setVisibility(View.GONE);
                                ivPc.setVisibility(View.VISIBLE);
                                ivUnion.setVisibility(View.GONE);
                                ivAlipay.setVisibility(View.GONE);
                                ivWx.setVisibility(View.GONE);
                                payWayTextView.setText("");
                                payType = PAY_TYPE_PC_TRANSFER;
                                layer.dismiss();
                            }
                        });

                        // Value 2 makes confirm pay call requestPay with "valbedor", and the
                        // success branch launches the payment library's MainActivity.
                        llUnion.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ivBalance.setVisibility(View.GONE);
                                ivPc.setVisibility(View.GONE);
                                ivUnion.setVisibility(View.VISIBLE);
                                ivAlipay.setVisibility(View.GONE);
                                ivWx.setVisibility(View.GONE);
                                payType = PAY_TYPE_UNIONPAY;
                                payWayTextView.setText("");
                                layer.dismiss();
                            }
                        });

                        // Value 3 makes confirm pay call requestPay with "alipay", and the success
                        // branch runs PayTask on a worker thread.
                        llAlipay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ivBalance.setVisibility(View.GONE);
                                ivPc.setVisibility(View.GONE);
                                ivUnion.setVisibility(View.GONE);
                                ivAlipay.setVisibility(View.VISIBLE);
                                ivWx.setVisibility(View.GONE);
                                payType = PAY_TYPE_ALIPAY;
                                payWayTextView.setText("");
                                layer.dismiss();
                            }
                        });

                        // Value 4 makes confirm pay call requestPay with "wxpay", and the success
                        // branch sends a PayReq.
                        llWx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ivBalance.setVisibility(View.GONE);
                                ivPc.setVisibility(View.GONE);
                                ivUnion.setVisibility(View.GONE);
                                ivAlipay.setVisibility(View.GONE);
                                ivWx.setVisibility(View.VISIBLE);
                                payType = PAY_TYPE_WXPAY;
                                payWayTextView.setText("");
                                layer.dismiss();
                            }
                        });
                    }
                });
    }

}
