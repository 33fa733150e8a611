/*
 * Lets the user pick a vehicle owner, then one of that owner's machines, for the order in the
 * "orderId" extra. Owners come from one request and fill the left list; tapping an owner fills the
 * right list with its machines and remembers its name and avatar. Tapping a machine returns
 * RESULT_OK with the owner and machine details, then closes the screen. The first owner is
 * preselected when the data arrives.
 */
package com.io.excavating.ui.order.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.io.excavating.R;
import com.io.excavating.adapter.SelectVehicleClockAdapter;
import com.io.excavating.adapter.SelectVehicleClockChildAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VehicleOwnerMachineBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectVehicleClockActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.rv_child_data)
    RecyclerView rvChildData;
    /**
     * Two adapters work together: choosing a row in ownerAdapter replaces the data of
     * machineAdapter.
     */
    private SelectVehicleClockAdapter ownerAdapter;
    private SelectVehicleClockChildAdapter machineAdapter;
    /**
     * The name and avatar of the owner whose machines are shown; they are sent back with whichever
     * machine is picked.
     */
    private String ownerName;
    private String ownerAvatar;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_vehicle_clock;
    }

    @Override
    protected void initEvents() {
        //设置标题栏
        initTitleBar();
        //初始化车主列表
        initOwnerList();
        //初始化机械列表
        initMachineList();
        //请求数据
        requestData();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("选择打卡机械");
        //设置左图标点击事件
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //关闭当前页面并实现返回动画
                CommonUtils.finishActivityWithAnim(SelectVehicleClockActivity.this);
            }
        });
    }

    private void initOwnerList() {
        ownerAdapter = new SelectVehicleClockAdapter(R.layout.item_select_vehicle_clock);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(ownerAdapter);
        ownerAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Marks the tapped owner as selected in the owner adapter.
                ownerAdapter.setSelectedPosition(position);
                // Replaces the machine list with the tapped owner's machines.
                machineAdapter.setNewData(ownerAdapter.getData().get(position).getMachine_list());
                ownerName = ownerAdapter.getData().get(position).getReal_name();
                ownerAvatar = ownerAdapter.getData().get(position).getAvatar();
                // Slides the machine list in from the right once, for 500 ms, so the user sees the
                // list change.
                YoYo.with(Techniques.FadeInRight)
                        .duration(500)
                        .repeat(0)
                        .playOn(rvChildData);
            }
        });
    }

    private void initMachineList() {
        machineAdapter = new SelectVehicleClockChildAdapter(R.layout.item_select_vehicle_clock_child);
        rvChildData.setLayoutManager(new LinearLayoutManager(this));
        rvChildData.setAdapter(machineAdapter);
        machineAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The result joins the owner fields kept in this activity with the tapped
                // machine's fields.
                Intent data = new Intent();
                data.putExtra("ownerName", ownerName);
                data.putExtra("ownerAvatar", ownerAvatar);
                // Builds the display name as category, type in brackets, then remark; for example
                // "A", "B", "C" gives "A(B)C".
                data.putExtra("vehicleName", machineAdapter.getData().get(position).getCate_name() + "(" + machineAdapter.getData().get(position).getType_name() + ")" + machineAdapter.getData().get(position).getName_remark());
                // uid and order_id are turned into strings with + "", while machineId below is
                // passed with whatever type its getter returns, so the caller must read it with
                // the matching getter.
                data.putExtra("ownerUid", machineAdapter.getData().get(position).getUid() + "");
                data.putExtra("orderId", machineAdapter.getData().get(position).getOrder_id() + "");
                data.putExtra("machineId", machineAdapter.getData().get(position).getMachine_id());
                setResult(Activity.RESULT_OK, data);
                //关闭当前页面并实现返回动画
                CommonUtils.finishActivityWithAnim(SelectVehicleClockActivity.this);
            }
        });
    }

    private void requestData() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token",PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.service.example/lease/OrderSigning/getOwnerOrderSigningList", this, map, new DialogCallback<ResponseBean<VehicleOwnerMachineBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<VehicleOwnerMachineBean>> response) {
                // Fills the owner list from the response; the machine list stays empty until an
                // owner is chosen or preselected below.
                List<VehicleOwnerMachineBean.UserListBean> dataList = response.body().data.getUser_list();
                ownerAdapter.setNewData(dataList);
                //默认选中第一个车主
                if (!dataList.isEmpty()) {
                    machineAdapter.setNewData(dataList.get(0).getMachine_list());
                    ownerName = dataList.get(0).getReal_name();
                    ownerAvatar = dataList.get(0).getAvatar();
                }
            }
        });
    }
}
