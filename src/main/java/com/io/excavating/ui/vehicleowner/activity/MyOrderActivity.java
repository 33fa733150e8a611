/*
 * Lists the owner's orders one page at a time, with pull-to-refresh and load-more, and opens the
 * invoice screen from the title bar's right-hand text. The fields page and requestType are shared
 * by the refresh and load-more listeners and by requestOrders, which posts the user id, token and
 * page number. Each request records the type it was sent with: type 1 replaces the list or shows
 * the empty view, and type 2 appends or ends loading. The page number goes up only when a page
 * comes back with orders.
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
import com.io.excavating.adapter.MyOrderAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.MyOrderBean;
import com.io.excavating.model.bean.ResponseBean;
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
 * 我的订单
 */

public class MyOrderActivity extends BaseActivity{

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;

    private MyOrderAdapter adapter;
    /**
     * The same list instance is handed to the adapter each time, after being cleared or appended
     * to.
     */
    private List<MyOrderBean.OrderListBean> orders=new ArrayList<>();
    //当前页面，默认为第一页
    private int page=1;
    //当前请求类型，1代表初次请求，2代表加载更多
    private int requestType=1;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        //初始化网络请求
        initRefreshLayout();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("我的订单");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(MyOrderActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.startActivityWithAnim(MyOrderActivity.this,VOOpenInvoiceActivity.class);
            }
        },"开发票", Color.parseColor("#333333"));
    }

    private void initRecyclerView() {
        // Each order row uses the item_my_order layout.
        adapter=new MyOrderAdapter(R.layout.item_my_order);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Rows are split by a two-pixel line in the default background color.
        rvData.addItemDecoration(new DividerItemDecoration(this,LinearLayoutManager.VERTICAL,2,getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
    }

    private void initRefreshLayout() {
        // The first page is requested here, before any listener is set, and the spinner is shown
        // below while it loads.
        requestOrders();

        //第一次加载刷新，自动获取一次数据
        srlRefresh.measure(0,0);
        // The spinner is turned off again when the first response or an error arrives.
        srlRefresh.setRefreshing(true);

        //设置刷新控件颜色
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        //设置刷新事件
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //下拉刷新，重置page和requestType
                page=1;
                // Pull-to-refresh starts again from page 1, so a successful first response
                // replaces the whole list.
                requestType=1;
                requestOrders();
            }
        });

        //设置加载更多事件
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is not reset: after a first load of one page, page is 2, so this asks
                // for page 2, then page 3 on the next call.
                requestType=2;
                requestOrders();
            }
        },rvData);

    }

    /**
     * 获取订单列表
     */
    private void requestOrders() {
        Map<String,String> params=new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId",""));
        params.put("token",PrefsUtils.getString2("userToken",""));
        params.put("page",page+"");
        // The type is copied at send time, so each response is handled by the kind of request that
        // sent it even if requestType has changed since.
        final int type=requestType;
        HttpHelper.post("https://api.lease-app.example/lease/OwnerOrder/getMyOrder", this, params, new JsonCallback<ResponseBean<MyOrderBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<MyOrderBean>> response) {
                List<MyOrderBean.OrderListBean> orderList = response.body().data.getOrder_list();
                switch (type){
                    case 1:
                        if (srlRefresh.isRefreshing()){
                            srlRefresh.setRefreshing(false);
                        }
                        // An empty first page shows the no-order view and leaves page at 1, so the
                        // next refresh asks for page 1 again.
                        if (orderList.size()>0){
                            llNoOrder.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            orders.clear();
                            orders.addAll(orderList);
                            adapter.setNewData(orders);
                            page++;
                        }else{
                            llNoOrder.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // A refresh sent after this load-more sets requestType back to 1; the late
                        // load-more results are then dropped so they are not added to the
                        // refreshed list.
                        if (requestType!=2){
                            break;
                        }
                        if (orderList.size()>0) {
                            adapter.loadMoreComplete();
                            orders.addAll(orderList);
                            adapter.setNewData(orders);
                            page++;
                        }else{
                            // A page with no orders stops further load-more requests.
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }

            }

            @Override
            public void onError(Response<ResponseBean<MyOrderBean>> response) {
                super.onError(response);
                // On failure the spinner is stopped, and only a load-more request is marked as
                // failed, which lets the adapter offer a retry.
                if (srlRefresh.isRefreshing()){
                    srlRefresh.setRefreshing(false);
                }
                if (type==2){
                    adapter.loadMoreFail();
                }
            }
        });

    }
}
