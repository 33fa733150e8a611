/*
 * Shows the user's in-progress orders in a paged, pull-to-refresh list and sends taps to the
 * detail, clock-record and completion screens. initViews sets up the list, the refresh controls
 * and a confirmation dialog, starts the first load, and registers for EventBus events, which
 * onDestroy unregisters. Every load goes through loadOrders, which picks the personal or the
 * company request from the stored user identity. Both request callbacks share orderList, pageIndex
 * and loadType. A refresh resets pageIndex to 1 with loadType 1, while a load-more reuses the
 * already advanced pageIndex with loadType 2.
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
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.InProgressOrderAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.InProgressOrderBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.order.activity.ClockRecordActivity;
import com.io.excavating.ui.order.activity.ConfirmCompletionActivity;
import com.io.excavating.ui.order.activity.OrderDetailsActivity;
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

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * @describe：进行中订单
 */
public class InProgressOrderFragment extends BaseFragment {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;

    private InProgressOrderAdapter orderAdapter;
    /**
     * Backing list handed to the adapter; the click handlers index it by adapter position, so it
     * must keep the same order as the displayed rows.
     */
    private List<InProgressOrderBean.OrderListBean> orderList = new ArrayList<>();

    /**
     * Next page to request; starts at 1 and only advances after a non-empty page arrives.
     */
    private int pageIndex = 1;
    /**
     * 1 marks a first-page refresh and 2 marks a load-more; each request copies it so its callback
     * knows which kind of reply it handles.
     */
    private int loadType = 1;
    private AnyLayer confirmDialog;
    /**
     * Id of the order whose completion button was tapped, read later by the shared dialog's
     * confirm handler.
     */
    private String selectedOrderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        setupRecyclerView();
        setupRefresh();
        setupConfirmDialog();

