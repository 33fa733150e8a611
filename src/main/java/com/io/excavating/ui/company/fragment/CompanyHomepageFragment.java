/*
 * The company home screen where a user builds a machine lease request from the server's category,
 * model and specification lists, then either adds it to the shopping cart or places an order
 * straight away. Categories arrive as tabs. The selected tab sets cateId, which the model and
 * specification requests use lazily; modelsLoaded and specificationsLoaded record whether those
 * lists were fetched for the current tab. Choices, dates and prices collect in requestParams while
 * recalculateTotalPrice keeps the total label current. Changing tab or reloading categories clears
 * every selection. EventBus registration in initViews pairs with unregister in onDestroy.
 */
package com.io.excavating.ui.company.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.bumptech.glide.Glide;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.io.excavating.R;
import com.io.excavating.adapter.SpecificationsAdapter;
import com.io.excavating.adapter.MachineModelAdapter;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.ImmediateAppointmentBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.SelectedVehicleBean;
import com.io.excavating.model.bean.ShoppingCartNumberBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.model.bean.VehicleSpecificationsBean;
import com.io.excavating.model.bean.VehicleTypeBean;
import com.io.excavating.model.params.MachineParams;
import com.io.excavating.ui.company.activity.AboutExplainOrderActivity;
import com.io.excavating.ui.company.activity.CompanyProjectManagementActivity;
import com.io.excavating.ui.company.activity.ConfirmOrderActivity;
import com.io.excavating.ui.company.activity.HomepagePriceDetailsActivity;
import com.io.excavating.ui.company.activity.MoreVehicleTypeActivity;
import com.io.excavating.ui.company.activity.ShoppingCartActivity;
import com.io.excavating.ui.personal.activity.SelectAddressActivity;
import com.io.excavating.utils.CartAnimationHelper;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.FlowTagLayout;
import com.io.excavating.widgets.NoneSwipeViewPager;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 车企首页主页
 */

public class CompanyHomepageFragment extends BaseFragment {

