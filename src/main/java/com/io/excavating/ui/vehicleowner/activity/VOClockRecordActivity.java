/*
 * Shows a vehicle owner's signing records for one machine on an order, one month at a time, and
 * lets the owner view, edit, back-fill or mark days as having no signing. initEvents builds the
 * list adapter and a month picker, sets the month to the current one and calls loadMachineList;
 * when that succeeds it picks the first machine, builds the machine picker and calls
 * loadSigningList. Picking a month or a machine, a successful no-signing call, or an OK result
 * from the edit screen each call loadSigningList again. The shared state is machineId, status,
 * year, month and signingList, and every request reads machineId, so the machine list must load
 * before anything else.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.VODayClockRecordAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.ClockRecordBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VOClockVehicleBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class VOClockRecordActivity extends BaseActivity {

    @BindView(R.id.tv_time)
	TextView tvTime;
    @BindView(R.id.tv_vehicle)
	TextView tvVehicle;
    @BindView(R.id.rv_data)
	RecyclerView rvData;
    @BindView(R.id.ll_no_data)
	LinearLayout llNoData;
	private TimePickerView timePicker;
	private OptionsPickerView optionPicker;
	private VODayClockRecordAdapter adapter;
	/**
	 * Month is 1-based (Calendar month plus one) and goes into the request and the title unpadded,
	 * so March is sent as "3".
	 */
	private int year,month;
	/**
	 * The same list object is handed to the adapter, so the position from a row click indexes
	 * straight into it.
	 */
	private List<ClockRecordBean.SigningListBean> signingList = new ArrayList<>();
	//机械列表
	private List<VOClockVehicleBean.MachineListBean> machineList = new ArrayList<>();
	//选中机械id
	private String machineId;
	//机械是否提交确认完工申请
	private int status;


	@Override
	protected void initEvents() {
		initAdapter();

		// Expects startTime with at least two dash-separated numeric parts, year then month; a
		// missing extra or a non-numeric part throws here, before anything loads.
		String[] split = getIntent().getStringExtra("startTime").split("-");
		initTimePicker(Integer.parseInt(split[0]),Integer.parseInt(split[1]));
		// The picker's range starts at startTime, but the first month shown is the device's
		// current month.
		Calendar calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH) + 1;
		tvTime.setText(year + "年" + month + "月");

		// Must come last: loadSigningList needs machineId, and that is only set in this call's
		// success handler.
		loadMachineList();
	}

	private void initAdapter() {
		adapter = new VODayClockRecordAdapter(R.layout.item_vo_day_clock_record);
		// Every branch indexes signingList by the clicked position; the two network actions pass 1
		// for edit and 2 for no-signing to checkSigning.
		adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
			@Override
			public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
				switch (view.getId()) {
					case R.id.iv_sign_bill:
						Intent intent = new Intent(VOClockRecordActivity.this,VOViewDayStatementActivity.class);
						// Sends the whole row bean to the detail screen, which requires the bean
						// to be Serializable.
						intent.putExtra("signInformation",(Serializable)signingList.get(position));
						intent.putExtra("constructionName",getIntent().getStringExtra("name"));
						intent.putExtra("vehicleName",tvVehicle.getText().toString());
						intent.putExtra("oilModel",getIntent().getStringExtra("oilModel"));
						CommonUtils.startActivityWithAnim(VOClockRecordActivity.this,intent);
						break;
					case R.id.tv_no_sign_bill:
						checkSigning(2,position);
						break;
					case R.id.tv_edit:
						checkSigning(1,position);
						break;
					case R.id.tv_patch_sign:
						// A machine whose completion request has been submitted (status not 0) is
						// blocked with a toast instead.
						if (status == 0) {
							Intent intent1 = new Intent(VOClockRecordActivity.this,VOEditDayStatementActivity.class);
							intent1.putExtra("tag","补签");
							// Back-fill takes type, work model, order and project ids from the
							// row, while edit in checkSigning takes them from this screen's intent
							// extras.
							intent1.putExtra("time",signingList.get(position).getWork_time());
							intent1.putExtra("constructionName",getIntent().getStringExtra("name"));
							intent1.putExtra("type",signingList.get(position).getType() + "");
							intent1.putExtra("vehicleName",tvVehicle.getText().toString());
							intent1.putExtra("rentalPrice",getIntent().getStringExtra("rentalPrice"));
							intent1.putExtra("workModel",signingList.get(position).getWork_model() + "");
							intent1.putExtra("oilModel",getIntent().getStringExtra("oilModel"));
							intent1.putExtra("orderId",signingList.get(position).getOrder_id() + "");
							intent1.putExtra("projectId",signingList.get(position).getProject_id() + "");
							intent1.putExtra("machineId",machineId);
							intent1.putExtra("signId",signingList.get(position).getId() + "");
							// Request code 100 is the one onActivityResult checks before reloading
							// the list.
							CommonUtils.startActivityForResultWithAnim(VOClockRecordActivity.this,intent1,100);
						} else {
							toastUtil.showMessage("该机械您已提交确认完工申请，无法再进行签单操作");
						}
						break;
						default:
							break;
				}
			}
		});



		rvData.setLayoutManager(new LinearLayoutManager(this));
		rvData.addItemDecoration(new DividerItemDecoration(this,
				LinearLayout.VERTICAL,2,
				getResources().getColor(R.color.colorDefaultBg)));
		rvData.setAdapter(adapter);
	}

	private void loadMachineList() {
		Map<String, String> params = new HashMap<>();
		params.put("uid", PrefsUtils.getString2("userId",""));
		params.put("token", PrefsUtils.getString2("userToken",""));
		params.put("order_id",getIntent().getStringExtra("orderId"));
		HttpHelper.post("https://api.app.example/lease/OrderSigning/getOwnerSigningMachineList", this, params,
				new DialogCallback<ResponseBean<VOClockVehicleBean>>(this) {
					@Override
					public void onSuccess(Response<ResponseBean<VOClockVehicleBean>> response) {
						// The list is replaced, not appended, so the picker indexes stay in step
						// with machineList; an empty list makes get(0) throw.
						List<VOClockVehicleBean.MachineListBean> machine_list = response.body().data.getMachine_list();
						machineList.clear();
						machineList.addAll(machine_list);
						tvVehicle.setText(machineList.get(0).getCate_name() +
								"(" + machineList.get(0).getType_name() + ")" +
								machineList.get(0).getName_remark());
						// Each label is category, type in parentheses, then remark, e.g. "Digger",
						// "20t" and "A" give "Digger(20t)A"; labels keep machineList order, so a
						// picker index picks the same machine.
						List<String> vehicleList = new ArrayList<>();
						for (VOClockVehicleBean.MachineListBean bean : machineList) {
							vehicleList.add(bean.getCate_name() +
									"(" + bean.getType_name() + ")" +
									bean.getName_remark());
						}
						// The picker is rebuilt on every load, so optionPicker stays null until
						// the first success.
						showVehicleDialog(vehicleList);
						// The first machine becomes the default and sets both machineId and status
						// before the records are requested.
						machineId = machineList.get(0).getMachine_id();
						status = machineList.get(0).getIs_status();
						loadSigningList();
					}
				});
	}

	/**
	 * 获取签单列表
	 */
	private void loadSigningList() {
		Map<String, String> params = new HashMap<>();
		params.put("uid", PrefsUtils.getString2("userId",""));
		params.put("token", PrefsUtils.getString2("userToken",""));
		// The owner id sent is the logged-in user's id, the same value as uid.
		params.put("owner_uid", PrefsUtils.getString2("userId",""));
		params.put("order_id",getIntent().getStringExtra("orderId"));
		params.put("machine_id",machineId);
		params.put("year",year + "");
		params.put("month",month + "");
		HttpHelper.post("https://api.app.example/lease/OrderSigning/getMachineSigningList", this, params,
				new DialogCallback<ResponseBean<ClockRecordBean>>(this) {
					@Override
					public void onSuccess(Response<ResponseBean<ClockRecordBean>> response) {
						// The server timestamp is formatted and split on "-", and its first three
						// parts are read as year, month and day; the device clock is not used
						// here.
						String[] split = CommonUtils.formatDate(response.body().timestamp).split("-");
						List<ClockRecordBean.SigningListBean> signing_list = response.body().data.getSigning_list();
						signingList.clear();
						signingList.addAll(signing_list);
						// The server date goes to the adapter before the new data so the rows bind
						// against it.
						adapter.setDate(Integer.parseInt(split[0]), Integer.parseInt(split[1]),
								Integer.parseInt(split[2]));
						adapter.setNewData(signingList);
						// A selected year after the server year always shows the empty view.
						// Otherwise a later month of the server year shows the list only if it has
						// entries, and any other month always shows the list.
						if (year > Integer.parseInt(split[0])) {
							llNoData.setVisibility(View.VISIBLE);
							rvData.setVisibility(View.GONE);
						} else if (year == Integer.parseInt(split[0]) && month > Integer.parseInt(split[1])) {
							if (signingList.size() > 0) {
								llNoData.setVisibility(View.GONE);
								rvData.setVisibility(View.VISIBLE);
							} else {
								llNoData.setVisibility(View.VISIBLE);
								rvData.setVisibility(View.GONE);
							}
						} else {
							llNoData.setVisibility(View.GONE);
							rvData.setVisibility(View.VISIBLE);
						}
					}
				});
	}


	/**
	 * 校验该机械当天能否进行签单操作
	 */
	private void checkSigning(int type,int position) {
		Map<String, String> params = new HashMap<>();
		params.put("uid", PrefsUtils.getString2("userId",""));
		params.put("token", PrefsUtils.getString2("userToken",""));
		params.put("order_id",getIntent().getStringExtra("orderId"));
		params.put("machine_id",machineId);
		// The date is the row's year, month and day joined by dashes exactly as the bean returns
		// them, with no padding added.
		params.put("work_time",signingList.get(position).getYear() + "-"
				+ signingList.get(position).getMonth() + "-"
				+ signingList.get(position).getDay());
		HttpHelper.post("https://api.app.example/lease/OrderSigning/checkAddSigning", this, params,
				new DialogCallback<BaseResponseBean>(this) {
					@Override
					public void onSuccess(Response<BaseResponseBean> response) {
						// Status 1 means the day can be signed, 102 means the token has expired,
						// and any other status shows the server's message.
						switch (response.body().status) {
							case 1:
								// type and position come from the enclosing call, so the check
								// result decides between opening the editor and recording no
								// signing.
								if (type == 1) {
									Intent intent = new Intent(VOClockRecordActivity.this,VOEditDayStatementActivity.class);
									intent.putExtra("tag","编辑");
									intent.putExtra("time",signingList.get(position).getYear() + "-"
											+ signingList.get(position).getMonth() + "-"
											+ signingList.get(position).getDay());
									intent.putExtra("constructionName",getIntent().getStringExtra("name"));
									// Type, work model and project id come from this screen's
									// intent extras, not from the clicked row.
									intent.putExtra("type",getIntent().getStringExtra("type"));
									intent.putExtra("vehicleName",tvVehicle.getText().toString());
									intent.putExtra("rentalPrice",getIntent().getStringExtra("rentalPrice"));
									intent.putExtra("workModel",getIntent().getStringExtra("workModel"));
									intent.putExtra("oilModel",getIntent().getStringExtra("oilModel"));
									intent.putExtra("orderId",getIntent().getStringExtra("orderId"));
									intent.putExtra("projectId",getIntent().getStringExtra("projectId"));
									intent.putExtra("machineId",machineId);
									// Uses request code 100, so a successful edit reloads the
									// list.
									CommonUtils.startActivityForResultWithAnim(VOClockRecordActivity.this,intent,100);
								} else {
									addNullSigning(position);
								}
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
	 * 无签单
	 */
	private void addNullSigning(int position) {
		Map<String, String> params = new HashMap<>();
		params.put("uid", PrefsUtils.getString2("userId",""));
		params.put("token", PrefsUtils.getString2("userToken",""));
		// Order-level values come from the intent; only the day comes from the clicked row.
		params.put("type",getIntent().getStringExtra("type"));
		params.put("order_id",getIntent().getStringExtra("orderId"));
		params.put("project_id",getIntent().getStringExtra("projectId"));
		params.put("machine_id",machineId);
		params.put("work_model",getIntent().getStringExtra("workModel"));
		params.put("work_time",signingList.get(position).getYear() + "-"
				+ signingList.get(position).getMonth() + "-"
				+ signingList.get(position).getDay());
		HttpHelper.post("https://api.app.example/lease/OrderSigning/addOrderNullSigning", this, params,
				new DialogCallback<BaseResponseBean>(this) {
					@Override
					public void onSuccess(Response<BaseResponseBean> response) {
						switch (response.body().status) {
							case 1:
								// Reloads the month so the row shows its new state.
								loadSigningList();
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

	@Override
	protected int getLayoutId() {
		return R.layout.activity_vo_clock_record;
	}

	@OnClick({R.id.iv_back, R.id.tv_time, R.id.tv_vehicle})
	public void onViewClicked(View view) {
		switch (view.getId()) {
		    case R.id.iv_back:
		    	CommonUtils.finishActivityWithAnim(this);
		    	break;
			case R.id.tv_time:
				// timePicker is always built in initEvents, but optionPicker needs the null check
				// because it only exists once the machine list has loaded.
				timePicker.show();
				break;
			case R.id.tv_vehicle:
				if (optionPicker != null) {
					optionPicker.show();
				}
				break;
				default:
					break;
		}
	}

	/**
	 * 日期选择
	 */
	private void initTimePicker(int startYear,int startMonth) {
		//控制时间范围
		Calendar startDate = Calendar.getInstance();
		Calendar endDate = Calendar.getInstance();
		// Calendar months are 0-based, so start month 3 becomes 2; the range runs from the first
		// of that month to the same month 50 years later.
		startDate.set(startYear,startMonth - 1,1);
		endDate.set(startYear + 50,startMonth - 1,1);
        timePicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
			@Override
			public void onTimeSelect(Date date, View v) {
				// parseInt drops the leading zero from "MM", so "03" becomes 3, which matches how
				// month is stored.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy");
				SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("MM");
				tvTime.setText(Integer.parseInt(simpleDateFormat.format(date))+ "年" +
						Integer.parseInt(simpleDateFormat2.format(date)) +"月");
				// State is updated before the reload so the request sends the chosen month.
				year = Integer.parseInt(simpleDateFormat.format(date));
				month = Integer.parseInt(simpleDateFormat2.format(date));
				loadSigningList();
			}
		}).setType(new boolean[]{true, true, false, false, false, false})
				.setCancelText("取消")//取消按钮文字
				.setSubmitText("确定")//确认按钮文字
				.setContentTextSize(18)
				.isCyclic(true)
				.isAlphaGradient(false)
				.setTitleColor(Color.BLACK)
				.setTitleText("请选择时间")
				.setSubmitColor(Color.parseColor("#2ca4bf"))
				.setCancelColor(Color.parseColor("#2ca4bf"))
				.setTitleBgColor(Color.parseColor("#E4E4E4"))
				.setBgColor(Color.WHITE)
				.setLineSpacingMultiplier(2.0f)
				.setRangDate(startDate,endDate)
				.setLunarCalendar(false)
				.isDialog(true)
				.build();
		// In dialog mode the content is stretched to full screen width and pinned to the bottom
		// with a slide animation.
		Dialog mDialog = timePicker.getDialog();
		if (mDialog != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					DensityUtils.getScreenWidth(),
					LinearLayout.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);

			timePicker.getDialogContainerLayout().setLayoutParams(params);

			Window dialogWindow = mDialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
				dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
			}
		}
	}

	private void showVehicleDialog(List<String> vehicles) {
		// options1 indexes both vehicles and machineList, which share the same order.
		optionPicker = new OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int options1, int option2, int options3, View v) {
				tvVehicle.setText(vehicles.get(options1));
				machineId = machineList.get(options1).getMachine_id();
				status = machineList.get(options1).getIs_status();
				loadSigningList();
			}
		}).setTitleText("选择打卡机械")
				.setTitleColor(Color.BLACK)
				.setSubmitColor(Color.parseColor("#2ca4bf"))
				.setCancelColor(Color.parseColor("#2ca4bf"))
				.setTitleBgColor(Color.parseColor("#E4E4E4"))
				.setBgColor(Color.WHITE)
				.setLineSpacingMultiplier(2.0f)
				.setContentTextSize(18)
				.isCenterLabel(false)
				.isDialog(true)
				.build();

		Dialog dialog = optionPicker.getDialog();
		if (dialog != null) {
			FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
					DensityUtils.getScreenWidth(),
					LinearLayout.LayoutParams.WRAP_CONTENT,
					Gravity.BOTTOM);

			optionPicker.getDialogContainerLayout().setLayoutParams(params);

			Window dialogWindow = dialog.getWindow();
			if (dialogWindow != null) {
				dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
				dialogWindow.setGravity(Gravity.BOTTOM);
			}
		}

		// The options are set after the picker is built.
		optionPicker.setPicker(vehicles);//条件选项数据
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 100 is used by both the edit and the back-fill launches, so either one returning OK
		// reloads the month.
		if (requestCode == 100 && resultCode == RESULT_OK) {
			//刷新数据
			loadSigningList();
		}
	}
}
