/*
 * Shows one order's details to a vehicle owner. It fetches the order by the id passed in the
 * launching intent, then fills the labels, a strip of up to three owner avatars and a map marker
 * from the reply. Taps open chat, invoice, price-detail and settlement-explanation screens.
 * initEvents sets up the title bar and avatar list, then starts the single network request.
 * Everything that depends on the order, including the payment dialog and the map, is built inside
 * that request's success callback and kept in fields that the click handlers read later. The
 * MapView's lifecycle calls are forwarded from the activity's own lifecycle methods.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.annotation.TargetApi;
import android.content.Intent;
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
import com.io.excavating.R;
import com.io.excavating.adapter.OrderDetailsReceivedHeadAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.OrderDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.company.activity.HomepagePriceDetailsActivity;
import com.io.excavating.ui.order.activity.OpenInvoiceInformationActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.MapAppUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.MapContainer;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * The layout comes from getLayoutId, and views are bound by ButterKnife ids. toastUtil, used in
 * the marker handler, is not declared in this class, so it is inherited from BaseActivity.
 */
public class VOOrderDetailsActivity extends BaseActivity {


    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_invoice_message)
    TextView tvInvoiceMessage;
    @BindView(R.id.iv_invoice_message)
    ImageView ivInvoiceMessage;
    @BindView(R.id.tv_vehicle_name)
    TextView tvVehicleName;
    @BindView(R.id.tv_vehicle_number)
    TextView tvVehicleNumber;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_appointment_period)
    TextView tvAppointmentPeriod;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_special_specifications)
    TextView tvSpecialSpecifications;
    @BindView(R.id.tv_construction_method)
    TextView tvConstructionMethod;
    @BindView(R.id.tv_construction_period)
    TextView tvConstructionPeriod;
    /**
     * Shows the refuelling mode. It is hidden for work model 3 and shown, with one of two texts,
     * for every other model.
     */
    @BindView(R.id.add_way)
    TextView addWay;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_engineering_funds)
    TextView tvEngineeringFunds;
    @BindView(R.id.tv_bond)
    TextView tvBond;
    /**
     * Horizontal strip of owner avatars, fed at most three entries by the success callback.
     */
    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    /**
     * Hidden when the launching intent turns the owner strip off or the order has no owners.
     */
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.iv_more)
    ImageView ivMore;
    @BindView(R.id.ll_accounting_method)
    LinearLayout llAccountingMethod;
    @BindView(R.id.tv_accounting_method)
    TextView tvAccountingMethod;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.sv_scroll)
    ScrollView svScroll;
    @BindView(R.id.mc_container)
    MapContainer mcContainer;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    /**
     * Visible until a successful response swaps it for svScroll.
     */
    @BindView(R.id.v_loading)
    View vLoading;

    /**
     * Null until the first successful response. Every later reader (chat button, click handlers,
     * dialog binder) depends on it having been set there.
     */
    private OrderDetailsBean.OrderDetailBean orderDetail;
    /**
     * Fetched lazily from mvMap. Its null check gates the one-time map setup in the success
     * callback.
     */
    private AMap aMap;
    private UiSettings uiSettings;
    /**
     * Kept as a field so the marker click handler can pass the same options, with position and
     * icon, to one of the map-app launchers.
     */
    private MarkerOptions markerOptions;
    private Marker mapMarker;
    private OrderDetailsReceivedHeadAdapter receivedHeadAdapter;
    /**
     * Built in initPaymentDialog, which runs only inside the response callback, so this stays null
     * until the order detail has loaded.
     */
    private AnyLayer paymentDialog;


    @Override
    @TargetApi(Build.VERSION_CODES.O)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView needs the activity's lifecycle forwarded to it, starting here. mvMap must
        // already be bound when super.onCreate returns, since it is used right after.
        mvMap.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vo_order_details;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // Hands the page's ScrollView to the map container before any content is shown.
        mcContainer.setScrollView(svScroll);
        receivedHeadAdapter = new OrderDetailsReceivedHeadAdapter(R.layout.item_head);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(VOOrderDetailsActivity.this);
        // Horizontal so the avatars sit side by side in one row.
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHead.setLayoutManager(linearLayoutManager);
        rvHead.setAdapter(receivedHeadAdapter);
        // Runs last, after the adapter is attached, because the success callback pushes the owner
        // list into receivedHeadAdapter.
        loadOrderDetail();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("订单详情");
        // Left icon closes the page through the shared animated finish helper.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VOOrderDetailsActivity.this);
            }
        });
        ctbTitle.setRightImgClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Before the order has loaded there is no one to chat with, so the tap is ignored.
                if (orderDetail == null) {
                    return;
                }
                // The chat target id is the order's uid plus a suffix chosen by order type. For
                // example, uid 42 with type 1 gives "42_1", and any other type gives "42_2". The
                // display name is real_name in both cases.
                if (orderDetail.getType() == 1) {
                    RongIM.getInstance().startPrivateChat(VOOrderDetailsActivity.this, orderDetail.getUid() +
                            "_1", orderDetail.getReal_name());
                } else {
                    RongIM.getInstance().startPrivateChat(VOOrderDetailsActivity.this, orderDetail.getUid() +
                            "_2", orderDetail.getReal_name());
                }
            }
        },R.drawable.icon_order_chat);
    }
    /**
     * Posts the user's stored id and token with the order id from the intent. The whole page is
     * then filled from the single OrderDetailBean in the reply.
     */
    private void loadOrderDetail() {
        Map<String, String> params = new HashMap<>();
        // Credentials come from preferences and default to an empty string when absent.
        params.put("uid",  PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // The order id is read from the "orderId" intent extra as a string.
        params.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.lease-app.example/lease/Order/getOrderDetailWithWorkUser",
                this, params, new DialogCallback<ResponseBean<OrderDetailsBean>>(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<OrderDetailsBean>> response) {
                        // Swaps the loading view for the scrollable content once data has arrived.
                        vLoading.setVisibility(View.GONE);
                        svScroll.setVisibility(View.VISIBLE);
                        orderDetail = response.body().data.getOrder_detail();
                        // Builds the settlement dialog now so the accounting-method icon has
                        // something to show. Its binder reads orderDetail, which was set on the
                        // line above.
                        initPaymentDialog();
                        // An invoice_id of 0 means no invoice. In that case the arrow is hidden,
                        // and the invoice row's click handler also does nothing.
                        if (orderDetail.getInvoice_id() == 0) {
                            tvInvoiceMessage.setText("此订单无需发票");
                            ivInvoiceMessage.setVisibility(View.GONE);
                        } else {
                            tvInvoiceMessage.setText("此订单需开发票");
                            ivInvoiceMessage.setVisibility(View.VISIBLE);
                        }
                        // Type 1 is treated as a person: real name, personal avatar, and the
                        // project, payment and accounting rows hidden. Any other type shows the
                        // company name and avatar with those rows visible.
                        if (orderDetail.getType() == 1) {
                            tvName.setText(orderDetail.getReal_name());
                            civHead.setImageResource(R.drawable.icon_personal_avatar);
                            tvProjectName.setVisibility(View.GONE);
                            tvPayWay.setVisibility(View.GONE);
                            llAccountingMethod.setVisibility(View.GONE);
                        } else {
                            tvName.setText(orderDetail.getCompany_name());
                            civHead.setImageResource(R.drawable.icon_company_avatar);
                            tvProjectName.setVisibility(View.VISIBLE);
                            tvPayWay.setVisibility(View.VISIBLE);
                            llAccountingMethod.setVisibility(View.VISIBLE);
                        }
                        tvVehicleName.setText(orderDetail.getCate_name());
                        // Appends the unit to the count, so a number of 3 shows as "3台".
                        tvVehicleNumber.setText(orderDetail.getNumber() + "台");
                        // An empty or null type name falls back to "无".
                        if (TextUtils.isEmpty(orderDetail.getType_name())) {
                            tvVehicleType.setText("无");
                        } else {
                            tvVehicleType.setText(orderDetail.getType_name());
                        }
                        tvTime.setText(orderDetail.getOrder_time());
                        // Each labelled row uses the same markup: a grey label, two non-breaking
                        // spaces, then the value in dark text. Server values go through escape so
                        // that characters such as < or & appear literally instead of being read as
                        // markup.
                        tvProjectName.setText(Html.fromHtml("<font color=\"#666666\">项目名称:</font><font color=\"#333333\">&nbsp;&nbsp;" + escape(orderDetail
                                .getProject_name()) + "</font>"));
                        // Start and end times are escaped separately and joined by "至" with a
                        // non-breaking space on each side.
                        tvAppointmentPeriod.setText(Html.fromHtml("<font color=\"#666666\">预约工期:</font><font color=\"#333333\">&nbsp;&nbsp;" +
                                escape(orderDetail.getWork_start_time()) + "&nbsp;至&nbsp;" + escape(orderDetail.getWork_end_time()) +
                                "</font>"));
                        // pay_model 1 gets the full-bank-transfer text. Every other value,
                        // including 0, gets the 40/60 split text.
                        if (orderDetail.getPay_model() == 1) {
                            tvPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付方式:</font><font color=\"#333333\">&nbsp;&nbsp;" + "全额银行转账" +
                                    "</font>"));
                        } else {
                            tvPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付方式:</font><font color=\"#333333\">&nbsp;&nbsp;" + "40%银行承兑 + 60%银行转帐" +
                                    "</font>"));
                        }
                        // payment_model 1 to 6 picks a settlement period: pay on completion, or 1,
                        // 3, 6, 9 or 12 months. Any other value leaves the row's text as the
                        // layout set it.
                        switch (orderDetail.getPayment_model()) {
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
                            default:
                                break;
                        }
                        // An empty special specification shows "无". Otherwise the escaped name is
                        // shown.
                        if (TextUtils.isEmpty(orderDetail.getSpecial_type_name())) {
                            tvSpecialSpecifications.setText(Html.fromHtml("<font color=\"#666666\">特殊规格:</font><font color=\"#333333\">&nbsp;&nbsp;" + "无" +
                                    "</font>"));
                        } else {
                            tvSpecialSpecifications.setText(Html.fromHtml("<font color=\"#666666\">特殊规格:</font><font color=\"#333333\">&nbsp;&nbsp;" + escape(orderDetail
                                    .getSpecial_type_name()) + "</font>"));
                        }
                        // work_model 1 to 6 selects both the construction-method label and the
                        // wording and unit of the second row. For example, model 2 with a duration
                        // of 5 shows "5个台班". Model 3 shows a shift instead of a duration. Other
                        // values leave both rows unchanged.
                        switch (orderDetail.getWork_model()) {
                            case 1:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;" + "小时" +
                                        "</font>"));
                                tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">每日工期:</font><font color=\"#333333\">&nbsp;&nbsp;" + escape(orderDetail
                                        .getWork_duration()) + "小时" + "</font>"));
                                break;
                            case 2:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;" + "台班" +
                                        "</font>"));
                                tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工工期:</font><font color=\"#333333\">&nbsp;&nbsp;" + escape(orderDetail
                                        .getWork_duration()) + "个台班" + "</font>"));
                                break;
                            case 3:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;" + "包月" +
                                        "</font>"));
                                // For monthly work, work_shift 1 means day or night shift. Any
                                // other value means day plus night.
                                if (orderDetail
                                        .getWork_shift() == 1) {
                                    tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工班次:</font><font color=\"#333333\">&nbsp;&nbsp;" + "白班或夜班" +
                                            "</font>"));
                                } else {
                                    tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工班次:</font><font color=\"#333333\">&nbsp;&nbsp;" + "白班加夜班" +
                                            "</font>"));
                                }
                                break;
                            case 4:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;" + "包根" +
                                        "</font>"));
                                tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工数量:</font><font color=\"#333333\">&nbsp;&nbsp;" + escape(orderDetail
                                        .getWork_duration()) + "根" + "</font>"));
                                break;
                            case 5:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;" + "包立方" +
                                        "</font>"));
                                tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工数量:</font><font color=\"#333333\">&nbsp;&nbsp;" + escape(orderDetail
                                        .getWork_duration()) + "立方" + "</font>"));
                                break;
                            case 6:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font><font color=\"#333333\">&nbsp;&nbsp;" + "包平方" +
                                        "</font>"));
                                tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工数量:</font><font color=\"#333333\">&nbsp;&nbsp;" + escape(orderDetail
                                        .getWork_duration()) + "平方" + "</font>"));
                                break;
                            default:
                                break;
                        }
                        // Refuelling mode applies to every model except 3. oil_model 1 is
                        // refuelling on site, and anything else is self-refuelling.
                        if (orderDetail.getWork_model() == 3) {
                            addWay.setVisibility(View.GONE);
                        } else {
                            addWay.setVisibility(View.VISIBLE);
                            if (orderDetail.getOil_model() == 1) {
                                addWay.setText(Html.fromHtml("<font color=\"#666666\">加油方式:</font><font color=\"#333333\">&nbsp;&nbsp;" + "工地加油" +
                                        "</font>"));
                            } else {
                                addWay.setText(Html.fromHtml("<font color=\"#666666\">加油方式:</font><font color=\"#333333\">&nbsp;&nbsp;" + "自行加油" +
                                        "</font>"));
                            }
                        }
                        // Total price and deposit are passed through escape, which accepts any
                        // type. A total of 1200 shows as "1200元", and a null shows the text
                        // "null".
                        tvEngineeringFunds.setText(Html.fromHtml("<font color=\"#666666\">预约工程款:</font><font color=\"#333333\">&nbsp;&nbsp;" + escape(orderDetail
                                .getTotal_price()) + "元" + "</font>"));
                        tvBond.setText(Html.fromHtml("<font color=\"#666666\">预约保证金:</font><font color=\"#333333\">&nbsp;&nbsp;" + escape(orderDetail
                                .getEarnest_money()) + "元" + "</font>"));
                        // The remark row is shown only when the remark is non-empty.
                        if (TextUtils.isEmpty(orderDetail.getRemark())) {
                            llRemark.setVisibility(View.GONE);
                        } else {
                            llRemark.setVisibility(View.VISIBLE);
                            tvRemark.setText(orderDetail.getRemark());
                        }


                        // The extra defaults to true, so callers that do not set it get the owner
                        // strip.
                        if (getIntent().getBooleanExtra("whetherShowReceiveOrderOwner", true)) {
                            if (orderDetail.getWork_user_list().size() > 0) {
                                llMore.setVisibility(View.VISIBLE);
                                List<OrderDetailsBean.OrderDetailBean.WorkUserListBean> workUserList = new ArrayList<>();
                                // The more icon appears only when there are more than three
                                // owners. With exactly three, all are shown and the icon is
                                // hidden.
                                if (orderDetail.getWork_user_list().size() > 3) {
                                    ivMore.setVisibility(View.VISIBLE);
                                } else {
                                    ivMore.setVisibility(View.GONE);
                                }
                                // only the first three owners are shown as heads
                                for (int i = 0; i < orderDetail.getWork_user_list().size(); i++) {
                                    // With five owners, indices 0 to 2 are copied and 3 and 4 are
                                    // skipped, so the adapter never receives more than three.
                                    if (i < 3) {
                                        workUserList.add(orderDetail.getWork_user_list().get(i));
                                    }
                                }
                                // setNewData replaces whatever list the adapter held before.
                                receivedHeadAdapter.setNewData(workUserList);
                            } else {
                                llMore.setVisibility(View.GONE);
                            }
                        } else {
                            llMore.setVisibility(View.GONE);
                        }
                        // Only the first successful response sets up the map, camera and marker.
                        // aMap stays non-null afterwards, so the block is not repeated.
                        if (aMap == null) {
                            aMap = mvMap.getMap();
                            uiSettings = aMap.getUiSettings();
                            // Zoom buttons, the my-location button and the scale bar are turned
                            // off, leaving a bare map.
                            uiSettings.setZoomControlsEnabled(false);
                            uiSettings.setMyLocationButtonEnabled(false);
                            uiSettings.setScaleControlsEnabled(false);
                            // Latitude and longitude arrive as strings and are parsed to doubles.
                            // The camera animates to that point at zoom level 15.
                            aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(orderDetail
                                    .getLatitude()), Double.parseDouble(orderDetail.getLongitude())), 15));
                            // The marker icon is a bitmap captured from an inflated view that
                            // shows the detail address, not a stock pin.
                            View customView = View.inflate(VOOrderDetailsActivity.this, R.layout.layout_map_marker, null);
                            ((TextView) customView.findViewById(R.id.tv_address)).setText(orderDetail.getDetail_address());
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromBitmap(CommonUtils
                                    .captureView(customView));
                            markerOptions = new MarkerOptions()
                                    .position(new LatLng(Double.parseDouble(orderDetail.getLatitude()), Double
                                            .parseDouble(orderDetail.getLongitude())))
                                    .icon(bitmapDescriptor);
                            mapMarker = aMap.addMarker(markerOptions);
                            // Opens the marker's info window right after the marker is added.
                            mapMarker.showInfoWindow();
                            // tapping the marker opens the location in an installed map app
                            aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                                @Override
                                public boolean onMarkerClick(Marker marker) {
                                    // The two map-app packages are checked in order, and the first
                                    // one installed is launched. If neither is present, a toast
                                    // asks the user to install a map app.
                                    if (MapAppUtils.isAppInstalled(VOOrderDetailsActivity.this, "com.autonavi.minimap")) {
                                        MapAppUtils.openGaodeMap(VOOrderDetailsActivity.this, Double.parseDouble(orderDetail.getLatitude()),
                                                Double.parseDouble(orderDetail.getLongitude()));
                                    } else if (MapAppUtils.isAppInstalled(VOOrderDetailsActivity.this, "com.baidu.BaiduMap")) {
                                        // This launcher gets the stored marker options rather than
                                        // the raw coordinates used by the first branch.
                                        MapAppUtils.openBaiduMap(VOOrderDetailsActivity.this, markerOptions);
                                    } else {
                                        toastUtil.showMessage("请安装地图");
                                    }
                                    // Returning false tells the map SDK the click was not
                                    // consumed, so its default marker-click handling still runs.
                                    return false;
                                }
                            });
                        }
                    }
                });
    }

    /**
     * String.valueOf turns null into the text "null" and numbers into their digits, then
     * HTML-encodes the result. For example, "A&B" becomes "A&amp;B".
     */
    private String escape(Object value) {
        return TextUtils.htmlEncode(String.valueOf(value));
    }

    /**
     * Builds a one-button layer over the confirm-or-cancel layout. The divider and cancel button
     * are hidden, leaving only a dismiss button.
     */
    private void initPaymentDialog() {
        paymentDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvContent = anyLayer.getView(R.id.tv_content);
                        TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                        View vLine = anyLayer.getView(R.id.v_line);
                        vLine.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        // Title and explanation follow the same payment_model cases as the
                        // accounting row. A value outside 1 to 6 leaves the layout's own texts in
                        // place.
                        switch (orderDetail.getPayment_model()) {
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
                            default:
                                break;
                        }
                        // The content view is made visible and recoloured grey for this dialog,
                        // since the shared layout is used for other dialogs too.
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                        tvConfirm.setText("我知道了");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Dismisses the same layer instance that was handed to the binder.
                                anyLayer.dismiss();
                            }
                        });
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Guarded, unlike the other lifecycle forwards, so teardown does nothing to the map if the
        // view was never bound.
        if (mvMap != null) {
            mvMap.onDestroy();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        mvMap.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mvMap.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mvMap.onSaveInstanceState(outState);
    }

    /**
     * A single ButterKnife handler for four views, dispatched on the clicked view's id.
     */
    @OnClick({R.id.ll_invoice_message, R.id.ll_more, R.id.iv_accounting_method, R.id.tv_price_details})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_invoice_message:
                // The invoice screen opens only when the order has an invoice. It receives the
                // order's invoice info under "invoiceInformation".
                if (orderDetail.getInvoice_id() != 0) {
                    Intent intent = new Intent(VOOrderDetailsActivity.this, OpenInvoiceInformationActivity.class);
                    intent.putExtra("invoiceInformation", orderDetail.getInvoice_info());
                    CommonUtils.startActivityWithToRight(VOOrderDetailsActivity.this, intent);
                }
                break;
            case R.id.ll_more:
                break;
            case R.id.iv_accounting_method:
                // Shows the dialog built in the success callback.
                paymentDialog.show();
                break;
            case R.id.tv_price_details:
                // Passes the order's count, vehicle names, work model and both prices to the
                // price-details screen.
                Intent intent = new Intent(this, HomepagePriceDetailsActivity.class);
                intent.putExtra("number", orderDetail.getNumber());
                intent.putExtra("type", orderDetail.getCate_name());
                intent.putExtra("model", orderDetail.getType_name());
                // The work model is sent as a string, so model 3 arrives as "3".
                intent.putExtra("constructionMethod", orderDetail.getWork_model() + "");
                intent.putExtra("rentPrice", orderDetail.getRental_price());
                intent.putExtra("transportationPrice", orderDetail.getTransport_price());
                // Start and end times are parsed as year-month-day dates.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Models 1 and 3 send an inclusive day count as priceNumber, and model 1 also
                // sends the daily hours. Models 2, 4, 5 and 6 send work_duration unchanged. Any
                // other model sends no priceNumber.
                switch (orderDetail.getWork_model()) {
                    case 1:
                        intent.putExtra("hourNumber", orderDetail.getWork_duration());
                        try {
                            // The expression is evaluated left to right: the integer addition
                            // happens before string concatenation. A daysBetween result of 4
                            // therefore becomes 4 + 1, giving "5", not "41".
                            intent.putExtra("priceNumber", CommonUtils.daysBetween(sdf.parse(orderDetail
                                    .getWork_start_time()), sdf.parse(orderDetail.getWork_end_time())) + 1 + "");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 2:
                        intent.putExtra("priceNumber", orderDetail.getWork_duration());
                        break;
                    case 3:
                        try {
                            intent.putExtra("priceNumber", CommonUtils.daysBetween(sdf.parse(orderDetail
                                    .getWork_start_time()), sdf.parse(orderDetail.getWork_end_time())) + 1 + "");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case 4:
                    case 5:
                    case 6:
                        intent.putExtra("priceNumber", orderDetail.getWork_duration());
                        break;
                    default:
                        break;
                }
                // Opens the price screen with the shared slide-in animation, whether or not a
                // priceNumber was set.
                CommonUtils.startActivityWithToRight(this, intent);
                break;
        }
    }
}
