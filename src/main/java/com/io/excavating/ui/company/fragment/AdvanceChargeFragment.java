/*
 * Shows the current user's unpaid advance-charge orders as a paged list with pull-to-refresh and
 * load-more, and lets the user pay one order through a bottom payment sheet that has a countdown.
 * The page number, load mode, chosen payment channel, selected order id and the sheet's channel
 * label are fields shared by the list callbacks, the dialogs and the payment code. A list load
 * branches on the stored user identity into a personal or company request, and each success either
 * replaces or appends rows. Confirming payment either opens a bank transfer screen or calls
 * prepayOrder, whose server reply starts the chosen channel's SDK. Results come back through the
 * handler, onResume, or an EventBus "cancelPay" event, which reloads the list from page one.
 */
package com.io.excavating.ui.company.fragment;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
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

import cn.iwgang.countdownview.CountdownView;

import com.alipay.sdk.app.PayTask;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valbedor.mobilepayment.activity.MainActivity;
import com.valbedor.mobilepayment.global.CPGlobalInfo;
import com.valbedor.mobilepayment.global.ResultInfo;
import com.valbedor.mobilepayment.utils.Utils;
import com.io.excavating.R;
import com.io.excavating.adapter.AdvanceChargeAdapter;
import com.io.excavating.base.BaseApplication;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.AdvanceChargeOrderBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.PayWayResultBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.company.activity.BankTransferActivity;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.company.activity.PayResultActivity;
import com.io.excavating.ui.order.activity.OrderDetailsActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.utils.AlipayResult;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.lzy.okgo.model.Response;
import com.tencent.mm.opensdk.modelpay.PayReq;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Fragment for unpaid advance-charge orders, with one payment sheet per order.
 */
public class AdvanceChargeFragment extends BaseFragment {

    /**
     * Pull-to-refresh container. Every full reload switches its spinner on, and every success or
     * error callback of a load switches it off.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * List of orders. It is swapped with llNoData: exactly one of the two is visible after a
     * refresh finishes.
     */
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    // 数据集合
    private List<AdvanceChargeOrderBean.OrderListBean> orderList = new ArrayList<>();
    // 适配器
    private AdvanceChargeAdapter adapter;
    // 分页页码
    private int page = 1;
    // 加载模式  1，刷新   2，加载更多
    private int loadMode = 1;
    // 加载模式：刷新
    private static final int MODE_REFRESH = 1;
    // 支付方式弹窗
    private AnyLayer payWayDialog;
    // 支付弹窗中显示的支付方式
    private TextView payWayView;

    // 线下支付
    public static final int PAY_PC = 1;
    // 余额支付
    private static final int PAY_BALANCE = 0;
    // 银联支付
    private static final int PAY_UNION = 2;
    // 支付宝支付
    private static final int PAY_ALIPAY = 3;
    // 微信支付
    private static final int PAY_WXPAY = 4;
    // 支付方式
    private int payWayType = PAY_PC;

    // 订单Id
    private String orderId;
    // 支付超时弹窗
    private AnyLayer timeoutDialog;

    /**
     * Layout resource that supplies the three bound views above.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advance_charge;
    }

    /**
     * Order matters here. Both reusable dialogs are built before the adapter because the pay
     * sheet's handlers show them. initRefresh comes last because it starts the first load at once
     * and registers the load-more listener on the adapter, which must already exist.
     */
    @Override
    protected void initViews() {
        // 注册EventBus
        EventBus.getDefault().register(this);

        // 初始化超时弹窗
        showTimeoutDialog();
        // 初始化支付方式弹窗
        showPayWayDialog();

        // 初始化适配器
        initAdapter();

        // 初始化下拉刷新
        initRefresh();
    }

