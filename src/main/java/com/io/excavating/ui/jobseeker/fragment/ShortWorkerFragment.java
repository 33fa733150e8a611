/*
 * Shows a paged list of job postings from the resumeList endpoint, with pull-to-refresh, load-more
 * paging and an apply button on each row. Two of the three header rows open drop-down layers
 * anchored under vLine: a sort choice, and a grid of requirement tags whose on/off flags live in
 * requirementChecked. pageIndex and loadMode are shared state. Every reload resets them to page 1
 * and mode 1 before calling requestJobList, and each response is routed by the mode captured when
 * it was sent. New city ids and job names arrive as EventBus events, so the fragment registers in
 * initViews and unregisters in onDestroy.
 */
package com.io.excavating.ui.jobseeker.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.LongWorkerAdapter;
import com.io.excavating.adapter.RecommendLayerAdapter;
import com.io.excavating.adapter.RequirementSelectAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.EventBusWithMessageBean;
import com.io.excavating.model.bean.JobPositionBean;
import com.io.excavating.model.bean.JobSeekerShortWorkerBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.jobseeker.activity.RecruitDetailsActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import per.goweii.anylayer.AnyLayer;

public class ShortWorkerFragment extends BaseFragment {
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.iv_recommend)
    ImageView ivRecommend;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;
    @BindView(R.id.iv_requirement)
    ImageView ivRequirement;
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Also receives the row clicks set up in initRecyclerView and the load-more listener set up in
     * initRefresh.
     */
    private LongWorkerAdapter longWorkerAdapter;
    /**
     * The same list instance is handed to the adapter by setNewData, so an adapter position is a
     * valid index here for the row and apply clicks.
     */
    private List<JobSeekerShortWorkerBean.JoinListBean> workerList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, is reset to 1 by every reload and goes up by one after
     * each non-empty page; for example, after page 1 of a refresh loads, the next load more asks
     * for page 2.
     */
    private int pageIndex = 1;
    private int loadMode = 1;//1刷新，2加载更多
    private AnyLayer recommendLayer, locationLayer, requirementLayer;
    private RecommendLayerAdapter recommendAdapter;
    /**
     * Fixed-size list that fills the sort drop-down; the tapped entry's text is copied into
     * tvRecommend.
     */
    private List<String> recommendOptions = Arrays.asList(new String[]{"推荐", "最新"});
    /**
     * Filled by initPositionData with two groups; initViews reads get(0) from it, so it must be
     * filled first.
     */
    private List<JobPositionBean> positionGroups = new ArrayList<>();
    private List<JobPositionBean.JobPositionChildBean> nearbyRanges = new ArrayList<>();
    private List<JobPositionBean.JobPositionChildBean> districtOptions = new ArrayList<>();
    private List<JobPositionBean.JobPositionChildBean> selectedPositions = new ArrayList<>();
    private RequirementSelectAdapter requirementAdapter;
    private List<String> requirementTags = Arrays.asList(new String[]{
            "五险一金", "包吃", "包住", "房补", "话补", "餐补", "交通补助", "加班补助"
    });
    /**
     * Eight flags paired by index with requirementTags and shared with requirementAdapter.
     * Arrays.asList gives a fixed-size list, so set works but add or remove would throw.
     */
    private List<Boolean> requirementChecked = Arrays.asList(new Boolean[]{false, false, false, false, false, false, false, false});
    /**
     * jobName starts null and is set only by a refreshJSPosition event; cityId starts at a fixed
     * id until a refreshJSCityId event replaces it. Both go into every list request.
     */
    private String  jobName , cityId = "420100";
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_long_worker;
    }

    /**
     * Order matters here. Each layer's adapter is created before the layer that binds it.
     * initPositionData fills positionGroups before get(0) reads it, and get(0) on an empty list
     * would throw. initRecyclerView creates longWorkerAdapter before initRefresh attaches the
     * load-more listener to it.
     */
    @Override
    protected void initViews() {
        recommendAdapter = new RecommendLayerAdapter(getActivity(), recommendOptions);
        initRecommendLayer();

        initPositionData();

        selectedPositions.addAll(positionGroups.get(0).getJobPositionChildBeanList());
        initReserved();

        requirementAdapter = new RequirementSelectAdapter(getActivity(), requirementTags, requirementChecked);
        initRequirementLayer();

        initRecyclerView();

        initRefresh();
        // Registered last, once the views and adapters that onEvent touches exist.
        EventBus.getDefault().register(this);
    }

    private void initRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        rvData.addItemDecoration(new DividerItemDecoration(getActivity(), OrientationHelper.VERTICAL,
                2, getResources().getColor(R.color.colorDefaultBg)));
        longWorkerAdapter = new LongWorkerAdapter(R.layout.item_long_worker);
        rvData.setAdapter(longWorkerAdapter);
        longWorkerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RecruitDetailsActivity.class);
                intent.putExtra("sourceFrom", "jobSeeker");
                intent.putExtra("recruitId", "" + workerList.get(position).getId());
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
        longWorkerAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the apply button inside a row is handled; any other child id falls through
                // the switch.
                switch (view.getId()) {
                    case R.id.tv_apply:
                        applyJob("" + workerList.get(position).getId());
                        break;
                }
            }
        });
    }

    /**
     * Sends the first page request at once and shows the spinner for it; later requests come from
     * the swipe and load-more listeners. loadMode still holds its initial 1, so the first response
     * takes the refresh branch.
     */
    private void initRefresh() {
        requestJobList();
        // The layout is measured before setRefreshing(true) so the spinner is switched on against
        // a measured view; the same pair appears at each later programmatic reload.
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A swipe always goes back to page 1 in refresh mode.
                pageIndex = 1;
                loadMode = 1;
                requestJobList();
            }
        });
        longWorkerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While a refresh is running, load more ends at once without a request, so it
                // cannot append to a list the refresh is about to replace.
                if (srlRefresh.isRefreshing()) {
                    longWorkerAdapter.loadMoreComplete();
                    return;
                }
                // pageIndex is left as it is, so this asks for the page after the last one loaded.
                loadMode = 2;
                requestJobList();
            }
        }, rvData);
    }

    /**
     * Builds two fixed option groups with every child created with false. Only the first group is
     * created with true, and its six children become the initial selectedPositions.
     */
    private void initPositionData() {
        nearbyRanges.add(new JobPositionBean.JobPositionChildBean("不限", false));
        nearbyRanges.add(new JobPositionBean.JobPositionChildBean("5km", false));
        nearbyRanges.add(new JobPositionBean.JobPositionChildBean("10km", false));
        nearbyRanges.add(new JobPositionBean.JobPositionChildBean("15km", false));
        nearbyRanges.add(new JobPositionBean.JobPositionChildBean("20km", false));
        nearbyRanges.add(new JobPositionBean.JobPositionChildBean("25km", false));
        positionGroups.add(new JobPositionBean("附近", true, nearbyRanges));

        districtOptions.add(new JobPositionBean.JobPositionChildBean("不限", false));
        districtOptions.add(new JobPositionBean.JobPositionChildBean("武昌区", false));
        districtOptions.add(new JobPositionBean.JobPositionChildBean("蔡甸区", false));
        districtOptions.add(new JobPositionBean.JobPositionChildBean("硚口区", false));
        districtOptions.add(new JobPositionBean.JobPositionChildBean("江岸区", false));
        districtOptions.add(new JobPositionBean.JobPositionChildBean("江汉区", false));
        districtOptions.add(new JobPositionBean.JobPositionChildBean("洪山区", false));
        districtOptions.add(new JobPositionBean.JobPositionChildBean("汉阳区", false));
        districtOptions.add(new JobPositionBean.JobPositionChildBean("黄陂区", false));
        districtOptions.add(new JobPositionBean.JobPositionChildBean("新洲区", false));
        positionGroups.add(new JobPositionBean("区域", false, districtOptions));
    }

    /**
     * Posts the current page with the stored user id and token (empty strings when absent), the
     * city id and the job name. It routes the response by the captured mode: a refresh replaces
     * the list or shows the empty view, and a load more appends or ends paging. Example: a refresh
     * returning 10 rows shows them and sets pageIndex to 2; a following load more returning 0 rows
     * calls loadMoreEnd and leaves pageIndex at 2.
     */
    private void requestJobList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        params.put("page", "" + pageIndex);
        params.put("job_price_type", "2");
        params.put("job_city_id", cityId);
        params.put("job_name", jobName);
        final int mode = loadMode;
        HttpHelper.post("https://api.service.example/job/Resume/resumeList", this, params, new JsonCallback<ResponseBean<JobSeekerShortWorkerBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<JobSeekerShortWorkerBean>> response) {
                List<JobSeekerShortWorkerBean.JoinListBean> dataList = response.body().data.getJoin_list();
                // loadMode is read when the request is sent, not when the response arrives.
                switch (mode) {
                    case 1:
                        // The spinner stops whether or not rows came back.
                        if (srlRefresh.isRefreshing())
                            srlRefresh.setRefreshing(false);
                        if (dataList.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            workerList.clear();
                            workerList.addAll(dataList);
                            longWorkerAdapter.setNewData(workerList);
                            pageIndex++;
                        } else {
                            // An empty first page hides rvData rather than clearing it, and
                            // pageIndex stays at 1.
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // If a refresh began after this load more was sent, loadMode is back to 1,
                        // so this stale page is dropped instead of being appended to the fresh
                        // list.
                        if (loadMode != 2) {
                            break;
                        }
                        if (dataList.size() > 0) {
                            // Ends the footer's loading state before the new rows are added.
                            longWorkerAdapter.loadMoreComplete();
                            workerList.addAll(dataList);
                            longWorkerAdapter.setNewData(workerList);
                            pageIndex++;
                        } else {
                            // No rows means there are no more pages, so paging stops and pageIndex
                            // is not advanced.
                            longWorkerAdapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<JobSeekerShortWorkerBean>> response) {
                super.onError(response);
                // On failure the spinner stops. A failed load more also marks the footer as
                // failed, while a failed refresh leaves the list and empty view as they were.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if (mode == 2) {
                    longWorkerAdapter.loadMoreFail();
                }
            }
        });
    }

    /**
     * Applies for one posting by id through a callback tied to the activity. Status 1 reloads the
     * list from page 1 with the spinner on, 102 opens the expired-token dialog, and any other
     * status shows the server's info text.
     */
    private void applyJob(String id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        params.put("job_id", id);
        HttpHelper.post("https://api.service.example/job/Resume/applyWork", this, params, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        pageIndex = 1;
                        loadMode = 1;
                        requestJobList();
                        srlRefresh.measure(0, 0);
                        srlRefresh.setRefreshing(true);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showMessage(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * recommendLayer and requirementLayer are both built in initViews, so they exist by the time a
     * header row is tapped.
     */
    @OnClick({R.id.rl_recommend, R.id.rl_location, R.id.rl_requirement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_recommend:
                recommendLayer.show();
                break;
            case R.id.rl_location:
                if (locationLayer != null) {
                    locationLayer.show();
                }
                break;
            case R.id.rl_requirement:
                requirementLayer.show();
                break;
        }
    }

    /**
     * Built once in initViews. A list tap stores the position, copies that option's text into
     * tvRecommend and calls dismiss() on the layer. The two style listeners switch between grey
     * text with a down arrow and blue text with an up arrow.
     */
    private void initRecommendLayer() {
        recommendLayer = AnyLayer.target(vLine)
                .contentView(R.layout.layout_recommend_any_layer)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new per.goweii.anylayer.LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View view) {
                        return per.goweii.anylayer.AnimHelper.createTopInAnim(view);
                    }

                    @Override
                    public Animator outAnim(View view) {
                        return per.goweii.anylayer.AnimHelper.createTopOutAnim(view);
                    }
                })
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        // lv_recommend belongs to the layer's content view, so it is found through
                        // layer.getView and not through the fragment's bindings.
                        ListView lvRecommend = layer.getView(R.id.lv_recommend);
                        lvRecommend.setAdapter(recommendAdapter);
                        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Only the adapter's selected position and the label change; no
                                // list request is sent.
                                recommendAdapter.setSelectedPosition(position);
                                tvRecommend.setText(recommendOptions.get(position));
                                recommendLayer.dismiss();
                            }
                        });
                    }
                })
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {
                        tvRecommend.setTextColor(Color.parseColor("#666666"));
                        ivRecommend.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer layer) {

                    }
                })
                .onLayerShowListener(new per.goweii.anylayer.LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        tvRecommend.setTextColor(Color.parseColor("#00458E"));
                        ivRecommend.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer layer) {

                    }
                });
    }

    /**
     * Builds the tag drop-down with the same anchor, placement and animations as the sort layer.
     * Its grid uses requirementAdapter over requirementTags and requirementChecked, so the flags
     * are both what the grid shows and what Confirm writes back.
     */
    private void initRequirementLayer() {
        requirementLayer = AnyLayer.target(vLine)
                .contentView(R.layout.layout_requirement_any_layer)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new per.goweii.anylayer.LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View view) {
                        return per.goweii.anylayer.AnimHelper.createTopInAnim(view);
                    }

                    @Override
                    public Animator outAnim(View view) {
                        return per.goweii.anylayer.AnimHelper.createTopOutAnim(view);
                    }
                })
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        final GridView gvTag = layer.getView(R.id.gv_tag);
                        TextView tvClear = layer.getView(R.id.tv_clear);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        gvTag.setAdapter(requirementAdapter);
                        tvClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears every flag and redraws the grid at once. Unlike confirm,
                                // it does not call dismiss().
                                for (int i = 0; i < requirementChecked.size(); i++) {
                                    requirementChecked.set(i, false);
                                }
                                requirementAdapter.notifyDataSetChanged();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Tag i is read from its laid-out grid child, counted from the
                                // first visible one. A tag without a child keeps its flag; every
                                // other flag is overwritten with that child's selected state.
                                for (int i = 0; i < requirementTags.size(); i++) {
                                    // For example, with the first visible position at 0, tag 3
                                    // maps to child 3. If the grid started at position 2, tag 3
                                    // would map to child 1 and tags 0 and 1 would get null.
                                    View child = gvTag.getChildAt(i - gvTag.getFirstVisiblePosition());
                                    if (child == null) {
                                        continue;
                                    }
                                    TextView tvName = child.findViewById(R.id.tv_name);
                                    // The selected state of tv_name is the tag's on/off mark in
                                    // the grid.
                                    if (tvName.isSelected()) {
                                        requirementChecked.set(i, true);
                                    } else {
                                        requirementChecked.set(i, false);
                                    }
                                }
                                // Dismissing only records the flags; no list request is sent from
                                // here.
                                layer.dismiss();
                            }
                        });
                    }
                })
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {
                        tvRequirement.setTextColor(Color.parseColor("#666666"));
                        ivRequirement.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer layer) {

                    }
                })
                .onLayerShowListener(new per.goweii.anylayer.LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        tvRequirement.setTextColor(Color.parseColor("#00458E"));
                        ivRequirement.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer layer) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 with RESULT_OK only changes the tvLocation label from the selectCity
        // extra; cityId and the list change only through the refreshJSCityId event.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            tvLocation.setText(data.getStringExtra("selectCity"));
        }
    }

    /**
     * Handles two tags: refreshJSCityId replaces cityId and refreshJSPosition replaces jobName.
     * Each then reloads page 1 with the spinner on. Other tags are ignored, and a null tag throws
     * at the first equals.
     */
    @org.greenrobot.eventbus.Subscribe
    public void onEvent(EventBusWithMessageBean bean) {
        if (bean.getTag().equals("refreshJSCityId")) {
            cityId = bean.getMsg();
            pageIndex = 1;
            loadMode = 1;
            requestJobList();
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
        } else if (bean.getTag().equals("refreshJSPosition")) {
            jobName = bean.getMsg();
            pageIndex = 1;
            loadMode = 1;
            requestJobList();
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering pairs with the register call at the end of initViews; without it the bus
        // would keep delivering events to a destroyed fragment.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Does nothing.
    private void initReserved() {
    }
}
