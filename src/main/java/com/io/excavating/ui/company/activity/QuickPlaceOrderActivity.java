/*
 * Builds a quick order for renting one machine, from the "findDetails" and "priceIds" intent
 * extras, and posts it as the order request. initEvents fills orderParams from preferences and the
 * machine details, shows only the price types listed in "priceIds", and attaches watchers to the
 * two numeric inputs. Tapping a price chip in onViewClicked clears the form through
 * resetPriceSelection, then sets workModel to "1"–"6", shows that mode's sub-form and copies that
 * type's unit price into the rental price view. The two date pickers store startDate/endDate and
 * the year/month/day strings, which bound each other's pickers and reset constructionDays.
 * updateTotalPrice recomputes the shown total whenever an input changes, submitOrder checks the
 * fields in order and posts orderParams before opening ConfirmOrderActivity, and onActivityResult
 * writes the chosen project and address back into orderParams.
 */
package com.io.excavating.ui.company.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.FindDetailsBean;
import com.io.excavating.model.bean.ImmediateAppointmentBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.model.params.MachineParams;
import com.io.excavating.ui.personal.activity.SelectAddressActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

import io.rong.imkit.RongIM;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 快速下单（首页）
 */
public class QuickPlaceOrderActivity extends BaseActivity {

    /**
     * The two request codes are passed to startActivityForResult and matched again in
     * onActivityResult. They must stay distinct so that each result reaches the right branch.
     */
    private static final int REQUEST_CODE_PROJECT = 100;//请求码——调用项目管理界面
    private static final int REQUEST_CODE_ADDRESS = 101;//请求码——调用选择地址页面