    @BindView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;//购物车图标
    @BindView(R.id.tv_shopping_cart_num)
    TextView tvShoppingCartNum;//购物车数量
    @BindView(R.id.iv_picture)
    ImageView ivPicture;//图片

    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.nsvp)
    NoneSwipeViewPager nsvp;

    /**
     * Its text stays empty until the tonnage dialog's confirm button fills it, and both submit
     * paths treat empty text as no model chosen.
     */
    @BindView(R.id.tv_tonnage)
    TextView tvTonnage;//吨位		选中的吨位名称
    @BindView(R.id.tv_specification)
    TextView tvSpecification;//特殊规格		选中的特殊规格名称
    /**
     * Holds one tag view per confirmed specification; both submit paths read its child count to
     * tell whether any specification was picked.
     */
    @BindView(R.id.fl_specification)
    FlowTagLayout flSpecification;//特殊规格内容
    @BindView(R.id.tv_day)
    TextView tvDay;//天
    @BindView(R.id.tv_month)
    TextView tvMonth;//月
    @BindView(R.id.tv_hour)
    TextView tvHour;//小时
    /**
     * The two placeholder views fill the space of missing pricing buttons, so that one or two
     * visible modes still line up in the row.
     */
    @BindView(R.id.v_placeholder_one)
    View vPlaceholderOne;
    @BindView(R.id.v_placeholder_two)
    View vPlaceholderTwo;
    @BindView(R.id.tv_square)
    TextView tvSquare;//平方
    @BindView(R.id.tv_cube)
    TextView tvCube;//立方
    @BindView(R.id.tv_root)
    TextView tvRoot;//根
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;//租赁价格单位
    @BindView(R.id.ll_month_money)
    LinearLayout llMonthMoney;//月租金额项容器
    @BindView(R.id.rg_service_life)
    RadioGroup rgServiceLife;//使用年限
    @BindView(R.id.ll_refueling_mode)
    LinearLayout llRefuelingMode;//加油方式容器
    @BindView(R.id.rb_refueling_mode_one)
    RadioButton rbRefuelingModeOne;//加油方式
    @BindView(R.id.ll_construction_shift)
    LinearLayout llConstructionShift;//施工台班容器
    @BindView(R.id.rb_construction_shift_one)
    RadioButton rbConstructionShiftOne;//月租台班
    @BindView(R.id.tv_everyday_period)
    TextView tvEverydayPeriod;//每日工期
    @BindView(R.id.ll_everyday_period)
    LinearLayout llEverydayPeriod;//每日工期容器
    @BindView(R.id.tv_construction_period)
    TextView tvConstructionPeriod;//施工工期
    @BindView(R.id.ll_construction_period)
    LinearLayout llConstructionPeriod;//施工工期容器
    @BindView(R.id.edt_construction_number)
    EditText edtConstructionNumber;//施工数量
    @BindView(R.id.tv_number_unit)
    TextView tvNumberUnit;
    @BindView(R.id.ll_construction_number)
    LinearLayout llConstructionNumber;//施工数量容器
    @BindView(R.id.tv_number)
    TextView tvNumber;//机械数量
    @BindView(R.id.edt_rental_price)
    EditText edtRentalPrice;//租金价格
    @BindView(R.id.edt_transportation_cost)
    EditText edtTransportationCost;//运输费用
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;//总费用
    @BindView(R.id.tv_address)
    TextView tvAddress;//施工地址
    @BindView(R.id.tv_details_address)
    TextView tvDetailsAddress;//详细地址
    /**
     * Must be checked before addToShoppingCart or submitOrder will send anything.
     */
    @BindView(R.id.cb_explain_order)
    CheckBox cbExplainOrder;
    @BindView(R.id.tv_project_name)
    TextView tvProjectName;//项目名称
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;//开工时间
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;//结束时间
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;


    @BindView(R.id.v_add)
    View vAdd;//加入购物车动画图片的begin view
    @BindView(R.id.iv_price_explain)
    ImageView ivPriceExplain;//租赁价格说明


    /**
     * Positions in this list line up with cateNames, cateFragments and the tab indexes, so a tab
     * position can index it directly.
     */
    private List<SelectedVehicleBean.ChooseCateListBean> chooseCateList = new ArrayList<>();
    private List<String> cateNames = new ArrayList<>();
    private List<BaseFragment> cateFragments = new ArrayList<>();
    private PagerFragmentAdapter pagerAdapter;//选中的车辆数据展示

    /**
     * The same list instance is handed to tonnageAdapter, so it is refilled in place with clear
     * and addAll and then the adapter is notified, never replaced.
     */
    private List<VehicleTypeBean.MachineModelListBean> machineModels = new ArrayList<>();
    private MachineModelAdapter tonnageAdapter;
    private AnyLayer tonnageDialog;
    /**
     * Index into machineModels; it is reset to 0 on every tab change or category reload so it
     * never points past a shorter list from another category.
     */
    private int selectedModelIndex = 0;//选中的模型下标
    /**
     * Set true only when the model request succeeds, even if it returns no models, so later taps
     * open the dialog or toast instead of fetching again; cleared whenever the category changes.
     */
    private boolean modelsLoaded = false;//模型是否被加载
    /**
     * Remark view inside the tonnage dialog, kept here so requestMachineModels can fill in the
     * selected model's remark before showing the dialog.
     */
    private TextView tvExplain;//说明

    private List<VehicleSpecificationsBean.MachineFormatFatherListBean> specificationFathers = new ArrayList<>();
    private SpecificationsAdapter specificationsAdapter;
    private AnyLayer specificationsDialog;
    /**
     * Same role as modelsLoaded, for the special specification list.
     */
    private boolean specificationsLoaded = false;//特殊规格数据是否获取到

    /**
     * Never drops below 1 because the reduce button refuses at 1; the add button has no upper
     * limit.
     */
    private int machineCount = 1;//机械数量
    /**
     * Count of construction shifts used by the per-day mode. Picking dates resets it to the
     * inclusive day count, and with both dates set the buttons keep it between that count and
     * three times it.
     */
    private int constructionPeriod = 1;//施工工期
    /**
     * Hours per day for the per-hour mode, moved in steps of 0.5 between 4 and 24.
     */
    private double everydayPeriodHours = 4;//施工工期 每日工期

    /**
     * The three request codes tell onActivityResult which screen returned.
     */
    private static final int PROJECT_REQUEST_CODE = 100;//项目名称请求code
    private static final int ADDRESS_REQUEST_CODE = 101;//选择地址请求code
    private static final int VEHICLE_TYPE_REQUEST_CODE = 102;//更多车型界面请求code

    /**
     * Collects every order field; workModel "0" means no pricing mode is selected, while "1" to
     * "6" are the modes set by the pricing buttons.
     */
    private MachineParams requestParams;//请求参数类,用于提交数据
    private int shoppingCartCount = 0;//购物车数量
    private CartAnimationHelper cartAnimationHelper;//加入购物车动画类
    /**
     * Id of the current tab's category as a string, sent as cate_id when models and specifications
     * are fetched.
     */
    private String cateId = null;
    /**
     * Chosen dates as yyyy-MM-dd strings, parsed again wherever a day span is needed.
     */
    private String startDate = null;
    private String endDate = null;

    /**
     * Year, month and day parts of the chosen dates, used only to bound the opposite date picker's
     * range.
     */
    private String startYear = null;
    private String startMonth = null;
    private String startDay = null;

    private String endYear = null;
    private String endMonth = null;
    private String endDay = null;

    /**
     * The dialogs are built before requestCategories is called because its success callback uses
     * tonnageAdapter. The callback also uses pagerAdapter and requestParams, which are assigned
     * further down in this method, so it depends on the response arriving after initViews has
     * returned.
     */
    @Override
    protected void initViews() {
        EventBus.getDefault().register(this);//注册eventBus
        initListeners();
        initTonnageDialog();
        initSpecificationsDialog();
        requestCategories();//获取选中的车类型数据
        requestShoppingCartCount();//获取购物车数量
        pagerAdapter = new PagerFragmentAdapter(getChildFragmentManager(), cateFragments);
        nsvp.setAdapter(pagerAdapter);
        requestParams = new MachineParams();
        // User id and token come from preferences and default to an empty string when absent.
        requestParams.setUserId(PrefsUtils.getString("userId", ""));
        requestParams.setToken(PrefsUtils.getString("userToken", ""));
        requestParams.setType("2");
        // Matches the value the service-life radio listener gives its first option, so the default
        // holds until the user checks another option.
        requestParams.setUseYear("1");//默认使用年限
        //默认总费用
        tvTotalPrice.setText(CommonUtils.formatPriceSpan(""));
    }

    private void initListeners() {
        // Selecting a tab switches the category and wipes everything chosen for the previous one.
        // The same resets run after categories load, so the two blocks must stay in step.
        tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                //1. 切图片
                Glide.with(getActivity()).load(chooseCateList.get(position).getPic()).into(ivPicture);
                //2. 根据天月时小时提示文字显示,
                updatePriceViews(position);
                //3,. 更新当前cateId
                cateId = chooseCateList.get(position).getId() + "";
                //4. 重置参数
                resetPriceInputs();
                //5. 租赁价格单位 清空
                tvPriceUnit.setText("");
                //6.各项工法容器以及分类型输入框输入内容隐藏 不显示
                //加油方式
                llRefuelingMode.setVisibility(View.GONE);
                //施工台班
                llConstructionShift.setVisibility(View.GONE);
                //每日工期容器
                llEverydayPeriod.setVisibility(View.GONE);
                //施工工期容器
                llConstructionPeriod.setVisibility(View.GONE);
                //施工数量容器
                llConstructionNumber.setVisibility(View.GONE);
                //7. tvTonnage 清空，以及选中的index重新置为0
                tvTonnage.setText("");
                // The adapter is told the new index too, so the grid highlight matches when the
                // dialog next opens.
                selectedModelIndex = 0;
                tonnageAdapter.setSelectedPosition(selectedModelIndex);
                //8. 特殊规格容器内容清空
                flSpecification.removeAllViews();
                //9. 标识所有的数据是否加载完毕置为false,再次重新加载
                modelsLoaded = false;
                specificationsLoaded = false;

                //初始化总费用
                tvTotalPrice.setText(CommonUtils.formatPriceSpan(""));
                // With the dates cleared, recalculateTotalPrice returns early and both pickers
                // fall back to their default ranges.
                startDate = null;
                endDate = null;

                startYear = null;
                startMonth = null;
                startDay = null;

                endYear = null;
                endMonth = null;
                endDay = null;

                tvStartTime.setText("");
                tvEndTime.setText("");
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        // Maps the three service-life radio buttons to use years 1, 2 and 3; any other id leaves
        // the value unchanged.
        rgServiceLife.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_service_life_one:
                        requestParams.setUseYear("1");
                        break;
                    case R.id.rb_service_life_two:
                        requestParams.setUseYear("2");
                        break;
                    case R.id.rb_service_life_three:
                        requestParams.setUseYear("3");
                        break;
                    default:
                        break;
                }
            }
        });
        // Each of the three input watchers recalculates the total after every edit.
        // recalculateTotalPrice returns early while inputs are incomplete, so partial typing is
        // harmless, and the text cleared by resetPriceInputs also passes through here.
        edtConstructionNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                recalculateTotalPrice();
            }
        });
        edtRentalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                recalculateTotalPrice();
            }
        });
        edtTransportationCost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                recalculateTotalPrice();
            }
        });
    }

    /**
     * 根据tab下标值，显示不同数量的占位view(tvDay, tvMonth等)
     *
     * @param currentTab
     */
    private void updatePriceViews(int currentTab) {
        //切完产品以后，把前边选中的去掉
        tvDay.setVisibility(View.GONE);
        // Every pricing button is hidden first, so only the modes listed for the new category show
        // afterwards.
        tvMonth.setVisibility(View.GONE);
        tvHour.setVisibility(View.GONE);
        tvSquare.setVisibility(View.GONE);
        tvCube.setVisibility(View.GONE);
        tvRoot.setVisibility(View.GONE);
        // The category price field is a comma-separated list of mode codes; the inline note maps
        // each code to its unit.
        String priceTypes = chooseCateList.get(currentTab).getPrice();//1小时2天3月4根5立方6平方
        List<String> priceNames = Arrays.asList(priceTypes.split(","));
        //占位
        if (priceNames.size() == 1) {
            vPlaceholderOne.setVisibility(View.VISIBLE);
            vPlaceholderTwo.setVisibility(View.VISIBLE);
        } else if (priceNames.size() == 2) {
            vPlaceholderOne.setVisibility(View.VISIBLE);
            vPlaceholderTwo.setVisibility(View.GONE);
        } else {
            vPlaceholderOne.setVisibility(View.GONE);
            vPlaceholderTwo.setVisibility(View.GONE);
        }
        for (int i = 0; i < priceNames.size(); i++) {
            // Codes outside 1 to 6 match no case and show nothing.
            switch (Integer.parseInt(priceNames.get(i))) {
                case 1:
                    tvHour.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    tvDay.setVisibility(View.VISIBLE);
                    break;
                case 3:
                    tvMonth.setVisibility(View.VISIBLE);
                    break;
                case 4:
                    tvRoot.setVisibility(View.VISIBLE);
                    break;
                case 5:
                    tvCube.setVisibility(View.VISIBLE);
                    break;
                case 6:
                    tvSquare.setVisibility(View.VISIBLE);
                    break;
            }
        }
    }

    /**
     * 获取选中车辆类型数据
     */
    private void requestCategories() {
        // Only the user id and token are sent; the server answers with the categories this user
        // has chosen.
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString("userId", ""));
        map.put("token", PrefsUtils.getString("userToken", ""));
        HttpHelper.post("https://api.machine-lease.example/lease/MachineCategory/getChooseMachineCate", this, map, new DialogCallback<ResponseBean<SelectedVehicleBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<SelectedVehicleBean>> response) {
                // The three parallel lists are cleared together so positions stay aligned with the
                // tabs rebuilt below.
                chooseCateList.clear();
                cateNames.clear();
                cateFragments.clear();
                chooseCateList.addAll(response.body().data.getChoose_cate_list());
                for (int i = 0; i < chooseCateList.size(); i++) {
                    cateFragments.add(MechanicsSinglePictureFragment.newInstance(chooseCateList.get(i).getPic()));//设置pager内容
                    cateNames.add(chooseCateList.get(i).getName());
                }
                pagerAdapter.notifyDataSetChanged();
                // The page limit equals the category count, so every picture page stays in memory
                // as tabs switch.
                nsvp.setOffscreenPageLimit(chooseCateList.size());//缓存所有页面
                //tab名字
                String[] names = new String[cateNames.size()];
                // The tab strip is bound to the pager again so it picks up the new names.
                tlTab.setViewPager(nsvp, cateNames.toArray(names));
                //第一个图片
                Glide.with(getActivity()).load(chooseCateList.get(0).getPic()).into(ivPicture);
                //一开始选中第一个
                tlTab.setCurrentTab(0);

                //每个字段内容显示与否
                updatePriceViews(0);
                //更新当前cateId
                cateId = chooseCateList.get(0).getId() + "";
                //重置参数
                resetPriceInputs();
                //租赁价格单位 清空
                tvPriceUnit.setText("");
                //各项工法容器以及分类型输入框输入内容隐藏 不显示
                //加油方式
                llRefuelingMode.setVisibility(View.GONE);
                //施工台班
                llConstructionShift.setVisibility(View.GONE);
                //每日工期容器
                llEverydayPeriod.setVisibility(View.GONE);
                //施工工期容器
                llConstructionPeriod.setVisibility(View.GONE);
                //施工数量容器
                llConstructionNumber.setVisibility(View.GONE);
                //型号、特殊规格随分类重新选择
                tvTonnage.setText("");
                // Same reset as a tab change, applied to the first category; the date fields are
                // not cleared here, unlike in the tab listener.
                selectedModelIndex = 0;
                tonnageAdapter.setSelectedPosition(selectedModelIndex);
                flSpecification.removeAllViews();
                modelsLoaded = false;
                specificationsLoaded = false;
            }
        });
    }

    /**
     * 获取车辆选中的型号
     */
    private void requestMachineModels() {
        Map<String, String> map = new HashMap<>();
        // Uses the cateId set by the last tab change or category load.
        map.put("cate_id", cateId);
        HttpHelper.post("https://api.machine-lease.example/general/Machine/getMachineModel", this, map, new DialogCallback<ResponseBean<VehicleTypeBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<VehicleTypeBean>> response) {
                List<VehicleTypeBean.MachineModelListBean> tempModels = response.body().data.getMachine_model_list();
                // The flag is set before the size check, so an empty result still counts as
                // loaded.
                modelsLoaded = true;
                machineModels.clear();
                machineModels.addAll(tempModels);
                tonnageAdapter.notifyDataSetChanged();
                if (machineModels.size() > 0) {
                    //更新说明
                    tvExplain.setText(machineModels.get(selectedModelIndex).getRemark());
                    tonnageDialog.show();
                } else {
                    toastUtil.show("");
                }
            }
        });
    }

    /**
     * 获取车辆规格数据
     */
    private void requestSpecifications() {
        Map<String, String> map = new HashMap<>();
        map.put("cate_id", cateId);
        HttpHelper.post("https://api.machine-lease.example/general/Machine/getMachineFormat", this, map, new DialogCallback<ResponseBean<VehicleSpecificationsBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<VehicleSpecificationsBean>> response) {
                // Marked loaded before the size check, so an empty list is not fetched again for
                // this category.
                specificationsLoaded = true;
                specificationFathers.clear();
                specificationFathers.addAll(response.body().data.getMachine_format_father_list());
                // The adapter gets the list both as its row data and through setFormatList.
                specificationsAdapter.setNewData(specificationFathers);
                specificationsAdapter.setFormatList(specificationFathers);
                if (specificationFathers.size() > 0) {
                    specificationsDialog.show();
                } else {
                    toastUtil.show("\u6682\u65e0\u7279\u6b8a\u89c4\u683c");
                }

            }
        });
    }

    /**
     * 获取购物车数量
     */
    private void requestShoppingCartCount() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString("userId", ""));
        map.put("token", PrefsUtils.getString("userToken", ""));
        HttpHelper.post("https://api.machine-lease.example/lease/shopping/getShopNumber", this, map, new DialogCallback<ResponseBean<ShoppingCartNumberBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<ShoppingCartNumberBean>> response) {
                // The stored count is what the add-to-cart animation increments later, so it must
                // hold the server value.
                shoppingCartCount = response.body().data.getShop_count();
                if (response.body().data.getShop_count() > 0) {
                    tvShoppingCartNum.setVisibility(View.VISIBLE);
                    tvShoppingCartNum.setText(shoppingCartCount + "");
                } else {
                    tvShoppingCartNum.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 添加机械到购物车
     */
    private void addToShoppingCart() {
        // Checks run in order and the first failing one shows a toast and returns. Fields set on
        // requestParams before a failure stay set for the next attempt.
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        // Only review status 1 may add to the cart.
        if (userInfo.getReview_status() != 1) {
            toastUtil.show("\u8bf7\u5b9e\u540d\u8ba4\u8bc1\u901a\u8fc7\u540e\u91cd\u8bd5");
            return;
        }
        requestParams.setCompanyId(userInfo.getVerify_company_id());
        requestParams.setCateId(cateId);
        if (!modelsLoaded) {
            toastUtil.show("");
            return;
        }
        if (!specificationsLoaded) {
            toastUtil.show("");
            return;
        }
        // A model is demanded only when the category has models; otherwise type id "0" is sent.
        if (machineModels.size() > 0) {
            if (TextUtils.isEmpty(tvTonnage.getText().toString())) {
                toastUtil.show("");
                return;
            }
            requestParams.setTypeId("" + machineModels.get(selectedModelIndex).getId());
        } else {
            requestParams.setTypeId("0");
        }
        // When specifications exist, at least one confirmed tag must be showing, and the selected
        // ids from the adapter are joined into one string.
        if (specificationFathers.size() > 0) {
            if (flSpecification.getChildCount() == 0) {
                toastUtil.show("");
                return;
            }
            requestParams.setSpecialType(CommonUtils.joinStrings(specificationsAdapter.getIds()));
        } else {
            requestParams.setSpecialType("");
        }
        requestParams.setNumber("" + machineCount);
        if (TextUtils.isEmpty(tvProjectName.getText().toString())) {
            toastUtil.show("");
            return;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            toastUtil.show("\u8bf7\u9009\u62e9\u5f00\u5de5\u65f6\u95f4");
            return;
        }
        requestParams.setWorkStartTime(tvStartTime.getText().toString());
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            toastUtil.show("\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
            return;
        }
        requestParams.setWorkEndTime(tvEndTime.getText().toString());
        // Month mode records whether the first shift option is checked; every other mode records
        // the refueling choice instead.
        if ("0".equals(requestParams.getWorkModel())) {
            toastUtil.show("\u8bf7\u9009\u62e9\u65bd\u5de5\u65b9\u5f0f");
            return;
        } else if (requestParams.getWorkModel().equals("3")) {//月租方式时，台班
            if (rbConstructionShiftOne.isChecked()) {
                requestParams.setWorkShift("1");
            } else {
                requestParams.setWorkShift("2");
            }
        } else {//其他方式时，加油方式
            if (rbRefuelingModeOne.isChecked()) {
                requestParams.setOilModel("1");
            } else {
                requestParams.setOilModel("2");
            }
        }
        // The duration depends on the mode: hours per day as text such as "4.5", the shift count
        // for per-day, the inclusive day count for per-month (daysBetween 9 gives 10), or the
        // typed quantity for root, cube and square.
        switch (requestParams.getWorkModel()) {
            case "1"://小时
                requestParams.setWorkDuration(everydayPeriodHours + "");
                break;
            case "2"://天
                requestParams.setWorkDuration(constructionPeriod + "");
                break;
            case "3"://月
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    int d = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate));
                    requestParams.setWorkDuration((d + 1) + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "4"://根
            case "5"://立方
            case "6"://平方
                if (TextUtils.isEmpty(edtConstructionNumber.getText().toString())) {
                    toastUtil.show("");
                    return;
                }
                requestParams.setWorkDuration(edtConstructionNumber.getText().toString());
                break;
        }
        if (TextUtils.isEmpty(edtRentalPrice.getText().toString())) {
            toastUtil.show("");
            return;
        }
        requestParams.setRentalPrice(edtRentalPrice.getText().toString());
        if (TextUtils.isEmpty(edtTransportationCost.getText().toString())) {
            toastUtil.show("\u8bf7\u8f93\u5165\u8fd0\u8f93\u8d39\u7528");
            return;
        }
        requestParams.setTransportPrice(edtTransportationCost.getText().toString());
        if (TextUtils.isEmpty(tvDetailsAddress.getText().toString())) {
            toastUtil.show("\u8bf7\u9009\u62e9\u65bd\u5de5\u5730\u70b9");
            return;
        }
        if (!cbExplainOrder.isChecked()) {
            toastUtil.show("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u300a\u793a\u4f8b\u79df\u8d41\u4e0b\u5355\u8bf4\u660e\u300b");
            return;
        }
        // Sends every field gathered in requestParams.
        HttpHelper.post("https://api.machine-lease.example/lease/shopping/addShopping", this, requestParams.toMap(), new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 plays the fly-to-cart animation, 102 opens the token dialog, and any
                // other status shows the server's info text.
                switch (response.body().status) {
                    case 1:
                        //动画用的图片
                        ImageView ivVehicle = new ImageView(getActivity());
                        ivVehicle.setImageResource(R.drawable.icon_excavating_machinery);//图片
                        // The helper is created once and reused; the image view passed here on
                        // later calls is not used by it.
                        if (cartAnimationHelper == null) {
                            cartAnimationHelper = new CartAnimationHelper(getActivity(), vAdd, ivShoppingCart, ivVehicle);
                        }
                        cartAnimationHelper.start(new CartAnimationHelper.AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                //数量动画
                                tvShoppingCartNum.setVisibility(View.VISIBLE);
                                // The badge count rises locally by one instead of being fetched
                                // again from the server.
                                shoppingCartCount++;
                                tvShoppingCartNum.setText(shoppingCartCount + "");
                            }
                        });

                        break;
                    case 102://token过期
                        showTokenOverdueDialog();
                        break;
                    default://其他
                        toastUtil.show(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * 提交订单到实时约进行处理
     */
    private void submitOrder() {
        // Runs the same validation sequence as addToShoppingCart but posts to the order endpoint,
        // and on success opens the confirm screen with the returned order data.
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        if (userInfo.getReview_status() != 1) {
            toastUtil.show("\u8bf7\u5b9e\u540d\u8ba4\u8bc1\u901a\u8fc7\u540e\u91cd\u8bd5");
            return;
        }
        requestParams.setCompanyId(userInfo.getVerify_company_id());
        requestParams.setCateId(cateId);
        if (!modelsLoaded) {
            toastUtil.show("");
            return;
        }
        if (!specificationsLoaded) {
            toastUtil.show("");
            return;
        }
        if (machineModels.size() > 0) {
            if (TextUtils.isEmpty(tvTonnage.getText().toString())) {
                toastUtil.show("");
                return;
            }
            requestParams.setTypeId("" + machineModels.get(selectedModelIndex).getId());
        } else {
            requestParams.setTypeId("0");
        }
        if (specificationFathers.size() > 0) {
            if (flSpecification.getChildCount() == 0) {
                toastUtil.show("");
                return;
            }
            requestParams.setSpecialType(CommonUtils.joinStrings(specificationsAdapter.getIds()));
        } else {
            requestParams.setSpecialType("");
        }
        requestParams.setNumber("" + machineCount);
        if (TextUtils.isEmpty(tvProjectName.getText().toString())) {
            toastUtil.show("");
            return;
        }
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            toastUtil.show("\u8bf7\u9009\u62e9\u5f00\u5de5\u65f6\u95f4");
            return;
        }
        requestParams.setWorkStartTime(tvStartTime.getText().toString());
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            toastUtil.show("\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4");
            return;
        }
        requestParams.setWorkEndTime(tvEndTime.getText().toString());
        if ("0".equals(requestParams.getWorkModel())) {
            toastUtil.show("\u8bf7\u9009\u62e9\u65bd\u5de5\u65b9\u5f0f");
            return;
        } else if (requestParams.getWorkModel().equals("3")) {//月租方式时，台班
            if (rbConstructionShiftOne.isChecked()) {
                requestParams.setWorkShift("1");
            } else {
                requestParams.setWorkShift("2");
            }
        } else {
            if (rbRefuelingModeOne.isChecked()) {
                requestParams.setOilModel("1");
            } else {
                requestParams.setOilModel("2");
            }
        }
        switch (requestParams.getWorkModel()) {
            case "1":
                requestParams.setWorkDuration(everydayPeriodHours + "");
                break;
            case "2":
                requestParams.setWorkDuration(constructionPeriod + "");
                break;
            case "3":
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    int d = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate));
                    requestParams.setWorkDuration((d + 1) + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "4":
            case "5":
            case "6":
                if (TextUtils.isEmpty(edtConstructionNumber.getText().toString())) {
                    toastUtil.show("");
                    return;
                }
                requestParams.setWorkDuration(edtConstructionNumber.getText().toString());
                break;
        }
        if (TextUtils.isEmpty(edtRentalPrice.getText().toString())) {
            toastUtil.show("");
            return;
        }
        requestParams.setRentalPrice(edtRentalPrice.getText().toString());
        if (TextUtils.isEmpty(edtTransportationCost.getText().toString())) {
            toastUtil.show("\u8bf7\u8f93\u5165\u8fd0\u8f93\u8d39\u7528");
            return;
        }
        requestParams.setTransportPrice(edtTransportationCost.getText().toString());
        if (TextUtils.isEmpty(tvDetailsAddress.getText().toString())) {
            toastUtil.show("\u8bf7\u9009\u62e9\u65bd\u5de5\u5730\u70b9");
            return;
        }
        if (!cbExplainOrder.isChecked()) {
            toastUtil.show("\u8bf7\u9605\u8bfb\u5e76\u540c\u610f\u300a\u793a\u4f8b\u79df\u8d41\u4e0b\u5355\u8bf4\u660e\u300b");
            return;
        }
        HttpHelper.post("https://api.machine-lease.example/lease/Order/addOrder", this, requestParams.toMap(), new DialogCallback<ResponseBean<ImmediateAppointmentBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<ImmediateAppointmentBean>> response) {
                //跳转到确认订单界面
                ImmediateAppointmentBean.OrderDataBean orderDataBean = response.body().data.getOrder_data();
                // The sourceFrom and tag extras tell the confirm screen it was opened from this
                // page.
                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                intent.putExtra("orderData", orderDataBean);
                intent.putExtra("sourceFrom", "homepage");
                intent.putExtra("tag", 1);
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
    }

    @OnClick({R.id.iv_shopping_cart, R.id.ll_project_name, R.id.ll_select_address,
            R.id.tv_day, R.id.tv_month, R.id.tv_hour, R.id.tv_square, R.id.tv_cube, R.id.tv_root, R.id.tv_start_time,
            R.id.tv_end_time, R.id.iv_reduce_everyday_period, R.id.iv_add_everyday_period, R.id.iv_reduce_construction_period,
            R.id.iv_add_construction_period, R.id.iv_reduce_number, R.id.iv_add_number, R.id.tv_specification, R.id.tv_tonnage,
            R.id.tv_explain_order, R.id.tv_add_appointment, R.id.tv_immediate_appointment, R.id.iv_more_type, R.id.tv_price_details,
            R.id.iv_price_explain})
    public void onViewClicked(View view) {
        // The date format and user info are read on every click, though only some branches use
        // them.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        switch (view.getId()) {
            // Opening the cart, like choosing a project, requires review status 1.
            case R.id.iv_shopping_cart://购物车
                if (userInfo.getReview_status() != 1) {//未实名认证
                    toastUtil.show("\u8bf7\u5b9e\u540d\u8ba4\u8bc1\u901a\u8fc7\u540e\u91cd\u8bd5");
                    return;
                }
                Intent cartIntent = new Intent(getActivity(), ShoppingCartActivity.class);
                cartIntent.putExtra("tag", 1);
                CommonUtils.startActivityWithAnim(getActivity(), cartIntent);
                break;
            case R.id.ll_project_name:
                if (userInfo.getReview_status() != 1) {
                    toastUtil.show("\u8bf7\u5b9e\u540d\u8ba4\u8bc1\u901a\u8fc7\u540e\u91cd\u8bd5");
                    return;
                }
                Intent projectIntent = new Intent(getActivity(), CompanyProjectManagementActivity.class);
                projectIntent.putExtra("sourceFrom", "homepage");
                // The chosen project name and id come back in onActivityResult.
                startActivityForResult(projectIntent, PROJECT_REQUEST_CODE);
                getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                break;
            case R.id.ll_select_address://选择地址
                startActivityForResult(new Intent(getActivity(), SelectAddressActivity.class), ADDRESS_REQUEST_CODE);
                getActivity().overridePendingTransition(R.anim.trans_vertical_enter, R.anim.activity_alpha_1_exit);
                break;
            // Per-day mode shows the refueling and construction period rows. resetPriceInputs
            // clears every button highlight and sets workModel to "0", so the new mode and
            // highlight must be set after it.
            case R.id.tv_day://天
                tvPriceUnit.setText("");
                llRefuelingMode.setVisibility(View.VISIBLE);
                llConstructionShift.setVisibility(View.GONE);
                llEverydayPeriod.setVisibility(View.GONE);
                llConstructionPeriod.setVisibility(View.VISIBLE);
                llConstructionNumber.setVisibility(View.GONE);
                //重置参数
                resetPriceInputs();
                //选中
                tvDay.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvDay.setTextColor(getResources().getColor(R.color.colorWhite));
                requestParams.setWorkModel("2");
                ivPriceExplain.setVisibility(View.VISIBLE);
                //重新计算总价
                recalculateTotalPrice();
                break;
            // Month mode shows only the shift row; the refueling row stays hidden because month
            // orders send a shift instead.
            case R.id.tv_month://月
                tvPriceUnit.setText("");
                llRefuelingMode.setVisibility(View.GONE);
                llConstructionShift.setVisibility(View.VISIBLE);
                llEverydayPeriod.setVisibility(View.GONE);
                llConstructionPeriod.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                resetPriceInputs();
                tvMonth.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvMonth.setTextColor(getResources().getColor(R.color.colorWhite));
                requestParams.setWorkModel("3");
                ivPriceExplain.setVisibility(View.VISIBLE);
                recalculateTotalPrice();
                break;
            // Without both dates the hour mode is selected at once. With both dates it is refused
            // when daysBetween is below 6, so a span with daysBetween of 5 cannot use hours.
            case R.id.tv_hour://小时
                if (TextUtils.isEmpty(tvStartTime.getText().toString()) || TextUtils.isEmpty(tvEndTime.getText().toString())) {//未选完施工时间时直接选中
                    tvPriceUnit.setText("");
                    llRefuelingMode.setVisibility(View.VISIBLE);
                    llConstructionShift.setVisibility(View.GONE);
                    llEverydayPeriod.setVisibility(View.VISIBLE);
                    llConstructionPeriod.setVisibility(View.GONE);
                    llConstructionNumber.setVisibility(View.GONE);
                    resetPriceInputs();
                    tvHour.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                    tvHour.setTextColor(getResources().getColor(R.color.colorWhite));
                    requestParams.setWorkModel("1");
                    ivPriceExplain.setVisibility(View.VISIBLE);
                    recalculateTotalPrice();
                } else {
                    try {
                        if (CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) < 6) {
                            toastUtil.show("\u5f53\u65bd\u5de5\u65f6\u95f4\u5c0f\u4e8e7\u5929\u65f6\uff0c\u65bd\u5de5\u65b9\u5f0f\u65e0\u6cd5\u9009\u62e9\u5c0f\u65f6");
                            return;
                        }
                        tvPriceUnit.setText("");
                        llRefuelingMode.setVisibility(View.VISIBLE);
                        llConstructionShift.setVisibility(View.GONE);
                        llEverydayPeriod.setVisibility(View.VISIBLE);
                        llConstructionPeriod.setVisibility(View.GONE);
                        llConstructionNumber.setVisibility(View.GONE);
                        resetPriceInputs();
                        tvHour.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                        tvHour.setTextColor(getResources().getColor(R.color.colorWhite));
                        requestParams.setWorkModel("1");
                        ivPriceExplain.setVisibility(View.VISIBLE);
                        recalculateTotalPrice();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Square, cube and root modes share one layout: the quantity row and refueling row
            // show. Only the button and mode code, 6, 5 or 4, differ.
            case R.id.tv_square://平方
                tvPriceUnit.setText("");
                llRefuelingMode.setVisibility(View.VISIBLE);
                llConstructionShift.setVisibility(View.GONE);
                llEverydayPeriod.setVisibility(View.GONE);
                llConstructionPeriod.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.VISIBLE);
                tvNumberUnit.setText("");
                resetPriceInputs();
                tvSquare.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvSquare.setTextColor(getResources().getColor(R.color.colorWhite));
                requestParams.setWorkModel("6");
                ivPriceExplain.setVisibility(View.VISIBLE);
                recalculateTotalPrice();
                break;
            case R.id.tv_cube://立方
                tvPriceUnit.setText("");
                llRefuelingMode.setVisibility(View.VISIBLE);
                llConstructionShift.setVisibility(View.GONE);
                llEverydayPeriod.setVisibility(View.GONE);
                llConstructionPeriod.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.VISIBLE);
                tvNumberUnit.setText("");
                resetPriceInputs();
                tvCube.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvCube.setTextColor(getResources().getColor(R.color.colorWhite));
                requestParams.setWorkModel("5");
                ivPriceExplain.setVisibility(View.VISIBLE);
                recalculateTotalPrice();
                break;
            case R.id.tv_root://根
                tvPriceUnit.setText("");
                llRefuelingMode.setVisibility(View.VISIBLE);
                llConstructionShift.setVisibility(View.GONE);
                llEverydayPeriod.setVisibility(View.GONE);
                llConstructionPeriod.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.VISIBLE);
                tvNumberUnit.setText("");
                resetPriceInputs();
                tvRoot.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvRoot.setTextColor(getResources().getColor(R.color.colorWhite));
                requestParams.setWorkModel("4");
                ivPriceExplain.setVisibility(View.VISIBLE);
                recalculateTotalPrice();
                break;
            case R.id.tv_start_time://开始时间选择  开始时间要在总工期前
                showStartDatePicker();
                break;
            case R.id.tv_end_time:
                showEndDatePicker();
                break;
            // At the 4-hour floor a toast shows and the value stays. Comparing doubles with == is
            // exact here because every value reached from 4 in steps of 0.5 is exactly
            // representable.
            case R.id.iv_reduce_everyday_period://每日工期减少
                if (everydayPeriodHours == 4) {
                    toastUtil.show("\u6bcf\u65e5\u5de5\u671f\u4e0d\u80fd\u4f4e\u4e8e4\u5c0f\u65f6");
                } else {
                    everydayPeriodHours -= 0.5;
                }
                recalculateTotalPrice();
                tvEverydayPeriod.setText(everydayPeriodHours + "");
                break;
            // At 24 the break skips the recalculation and label refresh, since nothing changed.
            case R.id.iv_add_everyday_period://每日工期加
                if (everydayPeriodHours == 24) {
                    toastUtil.show("\u6bcf\u65e5\u5de5\u671f\u4e0d\u80fd\u9ad8\u4e8e24\u5c0f\u65f6");
                    break;
                } else {
                    everydayPeriodHours += 0.5;
                }
                recalculateTotalPrice();
                tvEverydayPeriod.setText(everydayPeriodHours + "");
                break;
            // With both dates set, the lower bound is the inclusive day count, for example
            // daysBetween 9 gives a minimum of 10. Without dates it only shows a toast and leaves
            // the value alone.
            case R.id.iv_reduce_construction_period://施工工期减少
                if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {//开始结束时间均不为空
                    try {
                        if (CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1 == constructionPeriod) {
                            //不能减少了
                            toastUtil.show("\u5355\u65e5\u65bd\u5de5\u5de5\u671f\u4e0d\u80fd\u4f4e\u4e8e1\u4e2a\u53f0\u73ed");
                        } else {
                            constructionPeriod--;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    toastUtil.show("\u65bd\u5de5\u5de5\u671f\u4e0d\u80fd\u4f4e\u4e8e1\u53f0\u73ed");
                }
                recalculateTotalPrice();
				tvConstructionPeriod.setText(constructionPeriod + "");
                break;
            // Upper bound is three shifts per day, so daysBetween 9 allows at most 30. Without
            // both dates the user is asked to pick them first.
            case R.id.iv_add_construction_period://施工工期加
                if (!TextUtils.isEmpty(tvStartTime.getText().toString()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {//开始结束时间均不为空
                    try {
                        if ((CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1) * 3 == constructionPeriod) {
                            //不能添加了
                            toastUtil.show("\u5355\u65e5\u65bd\u5de5\u5de5\u671f\u4e0d\u80fd\u8d85\u8fc73\u4e2a\u53f0\u73ed");
                            return;
                        } else {
                            constructionPeriod++;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    toastUtil.show("\u8bf7\u5148\u9009\u62e9\u65bd\u5de5\u65f6\u95f4");
                    return;
                }
                recalculateTotalPrice();
                tvConstructionPeriod.setText(constructionPeriod + "");
                break;
            // Floor of one machine; the label is refreshed either way.
            case R.id.iv_reduce_number://数量减少
                if (machineCount == 1) {
                    toastUtil.show("\u6570\u91cf\u4e0d\u80fd\u4f4e\u4e8e1\u53f0");
                } else {
                    machineCount--;
                }
                recalculateTotalPrice();
                tvNumber.setText(machineCount + "");
                break;
            case R.id.iv_add_number://数量加
                machineCount++;
                recalculateTotalPrice();
                tvNumber.setText(machineCount + "");
                break;
            // Models are fetched on the first tap for a category. After that the cached list opens
            // the dialog, or a toast shows when it is empty.
            case R.id.tv_tonnage://弹出吨位选择器
                if (modelsLoaded) {
                    if (machineModels.size() > 0) {
                        tonnageDialog.show();
                    } else {
                        toastUtil.show("");
                    }
                } else {
                    requestMachineModels();
                }
                break;
            // Same lazy pattern as the tonnage tap, for special specifications.
            case R.id.tv_specification://特殊规格
                if (specificationsLoaded) {
                    if (specificationFathers.size() > 0) {
                        specificationsDialog.show();
                    } else {
                        toastUtil.show("\u6682\u65e0\u7279\u6b8a\u89c4\u683c");
                    }
                } else {//没有获取到就再重新获取一次
                    requestSpecifications();
                }
                break;
            case R.id.tv_explain_order://说明框
                CommonUtils.startActivityWithAnim(getActivity(), AboutExplainOrderActivity.class);
                break;
            case R.id.tv_add_appointment://添加到购物车
                addToShoppingCart();
                break;
            case R.id.tv_immediate_appointment://实时约
                submitOrder();
                break;
            // A RESULT_OK return reloads the categories and so resets the whole form.
            case R.id.iv_more_type://更多的类型管理
                startActivityForResult(new Intent(getActivity(), MoreVehicleTypeActivity.class), VEHICLE_TYPE_REQUEST_CODE);
                getActivity().overridePendingTransition(R.anim.trans_vertical_enter, R.anim.activity_alpha_1_exit);
                break;
            // Builds the price-details screen from current state after checking that dates, mode
            // and price inputs are present. The extras hold the count, category name, model label,
            // mode code, a mode-dependent priceNumber, rent and transport.
            case R.id.tv_price_details:
                Intent intent = new Intent(getActivity(), HomepagePriceDetailsActivity.class);
                intent.putExtra("number", machineCount);//机械数量
                // The current tab index picks the category from chooseCateList, which this relies
                // on being loaded.
                intent.putExtra("type", chooseCateList.get(tlTab.getCurrentTab()).getName());//机械类型
                intent.putExtra("model", tvTonnage.getText().toString());//机械型号
                //价格明细
                if (TextUtils.isEmpty(tvStartTime.getText().toString()) || TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    toastUtil.show("\u8bf7\u9009\u62e9\u65bd\u5de5\u65f6\u95f4");
                    return;
                }
                if ("0".equals(requestParams.getWorkModel())) {
                    toastUtil.show("\u8bf7\u9009\u62e9\u65bd\u5de5\u65b9\u5f0f");
                    return;
                } else {
                    //施工方式
                    intent.putExtra("constructionMethod", requestParams.getWorkModel());
                }
                switch (requestParams.getWorkModel()) {
                    // Hour mode sends the hours per day and the inclusive day count of the chosen
                    // dates.
                    case "1":
                        //每日工作
                        intent.putExtra("hourNumber", everydayPeriodHours + "");
                        //总工期
                        try {
                            intent.putExtra("priceNumber", (CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1) + "");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "2"://天
                        //总工期
                        intent.putExtra("priceNumber", constructionPeriod + "");
                        break;
                    case "3"://月租
                        try {
                            //总工期
                            intent.putExtra("priceNumber", (CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1) + "");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "4"://根
                    case "5"://立方
                    case "6"://平方
                        //施工工程量
                        if (TextUtils.isEmpty(edtConstructionNumber.getText().toString().replace(".", ""))) {
                            toastUtil.show("");
                            return;
                        }
                        intent.putExtra("priceNumber", edtConstructionNumber.getText().toString());
                        break;
                }
                //租赁价格
                if (TextUtils.isEmpty(edtRentalPrice.getText().toString().replace(".", ""))) {
                    toastUtil.show("");
                    return;
                }
                //运输费用
                if (TextUtils.isEmpty(edtTransportationCost.getText().toString().replace(".", ""))) {
                    toastUtil.show("\u8bf7\u8f93\u5165\u8fd0\u8f93\u8d39\u7528");
                    return;
                }
                intent.putExtra("rentPrice", edtRentalPrice.getText().toString());
                intent.putExtra("transportationPrice", edtTransportationCost.getText().toString());
                CommonUtils.startActivityWithAnim(getActivity(), intent);
                break;
            case R.id.iv_price_explain://租赁价格说明
                // Both dialogs use the same layout with the cancel button and divider hidden.
                // Month mode and the other modes differ only in the content text.
                if (requestParams.getWorkModel().equals("3")) {
                    AnyLayer.with(getActivity())
                            .contentView(R.layout.layout_confirm_or_cancel)//弹出框布局
                            .backgroundColorRes(R.color.colorDialogBg)//设置蒙板颜色
                            .bindData(new LayerManager.IDataBinder() {
                                @Override
                                public void bind(final AnyLayer anyLayer) {
                                    TextView tvTitle = anyLayer.getView(R.id.tv_title);
                                    TextView tvContent = anyLayer.getView(R.id.tv_content);
                                    TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                                    anyLayer.getView(R.id.v_line).setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                                    tvTitle.setText("租赁价格说明");
                                    tvContent.setVisibility(View.VISIBLE);
                                    tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                                    tvContent.setText("");
                                    tvConfirm.setText("");
                                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            anyLayer.dismiss();
                                        }
                                    });
                                }
                            }).show();
                } else {
                    AnyLayer.with(getActivity())
                            .contentView(R.layout.layout_confirm_or_cancel)//弹出框布局
                            .backgroundColorRes(R.color.colorDialogBg)//设置蒙板颜色
                            .bindData(new LayerManager.IDataBinder() {
                                @Override
                                public void bind(final AnyLayer anyLayer) {
                                    TextView tvTitle = anyLayer.getView(R.id.tv_title);
                                    TextView tvContent = anyLayer.getView(R.id.tv_content);
                                    TextView tvCancel = anyLayer.getView(R.id.tv_cancel);
                                    anyLayer.getView(R.id.v_line).setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                                    tvTitle.setText("租赁价格说明");
                                    tvContent.setVisibility(View.VISIBLE);
                                    tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                                    tvContent.setText("请务必填写含税价格，且填写金额务必为含油价格，若选择工地加油，车主每天打卡时会填写实际加油金额，系统将自动减去油费");
                                    tvConfirm.setText("");
                                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            anyLayer.dismiss();
                                        }
                                    });
                                }
                            }).show();
                }
                break;
        }
    }

    /**
     * 重置输入框,去除选中
     */
    private void resetPriceInputs() {
        // Returns all six mode buttons to the unselected outline style and sets workModel back to
        // "0". It does not touch machineCount, everydayPeriodHours or constructionPeriod.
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
        requestParams.setWorkModel("0");//设置workModel
        //租赁价格说明
        ivPriceExplain.setVisibility(View.GONE);
        //清空
        edtConstructionNumber.setText("");//施工工程量框
        // Clearing these fields fires their watchers, which return early because the price fields
        // are now empty.
        edtRentalPrice.setText("");
        edtTransportationCost.setText("");
        tvTotalPrice.setText(CommonUtils.formatPriceSpan(""));//重置总费用
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address label falls back to the detailed address when the plain address is empty.
        // The stored values are then read back from the two labels, followed by coordinates and
        // region names.
        if (requestCode == ADDRESS_REQUEST_CODE && resultCode == Activity.RESULT_OK) {//地址返回
            tvAddress.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getStringExtra("address"))) {
                tvAddress.setText(data.getStringExtra("detailsAddress"));
            } else {
                tvAddress.setText(data.getStringExtra("address"));
            }
            tvDetailsAddress.setText(data.getStringExtra("detailsAddress"));
            requestParams.setWorkAddress(tvAddress.getText().toString());
            requestParams.setDetailAddress(tvDetailsAddress.getText().toString());
            requestParams.setLongitude(data.getStringExtra("longitude"));
            requestParams.setLatitude(data.getStringExtra("latitude"));
            requestParams.setProvince(data.getStringExtra("province"));
            requestParams.setCity(data.getStringExtra("city"));
            requestParams.setCounty(data.getStringExtra("area"));
        } else if (requestCode == PROJECT_REQUEST_CODE && resultCode == Activity.RESULT_OK) {//项目返回
            // The project name is shown, and its presence is what both submit paths check; the
            // project id goes into requestParams.
            tvProjectName.setText(data.getStringExtra("projectName"));
            requestParams.setProjectId(data.getStringExtra("projectId"));
        } else if (requestCode == VEHICLE_TYPE_REQUEST_CODE && resultCode == Activity.RESULT_OK) {//更多车型返回
            requestCategories();
        }
    }

    /**
     * 初始化型号选择对话框
     */
    private void initTonnageDialog() {
        // The adapter wraps machineModels directly, so requestMachineModels only needs to notify
        // it after refilling.
        tonnageAdapter = new MachineModelAdapter(getActivity(), machineModels);
        // The layer is built once and shown again on each open; the binder wires the grid and
        // confirm button.
        tonnageDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_select_tonnage)//弹出框布局
                .backgroundColorRes(R.color.colorDialogBg)//设置蒙板颜色
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        GridView gvTonnage = anyLayer.getView(R.id.gv_tonnage_list);
                        gvTonnage.setAdapter(tonnageAdapter);
                        gvTonnage.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                                // Tapping a grid item moves the highlight and remark only. The
                                // tonnage label changes when confirm is pressed.
                                selectedModelIndex = i;//选中的模型下标
                                tonnageAdapter.setSelectedPosition(selectedModelIndex);
                                //更新TextView
                                tvExplain.setText(machineModels.get(selectedModelIndex).getRemark());
                            }
                        });
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                anyLayer.dismiss();
                                tvTonnage.setText(machineModels.get(selectedModelIndex).getName());
                            }
                        });
                    }
                });
        // Looked up once after building so the remark can be set from outside the binder.
        tvExplain = tonnageDialog.getView(R.id.tv_explain);
    }

    /**
     * 初始化特殊规格选择框
     */
    private void initSpecificationsDialog() {
        specificationsAdapter = new SpecificationsAdapter(R.layout.item_specifications);
        specificationsDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_select_specifications)//弹出框布局
                .backgroundColorRes(R.color.colorDialogBg)//设置蒙板颜色
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        RecyclerView recyclerView = anyLayer.getView(R.id.rv_data);
                        recyclerView.setAdapter(specificationsAdapter);
                        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm rebuilds every tag from the adapter's selected names, so
                                // a repeat confirm replaces the old tags rather than adding to
                                // them.
                                flSpecification.removeAllViews();
                                //flowLayout中增加规格
                                for (int i = 0; i < specificationsAdapter.getNames().size(); i++) {
                                    TextView tvSpecificationTag = new TextView(getActivity());
                                    tvSpecificationTag.setText(specificationsAdapter.getNames().get(i));
                                    tvSpecificationTag.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                                    tvSpecificationTag.setTextColor(Color.parseColor("#FFFFFF"));
                                    tvSpecificationTag.setTextSize(12);//设置文字大小
                                    // Padding and margins are raw pixel values, so their on-screen
                                    // size depends on the device density.
                                    tvSpecificationTag.setPadding(15, 2, 15, 2);//设置内边距
                                    //布局
                                    FlowTagLayout.LayoutParams params = new FlowTagLayout.LayoutParams(FlowTagLayout.LayoutParams.WRAP_CONTENT, FlowTagLayout.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(0, 20, 15, 0);
                                    flSpecification.addView(tvSpecificationTag, params);
                                }
                                anyLayer.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * 弹出选择开工时间框
     */
    private void showStartDatePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        // The picker opens on today and can range from today to the chosen end date, or to today
        // plus 20 years when no end date is set yet.
        Calendar rangeStartDate = Calendar.getInstance();
        Calendar rangeEndDate = Calendar.getInstance();

        if (TextUtils.isEmpty(endYear)) {//没有选择结束时间，则最大选择时间为当前日期+20年
            rangeEndDate.set(Calendar.getInstance().get(Calendar.YEAR) + 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {//获取总工期的最后日期作为最大可选择的时间
            // Calendar months are zero-based, so the stored "MM" value is reduced by one; a stored
            // "03" becomes index 2.
            rangeEndDate.set(Integer.valueOf(endYear), Integer.valueOf(endMonth) - 1, Integer.valueOf(endDay));
        }
        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //初始化年月日
                SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                // In hour mode with an end date already chosen, a start with daysBetween below 6
                // is refused and the old start is kept.
                if ("1".equals(requestParams.getWorkModel()) && !TextUtils.isEmpty(tvEndTime.getText().toString())) {//按小时施工时检查施工天数
                    try {
                        if (CommonUtils.daysBetween(date, sdfDate.parse(endDate)) < 6) {
                            toastUtil.show("\u60a8\u5df2\u9009\u62e9\u5c0f\u65f6\u4e3a\u65bd\u5de5\u65b9\u5f0f\uff0c\u65bd\u5de5\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e7\u5929");
                        } else {
                            startYear = sdfYear.format(date);//年选择
                            startMonth = sdfMonth.format(date);
                            startDay = sdfDay.format(date);
                            tvStartTime.setText(sdfDate.format(date));//回显时间
                            startDate = sdfDate.format(date);
                            // Choosing a new start resets the shift count to the inclusive day
                            // count, overriding any manual change.
                            constructionPeriod = CommonUtils.daysBetween(date, sdfDate.parse(endDate)) + 1;
                            tvConstructionPeriod.setText(constructionPeriod + "");//施工工期
                            //刷新价格
                            recalculateTotalPrice();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    startYear = sdfYear.format(date);//年选择
                    startMonth = sdfMonth.format(date);
                    startDay = sdfDay.format(date);
                    tvStartTime.setText(sdfDate.format(date));//回显时间
                    startDate = sdfDate.format(date);

                    //施工工期
                    try {//开工时间选完以后，重新计算施工工期
                        // The shift count and total are updated only when an end date exists to
                        // measure against.
                        if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                            constructionPeriod = CommonUtils.daysBetween(date, sdfDate.parse(endDate)) + 1;
                            tvConstructionPeriod.setText(constructionPeriod + "");//施工工期
                            //刷新价格
                            recalculateTotalPrice();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("")
                .setSubmitText("")
                .setContentTextSize(18)
                .isCyclic(true)
                .isAlphaGradient(false)
                .setTitleColor(Color.BLACK)
                .setTitleText("\u8bf7\u9009\u62e9\u5f00\u5de5\u65f6\u95f4")//标题文字
                .setSubmitColor(Color.parseColor("#004581"))
                .setCancelColor(Color.parseColor("#004581"))
                .setTitleBgColor(Color.parseColor("#F5F5F5"))
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(rangeStartDate, rangeEndDate)
                .setLineSpacingMultiplier(2.0f)
                .setLunarCalendar(false)
                .isDialog(true)
                .build();
        // When the picker runs as a dialog its container is stretched to full width and pinned to
        // the bottom with a slide animation.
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
        pvTime.show();
    }

    /**
     * 弹出选择结束时间框
     */
    private void showEndDatePicker() {
        //控制时间范围
        Calendar selectedDate = Calendar.getInstance();
        // The earliest selectable end is the chosen start date, or today when none is chosen; the
        // latest is today plus 20 years.
        Calendar rangeStartDate = Calendar.getInstance();
        Calendar rangeEndDate = Calendar.getInstance();

        if (TextUtils.isEmpty(startYear)) {//没有选择开始时间，则最小选择时间为当前日期
            rangeStartDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            // Same zero-based month adjustment as in the start picker.
            rangeStartDate.set(Integer.valueOf(startYear), Integer.valueOf(startMonth) - 1, Integer.valueOf(startDay));
        }
        rangeEndDate.set(Calendar.getInstance().get(Calendar.YEAR) + 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                //初始化年月日
                SimpleDateFormat sdfYear = new SimpleDateFormat("yyyy");
                SimpleDateFormat sdfMonth = new SimpleDateFormat("MM");
                SimpleDateFormat sdfDay = new SimpleDateFormat("dd");
                SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd");
                // Mirrors the start picker: in hour mode a span with daysBetween below 6 is
                // refused and the previous end date stays.
                if ("1".equals(requestParams.getWorkModel()) && !TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    try {
                        if (CommonUtils.daysBetween((sdfDate.parse(startDate)), date) < 6) {
                            toastUtil.show("\u60a8\u5df2\u9009\u62e9\u5c0f\u65f6\u4e3a\u65bd\u5de5\u65b9\u5f0f\uff0c\u65bd\u5de5\u65f6\u95f4\u4e0d\u80fd\u5c0f\u4e8e7\u5929");
                        } else {
                            endYear = sdfYear.format(date);//年选择
                            endMonth = sdfMonth.format(date);
                            endDay = sdfDay.format(date);
                            tvEndTime.setText(sdfDate.format(date));//回显时间
                            endDate = sdfDate.format(date);
                            constructionPeriod = CommonUtils.daysBetween(sdfDate.parse(startDate), date) + 1;
                            tvConstructionPeriod.setText(constructionPeriod + "");//施工工期

                            //刷新价格
                            recalculateTotalPrice();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    endYear = sdfYear.format(date);//年选择
                    endMonth = sdfMonth.format(date);
                    endDay = sdfDay.format(date);
                    tvEndTime.setText(sdfDate.format(date));//回显时间
                    endDate = sdfDate.format(date);

                    //施工工期
                    try {//结束时间选完以后，重新计算施工工期
                        if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                            // Picking an end date resets the shift count to the inclusive days
                            // only when a start date exists.
                            constructionPeriod = CommonUtils.daysBetween(sdfDate.parse(startDate), date) + 1;
                            tvConstructionPeriod.setText(constructionPeriod + "");//施工工期
                            //刷新价格
                            recalculateTotalPrice();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("")
                .setSubmitText("")
                .setContentTextSize(18)
                .isCyclic(true)
                .isAlphaGradient(false)
                .setTitleColor(Color.BLACK)
                .setTitleText("\u8bf7\u9009\u62e9\u7ed3\u675f\u65f6\u95f4")//标题文字
                .setSubmitColor(Color.parseColor("#004581"))
                .setCancelColor(Color.parseColor("#004581"))
                .setTitleBgColor(Color.parseColor("#F5F5F5"))
                .setBgColor(Color.WHITE)
                .setDate(selectedDate)
                .setRangDate(rangeStartDate, rangeEndDate)
                .setLineSpacingMultiplier(2.0f)
                .setLunarCalendar(false)
                .isDialog(true)
                .build();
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
        pvTime.show();
    }

    /**
     * 重新计算总价格
     */
    private void recalculateTotalPrice() {
        // The total is left unchanged until both dates, both price fields and a pricing mode are
        // present.
        if (TextUtils.isEmpty(tvStartTime.getText().toString()) || TextUtils.isEmpty(tvEndTime.getText().toString()))
            return;
        if (TextUtils.isEmpty(edtRentalPrice.getText().toString().replace(".", ""))) return;//只输入小数点时同未输入
        if (TextUtils.isEmpty(edtTransportationCost.getText().toString().replace(".", ""))) return;
        if ("0".equals(requestParams.getWorkModel())) return;
        // Two fixed decimals are always shown, with no leading zero for values under one: 1234.5
        // becomes "1234.50" and 0.5 becomes ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        double rentPrice = Double.parseDouble(edtRentalPrice.getText().toString());//租赁价格
        double carriagePrice = Double.parseDouble(edtTransportationCost.getText().toString());//运输费用
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        int workDuration = 0;//施工时长
        try {
            // Inclusive day span of the chosen dates, shared by the hour and month formulas.
            workDuration = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1;//施工时间
        } catch (ParseException e) {
            e.printStackTrace();
        }
        switch (requestParams.getWorkModel()) {//施工方式	1:每日工作，2：按天，3：按月，4：按根，5：按立方，6：按平米
            case "1"://每日工作
                // Transport is charged twice per machine. For example rent 100, 8 hours, 10 days,
                // 2 machines and transport 50 give 100·8·10·2 + 50·2·2 = 16200, shown as
                // "16200.00".
                tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format(rentPrice * everydayPeriodHours * workDuration * machineCount + carriagePrice * 2 * machineCount)));
                break;
            case "2"://按天
                // Per-day pricing multiplies by the shift count, not the date span, so extra
                // shifts per day raise the total.
                tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format((rentPrice * constructionPeriod * machineCount + carriagePrice * 2 * machineCount))));
                break;
            case "3"://按月
                // Spans over 30 days bill whole months plus a daily share. 45 days with rent 3000,
                // one machine and transport 100 give 1·3000 + 3000/30·15 + 200 = 4700. A span of
                // 30 days or fewer bills one full month.
                if (workDuration > 30) {//按月加剩余天数计算
                    int month = workDuration / 30;
                    int day = workDuration % 30;
                    tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format((month * rentPrice * machineCount + rentPrice / 30 * day * machineCount + carriagePrice * 2 * machineCount))));
                } else {//不足一个月按一个月算
                    tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format((rentPrice * machineCount + carriagePrice * 2 * machineCount))));
                }
                break;
            case "4"://按根
            case "5"://按立方
            case "6"://按平米
                // Quantity modes also wait for a quantity that is more than a lone dot, then bill
                // rent times quantity per machine plus double transport.
                if (TextUtils.isEmpty(edtConstructionNumber.getText().toString().replace(".", ""))) return;
                double total = (Double.parseDouble(edtConstructionNumber.getText().toString()));//施工工程量
                tvTotalPrice.setText(CommonUtils.formatPriceSpan("" + df.format(rentPrice * total * machineCount + carriagePrice * 2 * machineCount)));
                break;
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_homepage;
    }

    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        // Only the refreshShoppingCartNum message is handled; it fetches the cart count again from
        // the server.
        if (eventBusBean.getMsg().equals("refreshShoppingCartNum")) {//更新购物车数量
            requestShoppingCartCount();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initViews so events stop reaching a destroyed
        // fragment.
        EventBus.getDefault().unregister(this);
    }
}
