/*
 * Lists the machines that can join a grab for one order category, lets the user tick some, and
 * posts their ids to grab the order. Three lists work together by index: machineList holds the
 * rows, checkedList holds one tick flag per row at the same position, and selectedIds is rebuilt
 * from both when 确认 is pressed. A successful grab finishes with RESULT_OK. An empty machine list
 * hides the list and shows a no-data panel.
 */
package com.io.excavating.ui.vehicleowner.activity;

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
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmModelActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private ConfirmModelAdapter machineAdapter;

    /**
     * This same object is given to the adapter, so a row's position is also its index here and in
     * checkedList.
     */
    private List<CanGrabVehicleBean.MachineListBean> machineList = new ArrayList<>();//机械列表

    /**
     * One false is appended for each loaded machine, so its size equals machineList's. Checkbox
     * clicks then set the entry at the row's position.
     */
    private List<Boolean> checkedList = new ArrayList<>();//选中集合
    /**
     * Cleared on every confirm tap, so earlier taps leave nothing behind.
     */
    private List<String> selectedIds = new ArrayList<>();//选中id集

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_model;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadGrabbableMachines();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("确认车型");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ConfirmModelActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //抢单
                selectedIds.clear();
                // Walks the flags and takes the id of each ticked row. For example, flags [false,
                // true, true] over machines with ids 7, 9 and 12 give ["9", "12"].
                for (int i = 0; i < checkedList.size(); i++) {
                    if (checkedList.get(i)) {
                        selectedIds.add(machineList.get(i).getId() + "");
                    }
                }

                // At least one machine must be ticked; otherwise a toast asks the user to choose
                // one and nothing is sent.
                if (selectedIds.size() > 0) {
                    submitGrabOrder();
                } else {
                    toastUtil.showMessage("请选择施工机械");
                }
            }
        }, "确认", Color.parseColor("#333333"));
    }

    private void initRecyclerView() {
        machineAdapter = new ConfirmModelAdapter(R.layout.item_confirm_model);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(machineAdapter);

        // Only clicks on the cb_select child are recorded. A CheckBox toggles before its click
        // listeners run, so isChecked already holds the new state, and it is copied into
        // checkedList at the row's position.
        machineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CheckBox checkBox = (CheckBox) adapter.getViewByPosition(rvData, position, R.id.cb_select);

                if (view.getId() == R.id.cb_select) {
                    if (checkBox.isChecked()) {
                        checkedList.set(position, true);
                    } else {
                        checkedList.set(position, false);
                    }
                }
            }
        });
    }

    /**
     * Asks for the machines the user can enter under the "cateId" category from the starting
     * intent. Rows and flags are appended rather than replaced, and initEvents calls this once per
     * screen.
     */
    private void loadGrabbableMachines() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("cate_id", getIntent().getStringExtra("cateId"));

        HttpHelper.post("https://api.lease.example/lease/Machine/getCanJoinGrabMachine", this, params, new DialogCallback<ResponseBean<CanGrabVehicleBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<CanGrabVehicleBean>> response) {
                List<CanGrabVehicleBean.MachineListBean> machineListBeans = response.body().data.getMachine_list();
                // An empty result shows llNoData and hides the list, and checkedList stays empty,
                // so confirming only shows the choose-one toast.
                if (machineListBeans.size() > 0) {
                    llNoData.setVisibility(View.GONE);
                    rvData.setVisibility(View.VISIBLE);

                    machineList.addAll(machineListBeans);
                    machineAdapter.setNewData(machineList);
                    for (int i = 0; i < machineListBeans.size(); i++) {
                        checkedList.add(false);
                    }
                } else {
                    llNoData.setVisibility(View.VISIBLE);
                    rvData.setVisibility(View.GONE);
                }
            }
        });
    }

    private void submitGrabOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        // machine_ids carries all the selected ids in one parameter, joined by
        // CommonUtils.joinStrings.
        params.put("machine_ids", CommonUtils.joinStrings(selectedIds));

        HttpHelper.post("https://api.lease.example/lease/OwnerOrder/grabOrder", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 closes the screen with RESULT_OK, and 102 opens the expired-token
                // dialog. Any other status shows the server's message and leaves the ticks as they
                // are.
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(ConfirmModelActivity.this);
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
}
