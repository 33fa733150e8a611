/*
 * Shows the vehicle owner's orders that are waiting to start as a paged list with pull-to-refresh
 * and load-more. From a row the owner can open the order details, open
 * VOReceiveOrderOwnerActivity, or confirm going on duty. initViews wires the adapter first, then
 * sends the first page request, then builds the confirmation dialog. loadOrderList posts the page
 * request; on success it either replaces the list (refresh) or appends to it (load more), and it
 * advances pageNum only when a page brings rows. Confirming duty posts the selected order id and,
 * on success, reloads from page one.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.VOToBeginToOrderAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VOToBeginOrderBean;
import com.io.excavating.ui.vehicleowner.activity.VOOrderDetailsActivity;
import com.io.excavating.ui.vehicleowner.activity.VOReceiveOrderOwnerActivity;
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

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class VOToBeginToOrderFragment extends BaseFragment {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    private VOToBeginToOrderAdapter orderAdapter;
    /**
     * Backing list given to the adapter through setNewData; a refresh clears and refills it and
     * load more appends to it. Click handlers index into it by adapter position, so it must keep
     * the same order as the adapter's rows.
     */
    private List<VOToBeginOrderBean.OrderListBean> orderList = new ArrayList<>();
    // loadMode: 1 = refresh, 2 = load more
    private int pageNum = 1, loadMode = 1;
    /**
     * Set by the on-duty button just before the dialog is shown, and read when the dialog's
     * confirm button is pressed, because one dialog instance serves every row.
     */
    private String selectedOrderId;
    private AnyLayer confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        // initAdapter must run first, since initRefresh attaches the load-more listener to
        // orderAdapter and starts loading into it.
        initAdapter();
        initRefresh();
        initDialog();

        // Text for the empty-state view, which loadOrderList shows when a refresh returns no rows.
        tvDescription.setText("暂无订单，赶紧抢一单吧！");
    }

    private void initAdapter() {
        orderAdapter = new VOToBeginToOrderAdapter(R.layout.item_vo_to_begin_to_order);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VOOrderDetailsActivity.class);
                // The id is appended to an empty string, so the details screen gets it as a String
                // extra.
                intent.putExtra("orderId", orderList.get(position).getId() + "");
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_on_duty:
                        // Remember which row's order the dialog is confirming before it is shown.
                        selectedOrderId = orderList.get(position).getId() + "";
                        confirmDialog.show();
                        break;
                    case R.id.ll_more:
                        // Opens VOReceiveOrderOwnerActivity with the same string order id that a
                        // row tap sends.
                        Intent intent = new Intent(getActivity(), VOReceiveOrderOwnerActivity.class);
                        intent.putExtra("orderId", orderList.get(position).getId() + "");
                        CommonUtils.startActivityWithAnim(getActivity(), intent);
                        break;
                }
            }
        });

        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));
        rvOrder.setAdapter(orderAdapter);
    }

    private void initRefresh() {
        // The first request goes out before the spinner is switched on; its callback turns the
        // spinner off again on both success and error.
        loadOrderList();

        // The layout is measured before the spinner is switched on, because this runs during view
        // setup, before the layout has necessarily been laid out.
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always restarts from page 1 in refresh mode.
                pageNum = 1;
                loadMode = 1;
                loadOrderList();
            }
        });
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more keeps the current pageNum, which already points one past the last page
                // received.
                loadMode = 2;
                loadOrderList();
            }
        }, rvOrder);
    }

    private void initDialog() {
        confirmDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        tvTitle.setText("是否确定已上岗");
                        tvContent.setText("请确保您的车辆已经到达施工地点");
                        tvContent.setTextColor(Color.parseColor("#666666"));
                        tvContent.setVisibility(View.VISIBLE);
                        tvConfirm.setTextColor(Color.parseColor("#00458E"));

                        // Confirm closes the dialog and sends whatever order id selectedOrderId
                        // holds at the moment of the tap.
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                startWork(selectedOrderId);
                            }
                        });
                    }
                });
    }

    private void loadOrderList() {
        Map<String, String> map = new HashMap<>();
        // uid and token come from preferences and fall back to empty strings when nothing is
        // stored.
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("page", pageNum + "");
        // The mode is copied when the request is sent, so the callback knows which kind of request
        // this response answers even if loadMode changes while the request is in flight.
        final int mode = loadMode;

        HttpHelper.post("https://api.service.example/lease/OwnerOrder/getOwnerWaitingStartOrderList", this, map, new JsonCallback<ResponseBean<VOToBeginOrderBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<VOToBeginOrderBean>> response) {
                List<VOToBeginOrderBean.OrderListBean> list = response.body().data.getOrder_list();
                long nowTimeStamp = response.body().timestamp;
                // The server's timestamp from this response is handed to the adapter as its start
                // time.
                orderAdapter.setStartTime(nowTimeStamp);

                switch (mode) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }

                        // A non-empty refresh replaces the whole list and moves to page 2. An
                        // empty refresh shows the no-order view, hides the list and leaves pageNum
                        // at 1.
                        if (list.size() > 0) {
                            llNoOrder.setVisibility(View.GONE);
                            rvOrder.setVisibility(View.VISIBLE);
                            orderList.clear();
                            orderList.addAll(list);
                            orderAdapter.setNewData(orderList);
                            pageNum++;
                        } else {
                            llNoOrder.setVisibility(View.VISIBLE);
                            rvOrder.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // A load-more response is dropped if a refresh started after it was sent.
                        // For example, load more is sent with mode 2, then a pull sets loadMode to
                        // 1; when the older response arrives, loadMode is 1 and nothing is
                        // appended.
                        if (loadMode != 2) {
                            break;
                        }
                        // Rows are appended and the load-more footer is released; an empty page
                        // calls loadMoreEnd(true), which stops further load-more requests.
                        if (list.size() > 0) {
                            orderAdapter.loadMoreComplete();
                            orderList.addAll(list);
                            orderAdapter.setNewData(orderList);
                            pageNum++;
                        } else {
                            orderAdapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<VOToBeginOrderBean>> response) {
                // JsonCallback's own error handling runs first, then the spinner and footer are
                // reset.
                super.onError(response);

                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // Only a failed load-more request marks the footer as failed; a failed refresh
                // only stops the spinner.
                if (mode == 2) {
                    orderAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Posts the chosen order id together with the stored uid and token; the callback branches on
     * the response status.
     */
    private void startWork(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", orderId);

        HttpHelper.post("https://api.service.example/lease/OwnerOrder/goToWork", this, map, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 reloads from page 1 in refresh mode and shows the spinner, status 102
                // calls showTokenOverdueDialog, and any other status shows the server's info text
                // as a toast.
                switch (response.body().status) {
                    case 1:
                        pageNum = 1;
                        loadMode = 1;
                        loadOrderList();
                        srlRefresh.measure(0, 0);
                        srlRefresh.setRefreshing(true);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }
}
