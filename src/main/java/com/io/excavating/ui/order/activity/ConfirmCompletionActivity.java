/*
 * Lists the entries the server returns for an order's machines awaiting completion confirmation.
 * The user can agree or refuse each one, or pick one machine and open a reason screen for it.
 * Agree and refuse arrive through the adapter's callback and post a review with type 1 or 2. A
 * successful review, or RESULT_OK from the reason screen, reloads the list. When the server
 * returns no entries, a refresh event is posted and the screen closes.
 */
package com.io.excavating.ui.order.activity;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.adapter.ConfirmCompletionAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.AllVehicleInformationBean;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmCompletionActivity extends BaseActivity implements ConfirmCompletionAdapter.ConfirmListener {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private ConfirmCompletionAdapter adapter;
    /**
     * Holds the last loaded rows; cleared and refilled on each successful load.
     */
    private List<AllVehicleInformationBean.UserListBean> machineList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_completion;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadOwnerMachineList();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("确认完工");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ConfirmCompletionActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new ConfirmCompletionAdapter(R.layout.item_confirm_completion);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(adapter);
        // The adapter calls onAgree and onRefuse on this activity through this callback.
        adapter.setCallback(this);
    }

    private void loadOwnerMachineList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.machinery.example/lease/OrderMachine/getOwnerOrderMachineList", this, map,
                new DialogCallback<ResponseBean<AllVehicleInformationBean>>(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<AllVehicleInformationBean>> response) {
                        // An empty list means no machine is left to confirm. The screen posts
                        // refreshInProgressOrder on the default EventBus for any listening
                        // screens, then closes itself instead of showing an empty list.
                        List<AllVehicleInformationBean.UserListBean> lists = response.body().data.getUser_list();
                        if (lists.size() == 0) {
                            EventBus.getDefault().post(new EventBusBean("refreshInProgressOrder"));
                            CommonUtils.finishActivityWithAnim(ConfirmCompletionActivity.this);
                        } else {
                            machineList.clear();
                            machineList.addAll(lists);
                            adapter.setNewData(machineList);
                        }
                    }
                });
    }

    /**
     * The type is 1 for agree and 2 for refuse, and it is sent with the intent's order id and the
     * given machine id.
     */
    private void submitReview(int type, String machineId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("type", type + "");
        map.put("order_id", getIntent().getStringExtra("orderId"));
        map.put("machine_id", machineId);
        HttpHelper.post("https://api.machinery.example/lease/Order/reviewFinishWork", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                // Status 1 reloads the list, which closes the screen if no entries remain; 102
                // shows the token-expired dialog; any other status shows the server's info text.
                switch (response.body().status) {
                    case 1:
                        loadOwnerMachineList();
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

    @OnClick(R.id.tv_confirm_completion)
    public void onViewClicked() {
        // The adapter's selected machine id is checked with TextUtils.isEmpty, so both null and an
        // empty string count as no selection.
        if (TextUtils.isEmpty(adapter.getMachineId())) {
            toastUtil.showMessage("请选择确认完工机械");
        } else {
            Intent intent = new Intent(this, ConfirmCompletionReasonActivity.class);
            intent.putExtra("selectedId", adapter.getMachineId());
            intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
            // Request code 100 is the one onActivityResult matches to reload.
            CommonUtils.startActivityForResultWithAnim(this, intent, 100);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the reason screen succeeds, the list is reloaded and the adapter's selection is
        // cleared, so the next tap cannot send the old id.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadOwnerMachineList();
            adapter.clearMachineId();
        }
    }

    @Override
    public void onRefuse(String machineId) {
        submitReview(2, machineId);
    }

    @Override
    public void onAgree(String machineId) {
        submitReview(1, machineId);
    }
}
