/*
 * Lists orders that await payment, page by page. The saved "userIdentity" chooses the source: 0
 * (also the default) loads personal orders with order_type 1, any other value loads company orders
 * with order_type 2. For company orders, an unverified company shows the empty view and sends no
 * request. Paging uses the same page and loadType scheme as the machine list: type 1 replaces the
 * list, type 2 appends, and page grows only after a non-empty page. The pay button opens a
 * personal pay screen for a result or a company pay screen without one; a RESULT_OK for request
 * 100 reloads from page 1.
 */
package com.io.excavating.ui.company.fragment;

import android.app.Activity;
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
import com.io.excavating.adapter.OrderPayAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.OrderPayBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.order.activity.OrderDetailsActivity;
import com.io.excavating.ui.order.activity.PayActivity;
import com.io.excavating.ui.order.activity.PersonalPayActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderPayFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private OrderPayAdapter adapter;
    /**
     * Same list instance that the adapter shows, so a click position indexes it directly.
     */
    private List<OrderPayBean.OrderListBean> orders = new ArrayList<>();
    /**
     * Next page to request; it grows by one only after a non-empty response.
     */
    private int page = 1;
    /**
     * 1 replaces the list and 2 appends; each request copies the value when it is sent.
     */
    private int loadType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_advance_charge;
    }

    @Override
    protected void initViews() {
        initAdapter();

        initRefresh();
    }

    private void initAdapter() {
        adapter = new OrderPayAdapter(R.layout.item_order_pay);
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a vertical divider of size 15 in the default background colour between order rows.
        rvData.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                intent.putExtra("orderId", orders.get(position).getId() + "");
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_pay:
                        // Identity is read at click time; 0, also the default when unset, takes
                        // the personal pay flow.
                        if (PrefsUtils.getInt("userIdentity", 0) == 0) {
                            Intent intent = new Intent(getActivity(), PersonalPayActivity.class);
                            intent.putExtra("orderId", orders.get(position).getId() + "");
                            intent.putExtra("payModel", orders.get(position).getPay_model());
                            // Request code 100 is the one onActivityResult checks to reload the
                            // list after a personal payment.
                            startActivityForResult(intent, 100);
                            // Sets this launch's transition animation, because the activity is
                            // started directly and not through CommonUtils.
                            getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                        } else {
                            Intent intent = new Intent(getActivity(), PayActivity.class);
                            intent.putExtra("orderId", orders.get(position).getId() + "");
                            intent.putExtra("payModel", orders.get(position).getPay_model());
                            // The company pay screen is started without a result, so returning
                            // from it does not reload the list.
                            CommonUtils.startActivityWithAnim(getActivity(), intent);
                        }

                        break;
                }
            }
        });
    }

    /**
     * page and loadType are not reset here; the first load relies on both fields starting at 1.
     */
    private void initRefresh() {
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        loadData();
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadType = 1;
                loadData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = 2;
                loadData();
            }
        }, rvData);
    }

    private void loadData() {
        // Identity is read on every load, so the source can change between refreshes if the saved
        // value changes.
        if (PrefsUtils.getInt("userIdentity", 0) == 0) {
            loadPersonalOrders();
        } else {
            loadCompanyOrders();
        }
    }

    private void loadPersonalOrders() {
        UserInfoBean bean = (UserInfoBean) PrefsUtils.getObject("userInfo");

        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        params.put("order_type", "1");
        // The personal request also sends the verified company id from the saved user info.
        params.put("company_id", bean.getVerify_company_id());
        params.put("page", page + "");
        // Captured so the callback handles the request it answers even if loadType changes before
        // the response arrives.
        final int type = loadType;
        HttpHelper.post("https://api.lease-service.example/lease/PersonalOrder/getPsyWorkingOrderList", this, params, new JsonCallback<ResponseBean<OrderPayBean>>() {

            @Override
            public void onSuccess(Response<ResponseBean<OrderPayBean>> response) {
                List<OrderPayBean.OrderListBean> orderList = response.body().data.getOrder_list();
                switch (type) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }

                        // An empty first page shows the no-data view and leaves page unchanged.
                        if (orderList.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);

                            orders.clear();
                            orders.addAll(orderList);
                            adapter.setNewData(orders);
                            page++;
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }

                        break;
                    case 2:
                        // Drops a load-more response that arrives after a newer refresh has set
                        // loadType back to 1.
                        if (loadType != 2) {
                            break;
                        }
                        if (orderList.size() > 0) {
                            adapter.loadMoreComplete();

                            orders.addAll(orderList);
                            adapter.setNewData(orders);
                            page++;
                        } else {
                            // An empty appended page ends paging and hides the end-of-list footer.
                            adapter.loadMoreEnd(true);
                        }

                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<OrderPayBean>> response) {
                super.onError(response);
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // Marks the load-more as failed so it can be retried with the same page number.
                if (type == 2) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    private void loadCompanyOrders() {
        UserInfoBean bean = (UserInfoBean) PrefsUtils.getObject("userInfo");

        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        params.put("order_type", "2");
        params.put("company_id", bean.getVerify_company_id());
        params.put("page", page + "");

        // 判断企业是否已经通过认证
        if (TextUtils.isEmpty(bean.getVerify_company_id())
                || bean.getVerify_company_id().equals("0")) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            llNoData.setVisibility(View.VISIBLE);
            rvData.setVisibility(View.GONE);

            return;
        }

        // Captured after the verification check, because the unverified path returns before any
        // request.
        final int type = loadType;
        HttpHelper.post("https://api.lease-service.example/lease/CompanyOrder/getPayWorkingOrderList", this, params, new JsonCallback<ResponseBean<OrderPayBean>>() {

            @Override
            public void onSuccess(Response<ResponseBean<OrderPayBean>> response) {
                List<OrderPayBean.OrderListBean> orderList = response.body().data.getOrder_list();
                switch (type) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }

                        if (orderList.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);

                            orders.clear();
                            orders.addAll(orderList);
                            adapter.setNewData(orders);
                            page++;
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }

                        break;
                    case 2:
                        // Same check as the personal list: a stale load-more response is ignored
                        // after a newer refresh.
                        if (loadType != 2) {
                            break;
                        }
                        if (orderList.size() > 0) {
                            adapter.loadMoreComplete();

                            orders.addAll(orderList);
                            adapter.setNewData(orders);
                            page++;
                        } else {
                            // No more company orders; paging stops and the end footer is hidden.
                            adapter.loadMoreEnd(true);
                        }

                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<OrderPayBean>> response) {
                super.onError(response);
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if (type == 2) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the personal pay screen (request 100) reloads; page is
        // reset to 1 and the spinner shown before the request.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadType = 1;
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
            loadData();
        }
    }
}
