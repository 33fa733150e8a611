/*
 * Shows one machine's clock-in records for a chosen month on an order. On start it reads the
 * order's first owner and first machine from the server and stores their three ids. It then
 * requests that machine's records for the current year and month. Picking a month, picking another
 * vehicle, or returning from an unsigned day's statement reruns the same machine request with the
 * shared ids, year and month. Each row opens a day statement screen, which is started for a result
 * only for unsigned rows, and the list or empty view is chosen using the server's own date.
 */
package com.io.excavating.ui.order.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.ClockRecordAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ClockRecordBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VehicleOwnerMachineBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ClockRecordActivity extends BaseActivity {

    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_vehicle_name)
    TextView tvVehicleName;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    /**
     * Adapter whose rows are replaced from signingList after each machine request; its child-click
     * handler reads signingList at the same position.
     */
    private ClockRecordAdapter adapter;
    /**
     * Rows of the last machine request; cleared and refilled on every success so that a click
     * position maps to the row shown there.
     */
    private List<ClockRecordBean.SigningListBean> signingList = new ArrayList<>();
    /**
     * Built once in showDatePicker during initEvents; tapping the month text only shows it.
     */
    private TimePickerView pickerView;
    /**
     * Year and month being viewed, with the month counted from 1 to 12; both are sent to the
     * server as plain decimal strings, so month 3 goes out as "3".
     */
    private int year;
    private int month;
    /**
     * These three ids pick the machine whose records are requested. They must be set before
     * loadMachineSigningList runs.
     */
    private String ownerUid;
    private String orderId;
    private String machineId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_clock_record;
    }

    @Override
    protected void initEvents() {
        initRecyclerView();
        // The startTime extra is split on dashes, and only its first two parts are used, as year
        // and month; they set the earliest month the picker allows.
        String[] startTime = getIntent().getStringExtra("startTime").split("-");
        showDatePicker(Integer.parseInt(startTime[0]), Integer.parseInt(startTime[1]));
        // The view starts on the device's current month; Calendar.MONTH is zero-based, so adding 1
        // turns 0 into 1 to match the picker's 1 to 12 months.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        tvTime.setText(year + "年" + month + "月");
        // The owner request must come first, because it fills ownerUid, orderId and machineId,
        // which the machine request sends.
        loadOwnerSigningList();
    }

    private void initRecyclerView() {
        adapter = new ClockRecordAdapter(R.layout.item_clock_record);
        // Only two child views react: the signed-bill icon and the unsigned-bill text. The click
        // position picks the row from signingList.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                switch (view.getId()) {
                    case R.id.iv_signed_bill:
                        intent = new Intent(ClockRecordActivity.this, ViewDayStatementActivity.class);
                        // The row is passed as a Serializable extra, the vehicle name comes from
                        // the header text, and the construction name and oil model are forwarded
                        // unchanged from this screen's own intent.
                        intent.putExtra("signInformation", (Serializable) signingList.get(position));
                        intent.putExtra("constructionName", getIntent().getStringExtra("constructionName"));
                        intent.putExtra("vehicleName", tvVehicleName.getText().toString());
                        intent.putExtra("oilModel", getIntent().getStringExtra("oilModel"));
                        CommonUtils.startActivityWithAnim(ClockRecordActivity.this, intent);
                        break;
                    case R.id.tv_unsigned_bill:
                        intent = new Intent(ClockRecordActivity.this, DayStatementActivity.class);
                        intent.putExtra("signInformation", (Serializable) signingList.get(position));
                        intent.putExtra("constructionName", getIntent().getStringExtra("constructionName"));
                        intent.putExtra("vehicleName", tvVehicleName.getText().toString());
                        intent.putExtra("oilModel", getIntent().getStringExtra("oilModel"));
                        // Started for a result with code 101, so onActivityResult reloads the
                        // month when this statement returns RESULT_OK.
                        CommonUtils.startActivityForResultWithAnim(ClockRecordActivity.this, intent, 101);
                        break;
                }
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
    }

    private void loadOwnerSigningList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        // Sends the user id and token from prefs and the order id from the intent; this callback
        // overrides only success, so nothing here runs when the request fails.
        HttpHelper.post("https://api.machinery.example/lease/OrderSigning/getOwnerOrderSigningList", this, map, new DialogCallback<ResponseBean<VehicleOwnerMachineBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<VehicleOwnerMachineBean>> response) {
                // The data block becomes visible only once a response arrives.
                llData.setVisibility(View.VISIBLE);
                List<VehicleOwnerMachineBean.UserListBean> userList = response.body().data.getUser_list();
                // The header and ids come only from the first user and that user's first machine.
                // The vehicle label is the category, then the type in parentheses, then the
                // remark: category A, type B and remark C give A(B)C.
                Glide.with(ClockRecordActivity.this).load(userList.get(0).getAvatar()).into(civHead);
                tvName.setText(userList.get(0).getReal_name());
                tvVehicleName.setText(userList.get(0).getMachine_list().get(0).getCate_name()
                        + "(" + userList.get(0).getMachine_list().get(0).getType_name() + ")"
                        + userList.get(0).getMachine_list().get(0).getName_remark());
                // The uid and order id are turned into strings by concatenating them with an empty
                // string, while the machine id is stored as returned.
                ownerUid = userList.get(0).getMachine_list().get(0).getUid() + "";
                orderId = userList.get(0).getMachine_list().get(0).getOrder_id() + "";
                machineId = userList.get(0).getMachine_list().get(0).getMachine_id();
                // Chained here so that the machine request runs only after all three ids are set.
                loadMachineSigningList();
            }
        });
    }

    private void loadMachineSigningList() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("owner_uid", ownerUid);
        map.put("order_id", orderId);
        map.put("machine_id", machineId);
        // The year and month decide which month of records the server returns.
        map.put("year", year + "");
        map.put("month", month + "");
        HttpHelper.post("https://api.machinery.example/lease/OrderSigning/getMachineSigningList", this, map, new DialogCallback<ResponseBean<ClockRecordBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<ClockRecordBean>> response) {
                // The server timestamp, formatted by CommonUtils.formatDate, is split on dashes,
                // and its first three parts are read as year, month and day. That date goes to the
                // adapter and also drives the visibility choice below.
                String[] currentTime = CommonUtils.formatDate(response.body().timestamp).split("-");
                List<ClockRecordBean.SigningListBean> lists = response.body().data.getSigning_list();
                adapter.setSelectedDate(Integer.parseInt(currentTime[0]),
                        Integer.parseInt(currentTime[1]), Integer.parseInt(currentTime[2]));
                // Refilling the shared list keeps click positions aligned with the rows just
                // handed to the adapter.
                signingList.clear();
                signingList.addAll(lists);
                adapter.setNewData(signingList);
                // A year after the server's year always shows the empty view. Otherwise, a month
                // after the server's month in the server's year shows the list only if it has
                // records, and every other case does the same.
                if (year > Integer.parseInt(currentTime[0])) {
                    llNoData.setVisibility(View.VISIBLE);
                    rvData.setVisibility(View.GONE);
                } else if (year == Integer.parseInt(currentTime[0]) && month > Integer.parseInt(currentTime[1])) {
                    if (signingList.size() > 0) {
                        llNoData.setVisibility(View.GONE);
                        rvData.setVisibility(View.VISIBLE);
                    } else {
                        llNoData.setVisibility(View.VISIBLE);
                        rvData.setVisibility(View.GONE);
                    }
                } else {
                    boolean hasData = signingList.size() > 0;
                    llNoData.setVisibility(hasData ? View.GONE : View.VISIBLE);
                    rvData.setVisibility(hasData ? View.VISIBLE : View.GONE);
                }
            }
        });
    }

    /**
     * One handler serves three views wired by the binding class: back closes with an animation,
     * the month text opens the picker, and the vehicle name opens vehicle selection.
     */
    @OnClick({R.id.tv_vehicle_name, R.id.tv_time, R.id.iv_back})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.tv_time:
                pickerView.show();
                break;
            case R.id.tv_vehicle_name:
                intent = new Intent(this, SelectVehicleClockActivity.class);
                // The vehicle chooser gets the order id from this screen's intent, and its result
                // comes back under request code 100.
                intent.putExtra("orderId", getIntent().getStringExtra("orderId"));
                CommonUtils.startActivityForResultWithAnim(this, intent, 100);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK changes nothing here.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 100:
                    // The chosen vehicle replaces the header and all three ids before the reload,
                    // so the current year and month are kept but another machine is shown.
                    Glide.with(this).load(data.getStringExtra("ownerAvatar")).into(civHead);
                    tvName.setText(data.getStringExtra("ownerName"));
                    tvVehicleName.setText(data.getStringExtra("vehicleName"));
                    ownerUid = data.getStringExtra("ownerUid");
                    orderId = data.getStringExtra("orderId");
                    machineId = data.getStringExtra("machineId");
                    loadMachineSigningList();
                    break;
                case 101:
                    // A returned day statement only needs the same month reloaded with the ids
                    // unchanged.
                    loadMachineSigningList();
                    break;
            }
        }
    }

    private void showDatePicker(int startYear, int startMonth) {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Calendar months are zero-based, so a startMonth of 3 is set as 2. The range runs from
        // the first day of that month to the same month 50 years later.
        startDate.set(startYear, startMonth - 1, 1);
        endDate.set(startYear + 50, startMonth - 1, 1);
        // Builds a dialog-style picker with only the year and month wheels, cyclic scrolling and
        // the range above.
        pickerView = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Formatting as yyyy and MM and then parsing drops leading zeros, so "03" becomes
                // 3 and year and month stay plain numbers before the reload.
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                tvTime.setText(Integer.parseInt(yearFormat.format(date)) + "年" + Integer.parseInt(monthFormat.format(date)) + "月");
                year = Integer.parseInt(yearFormat.format(date));
                month = Integer.parseInt(monthFormat.format(date));
                loadMachineSigningList();
            }
        }).setType(new boolean[]{true, true, false, false, false, false}).setCancelText("取消").setSubmitText("确定")
                .setContentTextSize(18)
                .isCyclic(true)
                .isAlphaGradient(false)
                .setTitleColor(Color.BLACK)
                .setTitleText("请选择时间").setSubmitColor(Color.parseColor("#2ca4bf")).setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(Color.WHITE)
                .setLineSpacingMultiplier(2.0f)
                .setRangDate(startDate, endDate)
                .setLunarCalendar(false)
                .isDialog(true)
                .build();

        //dialog修改
        Dialog dialog = pickerView.getDialog();
        // The dialog and its window are each checked for null. The container is then widened to
        // the screen width and pinned to the bottom, and the window slides in from the bottom.
        if (dialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtils.getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            pickerView.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = dialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }
}
