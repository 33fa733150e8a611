/*
 * Shows the vehicle owner's grab-order list in a paged RecyclerView with pull-to-refresh and
 * load-more, plus three header filters that each open a drop-down layer. initViews builds the
 * adapter first, then starts the first load and wires refresh and paging, then builds the three
 * layers. The single network call, loadOrders, reads pageNum and loadMode and writes back
 * orderList, pageNum and the empty-state views. Row buttons open the detail, grab and cancel
 * screens, and a RESULT_OK from grabbing or cancelling reloads page 1. The layers only change
 * header text and their own selection state; none of them triggers a reload.
 */
package com.io.excavating.ui.vehicleowner.fragment;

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
import com.io.excavating.adapter.VOGrabbingOrderAdapter;
import com.io.excavating.adapter.RecommendLayerAdapter;
import com.io.excavating.adapter.RequirementSelectAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VOGrabbingOrderBean;
import com.io.excavating.ui.vehicleowner.activity.CitySelectedActivity;
import com.io.excavating.ui.vehicleowner.activity.ConfirmModelActivity;
import com.io.excavating.ui.vehicleowner.activity.VOCancelOrderActivity;
import com.io.excavating.ui.vehicleowner.activity.VOOrderDetailsActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;

/**
 * Description: 接单-抢单页面
 */
public class VOGrabbingOrderFragment extends BaseFragment {
    /**
     * Header widgets for the three filters; each layer's show and dismiss listeners change the
     * colour of its text and swap its arrow icon.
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
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Anchor view that all three drop-down layers are attached to.
     */
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Shown instead of rvData when a replace-mode load returns no orders.
     */
    @BindView(R.id.ll_no_order)
    LinearLayout llNoOrder;

    private VOGrabbingOrderAdapter orderAdapter;
    /**
     * Backing list for the adapter. setNewData receives this same list, and the click handlers
     * index it by adapter position, so rows and entries must stay in step.
     */
    private List<VOGrabbingOrderBean.OrderListBean> orderList = new ArrayList<>();
    /**
     * Next page to request. It starts at 1, goes up by one only after a load returns at least one
     * order, and is set back to 1 before each refresh or reload. Example: the first load asks for
     * page 1 and sets it to 2, so the first load-more asks for page 2.
     */
    private int pageNum = 1;
    /**
     * 1 replaces the list (first load or refresh) and 2 appends (load more). loadOrders() captures
     * this field when it is called, so set it before calling loadOrders().
     */
    private int loadMode = 1;

    private AnyLayer recommendDialog;
    private RecommendLayerAdapter recommendAdapter;
    /**
     * Sort choices for the recommend layer; picking one changes only the header text and the
     * highlighted row.
     */
    private List<String> sortOptions = Arrays.asList("推荐", "最新");

    private AnyLayer areaDialog;
    private RecommendLayerAdapter areaAdapter;
    /**
     * Area choices for the location layer; picking one changes only tvLocation's text.
     */
    private List<String> areaOptions = Arrays.asList("不限", "武昌区", "蔡甸区", "硚口区", "江岸区", "江汉区", "洪山区", "汉阳区", "黄陂区", "新洲区");

