/*
 * Lets the owner pick one machine from an order's machine list and, after a confirmation dialog,
 * opens the completion-reason screen with that machine's id. The list is fetched on start using
 * the orderId from the launching intent. Tapping a row's select icon records both the highlighted
 * position in the adapter and the machine id in selectedMachineId. The title bar's confirm text
 * opens the dialog only once an id is chosen. When the reason screen returns RESULT_OK, the list
 * is fetched again and the choice is cleared.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.SelectVehicleAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VOConfirmCompletionVehicleBean;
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

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class SelectVehicleActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Copy of the last fetched list. Adapter positions are looked up here to get a machine id, so
     * it must keep the same order as the adapter data.
     */
    private List<VOConfirmCompletionVehicleBean.MachineListBean> machines = new ArrayList<>();
    /**
     * Empty or null means nothing is chosen; the confirm text then shows a toast instead of the
     * dialog.
     */
    private String selectedMachineId;

    private SelectVehicleAdapter machineAdapter;
    private AnyLayer confirmDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_vehicle;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        // The adapter and dialog are created before the request is sent, so the reply has a list
        // to fill.
        initConfirmDialog();
        loadOrderMachines();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("确认完工");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(SelectVehicleActivity.this);
            }
        });

        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(selectedMachineId)) {
                    toastUtil.show("请选择完工机械");
                } else {
                    confirmDialog.show();
                }
            }
        }, "确认", Color.parseColor("#333333"));
    }

    private void initRecyclerView() {
        machineAdapter = new SelectVehicleAdapter(R.layout.item_select_vehicle);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(machineAdapter);

        machineAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                switch (view.getId()) {
                    // Only taps on the select icon change the choice; other child views fall
                    // through the switch.
                    case R.id.iv_select:
                        machineAdapter.setSelectedPosition(i);
                        // Reads the id from machines at the same position, relying on machines
                        // matching the adapter order.
                        selectedMachineId = machines.get(i).getMachine_id();
                        break;
                }
            }
        });
    }

    private void loadOrderMachines() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString("userId", ""));
        map.put("token", PrefsUtils.getString("userToken", ""));
        // orderId comes from the launching intent and is passed on unchanged to the reason screen.
        map.put("order_id", getIntent().getStringExtra("orderId"));
        // owner_uid is filled with the same stored user id as uid.
        map.put("owner_uid", PrefsUtils.getString("userId", ""));

        HttpHelper.post("https://api.machinery.example/lease/OrderMachine/getOrderMachineList", this, map, new DialogCallback<ResponseBean<VOConfirmCompletionVehicleBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<VOConfirmCompletionVehicleBean>> response) {
                List<VOConfirmCompletionVehicleBean.MachineListBean> machine_list = response.body().data.getMachine_list();
                // Clearing before addAll makes machines hold only the newest reply instead of
                // growing across reloads.
                machines.clear();
                machines.addAll(machine_list);
                machineAdapter.setNewData(machine_list);
            }
        });

    }

    private void initConfirmDialog() {
        // Built once. The cancel view dismisses it, and the confirm view's listener is attached in
        // bindData.
        confirmDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        // The title is hidden so only the warning text shows.
                        tvTitle.setVisibility(View.GONE);
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setText("订单确认后无法更改，请认真核实，如有疑问请联系客服！");
                        tvContent.setTextColor(Color.parseColor("#666666"));
                        tvConfirm.setTextColor(Color.parseColor("#00458E"));

                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // selectedMachineId is read at click time, so the reason screen
                                // gets the latest selection.
                                layer.dismiss();
                                Intent intent = new Intent(SelectVehicleActivity.this, VOConfirmCompletionReasonActivity.class);
                                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                                intent.putExtra("selectId", selectedMachineId);
                                // Request code 100 is matched in onActivityResult.
                                CommonUtils.startActivityForResultWithAnim(SelectVehicleActivity.this, intent, 100);
                            }
                        });
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == RESULT_OK) {
            // Refetches the machines and clears the chosen id, so confirm requires a new selection
            // before the dialog opens again.
            loadOrderMachines();
            selectedMachineId = "";
        }
    }
}
