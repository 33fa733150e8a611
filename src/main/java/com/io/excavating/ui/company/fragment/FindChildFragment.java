/*
 * Shows one category's machines as a paged list and opens a machine's details when its row is
 * tapped. The category comes from the "cateId" argument. Each load posts the saved user id and
 * token, the category, a use-year filter, a city and a page number. initViews registers on
 * EventBus, builds the adapter and starts the first load. A pull-to-refresh or a filter event
 * resets to page 1 and replaces the list. A load-more request keeps the page counter and appends.
 * The object is unregistered in onDestroy.
 */
package com.io.excavating.ui.company.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.FindAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.EventBusWithMessageBean;
import com.io.excavating.model.bean.FindBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.company.activity.FindDetailsActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class FindChildFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private FindAdapter adapter;
    private List<FindBean.MachineListBean> machineList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and grows by one only after a non-empty response, so a
     * refresh that returns items leaves it at 2 for the first load-more.
     */
    private int page = 1;
    /**
     * 1 means the next response replaces the list and 2 means it is appended; loadData copies this
     * into the callback when it sends the request.
     */
    private int loadType = 1;

    /**
     * City sent with every request until a "refreshFindCity" event replaces it.
     */
    private String cityId = "420100";
    /**
     * Empty until a "refreshFindRequire" event supplies a filter.
     */
    private String useYear = "";

    /**
     * loadData reads "cateId" through getArguments(), so a fragment made without these arguments
     * fails on its first load with a NullPointerException.
     */
    public static FindChildFragment newInstance(String cateId) {
        Bundle args = new Bundle();
        args.putString("cateId", cateId);
        FindChildFragment fragment = new FindChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find_child;
    }

    @Override
    protected void initViews() {
        // Registered here and released in onDestroy, so onEvent can run whenever the fragment
        // object is alive.
        EventBus.getDefault().register(this);
        initAdapter();

        initRefresh();
    }

    private void initAdapter() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new FindAdapter(R.layout.item_find);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), FindDetailsActivity.class);
                // The position indexes machineList, which stays equal to the adapter's data
                // because the same list instance is passed to setNewData.
                intent.putExtra("machineId", machineList.get(position).getId() + "");
                intent.putExtra("priceIds", machineList.get(position).getPrice());
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
    }

    private void initRefresh() {
        page = 1;
        loadType = 1;
        // Gives the layout a measured size so setRefreshing(true) can show the spinner before the
        // first layout pass.
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        // The first load runs as a refresh (type 1) before the refresh and load-more listeners are
        // attached.
        loadData();
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page = 1;
                loadType = 1;
                loadData();
            }
        });
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is not reset, so the request uses the value that the last successful load
                // already advanced.
                loadType = 2;
                loadData();
            }
        }, rvData);
    }

    private void loadData() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        params.put("cate_id", getArguments().getString("cateId"));
        params.put("use_year", useYear);
        params.put("city", cityId);
        params.put("page", page + "");
        // Captured at send time so the callback handles the request it answers, even if a later
        // refresh or load-more has changed loadType.
        final int type = loadType;
        HttpHelper.post("https://api.lease-service.example/lease/Discover/getMachineList", this, params, new JsonCallback<ResponseBean<FindBean>>() {

            @Override
            public void onSuccess(Response<ResponseBean<FindBean>> response) {
                List<FindBean.MachineListBean> list = response.body().data.getMachine_list();
                switch (type) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }

                        // An empty first page shows the no-data view and leaves page at 1.
                        if (list.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);

                            machineList.clear();
                            machineList.addAll(list);
                            // Passing the same list instance keeps machineList and the adapter's
                            // data identical for the click handler.
                            adapter.setNewData(machineList);
                            page++;
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }

                        break;
                    case 2:
                        // If a refresh began after this load-more was sent, loadType is back to 1,
                        // and this append is dropped so it cannot mix into the fresh list.
                        if (loadType != 2) {
                            break;
                        }
                        if (list.size() > 0) {
                            adapter.loadMoreComplete();

                            machineList.addAll(list);
                            adapter.setNewData(machineList);
                            page++;
                        } else {
                            // An empty appended page ends paging; the true argument hides the
                            // end-of-list footer.
                            adapter.loadMoreEnd(true);
                        }

                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<FindBean>> response) {
                super.onError(response);
                // A failed load-more is marked failed so it can be retried; page did not advance,
                // so the retry asks for the same page.
                if (type == 2) {
                    adapter.loadMoreFail();
                }
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
            }
        });
    }

    @Subscribe
    public void onEvent(EventBusWithMessageBean bus) {
        // Either tag replaces one filter and reloads from page 1 as a refresh; other tags are
        // ignored.
        if (bus.getTag().equals("refreshFindCity")) {
            cityId = bus.getMsg();
            page = 1;
            loadType = 1;
            loadData();
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
        } else if (bus.getTag().equals("refreshFindRequire")) {
            useYear = bus.getMsg();
            page = 1;
            loadType = 1;
            loadData();
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
