/*
 * Shows the user's calling orders in a swipe-to-refresh list that loads more pages as the user
 * scrolls. It fetches them from a personal or company endpoint, chosen by the stored user
 * identity. initViews builds the list, wires the listeners, starts the first load and registers on
 * EventBus; pull-to-refresh, load-more and two EventBus messages all end in loadOrders. The fields
 * page, loadMode and requestSeq are shared between the triggers and the network callbacks: the
 * next page to ask for, whether a reply replaces or appends, and which reply is still current.
 * Taps on a row or its buttons open other order screens keyed by the order id.
 */
package com.io.excavating.ui.order.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.CallInOrderAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.CallInOrderBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.order.activity.CancelOrderWithoutReasonActivity;
import com.io.excavating.ui.order.activity.MoreGrabSheetOwnerActivity;
import com.io.excavating.ui.order.activity.OrderDetailsActivity;
import com.io.excavating.ui.order.activity.SelectedVehicleOwnerActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 待接单
 */

public class CallInOrderFragment extends BaseFragment {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;

    /**
     * Created in initRecyclerView, which must run before setListeners because the load-more
     * listener is attached to this adapter.
     */
    private CallInOrderAdapter adapter;
    /**
     * Backing list handed to the adapter; the click handlers index into it by adapter position, so
     * it must always hold the rows on screen.
     */
    private List<CallInOrderBean.OrderListBean> orders = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 on refresh and raised only after a non-empty page
     * arrives: the first load asks for page 1, gets rows, and page becomes 2, so the next
     * load-more asks for 2.
     */
    private int page = 1;
    /**
     * The callbacks read this field when a reply arrives; it is not captured when the request is
     * sent.
     */
    private int loadMode = 1; // 数据加载模式(1.默认 2.分页)
    /**
     * Goes up on each pull-to-refresh or reload. Replies to requests sent before the latest one
     * are ignored.
     */
    private int requestSeq = 0;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        // Must come first so that adapter is non-null when setListeners registers the load-more
        // listener.
        initRecyclerView();
        setListeners();
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
    }

    private void setListeners() {
        // The layout is measured before setRefreshing(true) so the indicator can show on this
        // first load, which starts before any layout pass.
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        // Initial load runs with the defaults page 1 and loadMode 1.
        loadOrders();
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Bumping requestSeq makes any reply still in flight stale, and page 1 with mode 1
                // makes the reply replace the list.
                requestSeq++;
                page = 1;
                loadMode = 1;
                loadOrders();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps the current requestSeq and the page left by the last successful
                // reply, so a later refresh discards its reply.
                loadMode = 2;
                loadOrders();
            }
        }, rvOrder);
    }

    private void initRecyclerView() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        // Divider of 15 in the default background colour between rows.
        rvOrder.addItemDecoration(new DividerItemDecoration(getActivity()
                , LinearLayoutManager.VERTICAL, 15
                , getResources().getColor(R.color.colorDefaultBg)));
        adapter = new CallInOrderAdapter(R.layout.item_call_in_order);
        rvOrder.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // The numeric id is turned into a String by concatenating with the empty string;
                // every screen opened here receives it that way.
                intent.putExtra("orderId", "" + orders.get(position).getId());
                intent.putExtra("whetherShowReceiveOrderOwner", false);
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child ids not listed here are ignored. The ll_selected branch also passes the
                // number of machines the order needs.
                switch (view.getId()) {
                    case R.id.tv_cancel_order:
                        Intent intent1 = new Intent(getActivity(), CancelOrderWithoutReasonActivity.class);
                        intent1.putExtra("orderId", "" + orders.get(position).getId());
                        CommonUtils.startActivityWithAnim(getActivity(), intent1);
                        break;
                    case R.id.tv_view_more:
                        Intent intent2 = new Intent(getActivity(), MoreGrabSheetOwnerActivity.class);
                        intent2.putExtra("orderId", "" + orders.get(position).getId());
                        CommonUtils.startActivityWithAnim(getActivity(), intent2);
                        break;
                    case R.id.ll_selected:
                        Intent intent = new Intent(getActivity(), SelectedVehicleOwnerActivity.class);
                        intent.putExtra("orderId", "" + orders.get(position).getId());
                        intent.putExtra("needNumber", orders.get(position).getWork_total_info()
                                .getNeed_machine_number());
                        CommonUtils.startActivityWithAnim(getActivity(), intent);
                        break;
                }
            }
        });
    }

    private void loadOrders() {
        // A stored value of 0, or no value (default 0), selects personal orders; any other value
        // selects company orders.
        int identity = PrefsUtils.getInt2("userIdentity", 0);
        if (identity == 0) {
            requestPersonalOrders();
        } else {
            requestCompanyOrders();
        }
    }

    private void requestCompanyOrders() {
        // Read from preferences and cast; its verified company id decides whether a company
        // request is made at all.
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_type", "2"); // 订单类型(1:个人 2:公司)
        params.put("company_id", userInfoBean.getVerify_company_id());
        params.put("page", "" + page);
        // An empty or "0" company id means no request is sent: the spinner is stopped and the
        // empty-state view shown instead of the list.
        if (TextUtils.isEmpty(userInfoBean.getVerify_company_id())
                || userInfoBean.getVerify_company_id().equals("0")) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            llNoOrder.setVisibility(View.VISIBLE);
            rvOrder.setVisibility(View.GONE);
        } else {
            // Captured so the callback can tell whether a newer refresh has started since this
            // request was sent.
            final int seq = requestSeq;
            HttpHelper.post("https://api.orders.example/lease/CompanyOrder/getCompanyCallingOrderList", this,
                    params, new JsonCallback<ResponseBean<CallInOrderBean>>() {
                        @Override
                        public void onSuccess(Response<ResponseBean<CallInOrderBean>> o) {
                            // Stale reply from a superseded request: dropped without touching the
                            // list or page.
                            if (seq != requestSeq) {
                                return;
                            }
                            List<CallInOrderBean.OrderListBean> dataBeans = o.body().data.getOrder_list();
                            // Mode 1 replaces the list or shows the empty view; mode 2 appends or
                            // ends paging. No other mode value does anything.
                            switch (loadMode) {
                                case 1:
                                    if (srlRefresh.isRefreshing()) {
                                        srlRefresh.setRefreshing(false);
                                    }
                                    if (dataBeans.size() > 0) {
                                        llNoOrder.setVisibility(View.GONE);
                                        rvOrder.setVisibility(View.VISIBLE);
                                        orders.clear();
                                        orders.addAll(dataBeans);
                                        // The same orders list is passed back in, so the adapter
                                        // and the click handlers share one list.
                                        adapter.setNewData(orders);
                                        // Raised only when rows came back, so an empty refresh
                                        // leaves page at 1.
                                        page++;
                                    } else {
                                        llNoOrder.setVisibility(View.VISIBLE);
                                        rvOrder.setVisibility(View.GONE);
                                    }
                                    break;
                                case 2:
                                    if (dataBeans.size() > 0) {
                                        // Clears the adapter's loading footer before the new rows
                                        // are appended.
                                        adapter.loadMoreComplete();
                                        orders.addAll(dataBeans);
                                        adapter.setNewData(orders);
                                        page++;
                                    } else {
                                        // No more rows: the adapter stops asking for further
                                        // pages; true is the adapter's gone flag.
                                        adapter.loadMoreEnd(true);
                                    }
                                    break;
                            }
                        }

                        @Override
                        public void onError(Response<ResponseBean<CallInOrderBean>> o) {
                            // The base handling runs even for stale replies; only the UI updates
                            // below are skipped.
                            super.onError(o);
                            if (seq != requestSeq) {
                                return;
                            }
                            // The pull-to-refresh spinner is cleared, and a failed load-more is
                            // reported to the adapter.
                            if (srlRefresh.isRefreshing()) {
                                srlRefresh.setRefreshing(false);
                            }
                            if (loadMode == 2) {
                                adapter.loadMoreFail();
                            }
                        }
                    });
        }
    }

    /**
     * Personal counterpart of requestCompanyOrders: no company id parameter and no empty-id check,
     * with the same stale check and replace-or-append handling.
     */
    private void requestPersonalOrders() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_type", "1"); // 订单类型(1:个人 2:公司)
        params.put("page", "" + page);
        // Same staleness token as in the company request.
        final int seq = requestSeq;
        HttpHelper.post("https://api.orders.example/lease/PersonalOrder/getPersonalCallingOrderList", this,
                params, new JsonCallback<ResponseBean<CallInOrderBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<CallInOrderBean>> o) {
                        if (seq != requestSeq) {
                            return;
                        }
                        List<CallInOrderBean.OrderListBean> dataBeans = o.body().data.getOrder_list();
                        switch (loadMode) {
                            case 1:
                                if (srlRefresh.isRefreshing()) {
                                    srlRefresh.setRefreshing(false);
                                }
                                // A non-empty first page replaces the list and moves page to 2; an
                                // empty one shows the empty view and keeps page at 1.
                                if (dataBeans.size() > 0) {
                                    llNoOrder.setVisibility(View.GONE);
                                    rvOrder.setVisibility(View.VISIBLE);
                                    orders.clear();
                                    orders.addAll(dataBeans);
                                    adapter.setNewData(orders);
                                    page++;
                                } else {
                                    llNoOrder.setVisibility(View.VISIBLE);
                                    rvOrder.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                // Appends rows and advances page; an empty page ends paging.
                                if (dataBeans.size() > 0) {
                                    adapter.loadMoreComplete();
                                    orders.addAll(dataBeans);
                                    adapter.setNewData(orders);
                                    page++;
                                } else {
                                    adapter.loadMoreEnd(true);
                                }
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<CallInOrderBean>> o) {
                        super.onError(o);
                        if (seq != requestSeq) {
                            return;
                        }
                        // Only the refresh indicator and a failed load-more are touched; the list
                        // keeps its current rows.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (loadMode == 2) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }

    /**
     * Handles reload requests from other screens, such as after an order is changed or paid.
     */
    @Subscribe
    public void onEvent(EventBusBean message) {
        // Only these two messages trigger a reload. getMsg() is dereferenced, so a message with
        // null text would throw here.
        if (message.getMsg().equals("refreshCallInOrder")
                || message.getMsg().equals("paySuccess")) {
            // Same reset as pull-to-refresh, plus showing the indicator, since the user did not
            // pull.
            requestSeq++;
            page = 1;
            loadMode = 1;
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
            loadOrders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the EventBus would keep referring to the destroyed fragment and deliver
        // events to it.
        EventBus.getDefault().unregister(this);
    }
}
