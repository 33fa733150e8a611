/*
 * Shows a paged list of recruitment posts requested with job_price_type 1, with pull-to-refresh,
 * load-more at the bottom, and taps that open post details or the driver list. Each load builds
 * its request from the shared page, cityId and jobName fields and records loadMode as it stands
 * when sent; the response then replaces or extends recruitList, which the adapter shows and the
 * tap handlers index by position. page advances only after a non-empty response. EventBus messages
 * reset page and loadMode and reload, two of them after changing a filter; registration starts in
 * initViews and ends in onDestroy.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.RecruitListAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.EventBusWithMessageBean;
import com.io.excavating.model.bean.RecruitListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.jobseeker.activity.RecruitDetailsActivity;
import com.io.excavating.ui.vehicleowner.activity.DriverListActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * 招聘-长期
 */

public class RecruitLongWorkFragment extends BaseFragment {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private RecruitListAdapter adapter;
    /**
     * The same list object is handed to the adapter each time, and the tap handlers read ids from
     * it by adapter position, so it must stay in step with what is shown.
     */
    private List<RecruitListBean.JoinListBean> recruitList = new ArrayList<>();
    /**
     * Next page number to request, starting at 1; a refresh resets it to 1 and each non-empty
     * response adds one.
     */
    private int page = 1;
    /**
     * 1 means refresh (replace the list) and 2 means load more (append). It must be set before
     * each loadData, because loadData captures it when the request is sent.
     */
    private int loadMode = 1;
    /**
     * Filter values sent with every request; both start null and are changed only by EventBus
     * messages.
     */
    private String cityId;
    private String jobName;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recruit_list;
    }

    @Override
    protected void initViews() {
        initAdapter();
        initRefreshLayout();
        // Registration happens after the first load has started; events are received until
        // onDestroy unregisters.
        EventBus.getDefault().register(this);
    }

    private void initAdapter() {
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvData.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 15,
                getResources().getColor(R.color.colorDefaultBg)));
        adapter = new RecruitListAdapter(R.layout.item_recruit);
        rvData.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RecruitDetailsActivity.class);
                intent.putExtra("sourceFrom", "recruit");
                // The id is made a String by concatenating it with an empty string, and is passed
                // as a String extra.
                intent.putExtra("recruitId", "" + recruitList.get(position).getId());
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Only the view-more child opens the driver list for that post; other child
                    // clicks fall to the empty default.
                    case R.id.tv_view_more:
                        Intent intent = new Intent(getActivity(), DriverListActivity.class);
                        intent.putExtra("recruitId", "" + recruitList.get(position).getId());
                        CommonUtils.startActivityWithAnim(getActivity(), intent);
                        break;
                    default:
                }
            }
        });
    }

    private void initRefreshLayout() {
        // The first page is requested before any listener is attached, with page and loadMode at
        // their starting value 1.
        loadData();
        // Measuring with zero specs before setRefreshing(true) lets the spinner show even before
        // the layout has been laid out.
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging so the response replaces the whole list from page 1.
                page = 1;
                loadMode = 1;
                loadData();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // page is left as it is, so this asks for the page after the last one that
                // returned items.
                loadMode = 2;
                loadData();
            }
        }, rvData);
    }


    private void loadData() {
        Map<String, String> params = new HashMap<>();
        // User id and token come from saved preferences and default to empty strings when absent.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("page", page + "");//页码
        params.put("job_price_type", "1");//计薪方式
        params.put("job_city_id", cityId);//城市id
        params.put("job_name", jobName);//岗位名称
        // The snapshot lets the callback tell which kind of load this response belongs to even if
        // loadMode changes while the request is in flight.
        final int mode = loadMode;

        HttpHelper.post("https://api.recruit-platform.example/job/Join/joinList", this, params, new JsonCallback<ResponseBean<RecruitListBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<RecruitListBean>> response) {
                // Example: a refresh gets 10 items for page 1, so page becomes 2; a load-more for
                // page 2 gets 5 and page becomes 3; the next gets 0 items, so loading ends with
                // page still 3.
                List<RecruitListBean.JoinListBean> recruitBeanList = response.body().data.getJoin_list();
                switch (mode) {
                    case 1:
                        // The spinner is stopped whether or not any items came back.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (recruitBeanList.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            recruitList.clear();
                            recruitList.addAll(recruitBeanList);
                            adapter.setNewData(recruitList);
                            page++;
                        } else {
                            // An empty refresh shows the no-data view, hides the list and leaves
                            // page at 1 and recruitList unchanged.
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // If a refresh has started since this load-more was sent, loadMode is 1
                        // again, and this page is dropped rather than appended to the refreshed
                        // list.
                        if (loadMode != 2) {
                            break;
                        }
                        if (recruitBeanList.size() > 0) {
                            adapter.loadMoreComplete();
                            recruitList.addAll(recruitBeanList);
                            adapter.setNewData(recruitList);
                            page++;
                        } else {
                            // With no more items, the adapter stops asking for pages; the true
                            // argument asks it to hide its end-of-list footer.
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<RecruitListBean>> response) {
                super.onError(response);
                // The spinner is stopped and a failed load-more is marked. page and the list are
                // unchanged, so a retry asks for the same page again.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if (mode == 2) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        // Any other message is ignored; this one reloads from page 1 with the current filters.
        if (eventBusBean.getMsg().equals("refreshRecruit")) {
            page = 1;
            loadMode = 1;
            loadData();

            // The spinner is shown after the request starts; the refresh branch of the response
            // stops it.
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
        }
    }

    @Subscribe
    public void onEvent(EventBusWithMessageBean eventBusWithMessageBean) {
        if (eventBusWithMessageBean.getTag().equals("refreshRecruitCityId")) {
            // The new city filter is kept for every later load, including pull-to-refresh and
            // load-more.
            cityId = eventBusWithMessageBean.getMsg();

            page = 1;
            loadMode = 1;
            loadData();

            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
        } else if (eventBusWithMessageBean.getTag().equals("refreshRecruitPosition")) {
            // Same as the city case, but the message replaces the job-name filter and the city
            // filter is kept.
            jobName = eventBusWithMessageBean.getMsg();

            page = 1;
            loadMode = 1;
            loadData();

            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the register call in initViews, so the fragment stops receiving events once it
        // is destroyed.
        EventBus.getDefault().unregister(this);
    }
}
