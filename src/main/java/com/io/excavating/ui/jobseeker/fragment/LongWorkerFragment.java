/*
 * Shows a paged, pull-to-refresh list of long-term job postings and lets the user apply to one or
 * narrow the listing. initViews builds three AnyLayer drop-downs (sort, area, requirement tags)
 * and the RecyclerView with its click handlers, then wires refresh and load-more, which sends the
 * first loadJobList request. page, loadType and jobList are shared by every loading path: a
 * refresh resets page to 1 and replaces jobList, a load-more appends to it, and each response is
 * checked against the load type that started it. EventBus messages change cityId or jobName and
 * trigger a fresh load; the subscription lasts from initViews until onDestroy.
 */
package com.io.excavating.ui.jobseeker.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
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
import com.io.excavating.model.bean.JobSeekerShortWorkerBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.jobseeker.activity.RecruitDetailsActivity;
import com.io.excavating.ui.vehicleowner.activity.CitySelectedActivity;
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
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;

/**
 * 长期工
 */
public class LongWorkerFragment extends BaseFragment {

    /**
     * The header labels and arrow icons below are recoloured by the drop-downs' show and dismiss
     * listeners.
     */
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
    /**
     * The anchor view that all three drop-downs attach to.
     */
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Its refreshing state doubles as a flag: load-more is refused while it spins, and every
     * refresh-type response or error turns it off.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Shown instead of rvData when a refresh returns no rows.
     */
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * Each layer is built once in initViews and shown again on every header tap.
     */
    private AnyLayer recommendDialog, areaDialog, requirementDialog;
    /**
     * Two instances of one adapter type, one per list drop-down; each marks its tapped row through
     * setSelectedPosition.
     */
    private RecommendLayerAdapter recommendAdapter, areaAdapter;
    private RequirementSelectAdapter requirementAdapter;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Shows the rows in jobList. Tap positions index straight into jobList, so the two must stay
     * in step.
     */
    private LongWorkerAdapter adapter;

    /**
     * The same list instance is passed to the adapter through setNewData. A refresh clears and
     * refills it, and a load-more appends to it.
     */
    private List<JobSeekerShortWorkerBean.JoinListBean> jobList = new ArrayList<>();
    /**
     * The next page to request. It returns to 1 on every reset and advances only when a response
     * brings at least one row.
     */
    private int page = 1;
    //1-刷新；2-加载更多
    private int loadType = 1;
    /**
     * Sent as job_name in every list request. It stays null until a refreshJSPosition event sets
     * it.
     */
    private String jobName;//职位名称

