/*
 * Shows one order's details. loadOrderDetail posts the user id, the token and the order id from
 * the launching intent. Its success callback stores the returned detail in orderDetail, then fills
 * the text rows, the worker avatar strip, the invoice row and a map marker at the work site. The
 * lifecycle overrides pass each call on to the map view. The accounting dialog and every click
 * path read orderDetail, so they depend on a finished load, because the field is null until then.
 */
package com.io.excavating.ui.order.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.UiSettings;
import com.amap.api.maps2d.model.BitmapDescriptor;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.adapter.OrderDetailsReceivedHeadAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.OrderDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.company.activity.HomepagePriceDetailsActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.MapAppUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.MapContainer;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class OrderDetailsActivity extends BaseActivity
{
	@BindView(R.id.mv_map)
	MapView mvMap;
	@BindView(R.id.ctb_title)
	CustomTitleBar ctbTitle;
	@BindView(R.id.civ_head)
	CircleImageView civHead;
	@BindView(R.id.tv_name)
	TextView tvName;
	@BindView(R.id.tv_person)
	TextView tvPerson;
	@BindView(R.id.tv_time)
	TextView tvTime;
	@BindView(R.id.tv_time_name)
	TextView tvTimeName;
	@BindView(R.id.tv_vehicle_name)
	TextView tvVehicleName;
	@BindView(R.id.tv_vehicle_number)
	TextView tvVehicleNumber;
	@BindView(R.id.tv_vehicle_type)
	TextView tvVehicleType;
	@BindView(R.id.tv_project_name)
	TextView tvProjectName;
	@BindView(R.id.tv_appointment_period)
	TextView tvAppointmentPeriod;
	@BindView(R.id.tv_pay_way)
	TextView tvPayWay;
	@BindView(R.id.tv_accounting_method)
	TextView tvAccountingMethod;
	@BindView(R.id.tv_special_specifications)
	TextView tvSpecialSpecifications;
	@BindView(R.id.tv_construction_method)
	TextView tvConstructionMethod;
	@BindView(R.id.tv_construction_period)
	TextView tvConstructionPeriod;
	@BindView(R.id.add_way)
	TextView addWay;
	@BindView(R.id.tv_engineering_funds)
	TextView tvEngineeringFunds;
	@BindView(R.id.tv_bond)
	TextView tvBond;
	@BindView(R.id.tv_remark)
	TextView tvRemark;
	@BindView(R.id.mc_container)
	MapContainer mcContainer;
	@BindView(R.id.tv_invoice_message)
	TextView tvInvoiceMessage;
	@BindView(R.id.iv_invoice_message)
	ImageView ivInvoiceMessage;
	@BindView(R.id.rv_head)
	RecyclerView rvHead;
	@BindView(R.id.ll_more)
	LinearLayout llMore;
	@BindView(R.id.sv_scroll)
	ScrollView svScroll;
	@BindView(R.id.ll_remark)
	LinearLayout llRemark;
	@BindView(R.id.ll_accounting_method)
	LinearLayout llAccountingMethod;
	@BindView(R.id.v_loading)
	View vLoading;

	/**
	 * Set once, inside the first-load block of the success callback, together with aMap.
	 */
	private UiSettings uiSettings;
	/**
	 * Kept as a field because the marker click listener passes it to the second navigation option.
	 */
	private MarkerOptions markerOptions;
	private Marker marker;
	/**
	 * Rebuilt on each successful load and shown from the accounting-method icon.
	 */
	private AnyLayer confirmDialog;

	/**
	 * Feeds the horizontal strip, which holds at most the first three workers of the order.
	 */
	private OrderDetailsReceivedHeadAdapter headAdapter;

	@Override
	protected int getLayoutId()
	{
		// Each @BindView id above must exist in this layout for binding to succeed.
		return R.layout.activity_order_details;
	}

	@Override
	@TargetApi(Build.VERSION_CODES.O)
	protected void onCreate(@Nullable Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// mvMap is used right after super.onCreate, so the views are bound by then. The map view
		// needs onCreate with the saved state before it can draw.
		mvMap.onCreate(savedInstanceState);
	}

	@Override
	protected void initEvents()
	{
		initTitleBar();
		mcContainer.setScrollView(svScroll);
		headAdapter = new OrderDetailsReceivedHeadAdapter(R.layout.item_head);
		LinearLayoutManager rvManager = new LinearLayoutManager(this);
		// Horizontal, so the worker avatars sit in one row.
		rvManager.setOrientation(LinearLayoutManager.HORIZONTAL);
		rvHead.setLayoutManager(rvManager);
		rvHead.setAdapter(headAdapter);
		// Called last, after the adapter is attached, because the success callback fills
		// headAdapter.
		loadOrderDetail();
	}

	private void initTitleBar()
	{
		//设置标题
		ctbTitle.setTitleText("订单详情");
		ctbTitle.setLeftImgClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				// The back arrow closes the screen through the shared animated finish.
				CommonUtils.finishActivityWithAnim(OrderDetailsActivity.this);
			}
		});
	}

	private OrderDetailsBean.OrderDetailBean orderDetail;

	private AMap aMap;

	/**
	 * 请求订单详情并填充页面
	 */
	private void loadOrderDetail()
	{
		Map<String, String> params = new HashMap<>();
		// Both values default to empty strings when absent from preferences. The order id must
		// come from the launching intent.
		params.put("uid", PrefsUtils.getString2("userId", ""));
		params.put("token", PrefsUtils.getString2("userToken", ""));
		params.put("order_id", getIntent().getStringExtra("orderId"));
		HttpHelper.post("https://api.lease-app.example/lease/Order/getOrderDetailWithWorkUser", this, params, new DialogCallback<ResponseBean<OrderDetailsBean>>(this)
		{
			@Override
			public void onSuccess(Response<ResponseBean<OrderDetailsBean>> response)
			{

				// The loading placeholder is swapped for the content only here, in the success
				// path.
				vLoading.setVisibility(View.GONE);
				svScroll.setVisibility(View.VISIBLE);
				// Everything below, the dialog binder and all click paths read this field.
				orderDetail = response.body().data.getOrder_detail();

				// The dialog's binder reads orderDetail, so the dialog is built only after the
				// field is set.
				initConfirmDialog();

				// An invoice id of 0 means no invoice is needed, and the arrow stays hidden.
				// onViewClicked uses the same test to decide whether to open the invoice screen.
				if (orderDetail.getInvoice_id() == 0)
				{
					tvInvoiceMessage.setText("此订单无需发票");
					ivInvoiceMessage.setVisibility(View.GONE);
				}

				else
				{
					tvInvoiceMessage.setText("此订单需开发票");
					ivInvoiceMessage.setVisibility(View.VISIBLE);
				}

				Glide.with(OrderDetailsActivity.this).load(orderDetail.getAvatar()).into(civHead);
				tvName.setText(orderDetail.getReal_name());
				// Type 1 hides the company, project, pay way and accounting rows. Any other type
				// shows them again, which matters when the views keep state from an earlier load.
				if (orderDetail.getType() == 1)
				{
					tvPerson.setVisibility(View.GONE);
					tvProjectName.setVisibility(View.GONE);
					tvPayWay.setVisibility(View.GONE);
					llAccountingMethod.setVisibility(View.GONE);
				}
				else
				{
					tvPerson.setVisibility(View.VISIBLE);
					tvProjectName.setVisibility(View.VISIBLE);
					tvPayWay.setVisibility(View.VISIBLE);
					llAccountingMethod.setVisibility(View.VISIBLE);
				}
				tvVehicleName.setText(orderDetail.getCate_name());
				// The count gets the unit 台 appended, so 2 becomes "2台".
				tvVehicleNumber.setText(orderDetail.getNumber() + "台");
				if (TextUtils.isEmpty(orderDetail.getType_name()))
				{
					tvVehicleType.setText("无");
				}
				else
				{
					tvVehicleType.setText(orderDetail.getType_name());
				}
				// Without an open time, the row shows the order time under the order-time label.
				// Otherwise it shows the open time under the open-time label.
				if (TextUtils.isEmpty(orderDetail.getOpen_time()))
				{
					tvTimeName.setText("下单时间");
					tvTime.setText(orderDetail.getOrder_time());
				}
				else
				{
					tvTimeName.setText("开启时间");
					tvTime.setText(orderDetail.getOpen_time());
				}
				// Each row draws a grey label through Html.fromHtml, then two non-breaking spaces
				// and the value in a darker colour.
				tvPerson.setText(Html.fromHtml("<font color=\"#666666\">预约企业:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getCompany_name() + "</font>"));
				tvProjectName.setText(Html.fromHtml("<font color=\"#666666\">项目名称:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getProject_name() + "</font>"));

				// Start and end are joined as "start 至 end", with the strings as the server sent
				// them.
				tvAppointmentPeriod.setText(Html.fromHtml("<font color=\"#666666\">预约工期:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_start_time() + "&nbsp;至&nbsp;" + orderDetail.getWork_end_time() + "</font>"));

				// Pay model 1 is shown as full bank transfer. Every other value shows the 40%
				// acceptance plus 60% transfer split.
				if (orderDetail.getPay_model() == 1)
					tvPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付方式:</font><font color=\"#333333\">&nbsp;&nbsp;全额银行转账</font>"));
				else
					tvPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付方式:</font><font color=\"#333333\">&nbsp;&nbsp;40%银行承兑 + 60%银行转帐</font>"));

				// Payment models outside 1 to 6 match no case and leave the layout's own text in
				// place. The dialog in initConfirmDialog uses the same codes.
				switch (orderDetail.getPayment_model())
				{
					case 1:
						tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font><font color=\"#333333\">&nbsp;&nbsp;现结（完工即付）</font>"));
						break;
					case 2:
						tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font><font color=\"#333333\">&nbsp;&nbsp;月结（1个月）</font>"));
						break;
					case 3:
						tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font><font color=\"#333333\">&nbsp;&nbsp;季度结（3个月）</font>"));
						break;
					case 4:
						tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font><font color=\"#333333\">&nbsp;&nbsp;半年结（6个月）</font>"));
						break;
					case 5:
						tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font><font color=\"#333333\">&nbsp;&nbsp;大半年结（9个月）</font>"));
						break;
					case 6:
						tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font><font color=\"#333333\">&nbsp;&nbsp;年结（12个月）</font>"));
						break;

				}

				// An empty special spec shows 无 rather than an empty value.
				if (TextUtils.isEmpty(orderDetail.getSpecial_type_name()))
					tvSpecialSpecifications.setText(Html.fromHtml("<font color=\"#666666\">特殊规格:</font><font color=\"#333333\">&nbsp;&nbsp;无</font>"));
				else
					tvSpecialSpecifications.setText(Html.fromHtml("<font color=\"#666666\">特殊规格:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getSpecial_type_name() + "</font>"));
				// The work model sets both the method label and what the second row counts. Code 1
				// shows daily hours and 2 shows shifts. Code 3 shows a shift pattern. Codes 4 to 6
				// show quantities in 根, 立方 or 平方. Any other code leaves both rows as the layout
				// has them.
				switch (orderDetail.getWork_model())
				{
					case 1:
						tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;小时</font>"));
						tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">每日工期:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_duration() + "小时</font>"));
						break;
					case 2:
						tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;台班</font>"));
						tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工工期:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_duration() + "个台班</font>"));
						break;
					case 3:
						tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;包月</font>"));
						// Monthly work shows a shift pattern instead of a duration. Shift 1 reads
						// as day or night shift, and any other value as day plus night.
						if (orderDetail.getWork_shift() == 1)
							tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工班次:</font><font color=\"#333333\">&nbsp;&nbsp;白班或夜班</font>"));
						else
							tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工班次:</font><font color=\"#333333\">&nbsp;&nbsp;白班加夜班</font>"));
						break;
					case 4:
						tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;包根</font>"));
						tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工数量:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_duration() + "根</font>"));
						break;
					case 5:
						tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;包立方</font>"));
						tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工数量:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_duration() + "立方</font>"));
						break;
					case 6:
						tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;包平方</font>"));
						tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工数量:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_duration() + "平方</font>"));
						break;

				}
				// The refuel row is hidden for monthly work, model 3. Otherwise oil model 1 reads
				// as on-site refuelling and any other value as self-refuelling.
				if (orderDetail.getWork_model() == 3)
				{
					addWay.setVisibility(View.GONE);
				}
				else
				{
					addWay.setVisibility(View.VISIBLE);
					if (orderDetail.getOil_model() == 1)
					{
						addWay.setText(Html.fromHtml("<font color=\"#666666\">加油方式:</font><font color=\"#333333\">&nbsp;&nbsp;工地加油</font>"));
					}
					else
					{
						addWay.setText(Html.fromHtml("<font color=\"#666666\">加油方式:</font><font color=\"#333333\">&nbsp;&nbsp;自行加油</font>"));
					}
				}
				// Both amounts are shown as returned, with 元 appended and no formatting.
				tvEngineeringFunds.setText(Html.fromHtml("<font color=\"#666666\">预约工程款:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getTotal_price() + "元</font>"));
				tvBond.setText(Html.fromHtml("<font color=\"#666666\">预约保证金:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getEarnest_money() + "元</font>"));
				// An empty remark hides the whole remark row, label included.
				if (TextUtils.isEmpty(orderDetail.getRemark()))
				{
					llRemark.setVisibility(View.GONE);
				}
				else
				{
					llRemark.setVisibility(View.VISIBLE);
					tvRemark.setText(orderDetail.getRemark());
				}
				// The launching intent can hide the worker strip. A missing extra defaults to
				// showing it.
				if (getIntent().getBooleanExtra("whetherShowReceiveOrderOwner", true))
				{
					if (orderDetail.getWork_user_list().size() > 0)
					{
						llMore.setVisibility(View.VISIBLE);
						List headIcons = new ArrayList();
						// Only indices below 3 are copied. Five workers give entries 0, 1 and 2,
						// and the full list is reached through ll_more.
						for (int i = 0; i < orderDetail.getWork_user_list().size(); i++)
						{
							if (i < 3)
							{
								headIcons.add(orderDetail.getWork_user_list().get(i));
							}
						}
						// Replaces the adapter's data, so a repeated load does not stack avatars.
						headAdapter.setNewData(headIcons);
					}
					else
					{
						llMore.setVisibility(View.GONE);
					}
				}
				else
				{
					llMore.setVisibility(View.GONE);
				}

				// The map is set up only on the first success, so a later callback does not add a
				// second marker or move the camera again.
				if (aMap == null)
				{
					aMap = mvMap.getMap();
					uiSettings = aMap.getUiSettings();
					//是否显示默认的缩放按钮
					uiSettings.setZoomControlsEnabled(false);
					uiSettings.setMyLocationButtonEnabled(false);
					uiSettings.setScaleControlsEnabled(false);
					// Latitude and longitude arrive as strings and are parsed here. The camera
					// centres on the site at zoom level 15.
					aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(orderDetail.getLatitude()), Double.parseDouble(orderDetail.getLongitude())), 15));
					// 自定义 marker 视图
					View infoWindow = View.inflate(OrderDetailsActivity.this, R.layout.layout_map_marker, null);
					TextView tvAddress = infoWindow.findViewById(R.id.tv_address);
					tvAddress.setText(orderDetail.getDetail_address());
					Bitmap bitmap = CommonUtils.captureView(infoWindow);
					BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(bitmap);
					markerOptions = new MarkerOptions().position(new LatLng(Double.parseDouble(orderDetail.getLatitude()), Double.parseDouble(orderDetail.getLongitude()))).icon(bitmapDescriptor);
					marker = aMap.addMarker(markerOptions);
					marker.showInfoWindow();
					aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener()
					{
						@Override
						public boolean onMarkerClick(Marker marker)
						{
							// Checks two map apps in a fixed order and navigates with the first
							// one installed. If neither is installed, a toast asks the user to
							// install a map.
							if (MapAppUtils.isAppInstalled(OrderDetailsActivity.this, "com.autonavi.minimap"))
							{
								MapAppUtils.navigateWithAmap(OrderDetailsActivity.this, Double.parseDouble(orderDetail.getLatitude()), Double.parseDouble(orderDetail.getLongitude()));
							}
							else if (MapAppUtils.isAppInstalled(OrderDetailsActivity.this, "com.baidu.BaiduMap"))
							{
								MapAppUtils.navigateWithBaidu(OrderDetailsActivity.this, markerOptions);
							}
							else
							{
								toastUtil.showToast("请安装地图");
							}
							// Returning false also lets the map run its default marker-click
							// behaviour.
							return false;
						}
					});
				}
			}
		});
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Guarded, because the map view is released only when the binding produced one.
		if (mvMap != null)
		{
			mvMap.onDestroy();
		}
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// The map view must follow the activity's resume and pause, so both calls are passed on.
		mvMap.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mvMap.onPause();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		// The map view saves its own state into the bundle, and onCreate passes that bundle back
		// to it.
		mvMap.onSaveInstanceState(outState);
	}

	/**
	 * 创建账期方式说明弹窗
	 */
	private void initConfirmDialog()
	{
		// Reuses the confirm-or-cancel layout on a dimmed background. The binder hides the cancel
		// button and its divider, so only one acknowledge button remains.
		confirmDialog = AnyLayer.with(this).contentView(R.layout.layout_confirm_or_cancel).backgroundColorRes(R.color.colorDialogBg).bindData(new LayerManager.IDataBinder()
		{
			@Override
			public void bind(final AnyLayer anyLayer)
			{
				TextView tvTitle = anyLayer.getView(R.id.tv_title);
				TextView tvContent = anyLayer.getView(R.id.tv_content);
				TextView btnCancel = anyLayer.getView(R.id.tv_cancel);
				View lineView = anyLayer.getView(R.id.v_line);
				lineView.setVisibility(View.GONE);
				btnCancel.setVisibility(View.GONE);
				TextView btnConfirm = anyLayer.getView(R.id.tv_confirm);
				// Each case sets a title naming the settlement period, and text explaining when
				// payment falls due and when daily late fees start.
				switch (orderDetail.getPayment_model())
				{
					case 1:
						tvTitle.setText("现结（完工即付）");
						tvContent.setText("说明：自工期确认完工当天起算，顺延30天内支付全部租金，如有逾期，依据合同按日计算违约金（违约金自确认完工顺延30天后起算）。");
						break;
					case 2:
						tvTitle.setText("月结（1个月）");
						tvContent.setText("说明：自起租日起，1个月后顺延30天内支付前1个月产生的工期款项，若支付后工期仍在进行中，则从2个月开始开启下一个“月结”账期结款方式，依次顺延。如有逾期，依据合同按日计算违约金（违约金自起租日起第2个月顺延30天后开始计算）。");
						break;
					case 3:
						tvTitle.setText("季度结（3个月）");
						tvContent.setText("说明：自起租日起，3个月后顺延30天内支付前3个月产生的工期款项，若支付后工期仍在进行中，则从第4个与开始开启下一个“季度结”账期结款方式，依次顺延。如有逾期，依据合同按日计算违约金（违约金自起租日起第4个月顺延30天后开始计算）。");
						break;
					case 4:
						tvTitle.setText("半年结（6个月）");
						tvContent.setText("说明：自起租日起，6个月后顺延30天内支付前6个月产生的工期款项，若支付后工期仍在进行中，则从第7个月开始开启下一个“半年结”账期结款方式，依次顺延。如有逾期，依据合同按日计算违约金（违约金自起租日起第7个月顺延30天后开始计算）。");
						break;
					case 5:
						tvTitle.setText("大半年结（9个月）");
						tvContent.setText("说明：自起租日起，9个月后顺延30天内支付前9个月产生的工期款项，若支付后工期仍在进行中，则从第10个月开始开启下一个“大半年结”账期结款方式，依次顺延。如有逾期，依据合同按日计算违约金（违约金自起租日起第10个月顺延30天后开始计算）。");
						break;
					case 6:
						tvTitle.setText("年结（12个月）");
						tvContent.setText("说明：自起租日起，12个月后顺延30天内支付前12个月产生的工期款项，若支付后工期仍在进行中，则从来年第1个月开始开启下一个“年结”账期结款方式，依次顺延。如有逾期，依据合同按日计算违约金（违约金自起租日起来年第1个月顺延30天后开始计算）。");
						break;
				}
				// The content view is made visible and recoloured because the shared layout may
				// not show it by default.
				tvContent.setVisibility(View.VISIBLE);
				tvContent.setTextColor(getResources().getColor(R.color.color_666666));
				btnConfirm.setText("我知道了");
				btnConfirm.setOnClickListener(new View.OnClickListener()
				{
					@Override
					public void onClick(View view)
					{
						// Dismisses the layer that was handed to the binder, which is the same one
						// stored in confirmDialog.
						anyLayer.dismiss();
					}
				});
			}
		});
	}

	/**
	 * All four targets read orderDetail or confirmDialog, and both are set only by a successful
	 * load.
	 */
	@OnClick({R.id.iv_accounting_method, R.id.ll_invoice_message, R.id.ll_more, R.id.tv_price_details})
	public void onViewClicked(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_accounting_method:
				confirmDialog.show();
				break;
			case R.id.ll_invoice_message:
				// The invoice screen opens only when the order has an invoice, the same zero test
				// the loader uses for the arrow.
				if (orderDetail.getInvoice_id() != 0)
				{
					Intent intent = new Intent(this, OpenInvoiceInformationActivity.class);
					intent.putExtra("invoiceInformation", orderDetail.getInvoice_info());
					CommonUtils.startActivityWithAnim(this, intent);
				}

				break;
			case R.id.ll_more:
				Intent intent = new Intent(this, OrderDetailsReceivedOrderOwnerActivity.class);
				// The numeric id is passed as a string by concatenating it with an empty string.
				intent.putExtra("orderId", "" + orderDetail.getId());
				CommonUtils.startActivityWithAnim(this, intent);
				break;
			case R.id.tv_price_details:
				Intent intent1 = new Intent(this, HomepagePriceDetailsActivity.class);
				intent1.putExtra("number", orderDetail.getNumber());
				intent1.putExtra("type", orderDetail.getCate_name());
				intent1.putExtra("model", orderDetail.getType_name());
				// The work model travels as a string, while number and prices are passed with
				// their own types.
				intent1.putExtra("constructionMethod", orderDetail.getWork_model() + "");
				intent1.putExtra("rentPrice", orderDetail.getRental_price());
				intent1.putExtra("transportationPrice", orderDetail.getTransport_price());
				// Start and end are parsed as yyyy-MM-dd. A parse failure is only printed and
				// leaves priceNumber unset.
				SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
				switch (orderDetail.getWork_model())
				{
					case 1:
						intent1.putExtra("hourNumber", orderDetail.getWork_duration());
						try
						{
							Date date = simpleDateFormat.parse(orderDetail.getWork_start_time());
							Date date1 = simpleDateFormat.parse(orderDetail.getWork_end_time());
							// Adding 1 counts both the start and the end day. If daysBetween
							// returns 4 for the two dates, priceNumber becomes "5".
							int daysBetween = CommonUtils.daysBetween(date, date1) + 1;
							intent1.putExtra("priceNumber", "" + daysBetween);
						}
						catch (ParseException e)
						{
							e.printStackTrace();
						}
						break;
					case 2:
						// Shift orders are priced by the number of shifts, taken straight from the
						// work duration.
						intent1.putExtra("priceNumber", orderDetail.getWork_duration());
						break;
					case 3:
						try
						{
							// Monthly orders are priced by the same inclusive day count as hourly
							// orders.
							Date date = simpleDateFormat.parse(orderDetail.getWork_start_time());
							Date date1 = simpleDateFormat.parse(orderDetail.getWork_end_time());
							int daysBetween = CommonUtils.daysBetween(date, date1) + 1;
							intent1.putExtra("priceNumber", "" + daysBetween);
						}
						catch (ParseException e)
						{
							e.printStackTrace();
						}
						break;
					case 4:
						// Piece, cubic and square orders all use the work duration as the priced
						// quantity.
						intent1.putExtra("priceNumber", orderDetail.getWork_duration());
						break;
					case 5:
						intent1.putExtra("priceNumber", orderDetail.getWork_duration());
						break;
					case 6:
						intent1.putExtra("priceNumber", orderDetail.getWork_duration());
						break;

				}
				// Starts the price screen even when no case matched, and then without priceNumber.
				CommonUtils.startActivityWithAnim(this, intent1);
		}
	}
}
