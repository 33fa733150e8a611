/*
 * Shows a paged list of orders waiting to start work and lets the user open an order, cancel it,
 * or confirm that work begins. The stored user identity decides which of two endpoints is asked.
 * Pull-to-refresh resets paging to page 1 and replaces the list, and reaching the end of the list
 * appends the next page through the adapter's load-more hook. pageNo, loadAction and orders are
 * shared by the request methods and their callbacks, and each callback keeps the loadAction value
 * from when its request was sent. A successful start confirmation reloads from page 1.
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
import com.io.excavating.adapter.ToBeginToOrderAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.ToBeginOrderBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.order.activity.CancelOrderActivity;
import com.io.excavating.ui.order.activity.OrderDetailsActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @description : 待开工
 */
public class ToBeginToOrderFragment extends BaseFragment implements ToBeginToOrderAdapter.OnConfirmListener {


    /**
     * These fields are filled by the companion binding class, which throws if any of the three ids
     * is missing from the layout, and they are null again after unbind.
     */
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;


    /**
     * Created in initViews2. initListeners and both request callbacks use it, so initViews2 must
     * run first.
     */
    private ToBeginToOrderAdapter adapter;
    /**
     * The list is handed to the adapter with setNewData, so adapter positions index straight into
     * it in the click handlers.
     */
    private List<ToBeginOrderBean.OrderListBean> orders = new ArrayList<>();
    /**
     * Holds the next page to request. A refresh sets it to 1, and it advances only after a page
     * returns at least one order. Example: a refresh loads page 1 and leaves 2, a load-more then
     * asks for page 2 and leaves 3, and an empty page leaves it unchanged.
     */
    private int pageNo = 1;
    // 1 = refresh, 2 = load more
    private int loadAction = 1;


    @Override
    protected void initViews() {
        // The views and adapter must exist before the listeners are set and the first load starts.
        initViews2();
        initListeners();
    }

