/*
 * Shows the details of one finished order. On start the screen sets up the title bar, the
 * horizontal avatar row and the freight dialog, then posts the order id with the stored user id
 * and token. The success callback fills the page's sections from the returned order detail. That
 * detail is kept in a field shared by three readers: the callback, the payment-term dialog built
 * from it, and the click handler, which uses it to choose which screen to open and what order id
 * to pass. Integer codes from the server (order status, invoice id, type, pay model, payment
 * model, work model, shift, oil model) are turned into fixed labels and visibility through switch
 * and if/else chains. Taps on info icons open AnyLayer dialogs. Taps on rows start other
 * activities, carrying the order id as a string.
 */
package com.io.excavating.ui.order.activity;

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

import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.adapter.SelectedOwnerHeadAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.OrderDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.login.PayProtocolActivity;
import com.io.excavating.ui.personal.activity.PersonalPayDetailsActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 已完工订单详情
 */
public class FinishedOrderDetailsActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_invoice_message)
    TextView tvInvoiceMessage;
    @BindView(R.id.iv_invoice_message)
    ImageView ivInvoiceMessage;
    @BindView(R.id.ll_total_amount)
    LinearLayout llTotalAmount;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_person)
    TextView tvPerson;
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
    @BindView(R.id.tv_appointment_period)
    TextView tvAppointmentPeriod;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_pay_way)
    TextView tvPayWay;
    @BindView(R.id.ll_accounting_method)
    LinearLayout llAccountingMethod;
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
    @BindView(R.id.tv_bond_price)
    TextView tvBondPrice;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_remark)
    TextView tvRemark;
    @BindView(R.id.rv_head)
    RecyclerView rvHead;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    @BindView(R.id.ll_electronic_contract)
    LinearLayout llElectronicContract;
    @BindView(R.id.nsv_scroll)
    NestedScrollView nsvScroll;
    @BindView(R.id.v_loading)
    View vLoading;

    /**
     * Both dialogs use the shared confirm-or-cancel layout. freightDialog is built once in
     * initEvents. paymentModelDialog is built only after the detail arrives, because its text
     * depends on the order's payment model.
     */
    private AnyLayer freightDialog, paymentModelDialog;// 运费说明弹窗,账期说明弹窗
    /**
     * Adapter for the single row of avatars under the order; loadOrderDetail hands it at most
     * three image URLs.
     */
    private SelectedOwnerHeadAdapter headAdapter;
    /**
     * Assigned only in the success callback of loadOrderDetail and null before it; the
     * payment-term dialog binder and onViewClicked both read it.
     */
    private OrderDetailsBean.OrderDetailBean orderDetail;// 订单详情

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finished_order_details;
    }

    /**
     * The order matters: initRecyclerView creates headAdapter before loadOrderDetail sends
     * the request whose callback calls headAdapter.setNewData.
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        initFreightDialog();
        loadOrderDetail();
    }

    /**
     * The left icon closes the screen with the shared exit animation. The right icon, given the
     * customer-service drawable, opens a confirm dialog that offers to dial the service number.
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("订单详情");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(FinishedOrderDetailsActivity.this);
            }
        });
        ctbTitle.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnyLayer.with(FinishedOrderDetailsActivity.this)
                        .contentView(R.layout.layout_confirm_or_cancel)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .onClickToDismiss(R.id.tv_cancel)
                        .bindData(new LayerManager.IDataBinder() {
                            @Override
                            public void bind(final AnyLayer anyLayer) {
                                TextView tvTitle = anyLayer.getView(R.id.tv_title);
                                TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                                // The dialog title shows the same number that the dial intent
                                // below uses, so a change to one must be made in both places.
                                tvTitle.setText("400-000-0000");
                                tvConfirm.setTextColor(Color.parseColor("#2ca4bf"));
                                tvConfirm.setText("拨打");
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // The layer is dismissed before the dialer starts, so it
                                        // is gone when the user comes back to this screen.
                                        anyLayer.dismiss();

                                        // ACTION_DIAL only opens the dialer with the number filled
                                        // in; it needs no call permission, and the user still
                                        // presses call there.
                                        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:400-000-0000"));
                                        // The dialer is started as a new task rather than stacked
                                        // in this one.
                                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                        CommonUtils.startActivityWithAnim(FinishedOrderDetailsActivity.this, intent);
                                    }
                                });
                            }
                        })
                        .show();
            }
        }, R.drawable.icon_customer);
    }

    private void initRecyclerView() {
        headAdapter = new SelectedOwnerHeadAdapter(R.layout.item_head);
        // A horizontal orientation lays the avatars out side by side in one row instead of a
        // vertical list.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvHead.setLayoutManager(linearLayoutManager);
        rvHead.setAdapter(headAdapter);
    }

    /**
     * Builds the request from the saved user id and token (an empty string when a preference is
     * missing) plus the "orderId" extra from the launching intent. Only onSuccess is overridden,
     * so the loading view is hidden and the content shown only after a successful response.
     */
    private void loadOrderDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // getStringExtra returns null when the launching intent carried no "orderId" extra.
        params.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.excavating.example/lease/Order/getFinishOrderDetail", this, params, new DialogCallback<ResponseBean<OrderDetailsBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<OrderDetailsBean>> response) {
                // The loading placeholder is replaced by the scroll content only once data has
                // arrived, so the user never sees the unfilled layout.
                vLoading.setVisibility(View.GONE);
                nsvScroll.setVisibility(View.VISIBLE);

                // Stored in the field before anything else runs, because initPaymentModelDialog's
                // binder and the click handler read it later.
                orderDetail = response.body().data.getOrder_detail();

                // Built here rather than in initEvents because the dialog's text switch reads
                // orderDetail.getPayment_model(), which exists only from this point.
                initPaymentModelDialog();
                // Codes 1 (awaiting payment), 2 (overdue) and 3 (settled) show the total-amount
                // row and hide the divider. Code 4 (cancelled) hides the total and shows the
                // divider. Each listed case hides the electronic-contract row. Any other code
                // leaves these views as the layout sets them. Example: status 3 gives the settled
                // label in light blue with the total row visible.
                switch (orderDetail.getNew_order_status()) {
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
                // An invoice id of 0 means no invoice is needed. The arrow is hidden, and
                // onViewClicked makes the same zero test, so tapping the row does nothing in that
                // case.
                if (orderDetail.getInvoice_id() == 0) {// 发票信息
                    tvInvoiceMessage.setText("此订单无需发票");
                    ivInvoiceMessage.setVisibility(View.GONE);
                } else {
                    tvInvoiceMessage.setText("此订单需开发票");
                    ivInvoiceMessage.setVisibility(View.VISIBLE);
                }
                // Glide fetches the avatar URL off the main thread and sets it into the circular
                // view once loaded.
                Glide.with(FinishedOrderDetailsActivity.this).load(orderDetail.getAvatar()).into(civHead);
                tvName.setText(orderDetail.getReal_name());
                // Type 1 hides four rows: company, project name, pay way and accounting method.
                // Any other type shows them.
                if (orderDetail.getType() == 1) {
                    tvPerson.setVisibility(View.GONE);
                    tvProjectName.setVisibility(View.GONE);
                    tvPayWay.setVisibility(View.GONE);
                    llAccountingMethod.setVisibility(View.GONE);
                } else {
                    tvPerson.setVisibility(View.VISIBLE);
                    tvProjectName.setVisibility(View.VISIBLE);
                    tvPayWay.setVisibility(View.VISIBLE);
                    llAccountingMethod.setVisibility(View.VISIBLE);
                }
                tvVehicleName.setText(orderDetail.getCate_name());
                // The count gets the unit for machines appended; for example, 2 is shown as "2台".
                tvVehicleNumber.setText(orderDetail.getNumber() + "台");
                // An empty or null type name shows the word for "none" instead of an empty field.
                if (TextUtils.isEmpty(orderDetail.getType_name())) {
                    tvVehicleType.setText("无");
                } else {
                    tvVehicleType.setText(orderDetail.getType_name());
                }
                // Price and, further down, the deposit are shown exactly as the server returns
                // them, with no formatting.
                tvPrice.setText(orderDetail.getActual_price());
                // Each row pairs a grey label and a dark value, separated by two &nbsp;. A null
                // getter is concatenated as the text "null".
                tvPerson.setText(Html.fromHtml("<font color=\"#666666\">预约企业:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getCompany_name() + "</font>"));
                tvProjectName.setText(Html.fromHtml("<font color=\"#666666\">项目名称:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getProject_name() + "</font>"));
                // Start and end times appear in one dark span, joined by the word for "to" with a
                // non-breaking space on each side.
                tvAppointmentPeriod.setText(Html.fromHtml("<font color=\"#666666\">预约工期:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getWork_start_time() + "&nbsp;至&nbsp;" + orderDetail.getWork_end_time() + "</font>"));
                tvAddress.setText(Html.fromHtml("<font color=\"#666666\">工作地点:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getDetail_address() + "</font>"));
                if (orderDetail.getPay_model() == 1) {// 支付方式(1全额银行转账 其他为银行承兑+银行转账)
                    // This label is fixed text; no order value is inserted.
                    tvPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付方式:</font><font color=\"#333333\">&nbsp;&nbsp;全额银行转账</font>"));
                } else {
                    // The 40/60 split shown for any pay model other than 1 is fixed text, not
                    // computed from the order's amounts.
                    tvPayWay.setText(Html.fromHtml("<font color=\"#666666\">支付方式:</font><font color=\"#333333\">&nbsp;&nbsp;40%银行承兑 + 60%银行转帐</font>"));
                }
                switch (orderDetail.getPayment_model()) {// 账期方式(1 现结,2月结,3季结,4半年结,5大半年结,6年结)
                    // A payment model outside 1–6 matches no case, and the row keeps whatever text
                    // the layout gives it.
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
                // As with the vehicle type, an empty or null special specification falls back to
                // the word for "none".
                if (TextUtils.isEmpty(orderDetail.getSpecial_type_name())) {
                    tvSpecialSpecifications.setText(Html.fromHtml("<font color=\"#666666\">特殊规格:</font><font color=\"#333333\">&nbsp;&nbsp;无</font>"));
                } else {
                    tvSpecialSpecifications.setText(Html.fromHtml("<font color=\"#666666\">特殊规格:</font><font color=\"#333333\">&nbsp;&nbsp;" + orderDetail.getSpecial_type_name() + "</font>"));
                }
                // The work model decides two things: the method label, and which label and unit
                // the second row uses. Models 1, 2, 4, 5 and 6 append hours per day, machine
                // shifts, piles, cubic metres or square metres to work_duration. Model 3 (monthly)
                // shows the shift arrangement instead. Example: model 5 with a duration of 200
                // shows "200立方". Other codes leave both rows untouched.
                switch (orderDetail.getWork_model()) {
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
                        if (orderDetail.getWork_shift() == 1) {// 工作班次（1 白班或夜班 其他 白班加夜班）
                            tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工班次:</font><font color=\"#333333\">&nbsp;&nbsp;白班或夜班</font>"));
                        } else {
                            tvConstructionPeriod.setText(Html.fromHtml("<font color=\"#666666\">施工班次:</font><font color=\"#333333\">&nbsp;&nbsp;白班加夜班</font>"));
                        }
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
                // The refuelling row is hidden for the monthly model (3). For every other model it
                // is shown, reading on-site fuel when oil_model is 1 and self-fuelling otherwise.
                if (orderDetail.getWork_model() == 3) {
                    addWay.setVisibility(View.GONE);
                } else {
                    addWay.setVisibility(View.VISIBLE);
                    if (orderDetail.getOil_model() == 1) {// 加油方式（1 工地加油 其他 自行加油）
                        addWay.setText(Html.fromHtml("<font color=\"#666666\">加油方式:</font><font color=\"#333333\">&nbsp;&nbsp;工地加油</font>"));
                    } else {
                        addWay.setText(Html.fromHtml("<font color=\"#666666\">加油方式:</font><font color=\"#333333\">&nbsp;&nbsp;自行加油</font>"));
                    }
                }
                tvBondPrice.setText(orderDetail.getEarnest_money());
                // An empty or null remark hides the whole remark row, label included, rather than
                // showing a blank.
                if (TextUtils.isEmpty(orderDetail.getRemark())) {
                    llRemark.setVisibility(View.GONE);
                } else {
                    llRemark.setVisibility(View.VISIBLE);
                    tvRemark.setText(orderDetail.getRemark());
                }
                // Collects only the first three avatars of the assigned workers; the loop still
                // walks the whole list. Example: 5 workers give 3 avatars, and the row stays
                // visible so tapping it can open the full list. An empty list hides the row, and
                // setNewData is not called then.
                if (orderDetail.getWork_user_list().size() > 0) {
                    llMore.setVisibility(View.VISIBLE);
                    List<String> images = new ArrayList<>();
                    for (int i = 0; i < orderDetail.getWork_user_list().size(); i++) {
                        if (i < 3) {
                            images.add(orderDetail.getWork_user_list().get(i).getAvatar());
                        }
                    }
                    headAdapter.setNewData(images);
                } else {
                    llMore.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 运费说明弹窗
     */
    private void initFreightDialog() {
        // Its text is fixed and needs no order data, so it can be built in initEvents before the
        // request. The divider and cancel button are hidden, leaving one confirm button that only
        // dismisses the dialog.
        freightDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                        anyLayer.getView(R.id.v_line).setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("2趟运输费将计算在工程款总额内");
                        tvConfirm.setText("我知道了");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * 初始化结算方式弹窗
     */
    private void initPaymentModelDialog() {
        // Replaced on each successful load. Its binder switches on the payment model of the
        // current orderDetail to pick the title and the explanation text. It hides the cancel
        // button and divider the same way as the freight dialog.
        paymentModelDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvContent = anyLayer.getView(R.id.tv_content);
                        TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                        anyLayer.getView(R.id.v_line).setVisibility(View.GONE);
                        tvCancel.setVisibility(View.GONE);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        // Codes follow the same 1–6 mapping as the accounting-method row in
                        // onSuccess. A code outside that range leaves the title and content as the
                        // layout gives them, though the content is still made visible below.
                        switch (orderDetail.getPayment_model()) {
                            case 1:// 现结（完工即付）
                                tvTitle.setText("现结（完工即付）");
                                tvContent.setText("说明：自工期确认完工当天起算，顺延30天内支付全部租金，如有逾期，依据合同按日计算违约金（违约金自确认完工顺延30天后起算）。");
                                break;
                            case 2:// 月结（1个月）
                                tvTitle.setText("月结（1个月）");
                                tvContent.setText("说明：自起租日起，1个月后顺延30天内支付前1个月产生的工期款项，若支付后工期仍在进行中，则从2个月开始开启下一个“月结”账期结款方式，依次顺延。如有逾期，依据合同按日计算违约金（违约金自起租日起第2个月顺延30天后开始计算）。");
                                break;
                            case 3:// 季度结（3个月）
                                tvTitle.setText("季度结（3个月）");
                                tvContent.setText("说明：自起租日起，3个月后顺延30天内支付前3个月产生的工期款项，若支付后工期仍在进行中，则从第4个与开始开启下一个“季度结”账期结款方式，依次顺延。如有逾期，依据合同按日计算违约金（违约金自起租日起第4个月顺延30天后开始计算）。");
                                break;
                            case 4:// 半年结（6个月）
                                tvTitle.setText("半年结（6个月）");
                                tvContent.setText("说明：自起租日起，6个月后顺延30天内支付前6个月产生的工期款项，若支付后工期仍在进行中，则从第7个月开始开启下一个“半年结”账期结款方式，依次顺延。如有逾期，依据合同按日计算违约金（违约金自起租日起第7个月顺延30天后开始计算）。");
                                break;
                            case 5:// 大半年结（9个月）
                                tvTitle.setText("大半年结（9个月）");
                                tvContent.setText("说明：自起租日起，9个月后顺延30天内支付前9个月产生的工期款项，若支付后工期仍在进行中，则从第10个月开始开启下一个“大半年结”账期结款方式，依次顺延。如有逾期，依据合同按日计算违约金（违约金自起租日起第10个月顺延30天后开始计算）。");
                                break;
                            case 6:// 年结（12个月）
                                tvTitle.setText("年结（12个月）");
                                tvContent.setText("说明：自起租日起，12个月后顺延30天内支付前12个月产生的工期款项，若支付后工期仍在进行中，则从来年第1个月开始开启下一个“年结”账期结款方式，依次顺延。如有逾期，依据合同按日计算违约金（违约金自起租日起来年第1个月顺延30天后开始计算）。");
                                break;
                        }
                        // The content view is made visible and grey here explicitly. The freight
                        // dialog, which uses the same layout, never does this, so there only the
                        // title appears.
                        tvContent.setVisibility(View.VISIBLE);
                        tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                        tvConfirm.setText("我知道了");
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * ButterKnife sends taps on these seven ids to this one method. The invoice, total-amount and
     * more branches read orderDetail; the others use fixed content or cached dialogs.
     */
    @OnClick({R.id.ll_invoice_message, R.id.iv_accounting_method, R.id.iv_total_money,
            R.id.ll_electronic_contract, R.id.iv_bond_explain, R.id.ll_total_amount, R.id.ll_more})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_invoice_message:// 发票信息
                // Mirrors the zero test in onSuccess. Only an order that needs an invoice opens
                // the invoice screen, which receives the order's invoice info under
                // "invoiceInformation".
                if (orderDetail.getInvoice_id() != 0) {
                    Intent intent = new Intent(this, OpenInvoiceInformationActivity.class);
                    intent.putExtra("invoiceInformation", orderDetail.getInvoice_info());
                    CommonUtils.startActivityWithAnim(this, intent);
                }
                break;
            case R.id.iv_accounting_method:// 结算方式规则
                // This is the dialog built in onSuccess, so it reflects the payment model of the
                // loaded order.
                paymentModelDialog.show();
                break;
            case R.id.iv_total_money:// 运费说明
                freightDialog.show();
                break;
            case R.id.ll_electronic_contract:// 电子合同
                // This row is hidden by each status case handled in onSuccess.
                CommonUtils.startActivityWithAnim(this, PayProtocolActivity.class);
                break;
            case R.id.iv_bond_explain:// 预约保证金说明
                // Built fresh on every tap, unlike the two cached dialogs. Its title and text are
                // fixed, so it reads no order data.
                AnyLayer.with(this)
                        .contentView(R.layout.layout_confirm_or_cancel)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .bindData(new LayerManager.IDataBinder() {
                            @Override
                            public void bind(final AnyLayer anyLayer) {
                                TextView tvTitle = anyLayer.getView(R.id.tv_title);
                                TextView tvContent = anyLayer.getView(R.id.tv_content);
                                TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                                anyLayer.getView(R.id.v_line).setVisibility(View.GONE);
                                tvCancel.setVisibility(View.GONE);
                                TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                                tvTitle.setText("预约保证金说明");
                                tvContent.setVisibility(View.VISIBLE);
                                tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                                tvContent.setText("预约保证金将会在订单顺利结算后原路返还至原账户");
                                tvConfirm.setText("我知道了");
                                tvConfirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        anyLayer.dismiss();
                                    }
                                });
                            }
                        })
                        .show();
                break;
            case R.id.ll_total_amount:// 支付详情
                // Picks the pay-details screen by the saved identity: 0 for a personal user, 1 for
                // a company. With the default -1 or any other value, nothing opens. The order id
                // is turned into a string by concatenation; for example, 1024 becomes "1024".
                switch (PrefsUtils.getInt2("userIdentity", -1)) {    //0个人 1企业
                    case 0:
                        Intent personalIntent = new Intent(FinishedOrderDetailsActivity.this, PersonalPayDetailsActivity.class);
                        personalIntent.putExtra("orderId", orderDetail.getId() + "");
                        CommonUtils.startActivityWithAnim(this, personalIntent);
                        break;
                    case 1:
                        Intent intent = new Intent(FinishedOrderDetailsActivity.this, PayDetailsActivity.class);
                        intent.putExtra("orderId", orderDetail.getId() + "");
                        CommonUtils.startActivityWithAnim(this, intent);
                        break;
                }
                break;
            case R.id.ll_more:// 更多接单人
                // A settled order (status 3) opens ReceiveOrderOwnerActivity. Any other status
                // opens FinishOrderReceivedOwnerActivity. Both receive the order id as a string
                // under "orderId".
                if (orderDetail.getNew_order_status() == 3) {// 已结算
                    Intent intent = new Intent(this, ReceiveOrderOwnerActivity.class);
                    intent.putExtra("orderId", orderDetail.getId() + "");
                    CommonUtils.startActivityWithAnim(this, intent);
                } else {
                    Intent intent = new Intent(this, FinishOrderReceivedOwnerActivity.class);
                    intent.putExtra("orderId", orderDetail.getId() + "");
                    CommonUtils.startActivityWithAnim(this, intent);
                }
                break;
        }
    }
}
