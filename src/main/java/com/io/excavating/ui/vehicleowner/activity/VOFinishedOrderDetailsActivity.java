/*
 * Shows the vehicle owner's view of one completed order, fetched from the server by the order id
 * passed in the launching intent. initEvents first sets up the horizontal avatar list and the
 * fixed freight notice, then posts the request. The success callback stores the result in
 * orderDetail, builds the accounting-period dialog from it, and fills every label. Later taps are
 * routed through onViewClicked, which reads orderDetail and the two dialogs to open invoice info,
 * payment details, the contract, the dialer or a chat. orderDetail and accountingDialog are only
 * assigned once the response arrives, so the tap paths that use them rely on the load having
 * finished.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.adapter.SelectedOwnerHeadAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.OrderDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.login.PayProtocolActivity;
import com.io.excavating.ui.order.activity.OpenInvoiceInformationActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * @类描述：车主已完工订单详情页面
 */
public class VOFinishedOrderDetailsActivity extends BaseActivity {

    /**
     * Placeholder for the loading state; onSuccess hides it and makes nsvScroll visible in the
     * same step, so the details only appear once data exists.
     */
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    /**
     * Divider under the status; onSuccess shows it only for status 4 (cancelled) and hides it for
     * statuses 1 to 3.
     */
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Arrow beside the invoice row, visible only when the invoice id is non-zero, matching the
     * click branch that opens invoice info only in that case.
     */
    @BindView(R.id.iv_invoice_message)
    ImageView ivInvoiceMessage;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.tv_invoice_message)
    TextView tvInvoiceMessage;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_vehicle_name)
    TextView tvVehicleName;
    @BindView(R.id.tv_vehicle_number)
    TextView tvVehicleNumber;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.tv_appointment_period)
    TextView tvAppointmentPeriod;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_accounting_method)
    TextView tvAccountingMethod;
    /**
     * Row holding the accounting-method label and its info icon; hidden for personal orders (type
     * 1) and shown for any other type.
     */
    @BindView(R.id.ll_accounting_method)
    LinearLayout llAccountingMethod;
    @BindView(R.id.tv_special_specifications)
    TextView tvSpecialSpecifications;
    @BindView(R.id.tv_construction_method)
    TextView tvConstructionMethod;
    @BindView(R.id.tv_construction_period)
    TextView tvConstructionPeriod;
    /**
     * Fuel-supply label; hidden for the monthly work model 3 and filled from the oil model
     * otherwise.
     */
    @BindView(R.id.add_way)
    TextView addWay;
    @BindView(R.id.tv_bond_price)
    TextView tvBondPrice;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    /**
     * Total-amount row; hidden only for cancelled orders, and tapping it opens the payment details
     * screen.
     */
    @BindView(R.id.ll_total_amount)
    LinearLayout llTotalAmount;
    @BindView(R.id.ll_electronic_contract)
    LinearLayout llElectronicContract;
    /**
     * Horizontal list of worker avatars, fed at most three URLs by onSuccess.
     */
    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    /**
     * Container for the worker avatars, shown only when the worker list is non-empty.
     */
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    /**
     * Indicator shown only when there are more than three workers, i.e. when some avatars are left
     * out of rvHead.
     */
    @BindView(R.id.iv_more)
    ImageView ivMore;

    /**
     * Built inside onSuccess rather than in initEvents, because its binder reads orderDetail's
     * payment model; it stays null until the request succeeds.
     */
    private AnyLayer accountingDialog;//账期方式提示弹窗
    /**
     * Holds static text only, so it can be built before any order data arrives.
     */
    private AnyLayer freightDialog;//运输费弹窗

    /**
     * Null until onSuccess assigns it; onViewClicked and the accounting dialog's binder both
     * dereference it.
     */
    private OrderDetailsBean.OrderDetailBean orderDetail;//订单详细信息

    /**
     * Owned by rvHead; onSuccess replaces its data with the avatar list.
     */
    private SelectedOwnerHeadAdapter headAdapter;//施工人员头像

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vo_finished_order_details;
    }

    /**
     * The avatar list and freight dialog need no order data, so they are set up first;
     * loadOrderDetail runs last because its callback writes into headAdapter.
     */
    @Override
    protected void initEvents() {
        initRecyclerView();
        initFreightDialog();

        loadOrderDetail();
    }

    /**
     * The adapter renders each avatar with the item_head layout, and the horizontal manager lays
     * them out in a single row.
     */
    private void initRecyclerView() {
        headAdapter = new SelectedOwnerHeadAdapter(R.layout.item_head);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHead.setLayoutManager(layoutManager);
        rvHead.setAdapter(headAdapter);

    }

    /**
     * 获取已完成订单详情并填充页面
     */
    private void loadOrderDetail() {
        // Request parameters: user id and token come from saved preferences (empty string if
        // absent), and the order id comes from the "orderId" intent extra, which is null if the
        // caller did not set it.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));

        // DialogCallback is constructed with this activity; only onSuccess is overridden, so a
        // failed request leaves the loading view in place.
        HttpHelper.post("https://api.server.example/lease/Order/getFinishOrderDetail", this
                , map, new DialogCallback<ResponseBean<OrderDetailsBean>>(this) {

                    @Override
                    public void onSuccess(Response<ResponseBean<OrderDetailsBean>> response) {
                        vLoading.setVisibility(View.GONE);
                        nsvScroll.setVisibility(View.VISIBLE);

                        // Stored before initAccountingDialog runs, because that dialog's binder
                        // reads the payment model from this field.
                        orderDetail = response.body().data.getOrder_detail();

                        //初始化账期方式说明弹窗
                        initAccountingDialog();

                        // Status codes 1 to 4 set the status text, its colour, the divider and the
                        // total-amount row; the electronic-contract row is hidden in every case.
                        // Any other code leaves those views as the layout defines them.
                        switch (orderDetail.getNew_order_status()) {
                            //（1=>待付款，2=>已逾期，3=>已结算，4=>已取消）
                            case 1:
                                tvStatus.setText("待付款");
                                tvStatus.setTextColor(getResources().getColor(R.color.colorDarkOrange));
                                vLine.setVisibility(View.GONE);
                                llTotalAmount.setVisibility(View.VISIBLE);
                                llElectronicContract.setVisibility(View.GONE);
                                break;
                            case 2:
                                tvStatus.setText("已逾期");
                                tvStatus.setTextColor(getResources().getColor(R.color.colorDarkOrange));
                                vLine.setVisibility(View.GONE);
                                llTotalAmount.setVisibility(View.VISIBLE);
                                llElectronicContract.setVisibility(View.GONE);
                                break;
                            case 3:
                                tvStatus.setText("已结算");
                                tvStatus.setTextColor(getResources().getColor(R.color.colorLightBlue));
                                vLine.setVisibility(View.GONE);
                                llTotalAmount.setVisibility(View.VISIBLE);
                                llElectronicContract.setVisibility(View.GONE);
                                break;
                            case 4:
                                tvStatus.setText("已取消");
                                tvStatus.setTextColor(getResources().getColor(R.color.color_999999));
                                vLine.setVisibility(View.VISIBLE);
                                llTotalAmount.setVisibility(View.GONE);
                                llElectronicContract.setVisibility(View.GONE);
                                break;
                        }
                        //发票ID为0时无需发票
                        if (orderDetail.getInvoice_id() == 0) {
                            // An invoice id of 0 means no invoice is needed, and the arrow is
                            // hidden so the row does not look tappable; the click handler applies
                            // the same check.
                            tvInvoiceMessage.setText("此订单无需发票");
                            ivInvoiceMessage.setVisibility(View.GONE);
                        } else {
                            tvInvoiceMessage.setText("此订单需开发票");
                            ivInvoiceMessage.setVisibility(View.VISIBLE);
                        }
                        //类型(1=>个人，2=>企业)
                        if (orderDetail.getType() == 1) {
                            // Type 1 is a personal customer: it shows the real name and personal
                            // avatar and hides the project, pay-way and accounting rows. Every
                            // other type value is treated as a company.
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
                        //车辆类型名称
                        tvVehicleName.setText(orderDetail.getCate_name());
                        //车辆台数
                        tvVehicleNumber.setText(orderDetail.getNumber() + "台");
                        // A null or empty type name is shown as 无 rather than leaving the label
                        // blank.
                        if (TextUtils.isEmpty(orderDetail.getType_name())) {
                            tvVehicleType.setText("无");
                        } else {
                            tvVehicleType.setText(orderDetail.getType_name());
                        }
                        //实际价格
                        tvPrice.setText(orderDetail.getActual_price());
                        //项目名称
                        tvProjectName.setText(Html.fromHtml("<font color=\"#666666\">项目名称:</font>"
                                + "<font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getProject_name() + "</font>"));
                        //预约工期
                        tvAppointmentPeriod.setText(Html.fromHtml("<font color=\"#666666\">预约工期:</font>"
                                + "<font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_start_time() + "&nbsp;至&nbsp;" + orderDetail.getWork_end_time() + "</font>"));
                        //工作地址
                        tvAddress.setText(Html.fromHtml("<font color=\"#666666\">工作地点:</font>"
                                + "<font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getDetail_address() + "</font>"));
                        //支付方式 1：全额银行转账 其他：40%银行承兑 + 60%银行转帐
                        if (orderDetail.getPay_model() == 1) {
                            // Only pay model 1 means full bank transfer; every other value,
                            // including unexpected ones, falls into the 40% acceptance plus 60%
                            // transfer text.
                            tvPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付方式:</font>"
                                    + "<font color=\"#333333\">&nbsp;&nbsp;全额银行转账</font>"));
                        } else {
                            tvPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付方式:</font>"
                                    + "<font color=\"#333333\">&nbsp;&nbsp;40%银行承兑 + 60%银行转帐</font>"));
                        }
                        //账期方式 1：现结（完工即付） 2：月结（1个月） 3：季度（3个月） 4：半年（6个月） 5：大半年（9个月） 6：年结（12个月）
                        switch (orderDetail.getPayment_model()) {
                            // Payment models 1 to 6 map to settlement periods from immediate
                            // settlement up to twelve months. There is no default, so any other
                            // value leaves the label unchanged; the dialog built in
                            // initAccountingDialog uses the same codes.
                            case 1:
                                tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;现结（完工即付）</font>"));
                                break;
                            case 2:
                                tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;月结（1个月）</font>"));
                                break;
                            case 3:
                                tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;季度结（3个月）</font>"));
                                break;
                            case 4:
                                tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;半年结（6个月）</font>"));
                                break;
                            case 5:
                                tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;大半年结（9个月）</font>"));
                                break;
                            case 6:
                                tvAccountingMethod.setText(Html.fromHtml("<font color=\"#666666\">账期方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;年结（12个月）</font>"));
                                break;
                        }
                        //特殊规格
                        if (TextUtils.isEmpty(orderDetail.getSpecial_type_name())) {
                            // Same null-or-empty rule as the vehicle type: the special
                            // specification falls back to 无.
                            tvSpecialSpecifications.setText(Html.fromHtml("<font color=\"#666666\">特殊规格:</font>"
                                    + "<font color=\"#333333\">&nbsp;&nbsp;无</font>"));
                        } else {
                            tvSpecialSpecifications.setText(Html.fromHtml("<font color=\"#666666\">特殊规格:</font>"
                                    + "<font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getSpecial_type_name() + "</font>"));
                        }
                        //施工方式  1：小时 2：台班 3：包月 4：包根 5：包立方  6：包平方
                        switch (orderDetail.getWork_model()) {
                            // The work model chooses both the method text and how work_duration is
                            // labelled. For example, model 1 with duration 8 shows a daily period
                            // of 8小时, and model 2 with 8 shows 8个台班. Models 4 to 6 treat the
                            // duration as a quantity (根, 立方, 平方), and model 3 ignores it in favour
                            // of the shift.
                            case 1:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;小时</font>"));
                                tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">每日工期:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_duration() + "小时</font>"));
                                break;
                            case 2:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;台班</font>"));
                                tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工工期:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_duration() + "个台班</font>"));
                                break;
                            case 3:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;包月</font>"));
                                // For the monthly model, shift value 1 means day or night shift;
                                // any other value means both day and night shifts.
                                if (orderDetail.getWork_shift() == 1) {
                                    tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工班次:</font>"
                                            + "<font color=\"#333333\">&nbsp;&nbsp;白班或夜班</font>"));
                                } else {
                                    tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工班次:</font>"
                                            + "<font color=\"#333333\">&nbsp;&nbsp;白班加夜班</font>"));
                                }
                                break;
                            case 4:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;包根</font>"));
                                tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工数量:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_duration() + "根</font>"));
                                break;
                            case 5:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;包立方</font>"));
                                tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工数量:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_duration() + "立方</font>"));
                                break;
                            case 6:
                                tvConstructionMethod.setText(Html.fromHtml("<font color=\"#666666\">施工方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;包平方</font>"));
                                tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工数量:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_duration() + "平方</font>"));
                                break;
                        }
                        // Checked separately from the switch above: monthly work (model 3) hides
                        // the fuel row. All other models show it, with oil model 1 meaning site
                        // refuelling and any other value meaning self-refuelling.
                        if (orderDetail.getWork_model() == 3) {
                            addWay.setVisibility(View.GONE);
                        } else {
                            addWay.setVisibility(View.VISIBLE);
                            //加油方式 1：工地加油 2：自行加油
                            if (orderDetail.getOil_model() == 1) {
                                addWay.setText(Html.fromHtml("<font color=\"#666666\">加油方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;工地加油</font>"));
                            } else {
                                addWay.setText(Html.fromHtml("<font color=\"#666666\">加油方式:</font>"
                                        + "<font color=\"#333333\">&nbsp;&nbsp;自行加油</font>"));
                            }
                        }
                        // The deposit is shown exactly as the server returns it, with no
                        // formatting.
                        tvBondPrice.setText(orderDetail.getEarnest_money());
                        // The remark row is hidden entirely when the remark is null or empty,
                        // instead of showing an empty field.
                        if (TextUtils.isEmpty(orderDetail.getRemark())) {
                            llRemark.setVisibility(View.GONE);
                        } else {
                            llRemark.setVisibility(View.VISIBLE);
                            tvRemark.setText(orderDetail.getRemark());
                        }
                        // The worker list is sized without a null check, so the server is expected
                        // to return a list here, possibly empty.
                        if (orderDetail.getWork_user_list().size() > 0) {
                            llMore.setVisibility(View.VISIBLE);
                            // The indicator appears only above three workers, because the avatar
                            // row below is capped at three entries.
                            if (orderDetail.getWork_user_list().size() > 3) {
                                ivMore.setVisibility(View.VISIBLE);
                            } else {
                                ivMore.setVisibility(View.GONE);
                            }
                            // Collects the avatar URLs of the first three workers only. For
                            // example, five workers give three URLs with ivMore visible, and two
                            // workers give two URLs with ivMore hidden.
                            List<String> headList = new ArrayList<>();
                            for (int i = 0; i < orderDetail.getWork_user_list().size(); i++) {
                                if (i < 3) {
                                    headList.add(orderDetail.getWork_user_list().get(i).getAvatar());
                                }
                            }
                            // setNewData replaces whatever the adapter held, so a repeated load
                            // would not append duplicates.
                            headAdapter.setNewData(headList);
                        } else {
                            llMore.setVisibility(View.GONE);
                        }
                    }
                });
    }


    /**
     * 初始化账期方式说明弹窗
     */
    private void initAccountingDialog() {
        // Rebuilt from the current orderDetail; the binder reads the payment model when the layer
        // binds its views, not when this method runs.
        accountingDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        View vLine = layer.getView(R.id.v_line);
                        // Hides the cancel button and its divider so the dialog has a single
                        // confirm button.
                        vLine.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        // Title and explanation follow the same payment-model codes 1 to 6 as the
                        // accounting label; any other value leaves the layout's own title and
                        // content text.
                        switch (orderDetail.getPayment_model()) {
                            //账期方式 1：现结（完工即付） 2：月结（1个月） 3：季度（3个月） 4：半年（6个月） 5：大半年（9个月） 6：年结（12个月）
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

                        // The content text is made visible and recoloured here; the freight dialog
                        // never touches tv_content, so there it keeps the layout's default state.
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setTextColor(getResources().getColor(R.color.color_666666));

                        tvConfirm.setText("我知道了");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Only dismisses the layer; the dialog carries no action beyond
                                // acknowledgement.
                                layer.dismiss();
                            }
                        });
                    }
                });
    }


    /**
     * 初始化“运费计算在工程款总额内”弹窗
     */
    private void initFreightDialog() {
        // Shares the confirm-or-cancel layout with the other dialogs but shows only a fixed title
        // and one acknowledge button, so it is built once at startup.
        freightDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        View vLine = layer.getView(R.id.v_line);
                        vLine.setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        // Fixed notice that two transport trips are counted in the total project
                        // amount; no order data is involved.
                        tvTitle.setText("2趟运输费将计算在工程款总额内");
                        tvConfirm.setText("我知道了");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Butter Knife routes clicks on the listed view ids here, and the switch picks the action by
     * the clicked view's id.
     */
    @OnClick({R.id.ll_invoice_message, R.id.ll_total_amount, R.id.iv_total_money, R.id.ll_electronic_contract,
            R.id.iv_customer, R.id.iv_back, R.id.iv_chat, R.id.iv_accounting_method, 2131296879})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.ll_invoice_message:
                // Opens invoice details only for orders that need an invoice; taps on the row are
                // ignored when the invoice id is 0.
                if (orderDetail.getInvoice_id() != 0) {
                    intent = new Intent(this, OpenInvoiceInformationActivity.class);
                    intent.putExtra("invoiceInformation", orderDetail.getInvoice_info());
                    CommonUtils.startActivityWithAnim(this, intent);
                }
                break;
            case R.id.ll_total_amount:
                //工程款总额（支付详情）
                intent = new Intent(this, VOPayDetailsActivity.class);
                // The id is concatenated with an empty string so it travels as a String under the
                // "orderId" key, the same key and type this activity reads in loadOrderDetail.
                intent.putExtra("orderId", orderDetail.getId() + "");
                CommonUtils.startActivityWithAnim(this, intent);
                break;
            case R.id.iv_total_money:
                //查看弹窗提示
                freightDialog.show();
                break;
            case R.id.ll_electronic_contract:
                //查看电子合同
                CommonUtils.startActivityWithAnim(this, PayProtocolActivity.class);
                break;
            case R.id.iv_customer:
                //弹出拨打窗
                AnyLayer.with(this)
                        .contentView(R.layout.layout_confirm_or_cancel)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .onClickToDismiss(R.id.tv_cancel)
                        .bindData(new LayerManager.IDataBinder() {
                            @Override
                            public void bind(final AnyLayer layer) {
                                // A new call dialog is built on every tap. onClickToDismiss closes
                                // it on cancel, and confirm dismisses it before launching the
                                // dialer.
                                TextView tvTitle = layer.getView(R.id.tv_title);
                                TextView tvConfirm = layer.getView(R.id.tv_confirm);

                                tvTitle.setText("400-000-0000");
                                tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                                tvConfirm.setText("拨打");
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        layer.dismiss();
                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; the user still has to place the call, so no call
                                        // permission is involved.
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                                        // The new-task flag is set on the dial intent before it is
                                        // handed to the shared animated-start helper.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        CommonUtils.startActivityWithAnim(VOFinishedOrderDetailsActivity.this, intent);
                                    }
                                });
                            }
                        })
                        .show();
                break;
            case R.id.iv_back:
                //退出页面
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.iv_chat:
                //聊天
                if (orderDetail.getType() == 1) {
                    // The chat target id is the order's uid plus a suffix chosen by customer type:
                    // "_1" for personal, "_2" otherwise. For example, uid 42 on a personal order
                    // gives "42_1".
                    RongIM.getInstance().startPrivateChat(this
                            , orderDetail.getUid() + "_1", orderDetail.getReal_name());
                } else {
                    RongIM.getInstance().startPrivateChat(this
                            , orderDetail.getUid() + "_2", orderDetail.getReal_name());
                }
                break;
            case R.id.iv_accounting_method:
                //账期方式提示弹窗
                accountingDialog.show();
                break;
        }
    }

}
