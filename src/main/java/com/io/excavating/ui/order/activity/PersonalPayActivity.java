/*
 * Lets the user pay the people listed for one order. The order id from the launching intent is
 * used to request the payees, and their avatars become tabs. The selected tab then drives a second
 * request for that payee's bills and total. Tapping pay opens a bottom sheet with the total plus
 * transport price and the chosen method; confirming posts the first loaded bill to the server,
 * then launches Alipay on a worker thread or sends a request to WeChat. The lists payUsers and
 * bills, the index selectedUserIndex and the field payType link these steps, and the Alipay result
 * returns through payResultHandler.
 */
package com.io.excavating.ui.order.activity;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.io.excavating.R;
import com.io.excavating.adapter.PersonalPayAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.model.bean.BillBean;
import com.io.excavating.model.bean.PayUserListBean;
import com.io.excavating.model.bean.PayWayResultBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.TabEntity;
import com.io.excavating.utils.AlipayResult;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 向车主支付款项
 */

public class PersonalPayActivity extends BaseActivity {
    @BindView(R.id.ctl_tab)
    CommonTabLayout ctlTab;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.ll_have_data)
    LinearLayout llHaveData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Payees from the last non-empty user-list response; tab positions map one to one onto this
     * list, so selectedUserIndex indexes both.
     */
    private List<PayUserListBean.UserListBean> payUsers = new ArrayList<>();
    /**
     * Index of the current tab in payUsers; it starts at 0 to match the first payee shown after
     * loading, and is reset to 0 when a returning screen reports success.
     */
    private int selectedUserIndex = 0;
    /**
     * Tab entries rebuilt from payUsers on each successful load, one per payee, each holding that
     * payee's avatar.
     */
    private ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
    /**
     * Last bill response for the selected payee; the pay sheet reads its total and transport
     * price. It is set only when a bill response arrives, which is also the only time bills can
     * become non-empty, so the pay guard on bills keeps it from being read before it exists.
     */
    private BillBean billInfo;
    private PersonalPayAdapter billAdapter;
    /**
     * Bills shown in the list; the adapter is given this same list object, so row positions match
     * indexes here, and an empty list makes the pay button do nothing.
     */
    private List<BillBean.BillListBean> bills = new ArrayList<>();
    private int lastSelectedPosition = -1;
    /**
     * Both dialogs are built once in initEvents and reused for every show.
     */
    private AnyLayer confirmDialog;
    private AnyLayer payWayDialog;
    /**
     * Method label inside the pay sheet, reassigned each time that sheet binds; the method picker
     * writes to it, which works because the picker can only be opened from inside that sheet.
     */
    private TextView payWayView;
    /**
     * Selected method, ALIPAY_TYPE or WXPAY_TYPE; it defaults to Alipay, only the picker changes
     * it, and both the confirm button and the payment response branch on it.
     */
    private int payType = ALIPAY_TYPE;
    /* 支付类型 */
    // 支付宝支付
    private static final int ALIPAY_TYPE = 3;
    // 微信支付
    private static final int WXPAY_TYPE = 4;
    /**
     * Message.what used by the Alipay worker thread when posting its result map to
     * payResultHandler.
     */
    private static final int ALIPAY_FLAG = 1;
    /**
     * Created in initEvents; "#.00" always prints two decimals, so 150.5 becomes 150.50, and a
     * value below 1 prints without a leading zero, such as .50.
     */
    private DecimalFormat priceFormat;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_personal_pay;
    }

    /**
     * Dialogs and the adapter are set up before loadPayUsers, so a response arriving later finds
     * them ready; the tab listener fires only once tabs exist, which happens in that response.
     */
    @Override
    protected void initEvents() {
        priceFormat = new DecimalFormat("#.00");
        initConfirmDialog();
        initRecyclerView();
        initPayWayDialog();
        loadPayUsers();
        ctlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // Switching tabs updates the name and reloads bills for the new payee; the list
                // keeps the previous payee's bills until that response replaces them.
                selectedUserIndex = position;
                tvName.setText(payUsers.get(selectedUserIndex).getReal_name());
                loadUserBills();
            }

            @Override
            public void onTabReselect(int position) {
            }
        });
    }

    private void initRecyclerView() {
        billAdapter = new PersonalPayAdapter(R.layout.item_personal_pay);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(billAdapter);
        billAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The details block and its arrow are looked up for the clicked position, so the
                // toggle affects that row only.
                LinearLayout llPriceDetails = (LinearLayout) adapter.getViewByPosition(rvData, position, R.id.ll_price_details);
                ImageView ivPriceDetails = (ImageView) adapter.getViewByPosition(rvData, position, R.id.iv_price_details);
                switch (view.getId()) {
                    case R.id.ll_total_price:
                        // The arrow's visibility, set by the adapter, tells whether the row has
                        // details; when it is hidden the click does nothing.
                        if (ivPriceDetails.getVisibility() == View.VISIBLE) {
                            // A visible details block collapses and shows the down arrow; a hidden
                            // one expands and shows the up arrow.
                            if (llPriceDetails.getVisibility() == View.VISIBLE) {
                                llPriceDetails.setVisibility(View.GONE);
                                ivPriceDetails.setImageResource(R.drawable.icon_problem_down);
                            } else {
                                llPriceDetails.setVisibility(View.VISIBLE);
                                ivPriceDetails.setImageResource(R.drawable.icon_problem_up);
                            }
                        }
                        break;
                    case R.id.ll_liquidated_damages:
                        Intent intent = new Intent(PersonalPayActivity.this, BeOverdueDetailsActivity.class);
                        // The bill id goes out as a string extra; position indexes bills because
                        // the adapter shows this same list.
                        intent.putExtra("billId", "" + bills.get(position).getId());
                        CommonUtils.startActivityWithAnim(PersonalPayActivity.this, intent);
                        break;
                }
            }
        });
    }

    /**
     * Fetches the order's payees with the stored user id and token. On a non-empty list it
     * replaces payUsers and the tabs, shows the first payee's name, and loads bills for the payee
     * at selectedUserIndex.
     */
    private void loadPayUsers() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.backend.example/lease/Pay/getPayUserList", this, params, new DialogCallback<ResponseBean<PayUserListBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<PayUserListBean>> response) {
                List<PayUserListBean.UserListBean> userList = response.body().data.getUser_list();
                // With no payees nothing is cleared, so earlier tabs, name and bills stay on
                // screen.
                if (userList.size() > 0) {
                    // Both lists are cleared before refilling, so a reload does not append
                    // duplicates; tab i is built from payUsers entry i.
                    tabEntities.clear();
                    payUsers.clear();
                    payUsers.addAll(userList);
                    tvName.setText(payUsers.get(0).getReal_name());
                    for (int i = 0; i < payUsers.size(); i++) {
                        tabEntities.add(new TabEntity(R.drawable.icon_head, payUsers.get(i).getAvatar()));
                    }
                    ctlTab.setTabData(tabEntities);
                    loadUserBills();
                }
            }
        });
    }

    //获取账单数据
    private void loadUserBills() {
        // Requests the bills of the payee at selectedUserIndex within this order, so payUsers must
        // be non-empty when it is called. The response sets billInfo and the total label, then
        // shows either the list or the empty view.
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        params.put("owner_id", "" + payUsers.get(selectedUserIndex).getUid());
        HttpHelper.post("https://api.backend.example/lease/Pay/getUserBillList", this, params, new DialogCallback<ResponseBean<BillBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<BillBean>> response) {
                // billInfo and the total are replaced even when the list is empty, so the header
                // always matches the latest payee.
                billInfo = response.body().data;
                tvTotalPrice.setText(billInfo.getTotal_price());
                List<BillBean.BillListBean> billList = billInfo.getBill_list();
                // With three bills, the list is shown, the empty view hidden, and bills holds
                // those three; with zero, the empty view shows instead and bills ends up empty.
                if (billList.size() > 0) {
                    llHaveData.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    bills.clear();
                    bills.addAll(billList);
                    billAdapter.setNewData(bills);
                } else {
                    llHaveData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                    bills.clear();//不留上一个车主的账单
                    billAdapter.setNewData(bills);
                }
            }
        });
    }

    /**
     * A Handler built with the default constructor binds to the looper of the thread that creates
     * it, here the main thread, so handleMessage can update views and finish the activity.
     */
    @SuppressLint("HandlerLeak")
    private Handler payResultHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case ALIPAY_FLAG:
                    //支付宝支付返回码
                    AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                    String resultInfo = alipayResult.getResultInfo();
                    String resultStatus = alipayResult.getResultStatus();
                    Log.e("alipay====>resultInfo", resultInfo);
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // The caller receives RESULT_OK before the screen closes.
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(PersonalPayActivity.this);
                    } else {
                        // Any other status keeps the screen open and shows a toast; for 8000 the
                        // toast says the payment result is being confirmed.
                        if (resultStatus.equals("4000")) {
                            toastUtil.showMessage("");
                        } else if (resultStatus.equals("6001")) {
                            toastUtil.showMessage("");
                        } else if (resultStatus.equals("8000")) {
                            toastUtil.showMessage("支付结果确认中");
                        } else {
                            toastUtil.showMessage("");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 returning RESULT_OK triggers a fresh payee load and resets the tab
        // index to 0 and lastSelectedPosition to -1.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadPayUsers();
            selectedUserIndex = 0;
            lastSelectedPosition = -1;
        }
    }


    /**
     * Single handler for the five bound views, wired through the generated binding class.
     */
    @OnClick({R.id.btn_pay, R.id.iv_pay_explain, R.id.iv_back, R.id.iv_customer, R.id.iv_chat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.iv_customer:
                confirmDialog.show();
                break;
            case R.id.iv_chat:
                // Chat needs a loaded payee; the chat target id is that payee's uid followed by
                // "_3", and the title is their real name.
                if (!payUsers.isEmpty()) {
                    RongIM.getInstance().startPrivateChat(this, payUsers.get(selectedUserIndex).getUid() + "_3", payUsers.get(selectedUserIndex).getReal_name());
                }
                break;
            case R.id.btn_pay:
                if (bills.isEmpty()) break;//账单未加载或没有账单
                // The pay sheet is rebuilt on every tap, so its label and price reflect the
                // current payType and billInfo each time it opens.
                AnyLayer.with(this)
                        .contentView(R.layout.layout_personal_pay)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .onClickToDismiss(R.id.tv_cancel, new int[]{})
                        .gravity(Gravity.BOTTOM)
                        .contentAnim(new LayerManager.IAnim() {
                            @Override
                            public Animator inAnim(View target) {
                                return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                            }

                            @Override
                            public Animator outAnim(View target) {
                                return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                            }
                        })
                        .bindData(new LayerManager.IDataBinder() {
                            @Override
                            public void bind(AnyLayer layer) {
                                // payWayView is pointed at this sheet's label, so the method
                                // picker updates the sheet that is open.
                                payWayView = layer.getView(R.id.tv_pay_way);
                                TextView tvPrice = layer.getView(R.id.tv_price);
                                TextView tvConfirmPay = layer.getView(R.id.tv_confirm_pay);
                                // The label is set from payType; any other value leaves it
                                // unchanged.
                                switch (payType) {
                                    case ALIPAY_TYPE:
                                        payWayView.setText("");
                                        break;
                                    case WXPAY_TYPE:
                                        payWayView.setText("");
                                        break;
                                    default:
                                        break;
                                }
                                // The amount shown is total price plus transport price, both
                                // parsed from strings: "120.5" and "30" give 150.5, formatted as
                                // 150.50 before span styling; a string that is not a number makes
                                // parseDouble throw.
                                tvPrice.setText(CommonUtils.formatPriceSpan("" + priceFormat.format(Double.parseDouble(billInfo.getTotal_price()) + Double.parseDouble(billInfo.getTotal_transport_price()))));
                                LinearLayout llPayWay = layer.getView(R.id.ll_pay_way);
                                llPayWay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Opens the shared picker above this sheet; it changes
                                        // payType and the label, but not the price.
                                        payWayDialog.show();
                                    }
                                });
                                tvConfirmPay.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only the two known types act: each dismisses the sheet
                                        // and passes the matching pay_type string to requestPay.
                                        switch (payType) {
                                            case ALIPAY_TYPE:
                                                layer.dismiss();
                                                //支付宝支付
                                                requestPay("alipay");
                                                break;
                                            case WXPAY_TYPE:
                                                layer.dismiss();
                                                //微信支付
                                                requestPay("wxpay");
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                });
                            }
                        })
                        .show();
                break;
            case R.id.iv_pay_explain:
                CommonUtils.startActivityWithAnim(this, PayMoneyExplainActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Asks the server to start payment of the first entry in bills with the given pay_type, then
     * acts on the response. For Alipay, the returned order info goes to PayTask on a new thread;
     * for WeChat, a PayReq is filled from the returned fields and sent through the app-wide WeChat
     * API. Callers reach it only when bills is non-empty.
     */
    private void requestPay(final String type) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // Only bills index 0 is sent; with three bills listed, the first one's id goes out.
        params.put("bill_id", "" + bills.get(0).getId());
        params.put("pay_type", type);
        HttpHelper.post("https://api.backend.example/lease/Pay/payBill", this, params, new DialogCallback<ResponseBean<PayWayResultBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<PayWayResultBean>> response) {
                final PayWayResultBean result = response.body().data;
                // Branches on payType, which the confirm click already matched to type, so the
                // response is read as Alipay or WeChat data accordingly.
                switch (payType) {
                    case ALIPAY_TYPE:
                        //支付宝支付
                        Runnable payRunnable = new Runnable() {
                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(PersonalPayActivity.this);
                                Map<String, String> result1 = alipay.payV2(result.getAlipay_info(), true);
                                Message msg = new Message();
                                msg.what = ALIPAY_FLAG;
                                msg.obj = result1;
                                payResultHandler.sendMessage(msg);
                            }
                        };
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        break;
                    case WXPAY_TYPE:
                        //微信支付
                        PayReq req = new PayReq();
                        req.appId = result.getWxpay_info().getAppid();
                        req.partnerId = result.getWxpay_info().getPartnerid();
                        req.prepayId = result.getWxpay_info().getPrepayid();
                        req.packageValue = result.getWxpay_info().getPackageX();
                        req.nonceStr = result.getWxpay_info().getNoncestr();
                        req.timeStamp = "" + result.getWxpay_info().getTimestamp();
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
     * Built once. The balance, pc and union rows are hidden, leaving Alipay and WeChat. Picking
     * one shows only its check icon, stores its type in payType, updates payWayView in the open
     * pay sheet and closes the picker.
     */
    private void initPayWayDialog() {
        payWayDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_select_pay_way)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel, new int[]{})
                .gravity(Gravity.BOTTOM)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        LinearLayout llBalance = layer.getView(R.id.ll_balance_pay);
                        LinearLayout llPc = layer.getView(R.id.ll_pc_pay);
                        LinearLayout llUnion = layer.getView(R.id.ll_union_pay);
                        LinearLayout llAlipay = layer.getView(R.id.ll_alipay);
                        LinearLayout llWx = layer.getView(R.id.ll_wx_pay);
                        final ImageView ivBalance = layer.getView(R.id.iv_balance_pay);
                        final ImageView ivPc = layer.getView(R.id.iv_pc_pay);
                        final ImageView ivUnion = layer.getView(R.id.iv_union_pay);
                        final ImageView ivAlipay = layer.getView(R.id.iv_alipay);
                        final ImageView ivWx = layer.getView(R.id.iv_wx_pay);
                        llBalance.setVisibility(View.GONE);
                        llPc.setVisibility(View.GONE);
                        llUnion.setVisibility(View.GONE);
                        llAlipay.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ivBalance.setVisibility(View.GONE);
                                ivPc.setVisibility(View.GONE);
                                ivUnion.setVisibility(View.GONE);
                                ivAlipay.setVisibility(View.VISIBLE);
                                ivWx.setVisibility(View.GONE);
                                payType = ALIPAY_TYPE;
                                payWayView.setText("");
                                layer.dismiss();
                            }
                        });
                        llWx.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                ivBalance.setVisibility(View.GONE);
                                ivPc.setVisibility(View.GONE);
                                ivUnion.setVisibility(View.GONE);
                                ivAlipay.setVisibility(View.GONE);
                                ivWx.setVisibility(View.VISIBLE);
                                payType = WXPAY_TYPE;
                                payWayView.setText("");
                                layer.dismiss();
                            }
                        });
                    }
                });
    }


    //客服电话
    private void initConfirmDialog() {
        // Builds the reusable contact dialog shown by the customer button. Confirming closes it
        // and starts an ACTION_DIAL intent, which opens the dialer rather than placing the call;
        // the confirm text is tinted with a fixed color.
        confirmDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel, new int[]{})
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("");
                        tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                        tvConfirm.setText("");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                //用intent启动拨打电话
                                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse(""));
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                CommonUtils.startActivityWithAnim(PersonalPayActivity.this, intent);
                            }
                        });
                    }
                });
    }

}
