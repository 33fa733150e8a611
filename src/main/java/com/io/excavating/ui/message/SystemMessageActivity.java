package com.io.excavating.ui.message;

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
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.ApiEndpoints;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 系统消息: the user's messages of msg_type 1 (order messages are msg_type 2), paged.
 */
public class SystemMessageActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private List<MessageBean.MsgListBean> msgList = new ArrayList<>();
    private SystemMessageAdapter adapter;
    private int pageNum = 1;
    /**
     * 1  初始化加载
     * 2  加载更多
     */
    private int loadType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_system_message;
    }

    @Override
    protected void initEvents() {
        ctbTitle.setTitleText("系统消息");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(SystemMessageActivity.this);
            }
        });
        adapter = new SystemMessageAdapter(R.layout.item_message);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, 1, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadType = 1;
                loadData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadType = 2;
                loadData();
            }
        }, rvData);
        srlRefresh.setRefreshing(true);
        loadData();
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("msg_type", "1");
        params.put("page", pageNum + "");
        HttpHelper.post(ApiEndpoints.getUserMsg, this, params, new DialogCallback<ResponseBean<MessageBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<MessageBean>> response) {
                List<MessageBean.MsgListBean> list = response.body().data.getMsg_list();
                if (loadType == 1) {
                    srlRefresh.setRefreshing(false);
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
                } else if (list.size() > 0) {
                    adapter.loadMoreComplete();
                    msgList.addAll(list);
                    adapter.setNewData(msgList);
                    pageNum++;
                } else {
                    adapter.loadMoreEnd(true);
                }
            }

            @Override
            public void onError(Response<ResponseBean<MessageBean>> response) {
                super.onError(response);
                srlRefresh.setRefreshing(false);
            }
        });
    }
}