        // Paired with the unregister in onDestroy; onEvent receives the refresh messages.
        EventBus.getDefault().register(this);
    }

    /**
     * 初始化RecyclerView
     */
    private void setupRecyclerView() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrder.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 15,
                getResources().getColor(R.color.colorDefaultBg)));
        orderAdapter = new InProgressOrderAdapter(R.layout.item_in_progress_order);
        rvOrder.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
                // The numeric id is sent as a String extra by appending an empty string.
                intent.putExtra("orderId", orderList.get(position).getId() + "");
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_confirmation_completion:   //确认完工
                        // Set before show() because the single dialog instance only reads
                        // selectedOrderId when its confirm button is pressed.
                        selectedOrderId = orderList.get(position).getId() + "";
                        confirmDialog.show();
                        break;
                    case R.id.tv_punch_card_record:         //打卡记录
                        Intent intent = new Intent(getActivity(), ClockRecordActivity.class);
                        intent.putExtra("orderId", orderList.get(position).getId() + "");
                        intent.putExtra("startTime", orderList.get(position).getWork_start_time());
                        intent.putExtra("oilModel", orderList.get(position).getOil_model());
                        // Orders of type 1 pass the person's real name as constructionName; any
                        // other type passes the company name.
                        if (orderList.get(position).getType() == 1) {
                            intent.putExtra("constructionName", orderList.get(position).getReal_name());
                        } else {
                            intent.putExtra("constructionName", orderList.get(position).getCompany_name());
                        }
                        CommonUtils.startActivityWithAnim(getActivity(), intent);
                        break;
                }
            }
        });
    }

    /**
     * 初始化刷新
     */
    private void setupRefresh() {
        //第一次加载
        srlRefresh.measure(0, 0);
        // Measuring first gives the layout a size so the spinner can show on the first load, which
        // starts right away with pageIndex 1 and loadType 1.
        srlRefresh.setRefreshing(true);
        loadOrders();

        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from page 1 and marks the reply as a refresh.
                pageIndex = 1;
                loadType = 1;
                loadOrders();
            }
        });

        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is not changed here because the last successful load already advanced
                // it; for example, after page 1 arrives pageIndex is 2, so this asks for page 2.
                loadType = 2;
                loadOrders();
            }
        }, rvOrder);
    }

    /**
     * 完工确认弹窗
     */
    private void setupConfirmDialog() {
        // Built once and reused for every order; cancel dismisses through onClickToDismiss, while
        // confirm only opens ConfirmCompletionActivity and does not complete the order here.
        confirmDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        final TextView tvTitle = layer.getView(R.id.tv_title);
                        final TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        tvTitle.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        // Warns that sending the completion notice ends the order from 00:00 the
                        // next day.
                        tvContent.setText("发送确认完工通知即从次日00:00起将结束订单，请确认是否继续进行此操作");
                        tvConfirm.setText("前往操作");

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                Intent intent = new Intent(getActivity(), ConfirmCompletionActivity.class);
                                intent.putExtra("orderId", selectedOrderId);
                                CommonUtils.startActivityWithAnim(getActivity(), intent);
                            }
                        });
                    }
                });
    }

    /**
     * 按用户身份加载订单
     */
    private void loadOrders() {
        // A missing userIdentity counts as 0, so a user with no stored identity loads personal
        // orders.
        if (PrefsUtils.getInt2("userIdentity", 0) == 0) { //个人身份
            loadPersonalOrders();
        } else {                                                //企业身份
            loadCompanyOrders();
        }
    }

    /**
     * 加载企业工单列表
     */
    private void loadCompanyOrders() {
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_type", "2");
        params.put("company_id", userInfo.getVerify_company_id());
        params.put("page", pageIndex + "");
        // Without a verified company id (empty or "0"), no request is sent: the spinner stops and
        // the empty-state view replaces the list.
        if (TextUtils.isEmpty(userInfo.getVerify_company_id())
                || userInfo.getVerify_company_id().equals("0")) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            llNoOrder.setVisibility(View.VISIBLE);
            rvOrder.setVisibility(View.GONE);
            return;
        }
        // Captured so the callback acts on the load kind that sent this request, even if loadType
        // changes before the reply arrives.
        final int type = loadType;
        HttpHelper.post("https://api.orders.example/lease/CompanyOrder/getCompanyWorkingOrderList", this, params, new JsonCallback<ResponseBean<InProgressOrderBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<InProgressOrderBean>> response) {
                List<InProgressOrderBean.OrderListBean> orderListBeans = response.body().data.getOrder_list();
                switch (type) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // A non-empty first page replaces the rows and moves pageIndex to 2; an
                        // empty one shows the empty-state view and hides the list.
                        if (orderListBeans.size() > 0) {
                            llNoOrder.setVisibility(View.GONE);
                            rvOrder.setVisibility(View.VISIBLE);
                            orderList.clear();
                            orderList.addAll(orderListBeans);
                            orderAdapter.setNewData(orderList);
                            pageIndex++;
                        } else {
                            llNoOrder.setVisibility(View.VISIBLE);
                            rvOrder.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // If a refresh started after this load-more was sent, loadType is 1 again
                        // and the reply is dropped, so old pages are not appended to refreshed
                        // data.
                        if (loadType != 2) {
                            break;
                        }
                        if (orderListBeans.size() > 0) {
                            orderAdapter.loadMoreComplete();
                            orderList.addAll(orderListBeans);
                            orderAdapter.setNewData(orderList);
                            pageIndex++;
                        } else {
                            // An empty page ends paging; passing true hides the end-of-list
                            // footer.
                            orderAdapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<InProgressOrderBean>> response) {
                super.onError(response);
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // Only a load-more marks its footer as failed; a failed refresh just stops the
                // spinner and keeps the current rows.
                if (type == 2) {
                    orderAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 加载个人工单列表
     */
    private void loadPersonalOrders() {
        // Same flow as loadCompanyOrders but with order_type "1" and no check on the company id,
        // so the request is sent even when that id is empty or "0".
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_type", "1");
        params.put("company_id", userInfo.getVerify_company_id());
        params.put("page", pageIndex + "");
        final int type = loadType;
        HttpHelper.post("https://api.orders.example/lease/PersonalOrder/getPersonalWorkingOrderList", this, params, new JsonCallback<ResponseBean<InProgressOrderBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<InProgressOrderBean>> response) {
                List<InProgressOrderBean.OrderListBean> orderListBeans = response.body().data.getOrder_list();
                switch (type) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (orderListBeans.size() > 0) {
                            llNoOrder.setVisibility(View.GONE);
                            rvOrder.setVisibility(View.VISIBLE);
                            orderList.clear();
                            orderList.addAll(orderListBeans);
                            orderAdapter.setNewData(orderList);
                            pageIndex++;
                        } else {
                            llNoOrder.setVisibility(View.VISIBLE);
                            rvOrder.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // Same stale-reply guard as the company list: a load-more reply is dropped
                        // once a refresh has reset loadType to 1.
                        if (loadType != 2) {
                            break;
                        }
                        if (orderListBeans.size() > 0) {
                            orderAdapter.loadMoreComplete();
                            orderList.addAll(orderListBeans);
                            orderAdapter.setNewData(orderList);
                            pageIndex++;
                        } else {
                            orderAdapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<InProgressOrderBean>> response) {
                super.onError(response);
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if (type == 2) {
                    orderAdapter.loadMoreFail();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        // An event with the message "refreshInProgressOrder" reloads from page 1 with the spinner
        // shown; any other message is ignored.
        if (eventBusBean.getMsg().equals("refreshInProgressOrder")) {
            pageIndex = 1;
            loadType = 1;
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
            loadOrders();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed fragment and removes the fragment
        // from EventBus.
        EventBus.getDefault().unregister(this);
    }
}
