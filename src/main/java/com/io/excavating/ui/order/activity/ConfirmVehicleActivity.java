/*
 * Screen where the user marks which of their machines join an order. initEvents fetches the
 * machines named by the caller's machineIds extra and shows either the list or the empty view. It
 * also fills checkedStates with one false per machine. Each checkbox tap updates the entry at that
 * position. The title bar's confirm text collects the checked ids and posts them with the order
 * and owner. On status 1 it broadcasts a refresh event and returns RESULT_OK; 102 shows the
 * token-expired dialog, and other statuses toast the server's message.
 */
package com.io.excavating.ui.order.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.ConfirmModelAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.CanGrabVehicleBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmVehicleActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    /**
     * machineList and checkedStates are parallel: index i of checkedStates is the checkbox state
     * of machineList's item i.
     */
    private List<CanGrabVehicleBean.MachineListBean> machineList = new ArrayList<CanGrabVehicleBean.MachineListBean>();
    private List<Boolean> checkedStates = new ArrayList<Boolean>();
    /**
     * Rebuilt from scratch on every confirm tap, so earlier selections never linger.
     */
    private List<String> selectedMachineIds=new ArrayList<String>();
    private ConfirmModelAdapter vehicleAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_model;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadJoinGrabMachines();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("确认车型");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ConfirmVehicleActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedMachineIds.clear();
                // Example: with three machines whose states are false, true, true, the ids of
                // items 1 and 2 are collected and item 0 is left out.
                for(int i=0;i<checkedStates.size();i++){
                    if(checkedStates.get(i)){
                        selectedMachineIds.add(machineList.get(i).getId()+"");
                    }
                }
                submitMachines();
            }
        },"确认",Color.parseColor("#333333"));
    }

    private void initRecyclerView() {
        vehicleAdapter = new ConfirmModelAdapter(R.layout.item_confirm_model);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(vehicleAdapter);
        vehicleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The checkbox is looked up in the row at this position so its state after the
                // click can be read.
                CheckBox checkBox = (CheckBox) adapter.getViewByPosition(rvData, position, R.id.cb_select);
                switch (view.getId()) {
                    case R.id.cb_select:
                        // The click has already toggled the box, so isChecked gives the new state
                        // to store.
                        if (checkBox.isChecked()) {
                            checkedStates.set(position,true);
                        } else {
                            checkedStates.set(position,false);
                        }
                        break;
                }
            }
        });
    }

    private void loadJoinGrabMachines() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // Only the machines listed in the caller's machineIds extra are requested.
        params.put("machine_ids", getIntent().getStringExtra("machineIds"));
        HttpHelper.post("https://api.app.example/lease/Machine/getJoinGrabMachine", this, params, new DialogCallback<ResponseBean<CanGrabVehicleBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<CanGrabVehicleBean>> response) {
                List<CanGrabVehicleBean.MachineListBean> machine_list = response.body().data.getMachine_list();
                // An empty result shows llNoData and hides the list, leaving checkedStates empty
                // so confirm sends no ids.
                if (machine_list.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    rvData.setVisibility(View.VISIBLE);
                    // Appends without clearing, which keeps the two parallel lists aligned because
                    // the load runs only once, from initEvents.
                    machineList.addAll(machine_list);
                    vehicleAdapter.setNewData(machineList);
                    // Adds one unchecked state per machine, matching the rows just added, so
                    // checkedStates.set in the click handler stays within range.
                    for(int i=0;i<machine_list.size();i++){
                        checkedStates.add(false);
                    }
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    rvData.setVisibility(View.GONE);
                }
            }
        });
    }

    private void submitMachines() {
        Map<String, String> params = new HashMap<String, String>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("owner_uid", getIntent().getStringExtra("ownerUid"));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        // The checked ids are combined into one string by CommonUtils.joinStrings.
        params.put("machine_ids", CommonUtils.joinStrings(selectedMachineIds));

        HttpHelper.post("https://api.app.example/lease/Machine/chooseJoinWorkMachine", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 102:
                        ConfirmVehicleActivity.this.showTokenOverdueDialog();
                        break;
                    case 1:
                        // The refreshCallInOrder event is posted before finishing, so any EventBus
                        // subscriber can reload its order list.
                        EventBus.getDefault().post(new EventBusBean("refreshCallInOrder"));
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(ConfirmVehicleActivity.this);
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }
}
