/*
 * Shows a paged list of the user's recruitment posts from the server, filtered by a job status
 * chosen in a drop-down layer, with pull-to-refresh and load-more. Every fetch goes through
 * loadRecruits, which sends the current page and jobStatus. On success it either replaces the list
 * and toggles the no-data view (first load) or appends rows (load more), and it advances page only
 * when rows arrive. Pull-to-refresh, a filter choice, a RESULT_OK from the publish screen and a
 * "refreshRecruit" event each reset page to 1 and loadMode to 1 before fetching, so the list is
 * rebuilt rather than extended.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.animation.Animator;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.RecruitManagementAdapter;
import com.io.excavating.adapter.RecruitSortAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.RecruitmentListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.jobseeker.activity.RecruitDetailsActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.Subscribe;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class RecruitManagementActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_sort)
    ImageView ivSort;
    @BindView(R.id.rv_recruit)
    RecyclerView rvRecruit;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Labels of the filter rows. The filter click handler maps row 0, 1 and 2 to jobStatus 3, 1
     * and 2, and shows the chosen label as the title.
     */
    private List<String> typeNames = Arrays.asList("全部", "招聘中", "已关闭");
    /**
     * Next page to request. It rises only after a reply with at least one row, so an empty or
     * failed page leaves it unchanged and a retry asks for the same page.
     */
    private int page = 1;
    /**
     * Each request keeps the value it had when the request was sent, so it must be set before
     * loadRecruits is called.
     */
    private int loadMode = 1;       //加载模式：1-初次加载，2-加载更多
    /**
     * Sent as job_status. It starts at 3, so the first load asks for every post.
     */
    private int jobStatus = 3;      //状态 1、招聘中 2、已关闭 3、全部
    /**
     * Backs the three filter rows and remembers which row is highlighted.
     */
    private RecruitSortAdapter recommendAdapter;
    /**
     * Built once in initFilterLayer, anchored under vLine, and shown from the sort row's click.
     */
    private AnyLayer filterLayer;
    private RecruitManagementAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_management;
    }

    @Override
    protected void initEvents() {
        // Order matters: initRecyclerView creates the adapter that initRefreshLayout registers
        // its load-more listener on.
        initRecyclerView();
        initRefreshLayout();
        initFilterLayer();
    }

    private void initRefreshLayout() {
        // Fires the first load with page 1 and loadMode 1, taken from the field defaults.
        loadRecruits();
        //页面一加载就弹出一个正在刷新的效果
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh restarts from the first page and replaces the list instead of
                // appending to it.
                page = 1;
                loadMode = 1;
                loadRecruits();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more keeps the current page, which already points one past the last page
                // received, and switches to append handling.
                loadMode = 2;
                loadRecruits();
            }
        }, rvRecruit);

    }

    //条目点击事件
    private void initRecyclerView() {
        // This sets up the list and adapter. It must run before initRefreshLayout uses the adapter.
        rvRecruit.setLayoutManager(new LinearLayoutManager(this));
        // Adds dividers between rows in the default background color.
        rvRecruit.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        adapter = new RecruitManagementAdapter(R.layout.item_recruit_management);
        rvRecruit.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(RecruitManagementActivity.this, RecruitDetailsActivity.class);
                intent.putExtra("sourceFrom", "recruitManagement");
                // The id of the post at the clicked position in the adapter's current data is
                // passed as a string.
                intent.putExtra("recruitId", "" + adapter.getData().get(i).getId());
                CommonUtils.startActivityWithAnim(RecruitManagementActivity.this, intent);
            }
        });
    }

    /**
     * Example: a first load of page 1 that returns rows sets page to 2. A load-more then requests
     * page 2 and appends, making page 3. If page 3 comes back empty, load more is marked ended and
     * page stays 3.
     */
    private void loadRecruits() {
        final int mode = loadMode;
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString("userId", ""));
        map.put("token", PrefsUtils.getString("userToken", ""));
        map.put("job_status", jobStatus + "");
        map.put("page", page + "");
        HttpHelper.post("https://api.machinery.example/job/Join/joinAllData", this, map, new JsonCallback<ResponseBean<RecruitmentListBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<RecruitmentListBean>> response) {
                switch (mode) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        // With rows, the first page replaces the adapter data. With none, the
                        // no-data view is shown and the list hidden, and the old adapter data and
                        // page are left as they were.
                        if (response.body().data.getJoin_list().size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvRecruit.setVisibility(View.VISIBLE);
                            adapter.setNewData(response.body().data.getJoin_list());
                            page++;
                        } else {
                            llNoData.setVisibility(View.VISIBLE);
                            rvRecruit.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // A load-more reply is dropped if a refresh or filter change has since set
                        // loadMode back to 1, so its rows are not appended to the rebuilt list.
                        if (loadMode != 2) {
                            break;
                        }
                        if (response.body().data.getJoin_list().size() > 0) {
                            // Clears the loading footer before appending, then advances page for
                            // the next request.
                            adapter.loadMoreComplete();
                            adapter.addData(response.body().data.getJoin_list());
                            page++;
                        } else {
                            // An empty page ends load more, so no further load-more requests are
                            // made; true asks the adapter to hide the end footer.
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<RecruitmentListBean>> response) {
                // The spinner is also cleared in this callback, after super.onError runs.
                super.onError(response);
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // The failure footer is shown only for a load-more request that is still current.
                // A failed first load leaves the list and page unchanged.
                if (mode == 2 && loadMode == 2) {
                    adapter.loadMoreFail();
                }
            }
        });

    }

    /**
     * The layer slides in from the top under vLine and closes on an outside touch or the back key.
     * Picking a row closes it and reloads the list.
     */
    private void initFilterLayer() {
        recommendAdapter = new RecruitSortAdapter(this, typeNames);
        filterLayer = AnyLayer.target(vLine)
                .contentView(R.layout.layout_recommend_any_layer)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View view) {
                        return per.goweii.anylayer.AnimHelper.createTopInAnim(view);
                    }

                    @Override
                    public Animator outAnim(View view) {
                        return per.goweii.anylayer.AnimHelper.createTopOutAnim(view);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        //获取下拉的列表
                        ListView lv_recommend = layer.getView(R.id.lv_recommend);
                        //绑定适配器
                        lv_recommend.setAdapter(recommendAdapter);
                        lv_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                //设置下拉列表条目的选中位置
                                recommendAdapter.setSelectedPosition(i);
                                // The chosen label becomes the page title; for example, row 2
                                // shows the third label and selects jobStatus 2.
                                tvTitle.setText(typeNames.get(i));
                                filterLayer.dismiss();
                                // Maps the row index to the server status: 0 to 3 (all), 1 to 1
                                // and 2 to 2. Any other index leaves jobStatus as it was.
                                switch (i) {
                                    case 0:
                                        jobStatus = 3;
                                        break;
                                    case 1:
                                        jobStatus = 1;
                                        break;
                                    case 2:
                                        jobStatus = 2;
                                        break;
                                }
                                // Reloads from page 1 with the new status, replacing the current
                                // rows.
                                refreshRecruitList();
                            }
                        });
                    }
                })
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {
                        //切换排序图标
                        ivSort.setImageResource(R.drawable.icon_recruit_sort_down);
                    }

                    @Override
                    public void onDismissed(AnyLayer layer) {

                    }
                })
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        // The arrow points up while the layer is open and turns back down as it
                        // dismisses.
                        ivSort.setImageResource(R.drawable.icon_recruit_sort_up);
                    }

                    @Override
                    public void onShown(AnyLayer layer) {

                    }
                });
    }

    /**
     * Receives the clicks that the binding class routes from the back button, the sort row and the
     * add button.
     */
    @OnClick({R.id.iv_back, R.id.ll_sort, R.id.tv_add_recruit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.ll_sort:      //点击下拉选择招聘状态
                filterLayer.show();
                break;
            case R.id.tv_add_recruit://发布招聘信息
                Intent intent = new Intent(this, PublishRecruitInformationActivity.class);
                intent.putExtra("sourceFrom", "recruitManagement");
                // Request code 100 is matched in onActivityResult, which reloads the list when
                // that screen returns RESULT_OK.
                CommonUtils.startActivityForResultWithAnim(this, intent, 100);
                break;
        }
    }

    //收到刷新招聘的事件后重新加载列表
    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        // Only the "refreshRecruit" message triggers a reload. getMsg() must not be null here, or
        // equals throws.
        if (eventBusBean.getMsg().equals("refreshRecruit")) {
            refreshRecruitList();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            refreshRecruitList();
        }
    }

    /**
     * Shared by the filter, the event and the activity result. It resets to page 1 in replace mode
     * and shows the spinner before fetching, so the reply takes the first-load path.
     */
    private void refreshRecruitList() {
        page = 1;
        loadMode = 1;
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        loadRecruits();
    }
}
