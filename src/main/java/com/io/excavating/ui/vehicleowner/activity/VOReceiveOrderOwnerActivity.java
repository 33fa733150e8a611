/*
 * Lists the owners who joined an order, one page at a time, with pull-to-refresh and load-more.
 * Both triggers run the same request, and the shared fields page and loadMode tell it which page
 * to ask for and whether the reply replaces or extends workUserList, which is also the adapter's
 * data. The page number advances only when a reply brings rows, and an empty refresh swaps the
 * list for a no-data view. The first load starts from initRefreshLayout, so the adapter must
 * already exist by then.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.VOReceiveOrderOwnerAdapter;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 用途：车主-接单车主
 */
public class VOReceiveOrderOwnerActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar             ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView               rvData;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout         srlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout               llNoData;

    /**
     * Backing list shown by the adapter: a refresh replaces its contents and a load-more appends
     * to it.
     */
    private List<SelectedVehicleOwnerBean.WorkUserListBean> workUserList = new ArrayList<>();
    private VOReceiveOrderOwnerAdapter                      receiveOrderAdapter;
    /**
     * Next page to request. For example, the first load asks for page 1 and, if it returns rows,
     * sets page to 2. Each non-empty load-more then adds one, an empty one leaves it unchanged,
     * and a pull refresh puts it back to 1.
     */
    private int                                             page         = 1;
    private int                                             loadMode     = 1; //1:下拉刷新模式    2:加载更多模式

    @Override
    protected int getLayoutId() {

        return R.layout.activity_receive_order_owner;
    }


    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        initRefreshLayout();
    }


    /**
     * 方法用途：初始化ActionBar
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("接单车主");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VOReceiveOrderOwnerActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        receiveOrderAdapter = new VOReceiveOrderOwnerAdapter(R.layout.item_vo_receive_order_owner);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(receiveOrderAdapter);
    }

    private void initRefreshLayout() {
        // The first load runs with the initial page 1 and loadMode 1, so its reply is handled as a
        // refresh.
        loadWorkUserList();

        // The layout is measured before setRefreshing(true) so that the spinner can show for this
        // first load before the view has been laid out.
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadMode = 1;
                loadWorkUserList();
            }
        });
        receiveOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps the current page, which the previous successful load has already
                // advanced.
                loadMode = 2;
                loadWorkUserList();
            }
        }, rvData);
    }

    private void loadWorkUserList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("uid", PrefsUtils.getString2("userId", ""));
        paramsMap.put("token", PrefsUtils.getString2("userToken", ""));
        paramsMap.put("order_id", getIntent().getStringExtra("orderId"));
        paramsMap.put("page", page + "");
        // The mode is captured per request, so each reply is handled by the kind of load that sent
        // it even if loadMode changes before the reply arrives.
        final int mode = loadMode;
        HttpHelper.post("https://api.example/lease/Order/getJoinWorkOrderUserList", VOReceiveOrderOwnerActivity.this, paramsMap, new JsonCallback<ResponseBean<SelectedVehicleOwnerBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<SelectedVehicleOwnerBean>> response) {
                SelectedVehicleOwnerBean paramsMapData = response.body().data;
                List<SelectedVehicleOwnerBean.WorkUserListBean> workUserListTemp = paramsMapData.getWork_user_list();
                switch (mode) {
                    //下拉刷新模式
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // Rows replace the list only when the reply has some. An empty reply
                        // instead hides the list and shows the no-data view, leaving the old rows
                        // in the adapter and the page unchanged.
                        if (workUserListTemp.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            workUserList.clear();
                            workUserList.addAll(workUserListTemp);
                            receiveOrderAdapter.setNewData(workUserList);
                            page += 1;
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    //加载更多模式
                    case 2:
                        // A load-more reply is dropped if a pull refresh has since set loadMode
                        // back to 1, so it cannot append stale rows to the refreshed list.
                        if (loadMode != 2) {
                            break;
                        }
                        if (workUserListTemp.size() > 0) {
                            receiveOrderAdapter.loadMoreComplete();
                            workUserList.addAll(workUserListTemp);
                            receiveOrderAdapter.setNewData(workUserList);
                            page += 1;
                        } else {
                            // With no more rows, load-more is ended so the adapter stops
                            // requesting further pages.
                            receiveOrderAdapter.loadMoreEnd(true);
                        }
                        break;
                }

            }

            @Override
            public void onError(Response<ResponseBean<SelectedVehicleOwnerBean>> response) {
                super.onError(response);
                // A failed refresh only stops the spinner, and a failed load-more is reported to
                // the adapter. The page is not changed, so a retry asks for the same page.
                if (mode == 1) {
                    srlRefresh.setRefreshing(false);
                } else {
                    receiveOrderAdapter.loadMoreFail();
                }
            }
        });
    }
}
