/*
 * Screen listing the vehicle owners who joined the order named by the "orderId" intent extra, with
 * pull-to-refresh, paging, swipe-to-delete, chat and a start-order button. initEvents sets up the
 * title bar, the list and the refresh layout, and initRefreshLayout starts the first page load.
 * loadVehicleOwners posts the stored user id, token, order id and current page. Depending on
 * requestType, its callback either replaces the list (refresh) or appends to it (load more). page
 * and vehicleOwnerList are shared by these paths and by deleteOwner, while canStartOrder decides
 * whether openOrder runs and is cleared after a successful delete.
 */
package com.io.excavating.ui.order.activity;

import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.SelectedVehicleOwnerAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.SelectedVehicleOwnerBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;
import com.yanzhenjie.recyclerview.OnItemMenuClickListener;
import com.yanzhenjie.recyclerview.SwipeMenu;
import com.yanzhenjie.recyclerview.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.SwipeMenuItem;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * <pre>
 *     desc   : 已选车主界面
 * </pre>
 */
public class SelectedVehicleOwnerActivity extends BaseActivity
        implements BaseQuickAdapter.OnItemChildClickListener {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.srv_data)
    SwipeRecyclerView srvData;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.btn_start_order)
    Button btnStartOrder;

    private SelectedVehicleOwnerAdapter vehicleOwnerAdapter;
    /**
     * Backing list handed to the adapter through setNewData; deleteOwner and onItemChildClick
     * index into it with adapter positions, so its order must match the rows shown.
     */
    private List<SelectedVehicleOwnerBean.WorkUserListBean> vehicleOwnerList = new ArrayList<>();
    /**
     * Next page to request: it starts at 1, is reset to 1 on refresh and goes up only after a
     * response that contains at least one owner.
     */
    private int page = 1;
    /**
     * 1 means the next response replaces the list and 2 means it is appended; the refresh and
     * load-more listeners set it before each request.
     */
    private int requestType = 1;
    /**
     * Decides whether tapping the start button calls openOrder; the button background is switched
     * between blue and gray to match it.
     */
    private boolean canStartOrder = false;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_selected_vehicle_owner;
    }

    @Override
    protected void initEvents() {
        initTitleBar();

        initRecyclerView();

        initRefreshLayout();

        // A needNumber extra of 0, or no extra at all, lets the order be started at once; any
        // other value leaves the button inactive and gray.
        if (getIntent().getIntExtra("needNumber", 0) == 0) {
            canStartOrder = true;
            btnStartOrder.setBackgroundResource(R.drawable.shape_gradient_blue_radius_22);
        } else {
            canStartOrder = false;
            btnStartOrder.setBackgroundResource(R.drawable.shape_solid_gray_radius_22);
        }
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("已选车主");
        ctbTitle.setLeftImgClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.finishActivityWithAnim(SelectedVehicleOwnerActivity.this);
                    }
                }
        );
    }

    private void initRecyclerView() {
        // Every row gets one delete item on its right side, 90 dp wide and the full row height,
        // whatever its view type.
        SwipeMenuCreator swipeMenuCreator = new SwipeMenuCreator() {
            @Override
            public void onCreateMenu(SwipeMenu swipeLeftMenu,
                                     SwipeMenu swipeRightMenu, int viewType) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(SelectedVehicleOwnerActivity.this);
                deleteItem.setBackground(R.drawable.shape_gradient_orange_radius_0);
                deleteItem.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                deleteItem.setWidth(DensityUtils.dpToPx(90f));
                deleteItem.setText(R.string.text_delete);
                deleteItem.setTextColorResource(R.color.colorWhite);
                deleteItem.setTextSize(17);
                swipeRightMenu.addMenuItem(deleteItem);
            }
        };
        srvData.setSwipeMenuCreator(swipeMenuCreator);
        srvData.setOnItemMenuClickListener(new OnItemMenuClickListener() {
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge,
                                    int position) {
                // The menu is closed before deleting so the row does not stay open; only the
                // right-side menu deletes, and position is the index of the swiped row in the
                // adapter.
                menuBridge.closeMenu();
                if (menuBridge.getDirection() == SwipeRecyclerView.RIGHT_DIRECTION) {
                    deleteOwner(position);
                }
            }
        });

        vehicleOwnerAdapter = new SelectedVehicleOwnerAdapter(R.layout
                .item_selected_vehicle_owner);
        srvData.setLayoutManager(new LinearLayoutManager(this));
        srvData.addItemDecoration(new DividerItemDecoration(SelectedVehicleOwnerActivity.this,
                LinearLayoutManager.VERTICAL, 2,
                getResources().getColor(R.color.colorDefaultBg)));
        srvData.setAdapter(vehicleOwnerAdapter);
        // Clicks on child views inside a row, such as the chat icon, are delivered to
        // onItemChildClick.
        vehicleOwnerAdapter.setOnItemChildClickListener(this);
    }

    private void initRefreshLayout() {
        // The first load runs with page 1 and requestType 1, so its response is handled as a
        // refresh, and that response turns off the spinner switched on just below.
        loadVehicleOwners();

        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts again from page 1 and sets requestType back to 1, which also
                // makes the callback drop any load-more response still in flight.
                page = 1;
                requestType = 1;
                loadVehicleOwners();
            }
        });

        vehicleOwnerAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more keeps the current page, which already points one past the last page
                // received.
                requestType = 2;
                loadVehicleOwners();
            }
        }, srvData);
    }

    private void loadVehicleOwners() {
        Map<String, String> params = new HashMap<>();
        // Every request carries the stored user id and token; preferences that are missing are
        // sent as empty strings.
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        params.put("page", page + "");
        // The request type is copied now because requestType can change before the response
        // arrives, and the switch below must know which request this was.
        final int type = requestType;

        HttpHelper.post("https://api.excavator.example/lease/Order/getJoinWorkOrderUserList", this, params,
                new JsonCallback<ResponseBean<SelectedVehicleOwnerBean>>() {
                    @Override
                    public void onSuccess(Response<ResponseBean<SelectedVehicleOwnerBean>> response) {
                        List<SelectedVehicleOwnerBean.WorkUserListBean> workUserList =
                                response.body().data.getWork_user_list();
                        // Example: a refresh for page 1 returns 10 owners, so the list is replaced
                        // and page becomes 2; load more then asks for page 2, appends its owners
                        // and page becomes 3; an empty page 3 ends loading more.
                        switch (type) {
                            case 1:
                                // Turns off the spinner, whether pull-to-refresh or the first load
                                // started it.
                                if (srlRefresh.isRefreshing()) {
                                    srlRefresh.setRefreshing(false);
                                }
                                if (workUserList.size() > 0) {
                                    llNoData.setVisibility(View.GONE);
                                    llData.setVisibility(View.VISIBLE);
                                    vehicleOwnerList.clear();
                                    vehicleOwnerList.addAll(workUserList);
                                    vehicleOwnerAdapter.setNewData(vehicleOwnerList);
                                    page++;
                                } else {
                                    // An empty first page shows the no-data view in place of the
                                    // list; the list contents and page are left unchanged.
                                    llNoData.setVisibility(View.VISIBLE);
                                    llData.setVisibility(View.GONE);
                                }
                                break;
                            case 2:
                                // If a refresh started after this load-more, requestType is
                                // already back to 1 and this older page is ignored rather than
                                // appended to the refreshed list.
                                if (requestType != 2) {
                                    break;
                                }
                                if (workUserList.size() > 0) {
                                    // loadMoreComplete lets the adapter ask for further pages,
                                    // while loadMoreEnd(true) in the empty case marks that there
                                    // is no more data.
                                    vehicleOwnerAdapter.loadMoreComplete();
                                    vehicleOwnerList.addAll(workUserList);
                                    vehicleOwnerAdapter.setNewData(vehicleOwnerList);
                                    page++;
                                } else {
                                    vehicleOwnerAdapter.loadMoreEnd(true);
                                }
                                break;
                            default:
                                break;
                        }
                    }

                    @Override
                    public void onError(Response<ResponseBean<SelectedVehicleOwnerBean>> response) {
                        // After the base handling, the spinner is stopped, and a failed load-more
                        // is reported to the adapter as failed.
                        super.onError(response);
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (type == 2) {
                            vehicleOwnerAdapter.loadMoreFail();
                        }
                    }
                });
    }

    private void deleteOwner(final int position) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        // The owner is read by the swiped position before the request, and onSuccess removes the
        // entry at the same position.
        params.put("owner_uid", vehicleOwnerList.get(position).getUid() + "");

        HttpHelper.post("https://api.excavator.example/lease/Order/deleteRelWorkOrder", this, params,
                new DialogCallback<BaseResponseBean>(SelectedVehicleOwnerActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        // Status 1 removes the row locally, 102 shows the token-overdue dialog,
                        // and any other status shows the server's info message.
                        switch (response.body().status) {
                            case 1:
                                vehicleOwnerList.remove(position);
                                // The remaining list is handed back to the adapter; once the last
                                // owner is removed, the empty view is shown in its place.
                                if (vehicleOwnerList.size() > 0) {
                                    vehicleOwnerAdapter.setNewData(vehicleOwnerList);
                                    llNoData.setVisibility(View.GONE);
                                    llData.setVisibility(View.VISIBLE);
                                } else {
                                    llNoData.setVisibility(View.VISIBLE);
                                    llData.setVisibility(View.GONE);
                                }
                                // 删除车主，需要重新确定车辆数量
                                canStartOrder = false;
                                btnStartOrder.setBackgroundResource(R
                                        .drawable.shape_solid_gray_radius_22);
                                // Screens subscribed to refreshCallInOrder can reload after the
                                // change.
                                EventBus.getDefault().post(new EventBusBean("refreshCallInOrder"));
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
     * Starts the order on the server; on status 1 it posts refreshCallInOrder and closes this
     * screen, and 102 and other statuses are handled as in deleteOwner.
     */
    private void openOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));

        HttpHelper.post("https://api.excavator.example/lease/Order/openOrder", this, params,
                new DialogCallback<BaseResponseBean>(SelectedVehicleOwnerActivity.this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        switch (response.body().status) {
                            case 1:
                                EventBus.getDefault().post(new EventBusBean("refreshCallInOrder"));
                                CommonUtils.finishActivityWithAnim(SelectedVehicleOwnerActivity.this);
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

    @OnClick(R.id.btn_start_order)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_order:
                // Taps do nothing while canStartOrder is false, that is, when needNumber was not
                // zero or after an owner was deleted.
                if (canStartOrder) {
                    openOrder();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_connect) {
            // The chat target id is the owner's uid followed by "_3", so uid 42 gives "42_3", and
            // the owner's real name is passed as the chat title.
            RongIM.getInstance().startPrivateChat(this,
                    vehicleOwnerList.get(position).getUid() + "_" + 3,
                    vehicleOwnerList.get(position).getReal_name());
        }
    }

}
