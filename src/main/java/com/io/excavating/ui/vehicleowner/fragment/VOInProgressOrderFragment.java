/*
 * Shows the vehicle owner's in-progress orders as a paged list with pull-to-refresh and load-more,
 * filled by loadOrders from a server call that sends the stored user id and token. pageIndex and
 * requestMode are shared state: a refresh resets the page to 1 and replaces the list, a load-more
 * appends the next page, and each non-empty page advances pageIndex. Tapping a row opens order
 * details. Row buttons open clock-in records or payment details, or show a confirmation dialog
 * that leads to vehicle selection for that order.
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
import com.io.excavating.adapter.VOInProgressOrderAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VOInProgressOrderBean;
import com.io.excavating.ui.vehicleowner.activity.SelectVehicleActivity;
import com.io.excavating.ui.vehicleowner.activity.VOClockRecordActivity;
import com.io.excavating.ui.vehicleowner.activity.VOOrderDetailsActivity;
import com.io.excavating.ui.vehicleowner.activity.VOPayDetailsActivity;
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

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class VOInProgressOrderFragment extends BaseFragment {

    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    private VOInProgressOrderAdapter orderAdapter;
    /**
     * Backing list handed to the adapter through setNewData, so adapter positions index straight
     * into it in the click handlers below.
     */
    private List<VOInProgressOrderBean.OrderListBean> orderList;
    /**
     * Next page to request; starts at 1 and moves forward only after a page comes back non-empty.
     */
    private int pageIndex;
    /**
     * Kind of the latest request; loadOrders copies it when it sends, so a late response can tell
     * whether it is still current.
     */
    private int requestMode;//1 刷新 2.加载更多
    private AnyLayer confirmDialog;
    /**
     * Id of the order whose finish button was tapped last; the dialog's confirm button reads it
     * only at click time.
     */
    private String selectedOrderId;

    /**
     * This starting state makes the first loadOrders call a refresh of page 1.
     */
    public VOInProgressOrderFragment() {
        orderList = new ArrayList<>();
        pageIndex = 1;
        requestMode = 1;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        // initOrderList must run before setupRefresh, because setupRefresh attaches the load-more
        // listener to orderAdapter, which is created here.
        initOrderList();
        setupRefresh();
        initConfirmDialog();

        // Text of the empty state that a refresh returning no orders makes visible.
        tvDescription.setText("暂无订单，赶紧抢一单吧！");
    }

    private void initOrderList() {
        orderAdapter = new VOInProgressOrderAdapter(R.layout.item_vo_in_progress_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));
        rvOrder.setAdapter(orderAdapter);

        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VOOrderDetailsActivity.class);
                // Ids are turned into strings by concatenating an empty string, and every screen
                // opened from this list receives them under the "orderId" key.
                intent.putExtra("orderId", orderList.get(position).getId() + "");
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });

        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.tv_clock://打卡
                        intent = new Intent(getActivity(), VOClockRecordActivity.class);
                        intent.putExtra("orderId", orderList.get(position).getId()+"");
                        intent.putExtra("startTime", orderList.get(position).getWork_start_time());
                        intent.putExtra("type", orderList.get(position).getType()+"");
                        intent.putExtra("projectId", orderList.get(position).getProject_id()+"");
                        intent.putExtra("workModel", orderList.get(position).getWork_model());
                        // Type 1 orders label the other party by real name with a personal marker;
                        // any other type uses the company name with a company marker.
                        if (orderList.get(position).getType() == 1) {
                            intent.putExtra("name", orderList.get(position).getReal_name()+"(个人)");
                        } else {
                            intent.putExtra("name", orderList.get(position).getCompany_name()+"(企业)");
                        }
                        intent.putExtra("rentalPrice", orderList.get(position).getRental_price());
                        intent.putExtra("oilModel", orderList.get(position).getOil_model());
                        CommonUtils.startActivityWithAnim(getActivity(), intent);
                        break;
                    case R.id.tv_finish://完工
                        // Showing the dialog before selectedOrderId is set still works, because
                        // the id is read only when the confirm button is pressed.
                        confirmDialog.show();
                        selectedOrderId = orderList.get(position).getId()+"";
                        break;
                    case R.id.tv_pay_details://付款详情
                        intent = new Intent(getActivity(), VOPayDetailsActivity.class);
                        intent.putExtra("orderId", orderList.get(position).getId()+"");
                        CommonUtils.startActivityWithAnim(getActivity(), intent);
                        break;
                }
            }
        });
    }

    private void setupRefresh() {
        // The first load uses the constructor defaults: page 1 in refresh mode.
        loadOrders();

        // Measuring first lets the spinner show for the initial load before the layout has been
        // laid out.
        srlRefresh.measure(0,0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh starts again from page 1 and, in mode 1, replaces the whole
                // list.
                pageIndex = 1;
                requestMode = 1;
                loadOrders();
            }
        });

        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more leaves pageIndex alone, because it already points one past the last
                // page received.
                requestMode = 2;
                loadOrders();
            }
        }, rvOrder);
    }

    private void initConfirmDialog() {
        // Built once and reused. The binder fills in the text and wires the confirm button, which
        // dismisses the layer and opens vehicle selection with selectedOrderId.
        confirmDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        tvTitle.setVisibility(View.GONE);
                        tvContent.setText("发送确认完工申请即从次日00:00结束订单，发送申请后，待雇主方通过申请方可确认完工，申请期间无法提交打卡信息，请确认是否继续进行此操作。");
                        tvContent.setVisibility(View.VISIBLE);

                        tvConfirm.setText("去操作");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                Intent intent = new Intent(getActivity(), SelectVehicleActivity.class);
                                intent.putExtra("orderId", selectedOrderId);
                                CommonUtils.startActivityWithAnim(getActivity(), intent);
                            }
                        });
                    }
                });
    }

    /**
     * Posts uid, token and page, then handles the reply by the mode captured at call time.
     * Example: a refresh gets 10 orders for page 1, replaces the list and sets pageIndex to 2. A
     * load-more then gets 5 for page 2, appends them and sets it to 3. The next load-more gets
     * none, ends loading and leaves pageIndex at 3.
     */
    private void loadOrders() {
        String url = "https://api.lease-app.example/lease/OwnerOrder/getOwnerWorkingOrderList";
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("page", pageIndex + "");
        // Snapshot, because requestMode can change while this request is in flight.
        final int mode = requestMode;
        HttpHelper.post(url, this, params, new JsonCallback<ResponseBean<VOInProgressOrderBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<VOInProgressOrderBean>> response) {
                VOInProgressOrderBean responseBean = response.body().data;
                List<VOInProgressOrderBean.OrderListBean> newList = responseBean.getOrder_list();

                switch (mode) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }

                        // A non-empty page replaces the list and shows it; an empty one shows the
                        // no-order layout instead.
                        if (newList.size() > 0) {
                            llNoOrder.setVisibility(View.GONE);
                            rvOrder.setVisibility(View.VISIBLE);

                            orderList.clear();
                            orderList.addAll(newList);

                            orderAdapter.setNewData(orderList);

                            pageIndex++;
                        } else {
                            llNoOrder.setVisibility(View.VISIBLE);
                            rvOrder.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // If a refresh started after this load-more was sent, requestMode is now
                        // 1, and this stale page is dropped instead of being appended to the
                        // refreshed list.
                        if (requestMode != 2) {
                            break;
                        }
                        if (newList.size() > 0) {
                            // Completing the load-more lets the adapter fire the next load-more
                            // request when the user scrolls to the end again.
                            orderAdapter.loadMoreComplete();

                            orderList.addAll(newList);

                            orderAdapter.setNewData(orderList);

                            pageIndex++;
                        } else {
                            // An empty page marks the end of data, so no further load-more
                            // requests are made until a refresh.
                            orderAdapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<VOInProgressOrderBean>> response) {
                super.onError(response);
                // Either mode stops the spinner. pageIndex is unchanged, so a retry asks for the
                // same page.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if (mode == 2) {
                    // Marking the load-more as failed lets the user retry it from the list footer.
                    orderAdapter.loadMoreFail();
                }
            }
        });
    }
}
