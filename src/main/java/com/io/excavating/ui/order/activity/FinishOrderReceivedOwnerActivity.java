/*
 * Shows a paged list of the users returned as work_user_list for one finished order, taken from
 * the intent extra orderId. It supports pull-to-refresh and load-more, and a contact icon on each
 * row opens a RongIM private chat. initEvents sets up the title bar, then the list and adapter,
 * then the refresh layout, which sends the first request. Every load goes through loadData, which
 * posts the stored uid and token, the order id and pageNo. Its callback updates workUserList,
 * pageNo and the views according to the mode and page captured when the request was sent.
 */
package com.io.excavating.ui.order.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.FinishOrderReceivedOwnerAdapter;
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

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FinishOrderReceivedOwnerActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * The one list the adapter displays and the chat handler indexes by adapter position. A
     * refresh replaces its contents and a load-more appends to it, so positions in the adapter and
     * in this list always match.
     */
    private List<FinishOrderReceivedOwnerBean.WorkUserListBean> workUserList = new ArrayList<>();
    private FinishOrderReceivedOwnerAdapter adapter;
    /**
     * Next page to request. It is reset to 1 by pull-to-refresh and advances only after a
     * non-empty page arrives. For example, a first load of page 1 with rows sets it to 2, so the
     * following load-more asks for page 2.
     */
    private int pageNo = 1;
    //1=下拉刷新，2=上拉加载更多
    private int loadType=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finish_order_received_owner;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        initRefreshLayout();
    }


    private void initTitleBar() {
        ctbTitle.setTitleText("接单车主");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(FinishOrderReceivedOwnerActivity.this);
            }
        });
    }


    /**
     * Creates the adapter, divider and chat click handler. This must run before initRefreshLayout,
     * which registers load-more on this adapter.
     */
    private void initRecyclerView() {
        adapter = new FinishOrderReceivedOwnerAdapter(R.layout.item_finish_order_received_owner);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.iv_connect){
                    // The chat target id is the row's uid with "_3" appended, so uid 42 becomes
                    // "42_3". The row's real_name is passed as the chat title.
                    RongIM.getInstance().startPrivateChat(FinishOrderReceivedOwnerActivity.this, workUserList.get(position).getUid()+"_3", workUserList.get(position).getReal_name());

                }
            }
        });
    }

    private void initRefreshLayout() {
        // The first request is sent with pageNo 1 and loadType 1 before any listener is
        // registered. The spinner is switched on by hand because no swipe started it. measure(0,
        // 0) gives the layout a size before the first layout pass so the indicator can show.
        loadData();
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Going back to page 1 makes the refresh branch of the callback replace the list
                // from the top.
                pageNo = 1;
                loadType=1;
                loadData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is left as it is, because it already holds the page after the last one
                // that succeeded.
                loadType=2;
                loadData();
            }
        }, rvData);
    }
    private void loadData() {
        Map<String, String> stringStringMap = new HashMap<>();
        // uid and token fall back to empty strings when nothing is stored under these keys.
        stringStringMap.put("uid", PrefsUtils.getString2("userId", ""));
        stringStringMap.put("token", PrefsUtils.getString2("userToken", ""));
        stringStringMap.put("order_id", getIntent().getStringExtra("orderId"));
        stringStringMap.put("page",pageNo+"");
        final int requestType = loadType;
        // Snapshotting the page lets the load-more branch recognise a reply that a refresh has
        // since overtaken.
        final int requestPage = pageNo;

        HttpHelper.post("https://api.app-host.example/lease/Order/getFinishWorkOrderUserList", this, stringStringMap, new JsonCallback<ResponseBean<FinishOrderReceivedOwnerBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<FinishOrderReceivedOwnerBean>> response) {
                List<FinishOrderReceivedOwnerBean.WorkUserListBean> work_user_list = response.body().data.getWork_user_list();
                // loadType is read when the request is sent, not when the response arrives.
                switch (requestType){
                    case 1:
                        if(srlRefresh.isRefreshing()){
                            srlRefresh.setRefreshing(false);
                        }
                        // An empty first page shows the no-data view and hides the list. It leaves
                        // workUserList and pageNo unchanged, so rows from an earlier refresh stay
                        // in the adapter.
                        if(work_user_list.size()>0){
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            workUserList.clear();
                            workUserList.addAll(work_user_list);
                            adapter.setNewData(workUserList);
                            pageNo++;
                            
                        }else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // This drops a stale load-more reply. For example, load-more sends page 3,
                        // then a refresh succeeds and sets pageNo to 2. When the page 3 reply
                        // arrives, 3 != 2 and the reply is ignored.
                        if(requestPage != pageNo){
                            break;
                        }
                        if(work_user_list.size()>0){
                            adapter.loadMoreComplete();
                            workUserList.addAll(work_user_list);
                            adapter.setNewData(workUserList);
                            pageNo++;
                        }else {
                            // An empty page means there is nothing more to load. Passing true ends
                            // load-more with the end footer hidden.
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }

            }

            @Override
            public void onError(Response<ResponseBean<FinishOrderReceivedOwnerBean>> response) {
                super.onError(response);
                // On failure the spinner is stopped and a failed load-more is reported to the
                // adapter. The list, the no-data view and pageNo stay as they were.
                if(srlRefresh.isRefreshing()){
                    srlRefresh.setRefreshing(false);
                }
                if(requestType == 2){
                    adapter.loadMoreFail();
                }
            }
        });
    }
}