    private void initListeners() {
        // The layout is measured before setRefreshing so the spinner can display before the first
        // layout pass. The first load then runs with pageNo and loadAction at their initial value
        // of 1.
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        loadOrders();

        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over from page 1 and replaces the list rather than appending.
                pageNo = 1;
                loadAction = 1;
                loadOrders();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is left as is, because each successful page has already advanced it to
                // the next one.
                loadAction = 2;
                loadOrders();
            }
        }, rvOrder);


    }

    private void initViews2() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrder.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, 15,
                getResources().getColor(R.color.colorDefaultBg)));
        adapter = new ToBeginToOrderAdapter(R.layout.item_to_begin_to_order);
        adapter.setListener(this);
        rvOrder.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // The id is sent as a string. position indexes orders because the adapter shares
                // that list.
                intent.putExtra("orderId", orders.get(position).getId() + "");
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the cancel button is handled; any other child view id does nothing.
                switch (id) {
                    case R.id.tv_cancel_order: {
                        Intent intent = new Intent(getActivity(), CancelOrderActivity.class);
                        intent.putExtra("orderId", orders.get(position).getId() + "");
                        CommonUtils.startActivityWithAnim(getActivity(), intent);
                    }
                    break;
                }
            }
        });
    }


    private void loadOrders() {
        // Identity 0, which is also the default when nothing is stored, takes the personal path;
        // any other value takes the company path.
        if (PrefsUtils.getInt2("userIdentity", 0) == 0) {
            requestPersonalOrders();
        } else {
            requestCompanyOrders();
        }
    }


    private void requestCompanyOrders() {
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_type", "2");
        // The company id is put into the params as read and is only checked below, before anything
        // is sent.
        params.put("company_id", userInfoBean.getVerify_company_id());
        params.put("page", pageNo + "");

        // Without a verified company id (empty or "0") no request is made. The spinner stops, the
        // empty view shows, and pageNo stays unchanged.
        if (TextUtils.isEmpty(userInfoBean.getVerify_company_id())
                || userInfoBean.getVerify_company_id().equals("0")) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            llNoOrder.setVisibility(View.VISIBLE);
            rvOrder.setVisibility(View.GONE);
            return;
        }

        // The action is captured so the callback handles the response as the kind of load that
        // sent it, even if loadAction changes before the reply arrives.
        final int action = loadAction;
        HttpHelper.post("https://api.lease-app.example/lease/CompanyOrder/getCompanyWaitingStartOrderList", this, params,
                new JsonCallback<ResponseBean<ToBeginOrderBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<ToBeginOrderBean>> response) {
                        // rescode holds the orders of the page just returned.
                        List<ToBeginOrderBean.OrderListBean> rescode = response.body().data.getOrder_list();
                        switch (action) {
                            case 1: {
                                if (srlRefresh.isRefreshing()) {
                                    srlRefresh.setRefreshing(false);
                                }
                                // A non-empty first page replaces the list and moves pageNo to 2.
                                // An empty one only swaps in the empty view.
                                if (rescode.size() > 0) {
                                    llNoOrder.setVisibility(View.GONE);
                                    rvOrder.setVisibility(View.VISIBLE);
                                    orders.clear();
                                    orders.addAll(rescode);
                                    adapter.setNewData(orders);
                                    pageNo++;
                                } else {
                                    llNoOrder.setVisibility(View.VISIBLE);
                                    rvOrder.setVisibility(View.GONE);
                                }
                            }
                            break;
                            case 2: {
                                // If a refresh set loadAction back to 1 after this load-more was
                                // sent, this page is dropped so it is not appended to the
                                // refreshed list.
                                if (loadAction != 2) {
                                    break;
                                }
                                // A non-empty page is appended and pageNo advances. An empty page
                                // tells the adapter there is nothing more to load.
                                if (rescode.size() > 0) {
                                    adapter.loadMoreComplete();
                                    orders.addAll(rescode);
                                    adapter.setNewData(orders);
                                    pageNo++;
                                } else {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                            break;
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<ToBeginOrderBean>> response) {
                        super.onError(response);
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // Only a load-more is marked as failed. pageNo is unchanged, so a retry
                        // asks for the same page.
                        if (action == 2) {
                            adapter.loadMoreFail();
                        }
                    }
                });

    }


    /**
     * Follows the same flow as requestCompanyOrders, except that it sends order_type 1 to the
     * personal endpoint and skips the company id check.
     */
    private void requestPersonalOrders() {
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_type", "1");
        params.put("company_id", userInfoBean.getVerify_company_id());
        params.put("page", pageNo + "");
        final int action = loadAction;

        HttpHelper.post("https://api.lease-app.example/lease/PersonalOrder/getPersonalWaitingStartOrderList", this, params,
                new JsonCallback<ResponseBean<ToBeginOrderBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<ToBeginOrderBean>> response) {
                        List<ToBeginOrderBean.OrderListBean> rescode = response.body().data.getOrder_list();
                        switch (action) {
                            case 1: {
                                if (srlRefresh.isRefreshing()) {
                                    srlRefresh.setRefreshing(false);
                                }

                                if (rescode.size() > 0) {
                                    llNoOrder.setVisibility(View.GONE);
                                    rvOrder.setVisibility(View.VISIBLE);
                                    orders.clear();
                                    orders.addAll(rescode);
                                    adapter.setNewData(orders);
                                    pageNo++;
                                } else {
                                    llNoOrder.setVisibility(View.VISIBLE);
                                    rvOrder.setVisibility(View.GONE);
                                }
                            }
                            break;
                            case 2: {
                                if (loadAction != 2) {
                                    break;
                                }
                                if (rescode.size() > 0) {
                                    adapter.loadMoreComplete();
                                    orders.addAll(rescode);
                                    adapter.setNewData(orders);
                                    pageNo++;
                                } else {
                                    adapter.loadMoreEnd(true);
                                }
                            }
                            break;
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<ToBeginOrderBean>> response) {
                        super.onError(response);
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (action == 2) {
                            adapter.loadMoreFail();
                        }
                    }
                });
    }


    /**
     * Asks the server to confirm that work starts on an order. The current user's id goes as uid
     * and the passed userId goes as owner_uid.
     */
    private void confirmStartWork(String orderId, String userId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", orderId);
        params.put("owner_uid", userId);

        HttpHelper.post("https://api.lease-app.example/lease/Order/confirmGoToWork", this, params,
                new DialogCallback<BaseResponseBean>(getActivity()) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {

                        // Status 1 reloads from page 1 with the spinner shown, and 102 calls
                        // showTokenOverdueDialog. Any other status shows the server's info text,
                        // since placing default first does not change matching.
                        switch (response.body().status) {
                            default:
                                toastUtil.showMessage(response.body().info);
                                break;
                            case 1: {
                                pageNo = 1;
                                loadAction = 1;
                                srlRefresh.measure(0, 0);
                                srlRefresh.setRefreshing(true);
                                loadOrders();
                            }
                            break;
                            case 102:
                                showTokenOverdueDialog();
                                break;
                        }
                    }
                });

    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    public void onConfirm(String orderId, String userId) {
        confirmStartWork(orderId, userId);
    }
}