    /**
     * 初始化超时弹窗
     */
    private void showTimeoutDialog() {
        // Built once and shown whenever a pay sheet's countdown reaches zero. Touching outside and
        // the back key are both disabled, so the confirm button is the only way out.
        timeoutDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .cancelableOnTouchOutside(false)
                .cancelableOnClickKeyBack(false)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvContent = anyLayer.getView(R.id.tv_content);
                        TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                        View line = anyLayer.getView(R.id.v_line);
                        // The divider and cancel button are hidden, which leaves a one-button
                        // notice with only the content text.
                        line.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView confirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                        tvContent.setText("抱歉，您操作超时，请重新下单！");
                        confirm.setText("");
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog is dismissed before the activity starts. The main
                                // screen is chosen by the stored userIdentity: 0, which is also
                                // the default when the key is absent, opens PersonalMainActivity,
                                // and any other value opens CompanyMainActivity.
                                anyLayer.dismiss();
                                if (PrefsUtils.getInt2("userIdentity", 0) == 0) {
                                    CommonUtils.startActivityWithAnim(getActivity(), PersonalMainActivity.class);
                                } else {
                                    CommonUtils.startActivityWithAnim(getActivity(), CompanyMainActivity.class);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 初始化支付方式弹窗
     */
    private void showPayWayDialog() {
        // Bottom sheet for choosing the payment channel, built once and reused by every pay sheet.
        // It is only shown from a pay sheet's binder, and that binder assigns payWayView first, so
        // payWayView is set before any row handler here runs.
        payWayDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_select_pay_way)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .gravity(Gravity.BOTTOM)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View view) {
                        // Slides the sheet in from the bottom and back out, the same as the order
                        // pay sheet.
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(view);
                    }

                    @Override
                    public Animator outAnim(View view) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(view);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer dialog) {
                        // One clickable row per channel. Each row has a matching check icon below.
                        LinearLayout balancePayLayout = dialog.getView(R.id.ll_balance_pay);
                        LinearLayout pcPayLayout = dialog.getView(R.id.ll_pc_pay);
                        LinearLayout unionPayLayout = dialog.getView(R.id.ll_union_pay);
                        LinearLayout alipayLayout = dialog.getView(R.id.ll_alipay);
                        LinearLayout wxPayLayout = dialog.getView(R.id.ll_wx_pay);
                        // Check icons. After a row is tapped, only that row's icon is visible.
                        final ImageView ivBalancePay = dialog.getView(R.id.iv_balance_pay);
                        final ImageView ivPcPay = dialog.getView(R.id.iv_pc_pay);
                        final ImageView ivUnionPay = dialog.getView(R.id.iv_union_pay);
                        final ImageView ivAlipay = dialog.getView(R.id.iv_alipay);
                        final ImageView ivWxPay = dialog.getView(R.id.iv_wx_pay);

                        // Each row handler follows the same steps. It shows only its own check
                        // mark, rewrites the pay sheet's label, stores its constant in payWayType
                        // and dismisses the sheet. The pay sheet's confirm button reads payWayType
                        // when tapped.
                        balancePayLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivBalancePay.setVisibility(View.VISIBLE);
                                ivPcPay.setVisibility(View.GONE);
                                ivUnionPay.setVisibility(View.GONE);
                                ivAlipay.setVisibility(View.GONE);
                                ivWxPay.setVisibility(View.GONE);
                                payWayView.setText("");
                                // When confirmed, balance payment only shows a toast and sends no
                                // request.
                                payWayType = PAY_BALANCE;
                                dialog.dismiss();
                            }
                        });

                        pcPayLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivBalancePay.setVisibility(View.GONE);
                                ivPcPay.setVisibility(View.VISIBLE);
                                ivUnionPay.setVisibility(View.GONE);
                                ivAlipay.setVisibility(View.GONE);
                                ivWxPay.setVisibility(View.GONE);
                                payWayView.setText("");
                                // When confirmed, offline payment opens BankTransferActivity and
                                // does not call the server.
                                payWayType = PAY_PC;
                                dialog.dismiss();
                            }
                        });

                        unionPayLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivBalancePay.setVisibility(View.GONE);
                                ivPcPay.setVisibility(View.GONE);
                                ivUnionPay.setVisibility(View.VISIBLE);
                                ivAlipay.setVisibility(View.GONE);
                                ivWxPay.setVisibility(View.GONE);
                                // When confirmed, this channel calls prepayOrder with the key
                                // "valbedor", and the reply starts the library's MainActivity.
                                payWayType = PAY_UNION;
                                payWayView.setText("");
                                dialog.dismiss();
                            }
                        });

                        alipayLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivBalancePay.setVisibility(View.GONE);
                                ivPcPay.setVisibility(View.GONE);
                                ivUnionPay.setVisibility(View.GONE);
                                ivAlipay.setVisibility(View.VISIBLE);
                                ivWxPay.setVisibility(View.GONE);
                                // When confirmed, this channel calls prepayOrder with "alipay",
                                // and the reply is paid through PayTask on a worker thread.
                                payWayType = PAY_ALIPAY;
                                payWayView.setText("");
                                dialog.dismiss();
                            }
                        });

                        wxPayLayout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ivBalancePay.setVisibility(View.GONE);
                                ivPcPay.setVisibility(View.GONE);
                                ivUnionPay.setVisibility(View.GONE);
                                ivAlipay.setVisibility(View.GONE);
                                ivWxPay.setVisibility(View.VISIBLE);
                                // When confirmed, this channel calls prepayOrder with "wxpay", and
                                // the reply is sent as a PayReq.
                                payWayType = PAY_WXPAY;
                                payWayView.setText("");
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        // The adapter is always given orderList through setNewData, so a click position indexes
        // orderList directly.
        adapter = new AdvanceChargeAdapter(R.layout.item_advance_charge);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // The order id is turned into a String by concatenation and passed as the
                // "orderId" extra.
                intent.putExtra("orderId", orderList.get(position).getId() + "");
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                // Among child views, only the pay button reacts.
                if (view.getId() == R.id.tv_pay) {
                    // Reads the countdown shown in the tapped row, so the pay sheet can continue
                    // from that row's remaining time.
                    final CountdownView countdownView = (CountdownView) adapter
                            .getViewByPosition(rvData, position, R.id.cv_remaining_time);
                    // Kept in a field because prepayOrder runs later, from the confirm handler.
                    // Opening another order's sheet overwrites it.
                    orderId = orderList.get(position).getId() + "";
                    // A new pay sheet is built on every tap, unlike the two dialogs that are built
                    // once in initViews.
                    AnyLayer.with(getActivity())
                            .contentView(R.layout.layout_order_pay)
                            .backgroundColorRes(R.color.colorDialogBg)
                            .onClickToDismiss(R.id.tv_cancel)
                            .gravity(Gravity.BOTTOM)
                            .contentAnim(new LayerManager.IAnim() {
                                @Override
                                public Animator inAnim(View view) {
                                    return per.goweii.anylayer.AnimHelper.createBottomInAnim(view);
                                }

                                @Override
                                public Animator outAnim(View view) {
                                    return per.goweii.anylayer.AnimHelper.createBottomOutAnim(view);
                                }
                            })
                            .bindData(new LayerManager.IDataBinder() {
                                @Override
                                public void bind(final AnyLayer dialog) {
                                    // 选择支付方式
                                    payWayView = dialog.getView(R.id.tv_pay_way);
                                    // 金额
                                    TextView tvPrice = dialog.getView(R.id.tv_price);
                                    // 确认支付
                                    TextView tvConfirmPay = dialog.getView(R.id.tv_confirm_pay);
                                    // 剩余时间
                                    CountdownView cvTime = dialog.getView(R.id.cv_time);
                                    // Starts one second below the row's remaining milliseconds.
                                    // For example, a row at 120000 ms starts the sheet at 119000
                                    // ms, so the sheet expires slightly before the row does.
                                    cvTime.start(countdownView.getRemainTime() - 1000);
                                    // At zero, the sheet closes and the non-cancelable timeout
                                    // dialog appears, which then sends the user to the main
                                    // screen.
                                    cvTime.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
                                        @Override
                                        public void onEnd(CountdownView cv) {
                                            // 关闭支付弹窗
                                            dialog.dismiss();
                                            // 显示支付超时弹窗
                                            timeoutDialog.show();
                                        }
                                    });

                                    // 初始化选中的支付方式
                                    switch (payWayType) {
                                        // payWayType keeps its value across sheets, starting as
                                        // PAY_PC. This switch sets the label for whichever channel
                                        // was chosen last, so a new sheet opens with the previous
                                        // choice.
                                        case PAY_BALANCE:
                                            payWayView.setText("");
                                            break;
                                        case PAY_PC:
                                            payWayView.setText("");
                                            break;
                                        case PAY_UNION:
                                            payWayView.setText("");
                                            break;
                                        case PAY_ALIPAY:
                                            payWayView.setText("");
                                            break;
                                        case PAY_WXPAY:
                                            payWayView.setText("");
                                            break;
                                    }

                                    // pay_price is turned into a string and formatted by
                                    // CommonUtils.formatPriceSpan for display.
                                    tvPrice.setText(CommonUtils.formatPriceSpan(orderList.get(position).getPay_price() + ""));

                                    // 选择支付方式
                                    dialog.getView(R.id.ll_pay_way).setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            // Opens the reusable channel-selection sheet over this
                                            // pay sheet.
                                            payWayDialog.show();
                                        }
                                    });

                                    // Dispatches on payWayType as it stands at the moment of the
                                    // tap.
                                    tvConfirmPay.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            switch (payWayType) {
                                                // This branch does not dismiss the sheet, so it
                                                // stays open after the toast.
                                                case PAY_BALANCE:
                                                    // 余额支付
                                                    toastUtil.showMessage("");
                                                    break;
                                                case PAY_PC:
                                                    // 线下支付
                                                    dialog.dismiss();
                                                    // Offline payment leaves the app's own flow to
                                                    // BankTransferActivity, with no server request.
                                                    CommonUtils.startActivityWithAnim(getActivity(), BankTransferActivity.class);
                                                    break;
                                                case PAY_UNION:
                                                    // 银联支付
                                                    dialog.dismiss();
                                                    // The three online channels pass a channel key
                                                    // string. prepayOrder's reply handler still branches
                                                    // on payWayType, not on this string, so the two
                                                    // agree only while payWayType is unchanged until the
                                                    // reply arrives.
                                                    prepayOrder("valbedor");
                                                    break;
                                                case PAY_ALIPAY:
                                                    // 支付宝支付
                                                    dialog.dismiss();
                                                    prepayOrder("alipay");
                                                    break;
                                                case PAY_WXPAY:
                                                    // 微信支付
                                                    dialog.dismiss();
                                                    prepayOrder("wxpay");
                                                    break;
                                            }
                                        }
                                    });
                                }
                            })
                            .show();
                }
            }
        });

        // 初始化列表相关配置
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a divider in the default background colour between rows of the vertical list.
        rvData.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL,
                15,
                getResources().getColor(R.color.colorDefaultBg)));
        // Attached last, after the layout manager and the decoration.
        rvData.setAdapter(adapter);
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        // 显示刷新
        srlRefresh.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        // The layout is measured first so that it has a size when the spinner is switched on in
        // code before the first layout pass. The first load starts right after this.
        srlRefresh.setRefreshing(true);
        // 加载列表
        loadOrders();

        // Colour of the refresh spinner.
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        // 设置下拉刷新监听器
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1 in refresh mode, so the success handler replaces the
                // whole list instead of appending to it.
                page = 1;
                loadMode = MODE_REFRESH;
                loadOrders();
            }
        });

        // 设置上拉加载更多监听器
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps page as it is. Each successful non-empty load has already
                // advanced it. For example, after a refresh page is 2, load-more asks for page 2,
                // and its success sets page to 3.
                loadMode = 2;
                loadOrders();
            }
        }, rvData);
    }

    /**
     * 加载列表数据
     */
    private void loadOrders() {
        // Uses the same stored userIdentity rule as the timeout dialog: 0 loads personal orders,
        // and anything else loads company orders.
        if (PrefsUtils.getInt2("userIdentity", 0) == 0) {
            loadPersonalOrders();
        } else {
            loadCompanyOrders();
        }
    }

    /**
     * 加载个人列表数据
     */
    private void loadPersonalOrders() {
        // The cached user object supplies verify_company_id, which is sent even for the personal
        // list.
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // 类型   1：个人  2:公司
        params.put("type", "1");
        // The personal request sends the company id as it is, with no empty or "0" check, unlike
        // loadCompanyOrders.
        params.put("company_id", userInfoBean.getVerify_company_id());
        params.put("page", "" + page);
        // Captures the mode when the request is sent, because a later pull or load-more can change
        // the loadMode field before this response arrives.
        final int mode = loadMode;
        HttpHelper.post("https://api.lease.example/lease/Order/getNoPayOrderList", this, params,
                new JsonCallback<ResponseBean<AdvanceChargeOrderBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<AdvanceChargeOrderBean>> response) {
                        // Uses the data object from the parsed response body, and its order_list,
                        // directly.
                        AdvanceChargeOrderBean dataBean = response.body().data;
                        List<AdvanceChargeOrderBean.OrderListBean> list = dataBean.getOrder_list();

                        switch (mode) {
                            // Refresh: the spinner stops, then rows are replaced only when the
                            // page has data.
                            case MODE_REFRESH:
                                // 刷新
                                if (srlRefresh.isRefreshing()) {
                                    srlRefresh.setRefreshing(false);
                                }
                                // 判断数据是否为空
                                if (list.size() > 0) {
                                    // A non-empty page shows the list and hides the empty view.
                                    llNoData.setVisibility(View.GONE);
                                    rvData.setVisibility(View.VISIBLE);
                                    // Clears and refills the same list instance that the adapter
                                    // and the click handlers use, then hands it to the adapter.
                                    orderList.clear();
                                    orderList.addAll(list);
                                    adapter.setNewData(orderList);
                                    // 页码加一
                                    page++;
                                } else {
                                    // On an empty page the empty view is shown, and orderList and
                                    // page are left unchanged. Page stays at 1 after a reset, so
                                    // the next pull asks for the first page again.
                                    llNoData.setVisibility(View.VISIBLE);
                                    rvData.setVisibility(View.GONE);
                                }
                                break;
                            // Load-more. Its value is 2, the same value the load-more listener
                            // stores in loadMode.
                            case 2:
                                // 加载更多
                                if (loadMode != 2) {
                                    // If a refresh has started since this request was sent,
                                    // loadMode is no longer 2, and this page is discarded so it is
                                    // not appended to the refreshed list.
                                    break;
                                }
                                if (list.size() > 0) {
                                    // Ends the loading footer, then appends the page and advances
                                    // to the next page number.
                                    adapter.loadMoreComplete();
                                    orderList.addAll(list);
                                    adapter.setNewData(orderList);
                                    page++;
                                } else {
                                    // There are no more rows. BaseQuickAdapter's loadMoreEnd(true)
                                    // hides the end footer instead of showing a "no more data"
                                    // view.
                                    adapter.loadMoreEnd(true);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<AdvanceChargeOrderBean>> response) {
                        // Any failure stops the spinner. A failed load-more also marks the footer
                        // as failed, and page is not advanced.
                        super.onError(response);
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (mode == 2) {
                            // Only requests sent in load-more mode change the footer state.
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * 加载公司列表数据
     */
    private void loadCompanyOrders() {
        // Builds the same request as the personal list, but with type "2", and sends it only when
        // the user has a company id.
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // 类型   1：个人  2:公司
        params.put("type", "2");
        params.put("company_id", userInfoBean.getVerify_company_id());
        params.put("page", "" + page);
        // A company id that is empty or "0" sends no request. The spinner is cleared and the empty
        // view is shown straight away.
        if (TextUtils.isEmpty(userInfoBean.getVerify_company_id())
                || userInfoBean.getVerify_company_id().equals("0")) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            llNoData.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);
        } else {
            // Captures the mode for the same reason as the personal request.
            final int mode = loadMode;
            HttpHelper.post("https://api.lease.example/lease/Order/getNoPayOrderList", this, params,
                    new JsonCallback<ResponseBean<AdvanceChargeOrderBean>>() {
                        @Override
                        public void onSuccess(Response<ResponseBean<AdvanceChargeOrderBean>> response) {
                            AdvanceChargeOrderBean dataBean = response.body().data;
                            List<AdvanceChargeOrderBean.OrderListBean> list = dataBean.getOrder_list();

                            // Handled the same way as the personal callback: a refresh replaces
                            // the rows or shows the empty view, and a load-more appends the page
                            // or ends loading. Each non-empty page advances page by one.
                            switch (mode) {
                                case MODE_REFRESH:
                                    // 刷新
                                    if (srlRefresh.isRefreshing()) {
                                        srlRefresh.setRefreshing(false);
                                    }
                                    // 判断数据是否为空
                                    if (list.size() > 0) {
                                        llNoData.setVisibility(View.GONE);
                                        rvData.setVisibility(View.VISIBLE);
                                        orderList.clear();
                                        orderList.addAll(list);
                                        adapter.setNewData(orderList);
                                        // 页码加一
                                        page++;
                                    } else {
                                        llNoData.setVisibility(View.VISIBLE);
                                        rvData.setVisibility(View.GONE);
                                    }
                                    break;
                                case 2:
                                    // 加载更多
                                    if (loadMode != 2) {
                                        // Drops a load-more page that has been overtaken by a
                                        // refresh started after the request.
                                        break;
                                    }
                                    if (list.size() > 0) {
                                        adapter.loadMoreComplete();
                                        orderList.addAll(list);
                                        adapter.setNewData(orderList);
                                        page++;
                                    } else {
                                        adapter.loadMoreEnd(true);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Response<ResponseBean<AdvanceChargeOrderBean>> response) {
                            // Same failure handling as the personal list: the spinner stops, and a
                            // load-more failure is reported to the footer.
                            super.onError(response);
                            if (srlRefresh.isRefreshing()) {
                                srlRefresh.setRefreshing(false);
                            }
                            if (mode == 2) {
                                adapter.loadMoreFail();
                            }
                        }
                    });
        }
    }

    /**
     * EventBus事件响应函数，取消支付后刷新列表
     *
     * @param bean
     */
    @Subscribe
    public void onEvent(EventBusBean bean) {
        // Only the "cancelPay" message triggers a reload. Like a pull, it resets to page 1 in
        // refresh mode and shows the spinner first.
        if (bean.getMsg().equals("cancelPay")) {
            page = 1;
            loadMode = MODE_REFRESH;
            // Measured before the spinner is switched on in code, as in initRefresh.
            srlRefresh.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            srlRefresh.setRefreshing(true);
            loadOrders();
        }
    }

    /**
     * 预付款订单发起支付
     *
     * @param payType
     */
    private void prepayOrder(final String payType) {
        // Sends the selected orderId and a channel key, and shows a dialog-backed request tied to
        // the activity. The reply carries the payload for the chosen channel, and the handler
        // reads only the field that matches payWayType.
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", orderId);
        params.put("pay_type", payType);
        HttpHelper.post("https://api.lease.example/lease/Order/payPrepaymentOrder", this, params,
                new DialogCallback<ResponseBean<PayWayResultBean>>(getActivity()) {
                    @Override
                    public void onSuccess(Response<ResponseBean<PayWayResultBean>> response) {
                        final PayWayResultBean payWayResultBean = response.body().data;
                        // Chooses the branch by the payWayType field, not by the payType argument.
                        // A balance or offline value matches no case, so nothing happens.
                        switch (payWayType) {
                            case PAY_UNION:
                                // 银联支付
                                // 获取项目包名，设置给chinaPay
                                Utils.setPackageName(getActivity().getPackageName());
                                // Hands the server's valbedor_info to the payment library's
                                // MainActivity. onResume reads the result back through
                                // Utils.getResultInfo.
                                Intent intent = new Intent(getActivity(), MainActivity.class);
                                intent.putExtra("orderInfo", payWayResultBean.getValbedor_info());
                                intent.putExtra("mode", "00");
                                startActivity(intent);
                                break;
                            case PAY_ALIPAY:
                                // 支付宝支付
                                Runnable payRunnable = new Runnable() {
                                    @Override
                                    public void run() {
                                        // Built with the current activity. The second argument of
                                        // payV2 is true.
                                        PayTask alipay = new PayTask(getActivity());
                                        Map<String, String> result = alipay.payV2(payWayResultBean.getAlipay_info(), true);
                                        // what = 1 is the only value the handler reacts to.
                                        Message msg = new Message();
                                        msg.what = 1;
                                        msg.obj = result;
                                        handler.sendMessage(msg);
                                    }
                                };
                                // A new thread is started for each payment attempt.
                                Thread payThread = new Thread(payRunnable);
                                payThread.start();
                                break;
                            case PAY_WXPAY:
                                // 微信支付
                                PayReq request = new PayReq();
                                request.appId = payWayResultBean
                                        .getWxpay_info().getAppid();
                                request.partnerId = payWayResultBean
                                        .getWxpay_info().getPartnerid();
                                request.prepayId = payWayResultBean
                                        .getWxpay_info().getPrepayid();
                                request.packageValue = payWayResultBean
                                        .getWxpay_info().getPackageX();
                                request.nonceStr = payWayResultBean
                                        .getWxpay_info().getNoncestr();
                                request.timeStamp = payWayResultBean
                                        .getWxpay_info().getTimestamp() + "";
                                request.sign = payWayResultBean
                                        .getWxpay_info().getSign();
                                // Sent through the API instance that BaseApplication holds.
                                BaseApplication.getWxApi().sendReq(request);
                                break;
                        }
                    }
                });
    }

    /**
     * A Handler built with the no-argument constructor uses the Looper of the thread that creates
     * this fragment. That is how the payment thread's result reaches view code.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Reacts only to the what = 1 messages posted by the payment thread.
            if (msg.what == 1) {
                // Wraps the result map to read the result text and the status code.
                AlipayResult alipayResult = new AlipayResult((Map<String, String>) msg.obj);
                String resultInfo = alipayResult.getResult();
                String resultStatus = alipayResult.getResultStatus();
                Log.e("alipay====>resultInfo", resultInfo);
                // Status "9000" triggers a full reload from page 1 with the spinner shown, and
                // then opens PayResultActivity.
                if (TextUtils.equals(resultStatus, "9000")) {
                    // 支付成功
                    page = 1;
                    loadMode = 1;
                    srlRefresh.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    srlRefresh.setRefreshing(true);
                    // 加载列表
                    loadOrders();
                    // 显示支付成功
                    CommonUtils.startActivityWithAnim(getActivity(), PayResultActivity.class);
                } else if (resultStatus.equals("4000")) {
                    toastUtil.showMessage("");
                } else if (resultStatus.equals("6001")) {
                    toastUtil.showMessage("");
                } else if (resultStatus.equals("8000")) {
                    // Status "8000" only shows a message that the payment result is being
                    // confirmed. The list is not reloaded.
                    toastUtil.showMessage("支付结果确认中");
                } else {
                    // Any other status only shows a toast.
                    toastUtil.showMessage("");
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including a return from the payment library's activity. A respCode
        // of "0000" opens PayResultActivity, any other non-empty code shows a toast, and a null
        // result or empty code does nothing.
        if (Utils.getResultInfo() != null) {
            ResultInfo resultInfo = Utils.getResultInfo();
            if (resultInfo.getRespCode() != null && !resultInfo.getRespCode().equals("")) {
                if (resultInfo.getRespCode().equals("0000")) {
                    CommonUtils.startActivityWithAnim(getActivity(), PayResultActivity.class);
                } else {
                    toastUtil.showMessage("");
                }
            }
        }
        // Called on every resume, after the stored result has been checked.
        CPGlobalInfo.init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in initViews. Unregistering here instead of in onStop means
        // "cancelPay" events still arrive while the fragment is in the background.
        EventBus.getDefault().unregister(this);
    }
}
