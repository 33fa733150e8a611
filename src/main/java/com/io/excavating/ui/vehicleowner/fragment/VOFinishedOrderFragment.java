/*
 * Shows the vehicle owner's finished orders as a paged list with pull-to-refresh and load-more,
 * fetched by POST with the stored uid and token. pageIndex and requestType are shared state. A
 * refresh or reload sets both to 1 before calling requestOrderList, load-more sets requestType to
 * 2, and each non-empty page moves pageIndex on. Row taps open the details screen. Child buttons
 * open another screen, a delete confirm dialog, or the comment screen under request code 300,
 * whose OK result reloads the list, as does a successful delete.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.app.Activity;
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
import com.io.excavating.adapter.VOFinishedOrderAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VOFinishOrderBean;
import com.io.excavating.ui.order.activity.PublishCommentsActivity;
import com.io.excavating.ui.vehicleowner.activity.VOFinishedOrderDetailsActivity;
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

/**
 * <br><br><b>类描述： </b>车主端已完成订单
 */
public class VOFinishedOrderFragment extends BaseFragment {
    @BindView(R.id.rv_order)
    RecyclerView rvOrder;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    private VOFinishedOrderAdapter orderAdapter;
    /**
     * The list the adapter shows after setNewData. Click positions index into it, so it must stay
     * in step with the adapter's data.
     */
    private List<VOFinishOrderBean.OrderListBean> orderList = new ArrayList<>();
    private AnyLayer deleteDialog;// 删除订单
    /**
     * Set when a row's delete button is tapped and read by deleteOrder after the dialog's confirm
     * button is pressed.
     */
    private String deleteOrderId;// 删除订单的id
    /**
     * Next page to request, starting at 1. It only advances after a page comes back non-empty, so
     * a failed or empty load requests the same page again.
     */
    private int pageIndex = 1;
    /**
     * Read when a request is sent and read again when a type-2 response arrives, to detect a
     * reload that started in between.
     */
    private int requestType = 1;  // 1：初始化接口  2：上拉加载更多

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    @Override
    protected void initViews() {
        // initRecyclerView must run first, because initRefreshAndLoadMore sets the load-more
        // listener on orderAdapter, which is created there.
        initRecyclerView();
        initRefreshAndLoadMore();
        initDeleteDialog();
        tvDescription.setText("暂无订单，赶紧抢一单吧！");
    }


