/*
 * Lists the grab users returned for one order, whose id comes from the launching intent. The list
 * is paged from a POST endpoint and supports pull-to-refresh and load-more. pageNumber and
 * requestMode are shared state: refresh and a RESULT_OK return from ConfirmVehicleActivity reset
 * both to 1, load-more sets mode 2, and requestOwnerList snapshots them per request. ownerList
 * mirrors the adapter rows and is indexed by item position.
 */
package com.io.excavating.ui.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.AllGrabOrderAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.GrabOrderBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 更多抢单车主页面
 */
public class MoreGrabSheetOwnerActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_owner)
    RecyclerView rvOwner;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private AllGrabOrderAdapter ownerAdapter;
    private List<GrabOrderBean.GrabUserListBean> ownerList = new ArrayList<>();
    /**
     * The next page to request. It starts at 1 and advances only after a non-empty page arrives.
     */
    private int pageNumber = 1;
    // 1：刷新，2：加载更多
    private int requestMode = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more_grab_sheet_owner;
    }

    /**
     * initRecyclerView must come before initRefreshLayout, because it creates ownerAdapter,
     * on which the load-more listener is set.
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        initRefreshLayout();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("抢单车主");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(MoreGrabSheetOwnerActivity.this);
            }
        });
    }

    private void initRefreshLayout() {
        // The first request goes out here, and the spinner is switched on. Both the success and
        // error callbacks switch it off.
        requestOwnerList();
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNumber = 1;
                requestMode = 1;
                requestOwnerList();
            }
        });
        // Load-more keeps pageNumber, which already points past the last page received. After page
        // 1 loads, pageNumber is 2, so this requests page 2.
        ownerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                requestMode = 2;
                requestOwnerList();
            }
        }, rvOwner);
    }

    private void initRecyclerView() {
        ownerAdapter = new AllGrabOrderAdapter(R.layout.item_car_owner_info);
        ownerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_choose:
                        Intent intent = new Intent(MoreGrabSheetOwnerActivity.this, ConfirmVehicleActivity.class);
                        // position indexes ownerList, the list last passed to setNewData, so rows
                        // and entries line up. uid and order id are sent as strings.
                        intent.putExtra("machineIds", ownerList.get(position).getMachine_ids());
                        intent.putExtra("ownerUid", ownerList.get(position).getUid() + "");
                        intent.putExtra("orderId", ownerList.get(position).getOrder_id() + "");
                        // onActivityResult matches request code 100 and reloads the list when the
                        // confirm screen returns RESULT_OK.
                        CommonUtils.startActivityForResultWithAnim(MoreGrabSheetOwnerActivity.this, intent, 100);
                        break;
                }
            }
        });
        rvOwner.setLayoutManager(new LinearLayoutManager(this));
        rvOwner.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL,
                1, getResources().getColor(R.color.colorDefaultBg)));
        rvOwner.setAdapter(ownerAdapter);
    }

    private void requestOwnerList() {
        Map params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        params.put("page", pageNumber + "");
        // mode and page are copied so the callback handles a response according to the request
        // that produced it, even if the fields change while it is in flight.
        final int mode = requestMode;
        final int page = pageNumber;
        HttpHelper.post("https://api.service.example/lease/Order/getJoinGrabOrderUserList", this, params, new JsonCallback<ResponseBean<GrabOrderBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<GrabOrderBean>> response) {
                List<GrabOrderBean.GrabUserListBean> grabUserList = response.body().data
                        .getGrab_user_list();
                switch (mode) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // On refresh, an empty result shows ll_no_data in place of the list and
                        // leaves pageNumber unchanged. A non-empty result replaces ownerList and
                        // moves pageNumber to 2.
                        if (grabUserList.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvOwner.setVisibility(View.VISIBLE);
                            ownerList.clear();
                            ownerList.addAll(grabUserList);
                            ownerAdapter.setNewData(ownerList);
                            pageNumber++;
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvOwner.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // A load-more reply is dropped if pageNumber has changed since it was
                        // sent. Example: page 3 is requested, a refresh resets pageNumber to 1,
                        // and the refresh reply raises it to 2. The late page-3 reply then finds 3
                        // != 2 and is ignored.
                        if (page != pageNumber) {
                            break;
                        }
                        if (grabUserList.size() > 0) {
                            ownerAdapter.loadMoreComplete();
                            ownerList.addAll(grabUserList);
                            ownerAdapter.setNewData(ownerList);
                            pageNumber++;
                        } else {
                            // An empty page ends load-more. The true argument is the library's
                            // flag to hide the end-of-list footer.
                            ownerAdapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<GrabOrderBean>> response) {
                super.onError(response);
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // Only load-more failures are reported to the adapter. A failed refresh just stops
                // the spinner and keeps the current rows.
                if (mode == 2) {
                    ownerAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Same reset as a pull-to-refresh, except the spinner is shown in code because no swipe
        // started it.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            pageNumber = 1;
            requestMode = 1;
            requestOwnerList();
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
        }
    }
}
