/*
 * Lists the vehicle owners who took a finished order, one page at a time, and lets the user rate
 * each of them. A pull-to-refresh or a first load requests page 1 and replaces the list. A
 * load-more request appends the next page. The page number only advances when a page comes back
 * with items. After PublishCommentsActivity returns RESULT_OK for request code 100, the list is
 * reloaded from page 1 so the change shows.
 */
package com.io.excavating.ui.order.activity;

import android.app.Activity;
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
import com.io.excavating.adapter.ReceiveOrderOwnerAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.FinishOrderReceivedOwnerBean;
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

public class ReceiveOrderOwnerActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * The adapter and workUserList show the same rows. Click positions index workUserList, so both
     * must be updated together.
     */
    private ReceiveOrderOwnerAdapter adapter;
    private List<FinishOrderReceivedOwnerBean.WorkUserListBean> workUserList = new ArrayList<>();
    /**
     * Next page to ask for; it starts at 1 and goes up by one after each non-empty page.
     */
    private int pageNum = 1;
    /**
     * 1 means refresh (replace the list), 2 means load more (append). Each request takes a copy of
     * this value when it starts.
     */
    private int requestType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_order_owner;
    }

    @Override
    protected void initEvents() {
        //设置标题栏
        initTitleBar();
        //初始化列表
        initRecyclerView();
        //设置刷新相关
        initRefreshLayout();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("接单车主");
        //设置左图标点击事件
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前页面并实现返回动画
                CommonUtils.finishActivityWithAnim(ReceiveOrderOwnerActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new ReceiveOrderOwnerAdapter(R.layout.item_receive_order_owner);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_evaluate_him:
                        //评价他
                        Intent intent = new Intent(ReceiveOrderOwnerActivity.this, PublishCommentsActivity.class);
                        // The ids are sent as strings because PublishCommentsActivity reads them
                        // with getStringExtra.
                        intent.putExtra("orderId", workUserList.get(position).getOrder_id() + "");
                        intent.putExtra("toUid", workUserList.get(position).getUid() + "");
                        // Request code 100 is matched in onActivityResult to reload the list after
                        // a comment is posted.
                        CommonUtils.startActivityForResultWithAnim(ReceiveOrderOwnerActivity.this, intent, 100);
                        break;
                }
            }
        });
    }

    private void initRefreshLayout() {
        // Starts the first page-1 request and shows the refresh spinner; the success or error
        // callback hides it.
        requestData();
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh resets to page 1 and switches the mode back to refresh.
                pageNum = 1;
                requestType = 1;
                requestData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps pageNum, which already points past the last page loaded.
                requestType = 2;
                requestData();
            }
        }, rvData);
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token",PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        map.put("page", pageNum + "");
        // Captures the mode of this request, so a later change to requestType does not alter how
        // this response is handled.
        final int type = requestType;
        HttpHelper.post("https://api.service.example/lease/Order/getFinishWorkOrderUserList", this, map, new JsonCallback<ResponseBean<FinishOrderReceivedOwnerBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<FinishOrderReceivedOwnerBean>> response) {
                // Reads the owner list from the response body; the page-1 and load-more branches
                // below both use it.
                List<FinishOrderReceivedOwnerBean.WorkUserListBean> dataList = response.body().data.getWork_user_list();
                switch (type) {
                    case 1:
                        // A refresh response always stops the spinner, whether or not the page has
                        // rows.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (dataList.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            workUserList.clear();
                            workUserList.addAll(dataList);
                            adapter.setNewData(workUserList);
                            // With items, page 1 moves the counter to 2, so the next load-more
                            // asks for page 2. With no items, pageNum stays the same and the empty
                            // view is shown instead.
                            pageNum += 1;
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // If a refresh began after this load-more was sent, requestType is now 1,
                        // so this older page is dropped instead of being added to the refreshed
                        // list.
                        if (requestType != 2) {
                            break;
                        }
                        if (dataList.size() > 0) {
                            adapter.loadMoreComplete();
                            workUserList.addAll(dataList);
                            adapter.setNewData(workUserList);
                            pageNum += 1;
                        } else {
                            // An empty page tells the adapter there is nothing more to load, so it
                            // stops asking for more pages.
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<FinishOrderReceivedOwnerBean>> response) {
                super.onError(response);
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // A failed load-more is reported to the adapter so the user can retry. pageNum was
                // not advanced, so the retry asks for the same page.
                if (type == 2) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a comment that was actually posted (RESULT_OK for request code 100) triggers a
        // reload from page 1, with the spinner shown by hand.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            //评价
            //设置刷新相关
            pageNum = 1;
            requestType = 1;
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
            requestData();
        }
    }
}
