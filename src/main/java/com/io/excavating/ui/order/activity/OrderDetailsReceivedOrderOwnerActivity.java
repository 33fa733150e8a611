/*
 * Shows the paged list of vehicle owners who took an order, with pull-to-refresh and load-more.
 * Both gestures funnel into requestOwnerList, which posts the order id, the saved credentials and
 * the current page. Its callback either replaces workUserList (mode 1) or appends to it (mode 2).
 * page starts at 1 and advances only after a non-empty page arrives, so the next load-more asks
 * for the following page. Tapping a row's contact icon opens a private chat with that owner.
 */
package com.io.excavating.ui.order.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.OrderDetailsReceivedOrderOwnerAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.SelectedVehicleOwnerBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情接单车主
 *
 */

public class OrderDetailsReceivedOrderOwnerActivity extends BaseActivity {


    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private OrderDetailsReceivedOrderOwnerAdapter adapter;
    /**
     * Backing list handed to the adapter; child-click positions index into it, so it must hold
     * exactly the rows the adapter shows.
     */
    private List<SelectedVehicleOwnerBean.WorkUserListBean> workUserList = new ArrayList<>();
    /**
     * Next page to request; pull-to-refresh resets it to 1.
     */
    private int page = 1;
    /**
     * 1 replaces the list and 2 appends to it; each request reads it once when it is sent.
     */
    private int refreshMode = 1;
    /**
     * Counts replace-mode requests, so an append response started before the latest one is dropped.
     */
    private int refreshGeneration = 0;

    @Override
    protected void initEvents() {
        // Order matters: the adapter is created in initRecyclerView, and initRefreshLayout
        // then attaches the load-more listener to it.
        initTitleBar();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("接单车主");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(OrderDetailsReceivedOrderOwnerActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new OrderDetailsReceivedOrderOwnerAdapter(R.layout.item_order_details_received_order_owner);
        rvData.setLayoutManager(new LinearLayoutManager(OrderDetailsReceivedOrderOwnerActivity.this));
        rvData.addItemDecoration(new DividerItemDecoration(OrderDetailsReceivedOrderOwnerActivity.this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_connect:
                        // The chat target is the owner's uid with a fixed suffix, and the owner's
                        // real name is the chat title.
                        RongIM.getInstance().startPrivateChat(OrderDetailsReceivedOrderOwnerActivity.this, workUserList.get(position).getUid() + "_3", workUserList.get(position).getReal_name());
                        break;
                }
            }
        });

    }

    private void initRefreshLayout() {
        requestOwnerList();

        // The layout is measured before setRefreshing(true) so the spinner shows for the initial
        // replace-mode request, which was started just above.
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));

        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page and replaces the list.
                page = 1;
                refreshMode = 1;
                requestOwnerList();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is left alone because it already points one past the last page shown.
                refreshMode = 2;
                requestOwnerList();
            }
        }, rvData);
    }

    private void requestOwnerList() {
        // The mode is copied so the callback handles the response the way it was sent, even if
        // refreshMode changes before the response returns.
        final int mode = refreshMode;
        if (mode == 1) {
            // Only replace requests start a new generation; append requests just capture the
            // current one.
            refreshGeneration++;
        }
        final int generation = refreshGeneration;
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        map.put("page", page + "");
        HttpHelper.post("https://api.lease-app.example/lease/Order/getJoinWorkOrderUserList", OrderDetailsReceivedOrderOwnerActivity.this, map, new JsonCallback<ResponseBean<SelectedVehicleOwnerBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<SelectedVehicleOwnerBean>> response) {
                List<SelectedVehicleOwnerBean.WorkUserListBean> list = response.body().data.getWork_user_list();
                switch (mode) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // An empty first page shows the no-data view, but workUserList keeps its
                        // old rows and page stays unchanged.
                        if (list.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);

                            workUserList.clear();
                            workUserList.addAll(list);

                            adapter.setNewData(workUserList);
                            // E.g. page 1 arrives non-empty, so page becomes 2 and the next
                            // load-more fetches page 2.
                            page++;
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // E.g. an append is sent at generation 1 and a pull-to-refresh then makes
                        // it 2; the append's late page is ignored instead of being added to the
                        // fresh list.
                        if (generation != refreshGeneration) {
                            break;
                        }
                        // A non-empty page closes the loading footer and appends its rows; an
                        // empty page marks the end with loadMoreEnd(true).
                        if (list.size() > 0) {
                            adapter.loadMoreComplete();

                            workUserList.addAll(list);
                            adapter.setNewData(workUserList);
                            page++;
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<SelectedVehicleOwnerBean>> response) {
                super.onError(response);
                // A failure clears the spinner in either mode; an append failure also puts the
                // adapter's load-more footer into its failed state.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if (mode == 2) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_details_received_order_owner;
    }
}
