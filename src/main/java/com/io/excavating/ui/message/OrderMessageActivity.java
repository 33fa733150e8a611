/*
 * Lists the user's order messages from the server page by page, with pull-to-refresh, load-more
 * paging and a reload on each message-count broadcast. Every fetch goes through loadData, which
 * reads the shared pageNum and loadType. Type 1 replaces the list, type 2 appends to it, and
 * pageNum advances only after a non-empty page. The receiver is registered in initEvents and
 * unregistered in onDestroy. msgType and titleText are protected hooks, so a subclass can list
 * another message type under another title on the same screen.
 */
package com.io.excavating.ui.message;

import android.content.IntentFilter;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.SystemMessageAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.MessageBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.receiver.MessageNumChangeReceiver;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单消息
 */
public class OrderMessageActivity extends BaseActivity implements MessageNumChangeReceiver.MessageNumChangeListener {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * The list handed to the adapter through setNewData; a refresh clears it and load-more appends
     * to it.
     */
    private List<MessageBean.MsgListBean> msgList = new ArrayList<>();
    private SystemMessageAdapter adapter;
    /**
     * Next page to request, starting at 1; pull-to-refresh and each broadcast reset it to 1.
     */
    private int pageNum = 1;
    /**
     * 1  初始化加载
     * 2  加载更多
     */
    private int loadType = 1;
    /**
     * Kept so onDestroy can unregister the same instance registered in initEvents.
     */
    private MessageNumChangeReceiver receiver;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        registerMessageReceiver();
        initRecyclerView();
        initRefresh();
    }

    /** The messages listed: 2 order messages; SystemMessageActivity lists 1, the system messages. */
    protected String msgType() {
        return "2";
    }

    /**
     * Overridable like msgType; initTitleBar reads it once.
     */
    protected String titleText() {
        return "\u8ba2\u5355\u6d88\u606f";
    }

    private void initTitleBar() {
        ctbTitle.setTitleText(titleText());
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(OrderMessageActivity.this);
            }
        });
    }

    private void registerMessageReceiver() {
        receiver = new MessageNumChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        // The receiver is registered with MessageNumChangeReceiver.PERMISSION, so only senders
        // holding it reach the receiver; the null scheduler runs its onReceive on the main thread.
        intentFilter.addAction("com.io.excavating.receiver.messagenumchangereceiver");
        //注册BroadcastReceiver
        registerReceiver(receiver, intentFilter, MessageNumChangeReceiver.PERMISSION, null);
        // From here on each broadcast calls onMessageNumChanged below.
        receiver.setListener(this);
    }

    private void initRecyclerView() {
        adapter = new SystemMessageAdapter(R.layout.item_message);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
    }

    private void initRefresh() {
        srlRefresh.measure(0, 0);//通知系统去测量
        // The first page loads with the spinner already showing; the success or error callback
        // turns it off.
        srlRefresh.setRefreshing(true);
        loadData();
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Resets paging, so the next success replaces msgList starting from page 1.
                pageNum = 1;
                loadType = 1;
                loadData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Keeps pageNum, which already points past the last non-empty page: after page 1
                // succeeds, this asks for page 2.
                loadType = 2;
                loadData();
            }
        }, rvData);
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("msg_type", msgType());
        params.put("page", pageNum + "");
        // Captures the load type at call time, so the callback knows which kind of request it
        // answers even if loadType changes meanwhile.
        final int type = loadType;
        HttpHelper.post("https://api.rental-app.example/lease/System/getUsermsg", this, params, new DialogCallback<ResponseBean<MessageBean>>(OrderMessageActivity.this) {
            @Override
            public void onSuccess(Response<ResponseBean<MessageBean>> response) {
                MessageBean data = response.body().data;
                List<MessageBean.MsgListBean> list = data.getMsg_list();
                switch (type) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // A refresh that returns 10 rows replaces msgList with them and moves
                        // pageNum from 1 to 2; an empty page shows the no-data panel, hides the
                        // list and leaves msgList and pageNum as they were.
                        if (list.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            msgList.clear();
                            msgList.addAll(list);
                            adapter.setNewData(msgList);
                            pageNum++;
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // If a refresh started after this load-more was sent, loadType is 1 again
                        // and this stale page is dropped.
                        if (loadType != 2) {
                            break;
                        }
                        if (list.size() > 0) {
                            // A non-empty page is appended and pageNum advances: page 2 with 10
                            // rows grows msgList from 10 to 20 and sets pageNum to 3.
                            adapter.loadMoreComplete();
                            msgList.addAll(list);
                            adapter.setNewData(msgList);
                            pageNum++;
                        } else {
                            // An empty page tells the adapter there is nothing more to load.
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<MessageBean>> response) {
                super.onError(response);
                // Any failure stops the spinner; only a failed load-more is reported to the
                // adapter, and pageNum stays as it was, so a retry asks for the same page.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if (type == 2) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initEvents; without it the receiver would stay registered
        // after the activity is gone.
        unregisterReceiver(receiver);
    }

    @Override
    public void onMessageNumChanged() {
        // Resets paging like a pull-to-refresh and shows the spinner while the first page reloads.
        pageNum = 1;
        loadType = 1;
        srlRefresh.measure(0, 0);//通知系统去测量
        srlRefresh.setRefreshing(true);
        loadData();
    }
}
