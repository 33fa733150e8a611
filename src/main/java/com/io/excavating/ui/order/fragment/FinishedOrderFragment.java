/*
 * Shows the user's finished orders as a paged list with pull-to-refresh and load-more, and lets
 * the user open, delete or pay for an order. The stored userIdentity preference picks the personal
 * or the company list endpoint, and both share the page, loadMode and requestSeq fields that
 * decide how a reply is applied. initViews wires the list, starts the first load with the spinner
 * showing, and builds the delete confirmation layer once. A confirmed delete, or a RESULT_OK reply
 * to request code 100 from the personal pay screen, resets page to 1 and reloads from scratch.
 */
package com.io.excavating.ui.order.fragment;

import android.app.Activity;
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
import com.io.excavating.adapter.FinishedOrderAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.FinishOrderBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.order.activity.FinishOrderReceivedOwnerActivity;
import com.io.excavating.ui.order.activity.FinishedOrderDetailsActivity;
import com.io.excavating.ui.order.activity.PayActivity;
import com.io.excavating.ui.order.activity.PersonalPayActivity;
import com.io.excavating.ui.order.activity.ReceiveOrderOwnerActivity;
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

public class FinishedOrderFragment extends BaseFragment {

    /**
     * Filled in by the generated view binding from the fragment_order layout, so these are usable
     * only after binding has run.
     */
    @BindView(R.id.rv_order) RecyclerView rvOrder;
    @BindView(R.id.srl_refresh) SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_order) LinearLayout llNoOrder;

    private FinishedOrderAdapter adapter;
    /**
     * Backing list for the adapter: it is passed to setNewData, and the click callbacks use their
     * position argument to index into it, so it must hold the rows in the order shown.
     */
    private List<FinishOrderBean.OrderListBean> orderList = new ArrayList<>();
    /**
     * Next page number to request; it goes up only after a non-empty page is applied, so after the
     * first refresh fills page 1 it is 2, and the next load-more asks for page 2.
     */
    private int page = 1;
    // 1 = refresh, 2 = load more
    private int loadMode = 1;
    // Incremented per list request; only the reply to the latest request is applied.
    private int requestSeq = 0;
    /**
     * Built once in initDialog and shown again on each delete tap; orderId holds the id of the row
     * whose delete button was tapped, for deleteOrder to send.
     */
    private AnyLayer dialog;
    private String orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_order;
    }

    /**
     * initRecyclerView has to run before initRefresh, because initRefresh registers the load-more
     * listener on adapter, which is created in initRecyclerView.
     */
    @Override
    protected void initViews() {
        initRecyclerView();
        initRefresh();
        initDialog();
    }

    private void initRecyclerView() {
        rvOrder.setLayoutManager(new LinearLayoutManager(getContext()));
        rvOrder.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));
        adapter = new FinishedOrderAdapter(R.layout.item_finished_order);
        rvOrder.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FinishedOrderDetailsActivity.class);
                // The numeric id is turned into a String by concatenating it with an empty string;
                // every screen opened from here receives it under the "orderId" extra.
                intent.putExtra("orderId", "" + orderList.get(position).getId());
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_more:
                        // A new_order_status of 3 opens ReceiveOrderOwnerActivity; every other
                        // status opens FinishOrderReceivedOwnerActivity.
                        if (orderList.get(position).getNew_order_status() == 3) {
                            Intent intent = new Intent(getActivity(), ReceiveOrderOwnerActivity.class);
                            intent.putExtra("orderId", "" + orderList.get(position).getId());
                            CommonUtils.startActivityWithAnim(getActivity(), intent);
                        } else {
                            Intent intent = new Intent(getActivity(), FinishOrderReceivedOwnerActivity.class);
                            intent.putExtra("orderId", "" + orderList.get(position).getId());
                            CommonUtils.startActivityWithAnim(getActivity(), intent);
                        }
                        break;
                    case R.id.tv_delete:
                        // Setting orderId right after show is enough, because deleteOrder reads it
                        // only when the confirm button is tapped later.
                        dialog.show();
                        orderId = "" + orderList.get(position).getId();
                        break;
                    case R.id.tv_pay:
                        // A userIdentity of 0, also the default when the preference is absent,
                        // means a personal user. Only the personal pay screen is started for a
                        // result with code 100, so only a payment there makes onActivityResult
                        // reload the list.
                        if (PrefsUtils.getInt2("userIdentity", 0) == 0) {
                            Intent intent = new Intent(getActivity(), PersonalPayActivity.class);
                            intent.putExtra("orderId", "" + orderList.get(position).getId());
                            intent.putExtra("payModel", orderList.get(position).getPay_model());
                            startActivityForResult(intent, 100);
                            getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                        } else {
                            Intent intent = new Intent(getActivity(), PayActivity.class);
                            intent.putExtra("orderId", "" + orderList.get(position).getId());
                            intent.putExtra("payModel", orderList.get(position).getPay_model());
                            CommonUtils.startActivityWithAnim(getActivity(), intent);
                        }

                        break;
                }
            }
        });
    }

    private void initRefresh() {
        // Measuring before setRefreshing(true) lets the spinner appear on the first load even
        // though the layout has not been laid out yet.
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        loadOrders();
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets to page 1 in refresh mode, so the reply replaces the whole list
                // instead of appending to it.
                page = 1;
                loadMode = 1;
                loadOrders();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is left as is, since it already points one past the last page that was
                // applied.
                loadMode = 2;
                loadOrders();
            }
        }, rvOrder);
    }

    private void initDialog() {
        // The cancel view dismisses the layer through onClickToDismiss; the confirm listener set
        // in bind dismisses it first and then starts the delete request.
        dialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        // Title and content texts that ask the user to confirm the deletion; the
                        // content view is made visible because this dialog uses it.
                        tvTitle.setText("是否确定删除订单");
                        tvContent.setText("订单删除后将不再显示");
                        tvContent.setVisibility(View.VISIBLE);

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                deleteOrder();
                            }
                        });
                    }
                });
    }

    /**
     * Any userIdentity other than 0 is treated as a company user.
     */
    private void loadOrders() {
        if (PrefsUtils.getInt2("userIdentity", 0) == 0) {
            loadPersonalOrders();
        } else {
            loadCompanyOrders();
        }
    }

    private void loadCompanyOrders() {
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // order_type 2 is sent for the company list, whereas the personal list sends 1.
        params.put("order_type", "2");
        params.put("company_id", userInfo.getVerify_company_id());
        params.put("page", "" + page);
        // An empty or "0" verified company id means there is nothing to fetch: the spinner stops,
        // the empty view shows, and no request is sent, so requestSeq and page stay unchanged.
        if (TextUtils.isEmpty(userInfo.getVerify_company_id()) || userInfo.getVerify_company_id().equals("0")) {
            if (srlRefresh.isRefreshing()) {
                srlRefresh.setRefreshing(false);
            }
            llNoOrder.setVisibility(View.VISIBLE);
            rvOrder.setVisibility(View.GONE);
            return;
        }
        // Example: a refresh takes seq 4 and a load-more started before its reply takes seq 5;
        // when the refresh reply arrives, 4 no longer equals requestSeq and it is dropped.
        final int seq = ++requestSeq;
        HttpHelper.post("https://api.host.example/lease/CompanyOrder/getCompanyFinishOrderList", this, params, new JsonCallback<ResponseBean<FinishOrderBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<FinishOrderBean>> response) {
                if (seq != requestSeq) {
                    return;
                }
                List<FinishOrderBean.OrderListBean> temp = response.body().data.getOrder_list();
                // loadMode is read when the reply arrives, not when the request was sent; because
                // only the reply to the latest request gets past the seq check, the mode still
                // matches that request.
                switch (loadMode) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // A non-empty first page replaces the list and shows it, then moves page
                        // from 1 to 2. An empty one shows the empty view but leaves orderList and
                        // page as they were.
                        if (temp.size() > 0) {
                            llNoOrder.setVisibility(View.GONE);
                            rvOrder.setVisibility(View.VISIBLE);
                            orderList.clear();
                            orderList.addAll(temp);
                            adapter.setNewData(orderList);
                            page++;
                        } else {
                            llNoOrder.setVisibility(View.VISIBLE);
                            rvOrder.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // A non-empty page is appended and page moves on by one; an empty page
                        // ends load-more, and passing true to loadMoreEnd hides the end-of-list
                        // footer.
                        if (temp.size() > 0) {
                            adapter.loadMoreComplete();
                            orderList.addAll(temp);
                            adapter.setNewData(orderList);
                            page++;
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<FinishOrderBean>> response) {
                // The base callback runs before the stale check, so it also runs for replies that
                // are then ignored here.
                super.onError(response);
                if (seq != requestSeq) {
                    return;
                }
                // On failure the refresh spinner is stopped and a pending load-more is marked
                // failed; list and page stay as they were.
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
     * Same flow as the company list, but with order_type 1 and no check on the company id, which
     * is still sent as a parameter.
     */
    private void loadPersonalOrders() {
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_type", "1");
        params.put("company_id", userInfo.getVerify_company_id());
        params.put("page", "" + page);
        final int seq = ++requestSeq;
        HttpHelper.post("https://api.host.example/lease/PersonalOrder/getPersonalFinishOrderList", this, params, new JsonCallback<ResponseBean<FinishOrderBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<FinishOrderBean>> response) {
                // Replies to older requests are dropped, as in the company list.
                if (seq != requestSeq) {
                    return;
                }
                // Applied exactly as in the company list: refresh mode replaces the list or shows
                // the empty view, and load-more mode appends or ends paging.
                List<FinishOrderBean.OrderListBean> temp = response.body().data.getOrder_list();
                switch (loadMode) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (temp.size() > 0) {
                            llNoOrder.setVisibility(View.GONE);
                            rvOrder.setVisibility(View.VISIBLE);
                            orderList.clear();
                            orderList.addAll(temp);
                            adapter.setNewData(orderList);
                            page++;
                        } else {
                            llNoOrder.setVisibility(View.VISIBLE);
                            rvOrder.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (temp.size() > 0) {
                            adapter.loadMoreComplete();
                            orderList.addAll(temp);
                            adapter.setNewData(orderList);
                            page++;
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<FinishOrderBean>> response) {
                super.onError(response);
                if (seq != requestSeq) {
                    return;
                }
                // On failure the spinner stops and a pending load-more is marked as failed; the
                // list and page stay as they were.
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
     * Sends the orderId saved when the delete button was tapped; it runs only from the confirm
     * button of the dialog.
     */
    private void deleteOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", orderId);
        HttpHelper.post("https://api.host.example/lease/Order/deleteOrder", this, params, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 reloads from page 1 so the deleted order drops out; 102 shows the token
                // dialog; any other status hands the server's info text to toastUtil.
                switch (response.body().status) {
                    case 1:
                        page = 1;
                        loadMode = 1;
                        // The reload starts the same way as the first load: the spinner is forced
                        // visible, then page 1 is fetched in refresh mode.
                        srlRefresh.measure(0, 0);
                        srlRefresh.setRefreshing(true);
                        loadOrders();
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

    /**
     * Only code 100 with RESULT_OK, which only the personal pay screen can return to this
     * fragment, triggers a full reload from page 1. Any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            page = 1;
            loadMode = 1;
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
            loadOrders();
        }
    }
}
