/*
 * Lists the vehicle owner's machines as a paged list with pull-to-refresh and load-more. Each
 * row's buttons, and the title bar's add button, open screens that add, edit, price or locate a
 * vehicle. Those screens are started for a result, and any of the four returning RESULT_OK reloads
 * the list from page one through refreshList. A broadcast receiver registered on the hosting
 * activity calls onMessageNumChanged, which also reloads; it is unregistered in onDestroyView.
 * Loading replaces the list on refresh, appends on load more, and advances pageNum only after a
 * page that has rows.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.app.Activity;
import android.content.Intent;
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
import com.io.excavating.adapter.VehicleManagementAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.model.bean.VehicleListBean;
import com.io.excavating.receiver.MessageNumChangeReceiver;
import com.io.excavating.ui.vehicleowner.activity.LeasePriceActivity;
import com.io.excavating.ui.vehicleowner.activity.LocatorInformationActivity;
import com.io.excavating.ui.vehicleowner.activity.UploadVehicleMessageActivity;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VOVehicleFragment extends BaseFragment implements MessageNumChangeReceiver.MessageNumChangeListener {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_vehicle)
    LinearLayout llNoVehicle;
    /**
     * Request codes told apart in onActivityResult; all four lead to the same reload.
     */
    private final static int REQUEST_ADD = 200, REQUEST_EDIT = 201,
            REQUEST_LOCATOR = 202, REQUEST_PRICE = 203;

    private VehicleManagementAdapter vehicleAdapter;
    private List<VehicleListBean.MachineListBean> vehicleList = new ArrayList<>();
    /**
     * Read once in initViews from preferences; this cached copy is what the add button checks.
     */
    private UserInfoBean userInfo;
    // loadMode: 1 = refresh, 2 = load more
    private int pageNum = 1, loadMode = 1;
    private MessageNumChangeReceiver messageReceiver;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vo_vehicle;
    }

    @Override
    protected void initViews() {
        // The stored object is cast to UserInfoBean, and the add button's handler dereferences it,
        // so the object must be present in preferences.
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");

        initTitleBar();
        initReceiver();
        // initAdapter must come before initRefresh, which attaches the load-more listener to
        // vehicleAdapter.
        initAdapter();
        initRefresh();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("车辆管理");
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adding a vehicle is allowed only when the review status is 1; any other status
                // shows a toast instead.
                if (userInfo.getReview_status() == 1) {
                    Intent intent = new Intent(getActivity(), UploadVehicleMessageActivity.class);
                    intent.putExtra("sourceFrom", "new");
                    startActivityForResult(intent, REQUEST_ADD);
                    getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                } else {
                    toastUtil.showToast("请实名认证通过后重试");
                }
            }
        }, "新增", Color.parseColor("#333333"));
    }

    private void initReceiver() {
        messageReceiver = new MessageNumChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("vehicleAuthenticationSucceeded");
        // Only broadcasts with this action, sent by holders of
        // MessageNumChangeReceiver.PERMISSION, are delivered; with a null handler they arrive on
        // the main thread. The listener is set right after registration.
        getActivity().registerReceiver(messageReceiver, filter, MessageNumChangeReceiver.PERMISSION, null);
        messageReceiver.setListener(this);
    }

    private void initRefresh() {
        // The first page is requested before the spinner is shown; the callback hides the spinner
        // on success or error.
        loadVehicleList();

        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                pageNum = 1;
                loadMode = 1;
                loadVehicleList();
            }
        });
        vehicleAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load more reuses pageNum, which already points one past the last page received.
                loadMode = 2;
                loadVehicleList();
            }
        }, rvData);
    }

    private void initAdapter() {
        vehicleAdapter = new VehicleManagementAdapter(R.layout.item_vehicle_management);
        rvData.setAdapter(vehicleAdapter);
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvData.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));
        vehicleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_locator_message:
                        // The intent variable declared here stays in scope for the later cases,
                        // which each assign it before use.
                        Intent intent = new Intent(getActivity(), LocatorInformationActivity.class);
                        intent.putExtra("id", vehicleList.get(position).getId() + "");
                        startActivityForResult(intent, REQUEST_LOCATOR);
                        getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                        break;
                    case R.id.tv_recertification:
                        // Re-certification opens the upload screen in "new" mode under
                        // REQUEST_ADD, without passing the row's data.
                        intent = new Intent(getActivity(), UploadVehicleMessageActivity.class);
                        intent.putExtra("sourceFrom", "new");
                        startActivityForResult(intent, REQUEST_ADD);
                        getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                        break;
                    case R.id.tv_modify_price:
                        intent = new Intent(getActivity(), LeasePriceActivity.class);
                        // Passes the row's price value, plus its machine id as a string.
                        intent.putExtra("priceIdList", vehicleList.get(position).getPrice());
                        intent.putExtra("machineId", vehicleList.get(position).getId() + "");
                        startActivityForResult(intent, REQUEST_PRICE);
                        getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                        break;
                    case R.id.iv_edit:
                        intent = new Intent(getActivity(), UploadVehicleMessageActivity.class);
                        intent.putExtra("sourceFrom", "edit");
                        // The row bean is cast to Serializable so it can travel as an extra, which
                        // requires its class to implement Serializable.
                        intent.putExtra("vehicleData", (Serializable) vehicleList.get(position));
                        startActivityForResult(intent, REQUEST_EDIT);
                        getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                        break;
                }
            }
        });
    }

    private void loadVehicleList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("page", pageNum + "");
        // The mode is copied when the request is sent, so the callback handles the response by the
        // kind of request that produced it.
        final int mode = loadMode;

        HttpHelper.post("https://api.service.example/lease/Machine/getMachineList", this, map, new JsonCallback<ResponseBean<VehicleListBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<VehicleListBean>> response) {
                List<VehicleListBean.MachineListBean> list = response.body().data.getMachine_list();

                switch (mode) {
                    case 1:
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }

                        // A non-empty refresh replaces the list and moves to page 2; an empty one
                        // shows the no-vehicle view, hides the list and leaves pageNum at 1.
                        if (list.size() > 0) {
                            llNoVehicle.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            vehicleList.clear();
                            vehicleList.addAll(list);
                            vehicleAdapter.setNewData(vehicleList);
                            pageNum++;
                        } else {
                            llNoVehicle.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    case 2:
                        // A load-more response is dropped if a refresh began after it was sent.
                        // For example, load more is sent with mode 2, then refreshList sets
                        // loadMode to 1, so the late response appends nothing.
                        if (loadMode != 2) {
                            break;
                        }
                        if (list.size() > 0) {
                            vehicleAdapter.loadMoreComplete();
                            vehicleList.addAll(list);
                            vehicleAdapter.setNewData(vehicleList);
                            pageNum++;
                        } else {
                            // An empty page ends loading more, and pageNum stays where it is.
                            vehicleAdapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<VehicleListBean>> response) {
                super.onError(response);

                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                // Only a failed load-more request marks the footer as failed; a failed refresh
                // just stops the spinner.
                if (mode == 2) {
                    vehicleAdapter.loadMoreFail();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any of the four request codes with RESULT_OK reloads from page 1; cancelled or other
        // results leave the list as it is.
        if (requestCode == REQUEST_ADD && resultCode== Activity.RESULT_OK) {
            refreshList();
        } else if (requestCode == REQUEST_EDIT && resultCode == Activity.RESULT_OK) {
            refreshList();
        } else if (requestCode == REQUEST_LOCATOR && resultCode == Activity.RESULT_OK) {
            refreshList();
        } else if (requestCode == REQUEST_PRICE && resultCode == Activity.RESULT_OK) {
            refreshList();
        }
    }

    /**
     * Resets to page 1 in refresh mode, sends the request, then shows the spinner. Activity
     * results and the broadcast listener both use it.
     */
    private void refreshList() {
        pageNum = 1;
        loadMode = 1;
        loadVehicleList();
        srlRefresh.measure(0, 0);
        srlRefresh.setRefreshing(true);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the registration made in initReceiver, so the activity no longer delivers those
        // broadcasts to this fragment once its view is gone.
        getActivity().unregisterReceiver(messageReceiver);
    }

    @Override
    public void onMessageNumChanged() {
        refreshList();
    }
}