    /**
     * Labels for the sort drop-down; the text at the tapped index goes into tvRecommend.
     */
    private List<String> recommendOptions =
            Arrays.asList("推荐", "最新");
    /**
     * Labels for the area drop-down; a pick only relabels tvLocation.
     */
    private List<String> areaOptions =
            Arrays.asList("不限", "武昌区", "蔡甸区", "硚口区", "江岸区", "江汉区", "洪山区", "汉阳区", "黄陂区", "新洲区");
    /**
     * Tag labels for the requirement grid. requirementSelected holds one flag per label by index,
     * so both lists must keep the same length (eight each).
     */
    private List<String> requirementOptions =
            Arrays.asList("五险一金", "包吃", "包住", "房补", "话补", "餐补", "交通补助", "加班补助");
    /**
     * A fixed-size list from Arrays.asList: its flags can be set but entries cannot be added or
     * removed. It is passed to RequirementSelectAdapter together with the labels.
     */
    private List<Boolean> requirementSelected =
            Arrays.asList(false, false, false, false, false, false, false, false);
    /**
     * Sent as job_city_id. It is replaced by the message of a refreshJSCityId event.
     */
    private String cityId = "420100";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_long_worker;
    }

    /**
     * Each adapter is created before its dialog because the dialog's bind step hands that adapter
     * to its list. initRefresh must come after initRecyclerView, since it attaches load-more to
     * adapter and rvData and also sends the first request.
     */
    @Override
    protected void initViews() {
        //推荐弹窗
        recommendAdapter = new RecommendLayerAdapter(getActivity(), recommendOptions);
        initRecommendDialog();

        //地区弹窗
        areaAdapter = new RecommendLayerAdapter(getActivity(), areaOptions);
        initAreaDialog();

        //要求弹窗
        requirementAdapter = new RequirementSelectAdapter(getActivity(), requirementOptions, requirementSelected);
        initRequirementDialog();

        initRecyclerView();
        initRefresh();
        //注册通知
        EventBus.getDefault().register(this);
    }

    /**
     * Sets up a vertical list with a divider. A row tap opens the details screen, and the apply
     * button calls applyForJob.
     */
    private void initRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(getContext()));
        //分割线
        rvData.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));

        adapter = new LongWorkerAdapter(R.layout.item_long_worker);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both extras are strings. The id becomes text by prefixing an empty string, so id
                // 57 is sent as "57".
                Intent intent = new Intent(getActivity(), RecruitDetailsActivity.class);
                intent.putExtra("sourceFrom", "jobSeeker");
                intent.putExtra("recruitId", "" + jobList.get(position).getId());
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only tv_apply is handled here; taps on any other child view are ignored.
                switch (view.getId()) {
                    case R.id.tv_apply:
                        applyForJob("" + jobList.get(position).getId());
                        break;
                }
            }
        });
    }

    /**
     * 申请职位
     */
    private void applyForJob(String jobId) {
        // uid and token come from stored preferences and fall back to empty strings when absent.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("job_id", jobId);
        HttpHelper.post("https://api.jobboard.example/job/Resume/applyWork", this, map, new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 reloads the list from page 1 as a refresh and shows the spinner. Status
                // 102 calls showTokenOverdueDialog. Any other status shows the server's info text.
                switch (response.body().status) {
                    case 1:
                        page = 1;
                        loadType = 1;
                        loadJobList();
                        // The layout is measured before setRefreshing(true) so the spinner appears
                        // even if the layout has not been measured yet. initRefresh and onEvent
                        // use the same pair.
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
     * Starts the first load, shows the spinner for it, and wires the two user actions that load
     * more: pull and scroll to the end.
     */
    private void initRefresh() {
        //获取数据
        loadJobList();

        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull resets paging so that the response replaces jobList instead of appending
                // to it.
                page = 1;
                loadType = 1;
                loadJobList();
            }
        });

        //加载更多
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // While a refresh is running, load-more is closed at once without a request, so no
                // load-more runs alongside a refresh that is about to reset page.
                if (srlRefresh.isRefreshing()) {
                    adapter.loadMoreComplete();
                    return;
                }
                // page keeps the value the last successful load left, for example 2 after a first
                // refresh that returned rows.
                loadType = 2;
                loadJobList();
            }
        }, rvData);
    }

    /**
     * 获取列表
     */
    private void loadJobList() {
        // Builds the request from the shared page, cityId and jobName; job_price_type is always
        // sent as "1".
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("page", "" + page);
        map.put("job_price_type", "1");
        map.put("job_city_id", cityId);
        map.put("job_name", jobName);
        // Captures loadType when the request is sent, so the callback knows which kind of request
        // it answers even if loadType changes while the request is in flight.
        final int type = loadType;
        HttpHelper.post("https://api.jobboard.example/job/Resume/resumeList", this, map, new JsonCallback<ResponseBean<JobSeekerShortWorkerBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<JobSeekerShortWorkerBean>> response) {
                List<JobSeekerShortWorkerBean.JoinListBean> join_list = response.body().data.getJoin_list();
                switch (type) {
                    case 1:
                        // Refresh path: the spinner stops whatever the result.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }

                        // With rows, jobList is replaced, the list is shown and page moves on, for
                        // example from 1 to 2. With none, the empty view is shown and page stays
                        // where the reset put it.
                        if (join_list.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            jobList.clear();
                            jobList.addAll(join_list);
                            adapter.setNewData(jobList);
                            page++;
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    //加载更多
                    case 2:
                        // If a refresh started after this load-more was sent, loadType is now 1.
                        // Appending this page would mix it into the new first page, so the stale
                        // result is dropped.
                        if (loadType != 2) {
                            break;
                        }
                        // With rows, the loading footer closes, the rows are appended and page
                        // advances. With none, the adapter is told there are no more pages.
                        if (join_list.size() > 0) {
                            adapter.loadMoreComplete();
                            jobList.addAll(join_list);
                            adapter.setNewData(jobList);
                            page++;
                        } else {
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<JobSeekerShortWorkerBean>> response) {
                super.onError(response);
                // On failure the spinner stops for either type. A failed load-more is reported to
                // the adapter's footer, while a failed refresh leaves the old rows in place.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if (type == 2) {
                    adapter.loadMoreFail();
                }
            }
        });
    }

    //弹窗点击事件
    @OnClick({R.id.rl_recommend, R.id.rl_location, R.id.rl_requirement})
    public void onViewClicked(View view) {
        // Each header row opens its own drop-down, and that drop-down's show listener then
        // highlights the header.
        switch (view.getId()) {
            case R.id.rl_recommend:
                //推荐
                recommendDialog.show();
                break;
            case R.id.rl_location:
                //地区
                areaDialog.show();
                break;
            case R.id.rl_requirement:
                //要求
                requirementDialog.show();
                break;
        }
    }

    /**
     * 推荐弹窗
     */
    private void initRecommendDialog() {
        // The drop-down is anchored at vLine, slides in from the top, and closes on an outside tap
        // or Back. Picking a row marks it in recommendAdapter, copies its label to tvRecommend and
        // closes; it does not reload the list.
        recommendDialog = AnyLayer.target(vLine)
                .contentView(R.layout.layout_recommend_any_layer)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new per.goweii.anylayer.LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopOutAnim(target);
                    }
                })
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        ListView lvRecommend = anyLayer.getView(R.id.lv_recommend);
                        lvRecommend.setAdapter(recommendAdapter);
                        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                recommendAdapter.setSelectedPosition(position);
                                tvRecommend.setText("" + recommendOptions.get(position));
                                recommendDialog.dismiss();
                            }
                        });
                    }
                })
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer anyLayer) {
                        // Dismissing restores the header's grey text and down arrow, and showing
                        // switches to the highlight colour and up arrow. The other two drop-downs
                        // use the same pair.
                        tvRecommend.setTextColor(Color.parseColor("#666666"));
                        ivRecommend.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer anyLayer) {

                    }
                }).onLayerShowListener(new per.goweii.anylayer.LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        tvRecommend.setTextColor(Color.parseColor("#00458E"));
                        ivRecommend.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                });
    }

    /**
     * 地区弹窗
     */
    private void initAreaDialog() {
        // Behaves like the sort drop-down and adds a change-city row. A list pick only relabels
        // tvLocation and closes the layer.
        areaDialog = AnyLayer.target(vLine)
                .contentView(R.layout.layout_long_work_area_any_layer)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new per.goweii.anylayer.LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopOutAnim(target);
                    }
                })
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        ListView lvArea = anyLayer.getView(R.id.lv_area);
                        LinearLayout llChangeCity = anyLayer.getView(R.id.ll_change_city);
                        lvArea.setAdapter(areaAdapter);
                        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                areaAdapter.setSelectedPosition(position);
                                tvLocation.setText("" + areaOptions.get(position));
                                areaDialog.dismiss();
                            }
                        });
                        llChangeCity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The drop-down closes before CitySelectedActivity opens. The
                                // activity's result comes back to onActivityResult under request
                                // code 100.
                                areaDialog.dismiss();
                                //选择城市
                                Intent intent = new Intent(getContext(), CitySelectedActivity.class);
                                startActivityForResult(intent, 100);
                            }
                        });
                    }
                })
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer anyLayer) {
                        tvLocation.setTextColor(Color.parseColor("#666666"));
                        ivLocation.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer anyLayer) {

                    }
                }).onLayerShowListener(new per.goweii.anylayer.LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        tvLocation.setTextColor(Color.parseColor("#00458E"));
                        ivLocation.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                });
    }

    /**
     * 要求弹窗
     */
    private void initRequirementDialog() {
        // Tag-grid drop-down: tags are toggled inside the grid, Clear resets every flag at once,
        // and Confirm copies the on-screen selection back into requirementSelected.
        requirementDialog = AnyLayer.target(vLine)
                .contentView(R.layout.layout_requirement_any_layer)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new per.goweii.anylayer.LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopOutAnim(target);
                    }
                })
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        final GridView gvRequirement = anyLayer.getView(R.id.gv_tag);
                        TextView tvClear = anyLayer.getView(R.id.tv_clear);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        gvRequirement.setAdapter(requirementAdapter);
                        tvClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //全部清空
                                for (int i = 0; i < requirementSelected.size(); i++) {
                                    // Resets the shared flag list, then asks the adapter to
                                    // redraw. Nothing is sent to the server.
                                    requirementSelected.set(i, false);
                                }
                                requirementAdapter.notifyDataSetChanged();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //数据设置进去
                                for (int i = 0; i < requirementOptions.size(); i++) {
                                    // Flags are read from each cell's selected state, not from the
                                    // adapter. getChildAt takes an on-screen index, so position i
                                    // is shifted by the first visible position. With first visible
                                    // 2, i = 3 maps to child 1, while i = 0 gives -2; getChildAt
                                    // returns null for that, so the flag keeps its old value.
                                    View child = gvRequirement.getChildAt(i - gvRequirement.getFirstVisiblePosition());
                                    if (child == null) {
                                        continue;
                                    }
                                    TextView tv = child.findViewById(R.id.tv_name);
                                    if (tv.isSelected()) {
                                        requirementSelected.set(i, true);
                                    } else {
                                        requirementSelected.set(i, false);
                                    }
                                }
                                //隐藏弹窗
                                anyLayer.dismiss();
                            }
                        });
                    }
                })
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer anyLayer) {
                        tvRequirement.setTextColor(Color.parseColor("#666666"));
                        ivRequirement.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer anyLayer) {

                    }
                }).onLayerShowListener(new per.goweii.anylayer.LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        tvRequirement.setTextColor(Color.parseColor("#00458E"));
                        ivRequirement.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only an OK result for request code 100. The chosen name updates the label, while
        // cityId changes only through the refreshJSCityId event.
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            String selectCity = data.getStringExtra("selectCity");
            tvLocation.setText(selectCity);
        }
    }

    /**
     * EventBus calls this for each posted EventBusWithMessageBean while the fragment is
     * registered. Tag refreshJSCityId sets cityId and refreshJSPosition sets jobName. Either one
     * restarts paging at 1 and reloads as a refresh with the spinner shown; other tags are
     * ignored.
     */
    @Subscribe
    public void onEvent(EventBusWithMessageBean eventBusWithMessageBean) {
        if (eventBusWithMessageBean.getTag().equals("refreshJSCityId")) {
            cityId = eventBusWithMessageBean.getMsg();
            page = 1;
            loadType = 1;
            loadJobList();
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
        } else if (eventBusWithMessageBean.getTag().equals("refreshJSPosition")) {
            jobName = eventBusWithMessageBean.getMsg();
            page = 1;
            loadType = 1;
            loadJobList();
            srlRefresh.measure(0, 0);
            srlRefresh.setRefreshing(true);
        }
    }

    /**
     * Unregisters the subscriber that initViews registered, so posted events stop reaching this
     * fragment once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        //反注册通知
        EventBus.getDefault().unregister(this);
    }

}