    private AnyLayer requirementDialog;
    private RequirementSelectAdapter workModeAdapter;
    private List<String> workModeOptions = Arrays.asList("小时", "台班", "包月");
    /**
     * Checked flags for the work-mode grid, shared with workModeAdapter and indexed by option
     * position. Arrays.asList gives a fixed-size list, so set works but add or remove would throw.
     */
    private List<Boolean> workModeChecked = Arrays.asList(false, false, false, false, false, false, false, false);
    private RequirementSelectAdapter machineTypeAdapter;
    private List<String> machineTypeOptions = Arrays.asList("挖掘机", "起重机", "推土机", "随车吊", "装载机", "汽车吊", "塔吊", "铲车");
    /**
     * Checked flags for the machine-type grid, one per entry of machineTypeOptions. The clear and
     * confirm buttons rewrite them in place, and machineTypeAdapter reads the same list.
     */
    private List<Boolean> machineTypeChecked = Arrays.asList(false, false, false, false, false, false, false, false);

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vo_grabbing_order;
    }

    /**
     * Order matters here: initOrderAdapter must run first, because initRefreshAndLoadMore attaches
     * the load-more listener to orderAdapter and starts a load whose callback uses it.
     */
    @Override
    protected void initViews() {
        //初始化RecyclerView
        initOrderAdapter();
        //设置刷新和加载更多监听
        initRefreshAndLoadMore();
        //初始化推荐弹窗
        initRecommendDialog();
        //初始化地区弹窗
        initAreaDialog();
        //初始化需求弹窗
        initRequirementDialog();
    }

    /**
     * The first load starts before the listeners are attached, with pageNum 1 and loadMode 1 from
     * the field initialisers, so its result replaces the list.
     */
    private void initRefreshAndLoadMore() {
        loadOrders();
        // Gives the layout a measured size before setRefreshing(true), so the spinner can appear
        // for the first load before the first layout pass.
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        //设置进度条的颜色
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        //设置进度条，刷新监听
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh restarts paging at page 1 in replace mode. Because loadMode changes, a
                // load-more response still on its way drops its page.
                pageNum = 1;
                loadMode = 1;
                loadOrders();
            }
        });
        orderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNum is left alone here; the last successful load has already moved it to the
                // next page.
                loadMode = 2;
                loadOrders();
            }
        }, rvData);
    }

    private void initOrderAdapter() {
        orderAdapter = new VOGrabbingOrderAdapter(R.layout.item_vo_grabbing_order);
        orderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), VOOrderDetailsActivity.class);
                // The numeric id is turned into a String by concatenation, and the detail screen
                // reads it under the orderId key.
                intent.putExtra("orderId", orderList.get(position).getId() + "");
                CommonUtils.startActivity(getActivity(), intent);
            }
        });
        orderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Each row action opens its screen for a result. Codes 101 (grab) and 102 (both
                // cancel buttons) reload page 1 in onActivityResult when they return RESULT_OK.
                switch (view.getId()) {
                    case R.id.tv_grab_order:
                        intent = new Intent(getActivity(), ConfirmModelActivity.class);
                        intent.putExtra("cateId", orderList.get(position).getCate_id() + "");
                        intent.putExtra("orderId", orderList.get(position).getId() + "");
                        startActivityForResult(intent, 101);
                        // The slide transition is set on the host activity right after the launch
                        // so it applies to the screen just started.
                        getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                        break;
                    case R.id.tv_cancel_order_selected:
                        intent = new Intent(getActivity(), VOCancelOrderActivity.class);
                        intent.putExtra("orderId", orderList.get(position).getId() + "");
                        // Both cancel buttons open the same screen and differ only in the type
                        // extra: "2" for the selected-order button, "1" for the other.
                        intent.putExtra("type", "2");
                        startActivityForResult(intent, 102);
                        getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                        break;
                    case R.id.tv_cancel_order_no_selected:
                        intent = new Intent(getActivity(), VOCancelOrderActivity.class);
                        intent.putExtra("orderId", orderList.get(position).getId() + "");
                        intent.putExtra("type", "1");
                        startActivityForResult(intent, 102);
                        getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                        break;
                    default:
                        break;
                }
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));    //设置RecyclerView布局管理器
        rvData.addItemDecoration(new DividerItemDecoration(getActivity(),
                LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(orderAdapter);
    }

    /**
     * Posts the stored uid and token, with "" when nothing is stored, plus pageNum. How the result
     * is applied depends on loadMode at the moment the request is made.
     */
    private void loadOrders() {
        // The mode is captured now so the callback handles the result the way it was requested,
        // even if loadMode changes before the response arrives.
        final int mode = loadMode;
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("page", pageNum + "");
        HttpHelper.post("https://api.service.example/lease/OwnerOrder/getGrabingOrderList", this, map, new JsonCallback<ResponseBean<VOGrabbingOrderBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<VOGrabbingOrderBean>> response) {
                // Both branches below call size() on this list, so the response must carry a list,
                // which may be empty.
                List<VOGrabbingOrderBean.OrderListBean> result = response.body().data.getOrder_list();
                switch (mode) {
                    case 1:
                        // Replace branch: stop the spinner, then either swap in the new page and
                        // advance pageNum, or on an empty page show llNoOrder and hide rvData,
                        // leaving orderList and pageNum as they were.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (result.size() > 0) {
                            llNoOrder.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            orderList.clear();
                            orderList.addAll(result);
                            orderAdapter.setNewData(orderList);
                            pageNum++;
                        } else {
                            llNoOrder.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        if (loadMode != 2) {
                            // A refresh started after this request, so its page is out of date.
                            break;
                        }
                        // A non-empty page is appended and advances pageNum; an empty page ends
                        // paging through loadMoreEnd and leaves pageNum unchanged. Example: with
                        // pageNum 3, a page of 10 orders grows the list by 10 and sets pageNum to
                        // 4.
                        if (result.size() > 0) {
                            orderAdapter.loadMoreComplete();
                            orderList.addAll(result);
                            orderAdapter.setNewData(orderList);
                            pageNum++;
                        } else {
                            orderAdapter.loadMoreEnd(true);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<VOGrabbingOrderBean>> response) {
                // This callback stops the spinner and marks a failed load-more; pageNum and the
                // list stay as they were.
                super.onError(response);
                // A load-more is marked failed only while it is still current, so a page request
                // made stale by a refresh leaves the footer alone.
                if (mode == 2 && loadMode == 2) {
                    orderAdapter.loadMoreFail();
                }
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
            }
        });
    }

    /**
     * Each header row opens its own layer. The layer's show listener highlights that header and
     * its dismiss listener restores it.
     */
    @OnClick({R.id.rl_recommend, R.id.rl_location, R.id.rl_requirement})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_recommend:
                recommendDialog.show();
                break;
            case R.id.rl_location:
                areaDialog.show();
                break;
            case R.id.rl_requirement:
                requirementDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the sort layer once. It drops down from the top at vLine, closes on an outside touch
     * or the back key, and slides in and out from the top.
     */
    private void initRecommendDialog() {
        recommendAdapter = new RecommendLayerAdapter(getActivity(), sortOptions);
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
                    public void bind(AnyLayer layer) {
                        ListView lvRecommend = layer.getView(R.id.lv_recommend);
                        lvRecommend.setAdapter(recommendAdapter);
                        lvRecommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Marks the chosen row, copies its label into the header, then
                                // closes the layer; the order list is not reloaded.
                                recommendAdapter.setSelectedPosition(position);
                                tvRecommend.setText(sortOptions.get(position));
                                recommendDialog.dismiss();
                            }
                        });
                    }
                })
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {
                        // Dismissing puts the header back to its idle colour and down arrow;
                        // onShowing below sets the active colour and up arrow.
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
     * Same drop-down setup as the sort layer, with an extra change-city row that leaves this layer
     * for a full-screen picker.
     */
    private void initAreaDialog() {
        areaAdapter = new RecommendLayerAdapter(getActivity(), areaOptions);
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
                    public void bind(AnyLayer layer) {
                        ListView lvArea = layer.getView(R.id.lv_area);
                        LinearLayout llChangeCity = layer.getView(R.id.ll_change_city);
                        lvArea.setAdapter(areaAdapter);
                        lvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // The selected position lives in areaAdapter, which outlives the
                                // layer, so the highlight is still there the next time it opens.
                                areaAdapter.setSelectedPosition(position);
                                tvLocation.setText(areaOptions.get(position));
                                areaDialog.dismiss();
                            }
                        });
                        // Change city closes the layer and opens CitySelectedActivity with request
                        // 100; onActivityResult writes its selectCity extra into tvLocation.
                        llChangeCity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                areaDialog.dismiss();
                                startActivityForResult(new Intent(getContext(), CitySelectedActivity.class), 100);
                            }
                        });
                    }
                })
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {
                        tvLocation.setTextColor(Color.parseColor("#666666"));
                        ivLocation.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer layer) {

                    }
                })
                .onLayerShowListener(new per.goweii.anylayer.LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        tvLocation.setTextColor(Color.parseColor("#00458E"));
                        ivLocation.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer layer) {

                    }
                });
    }

    /**
     * Builds the requirement layer. Both grid adapters wrap the shared flag lists, so the adapters
     * and the clear and confirm buttons all read and write the same lists.
     */
    private void initRequirementDialog() {
        workModeAdapter = new RequirementSelectAdapter(getActivity(), workModeOptions, workModeChecked);
        machineTypeAdapter = new RequirementSelectAdapter(getActivity(), machineTypeOptions, machineTypeChecked);
        requirementDialog = AnyLayer.target(vLine)
                .contentView(R.layout.layout_recruit_requirement)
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
                    public void bind(AnyLayer layer) {
                        TextView tvWorkingLifeTitle = layer.getView(R.id.tv_working_life_title);
                        TextView tvAgeTitle = layer.getView(R.id.tv_age_title);
                        GridView gvWorkingLife = layer.getView(R.id.gv_working_life_tag);
                        GridView gvAge = layer.getView(R.id.gv_age_tag);
                        TextView tvClear = layer.getView(R.id.tv_clear);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        // This layout's two grids are reused: the working-life grid shows machine
                        // types and the age grid shows work modes, with their titles set to match.
                        tvWorkingLifeTitle.setText("机型选择");
                        tvAgeTitle.setText("施工方式");
                        gvWorkingLife.setAdapter(machineTypeAdapter);
                        gvAge.setAdapter(workModeAdapter);
                        // Clear resets both flag lists in place and redraws both grids, but leaves
                        // the layer open.
                        tvClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //机型选择数据初始化
                                for (int i = 0; i < machineTypeChecked.size(); i++) {
                                    machineTypeChecked.set(i, false);
                                }
                                machineTypeAdapter.notifyDataSetChanged();
                                //施工方式选择数据初始化
                                for (int i = 0; i < workModeChecked.size(); i++) {
                                    workModeChecked.set(i, false);
                                }
                                workModeAdapter.notifyDataSetChanged();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The selection is read back from each cell's tv_name selected
                                // state. getChildAt indexes attached children, so option i is
                                // child i minus the first visible position; an option without a
                                // child keeps its stored flag.
                                for (int i = 0; i < machineTypeOptions.size(); i++) {
                                    // Example: if the grid's first visible position is 2, option 5
                                    // is child 3, and options 0 and 1 get a null child and are
                                    // skipped.
                                    View child = gvWorkingLife.getChildAt(i - gvWorkingLife.getFirstVisiblePosition());
                                    if (child == null) {
                                        continue;
                                    }
                                    TextView tvName = child.findViewById(R.id.tv_name);
                                    if (tvName.isSelected()) {
                                        machineTypeChecked.set(i, true);
                                    } else {
                                        machineTypeChecked.set(i, false);
                                    }
                                }
                                for (int i = 0; i < workModeOptions.size(); i++) {
                                    View child = gvAge.getChildAt(i - gvAge.getFirstVisiblePosition());
                                    if (child == null) {
                                        continue;
                                    }
                                    TextView tvName = child.findViewById(R.id.tv_name);
                                    if (tvName.isSelected()) {
                                        workModeChecked.set(i, true);
                                    } else {
                                        workModeChecked.set(i, false);
                                    }
                                }
                                // Closes the layer after the flags are stored; nothing here
                                // reloads the orders.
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

    /**
     * Acts only on RESULT_OK. Code 100 copies the chosen city into the location header, and 101 or
     * 102 restart at page 1 in replace mode so the list shows the grab or cancel.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 100) {
                tvLocation.setText(data.getStringExtra("selectCity"));
            } else if (requestCode == 101 || requestCode == 102) {
                pageNum = 1;
                loadMode = 1;
                loadOrders();
            }
        }
    }
}
