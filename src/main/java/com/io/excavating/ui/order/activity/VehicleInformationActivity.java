/*
 * Shows one owner's machines on an order and lets the user approve or refuse each machine.
 * initEvents sets up the title bar and the list, then posts a request with the stored user id and
 * token and the orderId and ownerUid intent extras. The reply either fills the header and the list
 * or, when it has no avatar, posts a refresh event and closes the screen. Tapping agree or refuse
 * on a row posts a review for that row's machine, and status 1 triggers a full reload. The chat
 * button uses the last loaded bean.
 */
package com.io.excavating.ui.order.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.VehicleInfomationAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VehicleInformationBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class VehicleInformationActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private VehicleInfomationAdapter adapter;
    /**
     * Set only by a successful load reply; the chat button reads the uid and real name from it.
     */
    private VehicleInformationBean vehicleInformation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vehicle_information;
    }

    /**
     * Order matters: the adapter must exist before the load reply calls setNewData on it, so the
     * list is set up before the request is sent.
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadOwnerMachines();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("车辆信息");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VehicleInformationActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new VehicleInfomationAdapter(R.layout.item_vehicle_information);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_refuse:
                        // The listener's own adapter parameter shadows the field, so the field is
                        // reached through the outer instance. Refuse sends review type 2 and agree
                        // sends type 1, each with the tapped row's machine id.
                        submitReview(2, ((VehicleInformationBean.MachineListBean) VehicleInformationActivity.this.adapter.getData().get(position)).getMachine_id());
                        break;
                    case R.id.tv_agree:
                        submitReview(1, ((VehicleInformationBean.MachineListBean) VehicleInformationActivity.this.adapter.getData().get(position)).getMachine_id());
                        break;
                }
            }
        });
    }

    private void loadOwnerMachines() {
        Map<String, String> params = new HashMap<>();
        // Missing preferences fall back to empty strings, so the request is sent anyway and the
        // server's reply decides what happens.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id", getIntent().getStringExtra("orderId"));
        params.put("owner_uid", getIntent().getStringExtra("ownerUid"));
        HttpHelper.post("https://api.lease-app.example/lease/OrderMachine/getOwnerOrderMachine", this, params, new DialogCallback<ResponseBean<VehicleInformationBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<VehicleInformationBean>> response) {
                vehicleInformation = response.body().data;
                // A null or empty avatar is taken to mean there is nothing to show. A
                // refreshInProgressOrder event goes out on the default bus and the screen closes
                // instead of showing an empty header.
                if (TextUtils.isEmpty(vehicleInformation.getAvatar())) {
                    EventBus.getDefault().post(new EventBusBean("refreshInProgressOrder"));
                    CommonUtils.finishActivityWithAnim(VehicleInformationActivity.this);
                } else {
                    // llData is made visible only on this branch.
                    llData.setVisibility(View.VISIBLE);
                    Glide.with(VehicleInformationActivity.this).load(vehicleInformation.getAvatar()).into(civHead);
                    tvName.setText(vehicleInformation.getReal_name());
                    // The count is shown with the 台 suffix, so 3 becomes "3台".
                    tvNumber.setText(vehicleInformation.getMachine_number() + "台");
                    // setNewData replaces the whole list, so a reload after a review drops any
                    // rows the server no longer returns.
                    adapter.setNewData(vehicleInformation.getMachine_list());
                }
            }
        });
    }

    /**
     * type is the review code sent as text (1 from agree, 2 from refuse). The order id is read
     * again from the same orderId extra that the load uses.
     */
    private void submitReview(final int type, String machineId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("type", type + "");
        params.put("order_id", getIntent().getStringExtra("orderId"));
        params.put("machine_id", machineId);
        HttpHelper.post("https://api.lease-app.example/lease/Order/reviewFinishWork", VehicleInformationActivity.this
                , params, new DialogCallback<BaseResponseBean>(VehicleInformationActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                // Status 1 reloads the list to show the server's new state. Status 102 shows the
                // token-expired dialog. Any other status shows the server's info text as a toast.
                switch (response.body().status) {
                    case 1:
                        loadOwnerMachines();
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


    @OnClick(R.id.iv_chat)
    public void onViewClicked() {
        // The chat target id is the owner uid with "_3" appended, so uid 42 gives "42_3". This
        // relies on vehicleInformation having been set by a successful load.
        RongIM.getInstance().startPrivateChat(this, vehicleInformation.getUid() + "_3", vehicleInformation.getReal_name());
    }
}