    /**
     * The ll_*_price rows in the machine header and the tv_hour/tv_day/... chips lower in the form
     * are separate views. initOrderParams and initPriceViews show both sets from the same
     * "priceIds" list, so the two sets stay in step.
     */
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_vehicle_name)
    TextView tvVehicleName;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.tv_hour_price)
    TextView tvHourPrice;
    @BindView(R.id.ll_hour_price)
    LinearLayout llHourPrice;
    @BindView(R.id.tv_day_price)
    TextView tvDayPrice;
    @BindView(R.id.ll_day_price)
    LinearLayout llDayPrice;
    @BindView(R.id.tv_month_price)
    TextView tvMonthPrice;
    @BindView(R.id.ll_month_price)
    LinearLayout llMonthPrice;
    @BindView(R.id.tv_root_price)
    TextView tvRootPrice;
    @BindView(R.id.ll_root_price)
    LinearLayout llRootPrice;
    @BindView(R.id.tv_cube_price)
    TextView tvCubePrice;
    @BindView(R.id.ll_cube_price)
    LinearLayout llCubePrice;
    @BindView(R.id.tv_square_price)
    TextView tvSquarePrice;
    @BindView(R.id.ll_square_price)
    LinearLayout llSquarePrice;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_use_year)
    TextView tvUseYear;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_details_address)
    TextView tvDetailsAddress;
    @BindView(R.id.ll_month_money)
    LinearLayout llMonthMoney;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.tv_root)
    TextView tvRoot;
    @BindView(R.id.tv_cube)
    TextView tvCube;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_refueling_mode)
    LinearLayout llRefuelingMode;    //加油方式的布局
    @BindView(R.id.ll_construction_shift)
    LinearLayout llConstructionShift;    //施工班次的布局
    @BindView(R.id.rb_refueling_mode_one)
    RadioButton rbRefuelingModeOne;
    @BindView(R.id.rb_construction_shift_one)
    RadioButton rbConstructionShiftOne;
    @BindView(R.id.rb_construction_shift_two)
    RadioButton rbConstructionShiftTwo;
    @BindView(R.id.rg_construction_shift)
    RadioGroup rgConstructionShift;    //施工班次的单选组
    @BindView(R.id.ll_everyday_period)
    LinearLayout llEverydayPeriod;    //每日工期的布局
    @BindView(R.id.ll_construction_period)
    LinearLayout llConstructionPeriod;    //施工工期的布局
    @BindView(R.id.tv_everyday_period)
    TextView tvEverydayPeriod;
    @BindView(R.id.iv_reduce_everyday_period)
    ImageView ivReduceEverydayPeriod;
    @BindView(R.id.iv_add_everyday_period)
    ImageView ivAddEverydayPeriod;
    @BindView(R.id.iv_add_construction_period)
    ImageView ivAddConstructionPeriod;
    @BindView(R.id.iv_reduce_construction_period)
    ImageView ivReduceConstructionPeriod;
    @BindView(R.id.tv_construction_period)
    TextView tvConstructionPeriod;
    @BindView(R.id.edt_transportation_cost)
    EditText edtTransportationCost;    //运输费用的输入框
    @BindView(R.id.ll_project_name)
    LinearLayout llProjectName;    //项目名称的布局
    @BindView(R.id.ll_construction_number)
    LinearLayout llConstructionNumber;    //施工数量
    @BindView(R.id.ll_select_address)
    LinearLayout llSelectAddress;    //选择地址的布局
    @BindView(R.id.edt_construction_number)
    EditText edtConstructionNumber;
    @BindView(R.id.ll_construction_method)
    LinearLayout llConstructionMethod;    //施工方式的布局
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;
    /**
     * Holds the unit price copied from the chosen price type. updateTotalPrice parses it as the
     * rental price, and submitOrder sends its text as the rental price.
     */
    @BindView(R.id.edt_rental_price)
    TextView edtRentalPrice;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    /**
     * Spacer views toggled by initPriceViews from the number of price types: both are shown for
     * one type, only the first for two, and neither for three or more.
     */
    @BindView(R.id.v_placeholder_one)
    View vPlaceholderOne;
    @BindView(R.id.v_placeholder_two)
    View vPlaceholderTwo;
    @BindView(R.id.iv_price_explain)
    ImageView ivPriceExplain;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.cb_explain_order)
    CheckBox cbExplainOrder;    //同意一机同城下单说明的多选按钮
    @BindView(R.id.tv_number_unit)
    TextView tvNumberUnit;


    /**
     * Read once from the intent in initOrderParams. The chat button, submitOrder and the
     * price-details click all dereference it, so it must be set before any of them runs.
     */
    private FindDetailsBean findDetails;    //设备详情的实体
    /**
     * Request body built up across the whole screen. A workModel of "0" means no price type is
     * chosen, and updateTotalPrice, submitOrder and the price-details click all check for it.
     */
    private MachineParams orderParams;    //订单参数的实体

    /**
     * Used only in the company-identity branch, to read the verified company id.
     */
    private UserInfoBean userInfo;    //登录人的基本信息

    /**
     * Price-type ids 1–6 parsed from the comma-separated "priceIds" extra. For example "1,2" shows
     * only the hour and day rows.
     */
    private List<String> priceIds = new ArrayList<>();    //租价类型的集合

    /**
     * No code in this class changes it, so every total multiplies by 1 and "number" is sent as
     * "1".
     */
    private int quantity = 1;    //设备数量
    /**
     * Starts at 1. Each date pick that completes a start/end pair sets it to the inclusive day
     * count, and the period stepper then moves it between that count and three times that count.
     * The day-mode total and duration use it.
     */
    private int constructionDays = 1;    //施工工期
    /**
     * Moved in steps of 0.5 between 4 and 24. Every multiple of 0.5 is exact in binary floating
     * point, so the == 4 and == 24 checks are reached exactly, for example after 40 steps up from
     * 4.
     */
    private double everydayHours = 4;    //每日工作小时数

    /**
     * "yyyy-MM-dd" strings, null until picked. Every daysBetween call parses them. Callers first
     * check that tvStartTime/tvEndTime are non-empty, because each picker sets the text and the
     * string together.
     */
    private String startDate = null;    //开始日期
    private String endDate = null;    //结束日期

    /**
     * Split date parts kept as picker output. The other picker builds its Calendar bounds from
     * them. The month is the 1-based "MM" string, so one is subtracted before use.
     */
    private String startYear = null;    //起租年份
    private String startMonth = null;    //起租月份
    private String startDay = null;    //起租日
    private String endYear = null;    //落租年份
    private String endMonth = null;    //落租月份
    private String endDay = null;    //落租日

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quick_place_order;
    }

    /**
     * initOrderParams must run before the watchers can fire, because every watcher call reaches
     * updateTotalPrice, which reads orderParams.getWorkModel().
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initOrderParams();
        initPriceWatchers();
        initPriceViews();
    }

    /**
     * 初始化标题栏（返回和聊天按钮）
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("");
        // The back icon closes the screen with the shared exit animation.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(QuickPlaceOrderActivity.this);
            }
        });
        // The right icon opens a private chat with the machine owner. The target id is the owner
        // uid with "_3" appended, and the owner's real name is the title.
        ctbTitle.setRightImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // findDetails is read at click time, and initOrderParams has already set it by
                // then.
                RongIM.getInstance().startPrivateChat(
                        QuickPlaceOrderActivity.this,
                        findDetails.getUser_info().getUid() + "_3",
                        findDetails.getUser_info().getReal_name());
            }
        }, R.drawable.icon_order_chat);
    }

    /**
     * 初始化订单参数和设备信息
     */
    private void initOrderParams() {
        // A fresh params object, so no order fields carry over from before.
        orderParams = new MachineParams();//订单参数的实体

        //登录人的基本信息
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");

        // User id and token come from preferences with an empty default, and are sent with the
        // order.
        orderParams.setUserId(PrefsUtils.getString2("userId", ""));    //个人Id

        orderParams.setToken(PrefsUtils.getString2("userToken", ""));    //个人token

        // Identity 0 orders as a person: type "1", with the project row hidden. Any other value
        // orders as a company: type "2", with the project row shown and the company id taken from
        // userInfo. submitOrder asks for a project only when the identity is exactly 1.
        if (PrefsUtils.getInt2("userIdentity", 0) == 0) {    //判断是不是个人身份下单

            orderParams.setType("1");
            llProjectName.setVisibility(View.GONE);
        } else {

            orderParams.setType("2");
            llProjectName.setVisibility(View.VISIBLE);
            // userInfo must be non-null on this path.
            orderParams.setCompanyId(userInfo.getVerify_company_id());    //公司认证信息的id

        }

        // "0" is the "no price type chosen" value that the total, submit and price-details checks
        // test for.
        orderParams.setWorkModel("0");    //施工方式（默认是不选择的）

        // The total starts out blank and is filled only once updateTotalPrice has every input it
        // needs.
        tvTotalPrice.setText(CommonUtils.formatPriceSpan(""));    //设置总价

        // Every later line in this method dereferences this extra.
        findDetails = (FindDetailsBean) getIntent().getSerializableExtra("findDetails");    //设备详情的实体

        //设置头像
        Glide.with(this).load("http://data.example/upload/" + findDetails.getUser_info().getAvatar()).into(civHead);

        //设备车型
        tvVehicleName.setText(findDetails.getMachine_detail().getCate_name()
                + " (" + findDetails.getMachine_detail().getType_name() + ")");

        // The "#" pattern drops the fraction, rounding half-even. For example "120.50" shows as
        // "120" and "121.50" as "122". The chips later copy these rounded texts into the rental
        // price, so totals use the rounded figures.
        DecimalFormat df = new DecimalFormat("#");

        //设置每个租价的单价
        tvHourPrice.setText(df.format(Double.parseDouble(findDetails.getMachine_detail().getPrice_hour())));
        tvDayPrice.setText(df.format(Double.parseDouble(findDetails.getMachine_detail().getPrice_day())));
        tvMonthPrice.setText(df.format(Double.parseDouble(findDetails.getMachine_detail().getPrice_month())));
        tvRootPrice.setText(df.format(Double.parseDouble(findDetails.getMachine_detail().getPrice_root())));
        tvSquarePrice.setText(df.format(Double.parseDouble(findDetails.getMachine_detail().getPrice_square())));
        tvCubePrice.setText(df.format(Double.parseDouble(findDetails.getMachine_detail().getPrice_cube())));

        // Cleared first so that running the method again does not add duplicate ids.
        priceIds.clear();    //清空租价类型的集合
        // Each comma-separated part must be a bare integer, because the loop below runs
        // Integer.parseInt on it. A part such as " 2" with a space throws NumberFormatException.
        priceIds.addAll(Arrays.asList(getIntent().getStringExtra("priceIds").split(",")));

        //遍历租价类型，判断设备有哪几种类型租价
        for (int i = 0; i < priceIds.size(); i++) {
            // Ids outside 1–6 fall through the switch and show nothing. A repeated id just sets
            // the same row visible again.
            switch (Integer.parseInt(priceIds.get(i))) {
                case 1://小时价格
                    llHourPrice.setVisibility(View.VISIBLE);
                    break;
                case 2://日价格
                    llDayPrice.setVisibility(View.VISIBLE);
                    break;
                case 3://月价格
                    llMonthPrice.setVisibility(View.VISIBLE);
                    break;
                case 4://条价格
                    llRootPrice.setVisibility(View.VISIBLE);
                    break;
                case 5://立方价格
                    llCubePrice.setVisibility(View.VISIBLE);
                    break;
                case 6://平方价格
                    llSquarePrice.setVisibility(View.VISIBLE);
                    break;
            }
        }

        tvSpecifications.setText(findDetails.getMachine_detail().getFormat_name());//设备的规格

        //判断使用年限
        switch (findDetails.getMachine_detail().getUse_year()) {
            case 1:
                tvUseYear.setText("");
                break;
            case 2:
                tvUseYear.setText("");
                break;
            case 3:
                tvUseYear.setText("");
                break;
        }
        // The raw use-year number is sent as a string whatever the switch above shows.
        orderParams.setUseYear(findDetails.getMachine_detail().getUse_year() + "");    //设置使用年限的参数

        //设置设备的地址
        tvAddress.setText(findDetails.getMachine_detail().getProvince_name()
                + findDetails.getMachine_detail().getCity_name()
                + findDetails.getMachine_detail().getCounty_name());
    }


    /**
     * 当输入框里面的内容变化时候改变总价
     */
    private void initPriceWatchers() {
        //当施工数量输入框内容发生变化
        edtConstructionNumber.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Runs after each edit of the construction count. updateTotalPrice returns early while
            // inputs are incomplete, and in that case the previously shown total stays.
            @Override
            public void afterTextChanged(Editable s) {

                updateTotalPrice();//计算后更新总价
            }
        });

        //当运输费用输入框内容发生变化
        edtTransportationCost.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Transport cost edits also recompute the total. resetPriceSelection clears this
            // field, which fires this watcher while workModel is already "0", so the call returns
            // without computing.
            @Override
            public void afterTextChanged(Editable s) {

                updateTotalPrice();//计算后更新总价
            }
        });
    }


    /**
     * 初始化租价类型
     */
    private void initPriceViews() {
        // All six chips are hidden first, so only the ids listed in the extra end up visible.
        tvDay.setVisibility(View.GONE);//日
        tvMonth.setVisibility(View.GONE);//月
        tvHour.setVisibility(View.GONE);//小时
        tvSquare.setVisibility(View.GONE);//平方
        tvCube.setVisibility(View.GONE);//立方
        tvRoot.setVisibility(View.GONE);//条


        // A local list parsed again from the same extra. It shadows the field of the same name.
        List<String> priceIds = Arrays.asList(getIntent().getStringExtra("priceIds").split(","));//租价类型的集合

        //如果有一种租价
        if (priceIds.size() == 1) {
            // One price type, for example "2", shows both spacers.
            vPlaceholderOne.setVisibility(View.VISIBLE);
            vPlaceholderTwo.setVisibility(View.VISIBLE);
        } else if (priceIds.size() == 2) {//如果有两种租价

            vPlaceholderOne.setVisibility(View.VISIBLE);
            vPlaceholderTwo.setVisibility(View.GONE);
        } else {//其他情况

            vPlaceholderOne.setVisibility(View.GONE);
            vPlaceholderTwo.setVisibility(View.GONE);
        }

        //租价类型 1-每小时;2-每天;3-每月;4-每条;5-每立方米;6-每平方米
        //遍历租价类型，判断设备有哪几种类型租价
        for (int i = 0; i < priceIds.size(); i++) {

            // The chip ids match the workModel values set in onViewClicked: tvHour gives "1",
            // tvDay "2", tvMonth "3", tvRoot "4", tvCube "5" and tvSquare "6".
            switch (Integer.parseInt(priceIds.get(i))) {
                case 1://小时价格
                    tvHour.setVisibility(View.VISIBLE);
                    break;
                case 2://日价格
                    tvDay.setVisibility(View.VISIBLE);
                    break;
                case 3://月价格
                    tvMonth.setVisibility(View.VISIBLE);
                    break;
                case 4://条价格
                    tvRoot.setVisibility(View.VISIBLE);
                    break;
                case 5://立方价格
                    tvCube.setVisibility(View.VISIBLE);
                    break;
                case 6://平方价格
                    tvSquare.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }


    /**
     * 提交订单参数（确认下单）
     */
    private void submitOrder() {

        // These ids are written before any check runs. An early return leaves them in orderParams,
        // where the next attempt overwrites them, and nothing is sent until every check has
        // passed.
        orderParams.setCateId(findDetails.getMachine_detail().getCate_id() + "");    //设备分类的id
        orderParams.setTypeId(findDetails.getMachine_detail().getType_id() + "");    //设备类型的id
        orderParams.setSpecialType(findDetails.getMachine_detail().getSpecial_type());    //特殊类型

        orderParams.setNumber(quantity + "");    //设备数量
        // The text of the price view is sent as it is, as the rounded unit price from the chosen
        // chip.
        orderParams.setRentalPrice(edtRentalPrice.getText().toString());    //租赁金额

        //公司身份下判断项目名称是否绑定，没有绑定提示绑定
        if (TextUtils.isEmpty(tvProjectName.getText().toString()) && PrefsUtils.getInt2("userIdentity", 0) == 1) {
            // Reached only when the identity is 1 and onActivityResult has not yet supplied a
            // project name.
            toastUtil.showToast("");
            return;
        }

        //判断是否选择了开工时间
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            // Each check below stops the submit at the first missing field, so the user is told of
            // only one problem per tap.
            toastUtil.showToast("请选择开工时间");
            return;
        }
        // The start and end times are sent as the "yyyy-MM-dd" text that the pickers wrote.
        orderParams.setWorkStartTime(tvStartTime.getText().toString());    //开工时间（施工的开始时间）

        //判断是否选择了结束时间
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            toastUtil.showToast("请选择结束时间");
            return;
        }
        orderParams.setWorkEndTime(tvEndTime.getText().toString());    //结束时间（施工的结束时间）


        //判断施工方式
        if ("0".equals(orderParams.getWorkModel())) {
            // Stops the submit until a price chip has set a workModel other than "0".
            toastUtil.showToast("请选择施工方式");
            return;
        }

        // Month mode ("3") sends a work shift, and every other mode sends an oil model. When the
        // first radio button is not checked the value sent is "2", even if neither button is
        // checked.
        if (orderParams.getWorkModel().equals("3")) {

            //判断施工班次
            if (rbConstructionShiftOne.isChecked()) {
                orderParams.setWorkShift("1");
            } else {
                orderParams.setWorkShift("2");
            }
        } else {

            //判断加油方式
            if (rbRefuelingModeOne.isChecked()) {
                orderParams.setOilModel("1");
            } else {
                orderParams.setOilModel("2");
            }
        }


        //1按小时;2按天;3按月;4按条;5 按立方;6 按平方
        switch (orderParams.getWorkModel()) {
            // Hour mode sends the daily hours as the duration, for example "4.5".
            case "1":    //1按小时

                orderParams.setWorkDuration(everydayHours + "");    //设置工期
                break;
            case "2":    //2按天

                // Day mode sends the stepper value, which can be up to three times the inclusive
                // day count.
                orderParams.setWorkDuration(constructionDays + "");    //设置工期
                break;
            case "3":    //3按月

                // Month mode sends the inclusive day count. For example, an end date ten days
                // after the start gives daysBetween 10, so "11" is sent.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");//日期格式

                try {
                    // On ParseException the error is only logged, the duration keeps its earlier
                    // value, and the submit goes on.
                    orderParams.setWorkDuration(CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1 + "");    //设置工期
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                break;
            // Per-length, per-cubic and per-square modes send the typed construction count as the
            // duration and require it to be filled in.
            case "4":    //4按条
            case "5":    //5 按立方
            case "6":    //6 按平方

                //判断施工数量
                if (TextUtils.isEmpty(edtConstructionNumber.getText().toString())) {
                    toastUtil.showToast("");
                    return;
                }

                orderParams.setWorkDuration(edtConstructionNumber.getText().toString());    //设置工期

                break;
        }


        //判断是否输入运输费用
        if (TextUtils.isEmpty(edtTransportationCost.getText().toString())) {

            // The transport cost is checked after the mode-specific fields and sent as typed.
            toastUtil.showToast("请输入运输费用");
            return;
        }
        orderParams.setTransportPrice(edtTransportationCost.getText().toString());    //运输费用


        //判断是否选择了施工地点地址
        if (TextUtils.isEmpty(tvDetailsAddress.getText().toString())) {
            // The detail address is filled only by the address branch of onActivityResult, so the
            // user must pick an address first.
            toastUtil.showToast("请选择施工地点");
            return;
        }
        //判断是否阅读并同意《一机同城下单说明》
        if (!cbExplainOrder.isChecked()) {
            // The agreement checkbox is checked last, just before the request is sent.
            toastUtil.showToast("请阅读并同意《一机同城下单说明》");
            return;
        }

        //快速下单接口
        HttpHelper.post("https://api.example/lease/Order/addOrder", QuickPlaceOrderActivity.this,
                orderParams.toMap(), new DialogCallback<ResponseBean<ImmediateAppointmentBean>>(QuickPlaceOrderActivity.this) {

                    // On success, the returned order data and context extras go to
                    // ConfirmOrderActivity. "tag" is 0 for identity 0 and 1 otherwise.
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<ImmediateAppointmentBean>> response) {

                        // Assumes the response body and its data are non-null.
                        ImmediateAppointmentBean.OrderDataBean orderDataBean = response.body().data.getOrder_data();

                        Intent intent = new Intent(QuickPlaceOrderActivity.this, ConfirmOrderActivity.class);

                        intent.putExtra("orderData", orderDataBean);
                        intent.putExtra("sourceFrom", "quickOrder");    //订单来源
                        intent.putExtra("machineId", findDetails.getMachine_detail().getId() + "");    //设备ID
                        intent.putExtra("ownerId", findDetails.getMachine_detail().getUid() + "");    //设备车主的id

                        //判断是哪一个身份下单
                        if (PrefsUtils.getInt2("userIdentity", 0) == 0) {
                            intent.putExtra("tag", 0);//个人
                        } else {
                            intent.putExtra("tag", 1);//公司
                        }

                        CommonUtils.startActivityWithAnim(QuickPlaceOrderActivity.this, intent);
                    }
                });
    }

    /**
     * A single click handler for every bound control. Date-based branches parse startDate/endDate
     * with resultDays only after checking that both time views have text.
     */
    @OnClick({R.id.btn_immediate_appointment, R.id.tv_start_time, R.id.ll_project_name, R.id.iv_reduce_everyday_period
            , R.id.iv_add_everyday_period, R.id.iv_reduce_construction_period,
            R.id.iv_add_construction_period, R.id.ll_select_address, R.id.tv_day, R.id.tv_hour, R.id.tv_month, R.id.tv_square,
            R.id.tv_cube, R.id.tv_root, R.id.tv_end_time, R.id.iv_price_explain, R.id.tv_price_details, R.id.tv_explain_order})
    public void onViewClicked(View view) {

        //日期格式
        SimpleDateFormat resultDays = new SimpleDateFormat("yyyy-MM-dd");

        // Price chips share one pattern: show or hide the mode's rows, resetPriceSelection, copy
        // that chip's price, highlight the chip, set workModel, then update the total.
        switch (view.getId()) {

            case R.id.iv_price_explain:    //设备的租赁类型说明图标

                //判断施工方式
                if (orderParams.getWorkModel().equals("3")) {

                    // In month mode the explanation dialog says only that the price includes tax.
                    AnyLayer.with(QuickPlaceOrderActivity.this)
                            .contentView(R.layout.layout_confirm_or_cancel)
                            .backgroundColorRes(R.color.colorDialogBg)//背景颜色
                            .bindData(new LayerManager.IDataBinder() {
                                @Override
                                public void bind(final AnyLayer anyLayer) {

                                    TextView title = anyLayer.getView(R.id.tv_title);//标题
                                    TextView content = anyLayer.getView(R.id.tv_content);//内容
                                    TextView cancel = anyLayer.getView(R.id.tv_cancel);//左边的按钮
                                    View line = anyLayer.getView(R.id.v_line);//按钮之间的线
                                    // The cancel button and its divider are hidden, leaving one
                                    // confirm button that just dismisses the layer.
                                    line.setVisibility(View.GONE);//设置为隐藏
                                    cancel.setVisibility(View.GONE);//设置为隐藏
                                    TextView confirm = anyLayer.getView(R.id.tv_confirm);//右边的按钮

                                    title.setText("租赁价格说明");//标题
                                    content.setVisibility(View.VISIBLE);
                                    content.setTextColor(getResources().getColor(R.color.color_666666));
                                    content.setText("该价格为含税价格");
                                    confirm.setText("");//设置按钮文字
                                    //设置右边按钮的点击事件
                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            anyLayer.dismiss();
                                        }
                                    });
                                }
                            }).show();
                } else {

                    // In every other mode the dialog adds that the price includes fuel, and that
                    // fuel the owner reports on site is deducted.
                    AnyLayer.with(QuickPlaceOrderActivity.this)
                            .contentView(R.layout.layout_confirm_or_cancel)
                            .backgroundColorRes(R.color.colorDialogBg)//背景颜色
                            .bindData(new LayerManager.IDataBinder() {
                                @Override
                                public void bind(final AnyLayer anyLayer) {

                                    TextView title = anyLayer.getView(R.id.tv_title);//标题
                                    TextView content = anyLayer.getView(R.id.tv_content);//内容
                                    TextView cancel = anyLayer.getView(R.id.tv_cancel);//左边的按钮
                                    View line = anyLayer.getView(R.id.v_line);//按钮之间的线
                                    line.setVisibility(View.GONE);//设置为隐藏
                                    cancel.setVisibility(View.GONE);//设置为隐藏
                                    TextView confirm = anyLayer.getView(R.id.tv_confirm);//右边的按钮

                                    title.setText("租赁价格说明");//标题
                                    content.setVisibility(View.VISIBLE);
                                    content.setTextColor(getResources().getColor(R.color.color_666666));
                                    content.setText("该价格为含税价格，且为含油价格，若选择工地加油，车主每天打卡时会填写实际加油金额，系统将自动减去油费");
                                    confirm.setText("");//设置按钮文字
                                    //设置右边按钮的点击事件
                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {

                                            anyLayer.dismiss();
                                        }
                                    });
                                }
                            }).show();
                }
                break;


            case R.id.tv_explain_order:        //下单说明
                // Opens the ordering explanation that the agreement checkbox refers to.
                CommonUtils.startActivityWithAnim(QuickPlaceOrderActivity.this, AboutExplainOrderActivity.class);
                break;
            // resetPriceSelection must run before the price copy and setWorkModel("5"), because it
            // clears both. It also empties the transport cost, so the updateTotalPrice call at the
            // end returns early until a cost is typed again.
            case R.id.tv_cube:    //立方

                tvPriceUnit.setText("");    //设置每个租赁方式的单位

                llRefuelingMode.setVisibility(View.VISIBLE);    //加油方式的布局显示
                llConstructionShift.setVisibility(View.GONE);    //施工班次的布局隐藏
                llEverydayPeriod.setVisibility(View.GONE);    //每日工期的布局隐藏
                llConstructionPeriod.setVisibility(View.GONE);    //施工工期的布局隐藏
                llConstructionNumber.setVisibility(View.VISIBLE);    //施工数量的布局显示
                tvNumberUnit.setText("");    //单位

                resetPriceSelection();    //重置价格选择

                edtRentalPrice.setText(tvCubePrice.getText().toString());    //租赁金额

                tvCube.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvCube.setTextColor(getResources().getColor(R.color.colorWhite));

                orderParams.setWorkModel("5");    //施工方式

                ivPriceExplain.setVisibility(View.VISIBLE);    //显示说明图标

                updateTotalPrice();
                break;
            // Same flow as the cubic chip, with the square price and workModel "6".
            case R.id.tv_square:    //平方

                tvPriceUnit.setText("");    //设置每个租赁方式的单位

                llRefuelingMode.setVisibility(View.VISIBLE);    //加油方式的布局显示
                llConstructionShift.setVisibility(View.GONE);    //施工班次的布局隐藏
                llEverydayPeriod.setVisibility(View.GONE);    //每日工期的布局隐藏
                llConstructionPeriod.setVisibility(View.GONE);    //施工工期的布局隐藏
                llConstructionNumber.setVisibility(View.VISIBLE);    //施工数量的布局显示
                tvNumberUnit.setText("");    //单位

                resetPriceSelection();    //重置价格选择

                edtRentalPrice.setText(tvSquarePrice.getText().toString());    //租赁金额

                tvSquare.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvSquare.setTextColor(getResources().getColor(R.color.colorWhite));

                orderParams.setWorkModel("6");    //施工方式

                ivPriceExplain.setVisibility(View.VISIBLE);    //显示说明图标

                updateTotalPrice();
                break;
            // Same flow as the cubic chip, with the per-length price and workModel "4".
            case R.id.tv_root:    //条

                tvPriceUnit.setText("");    //设置每个租赁方式的单位

                llRefuelingMode.setVisibility(View.VISIBLE);    //加油方式的布局显示
                llConstructionShift.setVisibility(View.GONE);    //施工班次的布局隐藏
                llEverydayPeriod.setVisibility(View.GONE);    //每日工期的布局隐藏
                llConstructionPeriod.setVisibility(View.GONE);    //施工工期的布局隐藏
                llConstructionNumber.setVisibility(View.VISIBLE);    //施工数量的布局显示
                tvNumberUnit.setText("");    //单位

                resetPriceSelection();    //重置价格选择

                edtRentalPrice.setText(tvRootPrice.getText().toString());    //租赁金额

                tvRoot.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvRoot.setTextColor(getResources().getColor(R.color.colorWhite));

                orderParams.setWorkModel("4");    //施工方式

                ivPriceExplain.setVisibility(View.VISIBLE);    //显示说明图标

                updateTotalPrice();
                break;
            // When both dates are set, hour mode needs daysBetween of at least 6, that is, at
            // least seven days counted inclusively. With no dates yet the chip is chosen freely,
            // and the date pickers enforce the seven-day rule afterwards.
            case R.id.tv_hour:    //小时
                //判断施工时间是否小于7天
                if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {

                    try {
                        // For example, an end date five days after the start gives 5, so the toast
                        // shows and the previous selection stays.
                        if (CommonUtils.daysBetween(resultDays.parse(startDate), resultDays.parse(endDate)) >= 6) {

                            tvPriceUnit.setText("");    //设置每个租赁方式的单位

                            llRefuelingMode.setVisibility(View.VISIBLE);    //加油方式的布局显示
                            llConstructionShift.setVisibility(View.GONE);    //施工班次的布局隐藏
                            llEverydayPeriod.setVisibility(View.VISIBLE);    //每日工期的布局显示
                            llConstructionPeriod.setVisibility(View.GONE);    //施工工期的布局隐藏
                            llConstructionNumber.setVisibility(View.GONE);    //施工数量的布局隐藏


                            resetPriceSelection();    //重置价格选择

                            edtRentalPrice.setText(tvHourPrice.getText().toString());    //租赁金额

                            tvHour.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                            tvHour.setTextColor(getResources().getColor(R.color.colorWhite));

                            orderParams.setWorkModel("1");    //施工方式

                            ivPriceExplain.setVisibility(View.VISIBLE);    //显示说明图标

                            updateTotalPrice();
                        } else {
                            // A rejected tap changes no state, so the previously chosen mode and
                            // its fields remain.
                            toastUtil.showToast("当施工时间小于7天时，施工方式无法选择小时");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {

                    // The same selection steps as the accepted branch above, for the case where no
                    // date pair exists yet to check.
                    tvPriceUnit.setText("");    //设置每个租赁方式的单位

                    llRefuelingMode.setVisibility(View.VISIBLE);    //加油方式的布局显示
                    llConstructionShift.setVisibility(View.GONE);    //施工班次的布局隐藏
                    llEverydayPeriod.setVisibility(View.VISIBLE);    //每日工期的布局显示
                    llConstructionPeriod.setVisibility(View.GONE);    //施工工期的布局隐藏
                    llConstructionNumber.setVisibility(View.GONE);    //施工数量的布局隐藏


                    resetPriceSelection();    //重置价格选择

                    edtRentalPrice.setText(tvHourPrice.getText().toString());    //租赁金额

                    tvHour.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                    tvHour.setTextColor(getResources().getColor(R.color.colorWhite));

                    orderParams.setWorkModel("1");    //施工方式

                    ivPriceExplain.setVisibility(View.VISIBLE);    //显示说明图标

                    updateTotalPrice();
                }

                break;
            // Day mode shows the construction-period stepper, whose value drives the day total.
            case R.id.tv_day: //日
                tvPriceUnit.setText("");    //设置每个租赁方式的单位

                llRefuelingMode.setVisibility(View.VISIBLE);    //加油方式的布局显示
                llConstructionShift.setVisibility(View.GONE);    //施工班次的布局隐藏
                llEverydayPeriod.setVisibility(View.GONE);    //每日工期的布局隐藏
                llConstructionPeriod.setVisibility(View.VISIBLE);    //施工工期的布局显示
                llConstructionNumber.setVisibility(View.GONE);    //施工数量的布局隐藏


                resetPriceSelection();    //重置价格选择

                edtRentalPrice.setText(tvDayPrice.getText().toString());    //租赁金额

                tvDay.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvDay.setTextColor(getResources().getColor(R.color.colorWhite));

                orderParams.setWorkModel("2");    //施工方式

                ivPriceExplain.setVisibility(View.VISIBLE);    //显示说明图标

                updateTotalPrice();

                break;
            // Month mode hides the refuelling choice and shows the work shift, matching what
            // submitOrder sends for "3".
            case R.id.tv_month:
                tvPriceUnit.setText("");    //设置每个租赁方式的单位

                llRefuelingMode.setVisibility(View.GONE);    //加油方式的布局隐藏
                llConstructionShift.setVisibility(View.VISIBLE);    //施工班次的布局显示
                llEverydayPeriod.setVisibility(View.GONE);    //每日工期的布局隐藏
                llConstructionPeriod.setVisibility(View.GONE);    //施工工期的布局隐藏
                llConstructionNumber.setVisibility(View.GONE);    //施工数量的布局隐藏


                resetPriceSelection();    //重置价格选择

                edtRentalPrice.setText(tvMonthPrice.getText().toString());    //租赁金额

                tvMonth.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvMonth.setTextColor(getResources().getColor(R.color.colorWhite));

                orderParams.setWorkModel("3");    //施工方式

                ivPriceExplain.setVisibility(View.VISIBLE);    //显示说明图标

                updateTotalPrice();

                break;
            // The result comes back in onActivityResult under REQUEST_CODE_ADDRESS.
            case R.id.ll_select_address:    //选择地址

                Intent addressIntent = new Intent(this, SelectAddressActivity.class);
                startActivityForResult(addressIntent, REQUEST_CODE_ADDRESS);
                overridePendingTransition(R.anim.trans_vertical_enter, R.anim.activity_alpha_1_exit);
                break;

            // The "sourceFrom" extra marks this launch; the result returns under
            // REQUEST_CODE_PROJECT.
            case R.id.ll_project_name:    //项目名称
                Intent intent = new Intent(this, CompanyProjectManagementActivity.class);
                intent.putExtra("sourceFrom", "homepage");//设置项目管理页面的来源标记
                startActivityForResult(intent, REQUEST_CODE_PROJECT);
                overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                break;

            case R.id.tv_start_time:    //选择开工时间

                showStartTimePicker();
                break;

            case R.id.tv_end_time://选择结束时间

                showEndTimePicker();
                break;

            // The upper bound is three times the inclusive day count. For 4 days the cap is 12,
            // and since the check is equality, each tap adds 1 until the value reaches 12.
            case R.id.iv_add_construction_period:    //施工工期增加

                if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {

                    try {
                        // Parsing happens inside try because startDate/endDate are strings; on
                        // failure the tap only logs the error.
                        if ((CommonUtils.daysBetween(resultDays.parse(startDate), resultDays.parse(endDate)) + 1) * 3 == constructionDays) {
                            toastUtil.showToast("单日施工工期不能超过3个台班");
                        } else {

                            constructionDays++;

                            //更新总价
                            updateTotalPrice();

                            tvConstructionPeriod.setText(constructionDays + "");
                        }
                    } catch (ParseException e) {

                        e.printStackTrace();
                    }
                } else {
                    toastUtil.showToast("请先选择施工时间");
                }

                break;

            case R.id.iv_reduce_construction_period:    //施工工期减少

                if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {

                    try {
                        // The lower bound is the inclusive day count that the pickers set, so the
                        // value can only go back down to the figure the dates gave.
                        if ((CommonUtils.daysBetween(resultDays.parse(startDate), resultDays.parse(endDate)) + 1) == constructionDays) {
                            toastUtil.showToast("单日施工工期不能低于1个台班");
                        } else {

                            constructionDays--;
                        }
                    } catch (ParseException e) {

                        e.printStackTrace();
                    }
                } else {

                    // With no dates the value is left unchanged, but the total update and text
                    // refresh below still run.
                    toastUtil.showToast("施工工期不能低于1台班");
                }

                //更新总价
                updateTotalPrice();

                tvConstructionPeriod.setText(constructionDays + "");
                break;

            // Capped at 24. Each tap adds 0.5, and the total is recomputed before the label is
            // refreshed.
            case R.id.iv_add_everyday_period://每日工期增加

                if (everydayHours == 24) {
                    toastUtil.showToast("每日工期不能高于24小时");
                } else {

                    everydayHours += 0.5;
                    //更新总价
                    updateTotalPrice();
                    tvEverydayPeriod.setText(everydayHours + "");
                }
                break;

            case R.id.iv_reduce_everyday_period://每日工期减少

                //判断每日工期是否低于4小时
                if (everydayHours == 4) {
                    // The floor is 4 hours. The total and label are refreshed below whether or not
                    // the step was taken.
                    toastUtil.showToast("每日工期不能低于4小时");
                } else {

                    // A 0.5 step keeps the value on the same exact grid as the increment, so it
                    // returns to exactly 4.
                    everydayHours -= 0.5;
                }

                //更新总价
                updateTotalPrice();
                tvEverydayPeriod.setText(everydayHours + "");
                break;

            case R.id.tv_price_details://价格明细

                // Reuses the intent variable declared in the project-name case. All switch cases
                // share one scope, and the variable is assigned here before any use.
                intent = new Intent(this, HomepagePriceDetailsActivity.class);

                intent.putExtra("number", quantity);//数量
                intent.putExtra("type", findDetails.getMachine_detail().getCate_name());//类型
                intent.putExtra("model", findDetails.getMachine_detail().getType_name());//型号

                //判断施工时间是否选择，如果都选择了
                if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {

                    //判断施工方式
                    if ("0".equals(orderParams.getWorkModel())) {
                        // This return, and the later ones, leave onViewClicked altogether, so the
                        // price-details screen is not opened.
                        toastUtil.showToast("请选择施工方式");
                        return;
                    }

                    intent.putExtra("constructionMethod", orderParams.getWorkModel());    //施工方式

                    // "priceNumber" depends on the mode. Hour and month modes send the inclusive
                    // day count, day mode sends the stepper value, and the count modes send the
                    // typed number.
                    switch (orderParams.getWorkModel()) {

                        case "1"://按小时

                            // Hour mode also sends the daily hours separately as "hourNumber".
                            intent.putExtra("hourNumber", "" + everydayHours);    //小时数
                            try {
                                intent.putExtra("priceNumber", (CommonUtils.daysBetween(resultDays.parse(startDate)
                                        , resultDays.parse(endDate)) + 1) + "");    //工期
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            break;
                        case "2"://按天

                            intent.putExtra("priceNumber", constructionDays + "");    //工期

                            break;
                        case "3"://按月

                            try {
                                intent.putExtra("priceNumber", (CommonUtils.daysBetween(resultDays.parse(startDate)
                                        , resultDays.parse(endDate)) + 1) + "");    //工期
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }

                            break;
                        case "4"://按条
                        case "5"://按立方
                        case "6"://按平方
                            //判断施工数量
                            if (TextUtils.isEmpty(edtConstructionNumber.getText().toString().replace(".", ""))) {
                                // Removing "." first means that a lone "." counts as empty, the
                                // same as in updateTotalPrice.
                                toastUtil.showToast("");
                                return;
                            }

                            intent.putExtra("priceNumber", edtConstructionNumber.getText().toString());    //工期

                            break;
                    }

                    //判断租赁价格（金额）
                    if (TextUtils.isEmpty(edtRentalPrice.getText().toString().replace(".", ""))) {
                        // The same empty-price check as updateTotalPrice, so this screen opens
                        // only with inputs that would also produce a total.
                        toastUtil.showToast("");
                        return;
                    }

                    //判断是否输入运输费用
                    if (TextUtils.isEmpty(edtTransportationCost.getText().toString().replace(".", ""))) {

                        toastUtil.showToast("请输入运输费用");
                        return;
                    }

                    // The price and transport cost are passed as the raw text of the two fields.
                    intent.putExtra("rentPrice", edtRentalPrice.getText().toString());    //租赁价格（金额）

                    intent.putExtra("transportationPrice", edtTransportationCost.getText().toString());    //运输金额

                    CommonUtils.startActivityWithAnim(this, intent);

                } else {
                    // Both dates are needed, because the day counts above depend on them.
                    toastUtil.showToast("请选择施工时间");
                }

                break;

            case R.id.btn_immediate_appointment://确认下单

                // All validation lives in submitOrder, which returns at the first missing field.
                submitOrder();    //提交订单参数
                break;
        }
    }


    /**
     * 选择开工时间
     */
    private void showStartTimePicker() {

        //时间选择器
        Calendar startTime = Calendar.getInstance();
        // The lower bound is the current moment, so a start before today cannot be picked.
        Calendar starEndTime = Calendar.getInstance();

        // The upper bound is twenty years ahead while no end date exists, and otherwise the chosen
        // end date, so the start cannot pass the end.
        Calendar endTime = Calendar.getInstance();

        //没有选择结束时间时，可选范围到二十年后；否则到结束时间
        if (TextUtils.isEmpty(endYear)) {
            // Adds twenty to today's year and keeps today's month and day.
            endTime.set(Calendar.getInstance().get(Calendar.YEAR) + 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            // Subtracts one because Calendar months start at 0 while the stored "MM" string starts
            // at 1. For example "03" becomes 2, which is March.
            endTime.set(Integer.valueOf(endYear), Integer.valueOf(endMonth) - 1, Integer.valueOf(endDay));
        }

        //时间选择器
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // The formatters are created inside the callback, which fills the split fields and
                // the combined date string from the same Date.
                SimpleDateFormat year = new SimpleDateFormat("yyyy");    //年
                SimpleDateFormat month = new SimpleDateFormat("MM");    //月
                SimpleDateFormat day = new SimpleDateFormat("dd");    //日
                SimpleDateFormat resultDays = new SimpleDateFormat("yyyy-MM-dd");    //日期格式

                //如果选择小时，判断施工时间是否小于7天
                if ("1".equals(orderParams.getWorkModel())) {

                    //如果已经选择了结束时间
                    if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                        try {
                            //判断施工时间是否小于7天
                            if (CommonUtils.daysBetween(date, resultDays.parse(endDate)) < 6) {
                                // In hour mode, a start less than six days before the chosen end
                                // is rejected and nothing is stored.
                                toastUtil.showToast("您已选择小时为施工方式，施工时间不能小于7天");
                            } else {

                                // The split parts are stored first, because showEndTimePicker
                                // builds its lower bound from them.
                                startYear = year.format(date);    //起租年份
                                startMonth = month.format(date);    //起租月份
                                startDay = day.format(date);    //起租日
                                tvStartTime.setText(resultDays.format(date));    //开始时间

                                startDate = resultDays.format(date);    //开始日期

                                // Resets constructionDays to the inclusive count and drops any
                                // stepper changes. For example, an end nine days after the start
                                // gives 10.
                                constructionDays = CommonUtils.daysBetween(date, resultDays.parse(endDate)) + 1;
                                tvConstructionPeriod.setText(constructionDays + "");

                                //计算后更新总价
                                updateTotalPrice();
                            }
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {

                        startYear = year.format(date);    //起租年份
                        startMonth = month.format(date);    //起租月份
                        startDay = day.format(date);    //起租日
                        tvStartTime.setText(resultDays.format(date));    //开始时间

                        startDate = resultDays.format(date);    //开始日期
                    }
                } else {

                    // Outside hour mode the start is always stored. constructionDays and the total
                    // are refreshed only once an end date exists.
                    startYear = year.format(date);    //起租年份
                    startMonth = month.format(date);    //起租月份
                    startDay = day.format(date);    //起租日
                    tvStartTime.setText(resultDays.format(date));    //开始时间

                    startDate = resultDays.format(date);    //开始日期

                    try {
                        //如果结束时间不为空
                        if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                            constructionDays = CommonUtils.daysBetween(date, resultDays.parse(endDate)) + 1;

                            tvConstructionPeriod.setText(constructionDays + "");

                            //计算后更新总价
                            updateTotalPrice();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }


                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒的显示
                .setCancelText("")
                .setSubmitText("")
                .setContentTextSize(18)
                .isCyclic(true)
                .isAlphaGradient(false)
                .setTitleColor(Color.BLACK)
                .setTitleText("请选择开工时间")//标题
                .setSubmitColor(Color.parseColor("#004581"))
                .setCancelColor(Color.parseColor("#004581"))
                .setTitleBgColor(Color.parseColor("#F5F5F5"))
                .setBgColor(Color.WHITE)
                .setDate(startTime)
                .setRangDate(starEndTime, endTime)//设置可选择的时间范围
                .setLineSpacingMultiplier(2.0F)
                .setLunarCalendar(false)
                .isDialog(true)
                .build();

        // The dialog's container is stretched to full width at the bottom with no side margins,
        // and gets a slide-in animation, so the picker appears as a bottom sheet.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Shows the picker; the choice arrives later through onTimeSelect.
        pvTime.show();
    }


    /**
     * 选择结束时间
     */
    private void showEndTimePicker() {

        //时间选择器
        Calendar endTime = Calendar.getInstance();
        // The lower bound is today while no start exists, and otherwise the chosen start, so the
        // end cannot come before the start.
        Calendar startTime = Calendar.getInstance();

        // The upper bound is always twenty years from today, whatever start is chosen.
        Calendar endLastTime = Calendar.getInstance();

        //没有选择开工时间时，可选范围从今天开始；否则从开工时间开始
        if (TextUtils.isEmpty(startYear)) {
            startTime.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            // Subtracts one to turn the 1-based "MM" string into Calendar's 0-based month.
            startTime.set(Integer.valueOf(startYear), Integer.valueOf(startMonth) - 1, Integer.valueOf(startDay));
        }

        // Same twenty-year bound as the start picker uses when no end is set.
        endLastTime.set(Calendar.getInstance().get(Calendar.YEAR) + 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        //时间选择器
        com.bigkoo.pickerview.view.TimePickerView pvTime = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat year = new SimpleDateFormat("yyyy");    //年
                SimpleDateFormat month = new SimpleDateFormat("MM");    //月
                SimpleDateFormat day = new SimpleDateFormat("dd");    //日
                SimpleDateFormat resultDays = new SimpleDateFormat("yyyy-MM-dd");    //日期格式

                //如果选择小时，判断施工时间是否小于7天
                if ("1".equals(orderParams.getWorkModel())) {

                    //如果已经选择了开始时间
                    if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {

                        try {
                            //判断施工时间是否小于7天
                            if (CommonUtils.daysBetween(resultDays.parse(startDate), date) < 6) {
                                // In hour mode, an end less than six days after the start is
                                // rejected and the old end stays.
                                toastUtil.showToast("您已选择小时为施工方式，施工时间不能小于7天");
                            } else {
                                // These parts feed the upper bound in showStartTimePicker.
                                endYear = year.format(date);    //落租年份
                                endMonth = month.format(date);    //落租月份
                                endDay = day.format(date);    //落租日
                                tvEndTime.setText(resultDays.format(date));    //结束时间

                                endDate = resultDays.format(date);    //结束日期

                                // Recomputes the inclusive count, overwriting any stepper value.
                                constructionDays = CommonUtils.daysBetween(resultDays.parse(startDate), date) + 1;
                                tvConstructionPeriod.setText(constructionDays + "");

                                //计算后更新总价
                                updateTotalPrice();
                            }

                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                    } else {

                        endYear = year.format(date);    //落租年份
                        endMonth = month.format(date);    //落租月份
                        endDay = day.format(date);    //落租日
                        tvEndTime.setText(resultDays.format(date));    //结束时间

                        endDate = resultDays.format(date);    //结束日期
                    }
                } else {

                    // Outside hour mode the end is always stored, and the count and total follow
                    // only when a start exists.
                    endYear = year.format(date);    //落租年份
                    endMonth = month.format(date);    //落租月份
                    endDay = day.format(date);    //落租日
                    tvEndTime.setText(resultDays.format(date));    //结束时间

                    endDate = resultDays.format(date);    //结束日期

                    try {
                        //如果开始时间不为空
                        if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                            // The same inclusive count as in the start picker, with the arguments
                            // in start-then-end order.
                            constructionDays = CommonUtils.daysBetween(resultDays.parse(startDate), date) + 1;

                            tvConstructionPeriod.setText(constructionDays + "");
                            //计算后更新总价
                            updateTotalPrice();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

            }

        }).setType(new boolean[]{true, true, true, false, false, false}) //分别对应年月日时分秒的显示
                .setCancelText("")
                .setSubmitText("")
                .setContentTextSize(18)
                .isCyclic(true)
                .isAlphaGradient(false)
                .setTitleColor(Color.BLACK)
                .setTitleText("请选择结束时间")//标题
                .setSubmitColor(Color.parseColor("#004581"))
                .setCancelColor(Color.parseColor("#004581"))
                .setTitleBgColor(Color.parseColor("#F5F5F5"))
                .setBgColor(Color.WHITE)
                .setDate(endTime)
                .setRangDate(startTime, endLastTime)//设置可选择的时间范围
                .setLineSpacingMultiplier(2.0F)
                .setLunarCalendar(false)
                .isDialog(true)
                .build();

        // The same bottom-sheet layout and animation as the start picker.
        Dialog mDialog = pvTime.getDialog();
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvTime.getDialogContainerLayout().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // Shows the picker; the choice arrives later through onTimeSelect.
        pvTime.show();
    }


    /**
     * 计算后更新总价
     */
    private void updateTotalPrice() {

        //判断施工时间是否选择
        if (TextUtils.isEmpty(tvStartTime.getText().toString()) || TextUtils.isEmpty(tvEndTime.getText().toString())) {
            // Each early return leaves the previously shown total in place.
            return;
        }

        //判断租赁价格（金额）
        if (TextUtils.isEmpty(edtRentalPrice.getText().toString().replace(".", ""))) {//只输入小数点时同未输入
            // Removing "." first makes a lone "." count as empty, so the parseDouble below never
            // sees it.
            return;
        }

        //判断是否输入运输费用
        if (TextUtils.isEmpty(edtTransportationCost.getText().toString().replace(".", ""))) {
            // The transport cost gets the same lone-"." guard before it is parsed.
            return;
        }

        //判断施工方式
        if ("0".equals(orderParams.getWorkModel())) {
            // With no mode chosen there is no formula to apply.
            return;
        }

        //保留两位小数
        DecimalFormat df = new DecimalFormat("#.00");

        // Parsed only after the guards above, so neither field is empty or a lone ".".
        double rentalPrice = Double.parseDouble(edtRentalPrice.getText().toString());    //租赁金额
        double transportationCost = Double.parseDouble(edtTransportationCost.getText().toString());    //运输费用

        // Stays 0 if parsing fails, which makes the hour total just the transport part and puts
        // month mode in the single-month branch.
        int day = 0;

        //日期格式
        SimpleDateFormat resultDays = new SimpleDateFormat("yyyy-MM-dd");

        //计算施工天数（包含首尾两天）
        try {
            // The inclusive count. An end ten days after the start gives 11.
            day = CommonUtils.daysBetween(resultDays.parse(startDate), resultDays.parse(endDate)) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        //判断施工方式
        //1 按小时;2按天;3 按月;4 按条;5 按立方;6 按平方
        switch (orderParams.getWorkModel()) {
            // For example, price 200, 8 hours, 10 days, quantity 1 and transport 300 give 200*8*10
            // + 300*2 = 16600, shown as "16600.00". The "#.00" pattern drops a leading zero, so
            // 0.5 shows as ".50".
            case "1"://按小时=租赁费用*每日小时数*天数*数量+运输费*2*数量
                tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format(rentalPrice * everydayHours * day * quantity
                        + transportationCost * 2 * quantity)));
                break;
            // Uses the stepper value, not the date count. For example, price 1500 with
            // constructionDays 12 and transport 300 gives 18000 + 600 = 18600.
            case "2"://按天=租赁费用*施工工期*数量+运输费*2*数量
                tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format(rentalPrice * constructionDays * quantity
                        + transportationCost * 2 * quantity)));
                break;
            case "3"://按月=超过30天时按整月加零散天数计算，否则按一个月计算，再加运输费*2*数量

                // For example, day 45 gives one month plus 15 days: 9000 + 9000/30*15 = 13500 at a
                // monthly price of 9000. Exactly 30 days, or any shorter span, is charged as one
                // month, and 60 days is two months with no extra days.
                if (day > 30) {
                    int month = day / 30;
                    int days = day % 30;

                    tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format(month * rentalPrice * quantity
                            + rentalPrice / 30 * days * quantity
                            + transportationCost * 2 * quantity)));
                } else {
                    tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format(rentalPrice * quantity
                            + transportationCost * 2 * quantity)));
                }
                break;
            // The count modes multiply by the typed number. While that field is empty or a lone
            // ".", the total is not touched.
            case "4"://按条
            case "5"://按立方
            case "6"://按平方

                //判断施工数量,并且转换成数字
                if (!TextUtils.isEmpty(edtConstructionNumber.getText().toString().replace(".", ""))) {
                    // The guard above has ruled out an empty string and a lone ".", so this parse
                    // gets a number.
                    double constructionNumber = Double.parseDouble(edtConstructionNumber.getText().toString());
                    tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format(rentalPrice * constructionNumber * quantity
                            + transportationCost * 2 * quantity)));
                }


                break;
        }
    }


    /**
     * 重置价格选择
     */
    private void resetPriceSelection() {

        // Every chip goes back to the unselected outline style, and the caller then highlights
        // only the chip it picked.
        tvHour.setBackgroundResource(R.drawable.shape_stroke_light_blue_radius_22);
        tvHour.setTextColor(getResources().getColor(R.color.colorLightBlue));

        tvDay.setBackgroundResource(R.drawable.shape_stroke_light_blue_radius_22);
        tvDay.setTextColor(getResources().getColor(R.color.colorLightBlue));

        tvMonth.setBackgroundResource(R.drawable.shape_stroke_light_blue_radius_22);
        tvMonth.setTextColor(getResources().getColor(R.color.colorLightBlue));

        tvSquare.setBackgroundResource(R.drawable.shape_stroke_light_blue_radius_22);
        tvSquare.setTextColor(getResources().getColor(R.color.colorLightBlue));

        tvCube.setBackgroundResource(R.drawable.shape_stroke_light_blue_radius_22);
        tvCube.setTextColor(getResources().getColor(R.color.colorLightBlue));

        tvRoot.setBackgroundResource(R.drawable.shape_stroke_light_blue_radius_22);
        tvRoot.setTextColor(getResources().getColor(R.color.colorLightBlue));

        // workModel is set to "0" before the text fields are cleared. Each watcher fired by the
        // clears below then stops at an early check in updateTotalPrice.
        orderParams.setWorkModel("0");    //施工方式

        ivPriceExplain.setVisibility(View.GONE);    //隐藏说明图标

        // Clearing the count and transport cost means they must be entered again after every
        // change of price type.
        edtConstructionNumber.setText("");    //施工数量

        edtRentalPrice.setText("");    //租赁金额

        edtTransportationCost.setText("");    //运输费用

        // Blanks the shown total until the new mode has all its inputs.
        tvTotalPrice.setText(CommonUtils.formatPriceSpan(""));    //总金额
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The superclass call comes first, and the two branches below then handle only results for
        // their own request codes.
        super.onActivityResult(requestCode, resultCode, data);
        //如果是调用项目设置返回的结果
        if (requestCode == REQUEST_CODE_PROJECT && resultCode == RESULT_OK) {
            // Assumes a non-null data intent whenever the result is RESULT_OK.
            String projectName = data.getStringExtra("projectName");    //项目的名字
            String projectId = data.getStringExtra("projectId");    //项目的Id

            tvProjectName.setText(projectName);
            // The project id goes into orderParams, and the name shown is what submitOrder checks
            // for company orders.
            orderParams.setProjectId(projectId);
        } else if (requestCode == REQUEST_CODE_ADDRESS && resultCode == RESULT_OK) {

            // Prefers the searched "address" and falls back to "detailsAddress" when the search
            // result is empty.
            tvAddress.setVisibility(View.VISIBLE);    //显示地址（搜索地址）

            //如果搜索地址为空
            if (TextUtils.isEmpty(data.getStringExtra("address"))) {

                tvAddress.setText(data.getStringExtra("detailsAddress"));
            } else {
                tvAddress.setText(data.getStringExtra("address"));    //地址（搜索地址）
            }

            // This text is what submitOrder checks before sending.
            tvDetailsAddress.setText(data.getStringExtra("detailsAddress"));    //具体施工地点

            // The work address is read back from the label after the fallback, so it matches what
            // the user sees.
            orderParams.setWorkAddress(tvAddress.getText().toString());    //施工地址

            orderParams.setDetailAddress(tvDetailsAddress.getText().toString());    //施工地址的详细地址

            orderParams.setLongitude(data.getStringExtra("longitude"));    //施工地址的经度
            orderParams.setLatitude(data.getStringExtra("latitude"));    //施工地址的纬度

            orderParams.setProvince(data.getStringExtra("province"));    //施工地址的省份
            orderParams.setCity(data.getStringExtra("city"));    //施工地址的市
            // The "area" extra fills the county field.
            orderParams.setCounty(data.getStringExtra("area"));    //施工地址的区和县

        }
    }
}