    /**
     * 初始化recycleView
     */
    private void initRecyclerView() {
        orderAdapter = new VOFinishedOrderAdapter(R.layout.item_vo_finished_order);
        rvOrder.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvOrder.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));
        rvOrder.setAdapter(orderAdapter);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 进入订单详情
                Intent intent = new Intent(getActivity(), VOFinishedOrderDetailsActivity.class);
                // The id is concatenated with "" so it travels as a String extra.
                intent.putExtra("orderId", orderList.get(position).getId() + "");
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_more:
                        CommonUtils.startActivityWithAnim(getActivity(), VOReceiveOrderOwnerActivity.class);
                        break;
                    case R.id.tv_delete_order:
                        // The id is stored right after show(), before any confirm click can run,
                        // so deleteOrder always sees this row's id.
                        deleteDialog.show();
                        deleteOrderId = orderList.get(position).getId() + "";
                        break;
                    case R.id.tv_publish_comment:
                        // 发表评论
                        Intent intent = new Intent(getActivity(), PublishCommentsActivity.class);
                        // The row's order id and uid go to the comment screen. Code 300 is the one
                        // onActivityResult checks to reload.
                        intent.putExtra("haveExtra", false);
                        intent.putExtra("orderId", orderList.get(position).getId() + "");
                        intent.putExtra("toUid", orderList.get(position).getUid());
                        startActivityForResult(intent, 300);
                        getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                        break;
                }
            }
        });
    }

    /**
     * 初始化刷新加载更多控件
     */
    private void initRefreshAndLoadMore() {
        // The first request goes out with pageIndex and requestType still at 1. The spinner is
        // turned on by hand, since setRefreshing(true) does not fire onRefresh.
        requestOrderList();
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull restarts from page 1 with type 1, so the response replaces the list
                // instead of appending to it.
                pageIndex = 1;
                requestType = 1;
                requestOrderList();
            }
        });
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageIndex is left alone: it already points one past the last page that loaded.
                requestType = 2;
                requestOrderList();
            }
        }, rvOrder);
    }

    private void initDeleteDialog() {
        // Built once and reused for every delete. The cancel button only dismisses it, while
        // confirm dismisses it and then calls deleteOrder.
        deleteDialog = AnyLayer.with(getActivity()).
                contentView(R.layout.layout_confirm_or_cancel).
                backgroundColorRes(R.color.colorDialogBg).
                onClickToDismiss(R.id.tv_cancel).
                bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvContent = anyLayer.getView(R.id.tv_content);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("是否确定删除订单");
                        tvContent.setText("订单删除后将不再显示");
                        tvContent.setVisibility(View.VISIBLE);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                deleteOrder();
                            }
                        });
                    }
                });
    }

    /**
     * 请求订单列表数据
     */
    private void requestOrderList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("page", "" + pageIndex);
        // Captured because the requestType field can change before the response arrives, for
        // example when a pull-to-refresh starts while a load-more is pending.
        final int type = requestType;
        HttpHelper.post("https://api.sample.example/lease/OwnerOrder/getOwnerFinishOrderList", this, params, new JsonCallback<ResponseBean<VOFinishOrderBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<VOFinishOrderBean>> response) {
                // The switch reads the request type captured when the request was sent.
                List<VOFinishOrderBean.OrderListBean> responseList = response.body().data.getOrder_list();
                // Example: page 1 returns 10 rows, the list is replaced and pageIndex becomes 2.
                // The next load-more sends page 2, appends its rows and sets pageIndex to 3. An
                // empty page leaves pageIndex unchanged.
                switch (type) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // On an empty first page the empty view is shown and the list is hidden,
                        // but orderList is not cleared, so the rows from an earlier load stay in
                        // the hidden list.
                        if (responseList.size() > 0) {
                            llNoOrder.setVisibility(View.GONE);
                            rvOrder.setVisibility(View.VISIBLE);
                            orderList.clear();
                            orderList.addAll(responseList);
                            orderAdapter.setNewData(orderList);
                            pageIndex++;
                        } else {
                            llNoOrder.setVisibility(View.VISIBLE);
                            rvOrder.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (requestType != 2) {
                            // A reload started since this page was requested, so it is dropped.
                            break;
                        }
                        if (responseList.size() > 0) {
                            // Non-empty: the loading footer is released and the rows are appended
                            // to the shared list, which is then handed back to the adapter.
                            orderAdapter.loadMoreComplete();
                            orderList.addAll(responseList);
                            orderAdapter.setNewData(orderList);
                            pageIndex++;
                        } else {
                            orderAdapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<VOFinishOrderBean>> response) {
                super.onError(response);
                // This path stops the spinner and marks a failed load more. The list, pageIndex and
                // requestType keep their values.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // Only a load-more failure is reported to the adapter. A failed type-1 request
                // just stops the spinner.
                if (type == 2) {
                    orderAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * 删除订单
     */
    private void deleteOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // Holds whichever row's delete button was tapped last.
        params.put("order_id", deleteOrderId);
        // DialogCallback is given the host activity. Status 1 means deleted, 102 shows the
        // token-expired dialog.
        HttpHelper.post("https://api.sample.example/lease/Order/deleteOrder", this, params, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // 刷新页面
                        pageIndex = 1;
                        requestType = 1;
                        srlRefresh.measure(0, 0);
                        srlRefresh.setRefreshing(true);
                        requestOrderList();
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        // Any other status passes the server's info text to toastUtil.
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 300 is handled, and only a RESULT_OK from the comment screen reloads
        // the list.
        switch (requestCode) {
            case 300:
                if (resultCode == Activity.RESULT_OK) {
                    pageIndex = 1;
                    requestType = 1;
                    srlRefresh.measure(0, 0);
                    srlRefresh.setRefreshing(true);
                    requestOrderList();
                }
                break;
        }
    }
}
