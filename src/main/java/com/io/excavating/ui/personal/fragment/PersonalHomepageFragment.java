/*
 * Drives the personal-side home screen where a user configures one machinery rental order and
 * either adds it to the shopping cart or submits it as an order straight away. Categories come
 * from the server into a tab strip paired with a non-swipeable pager; picking a tab resets the
 * price, quantity and selection fields and marks tonnage models and special specifications as not
 * loaded, so each is fetched on its first tap for that category and then shown in a dialog built
 * once up front. Pricing-mode buttons write a work-model code into the shared MachineParams, and
 * updateTotalPrice, the price-details screen and both submit methods all read that code together
 * with the machine count, daily hours, shift count and the start and end date strings. initViews
 * builds the listeners, both dialogs and the pager adapter that later callbacks rely on, and
 * registers for EventBus messages that refresh the cart badge.
 */
package com.io.excavating.ui.personal.fragment;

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
import com.io.excavating.adapter.MachineModelAdapter;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.adapter.SpecificationsAdapter;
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
import com.io.excavating.ui.company.activity.ConfirmOrderActivity;
import com.io.excavating.ui.company.activity.HomepagePriceDetailsActivity;
import com.io.excavating.ui.company.activity.MoreVehicleTypeActivity;
import com.io.excavating.ui.company.activity.ShoppingCartActivity;
import com.io.excavating.ui.company.fragment.MechanicsSinglePictureFragment;
import com.io.excavating.ui.personal.activity.SelectAddressActivity;
import com.io.excavating.utils.CartAnimationHelper;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.FlowTagLayout;
import com.io.excavating.widgets.NoneSwipeViewPager;
import com.lzy.okgo.model.Response;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 个人端首页
 */
public class PersonalHomepageFragment extends BaseFragment {
    /**
     * When the work model is "3", the submit methods send shift "1" if this button is checked and
     * "2" otherwise.
     */
    @BindView(R.id.rb_construction_shift_one)
    RadioButton rbConstructionShiftOne;
    /**
     * For every work model other than "3", the submit methods send oil model "1" if this button is
     * checked and "2" otherwise.
     */
    @BindView(R.id.rb_refueling_mode_one)
    RadioButton rbRefuelingModeOne;
    /**
     * Quantity typed by the user for the per-unit work models "4", "5" and "6"; its text watcher
     * recomputes the total on every edit.
     */
    @BindView(R.id.edt_construction_number)
    EditText edtConstructionNumber;
    @BindView(R.id.tv_tonnage)
    TextView tvTonnage;
    @BindView(R.id.tv_specification)
    TextView tvSpecification;
    @BindView(R.id.tv_number_unit)
    TextView tvNumberUnit;
    /**
     * Cart badge, shown only while shoppingCartCount is above zero.
     */
    @BindView(R.id.tv_shopping_cart_num)
    TextView tvShoppingCartNum;
    @BindView(R.id.iv_picture)
    ImageView ivPicture;
    /**
     * Holds one tag view per chosen special specification; the submit methods use its child count
     * to tell whether any specification was chosen.
     */
    @BindView(R.id.fl_specification)
    FlowTagLayout flSpecification;
    /**
     * Shows machineCount; the plus and minus buttons rewrite it after each change.
     */
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    /**
     * Holds one picture fragment per category and is bound to tlTab by setViewPager in
     * loadCategories.
     */
    @BindView(R.id.nsvp)
    NoneSwipeViewPager nsvp;
    /**
     * The text of this view and of tvEndTime is used throughout as the "date chosen" test, while
     * startDate and endDate hold the same yyyy-MM-dd text for date arithmetic.
     */
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.edt_rental_price)
    EditText edtRentalPrice;
    @BindView(R.id.edt_transportation_cost)
    EditText edtTransportationCost;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_details_address)
    TextView tvDetailsAddress;
    /**
     * Has to be checked before either submit method sends anything.
     */
    @BindView(R.id.cb_explain_order)
    CheckBox cbExplainOrder;
    @BindView(R.id.iv_shopping_cart)
    ImageView ivShoppingCart;
    /**
     * Start point of the flying-image animation that runs after a successful add to cart.
     */
    @BindView(R.id.v_add)
    View vAdd;
    @BindView(R.id.tv_hour)
    TextView tvHour;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_month)
    TextView tvMonth;
    @BindView(R.id.v_placeholder_one)
    View vPlaceholderOne;
    @BindView(R.id.v_placeholder_two)
    View vPlaceholderTwo;
    @BindView(R.id.tv_square)
    TextView tvSquare;
    @BindView(R.id.tv_cube)
    TextView tvCube;
    /**
     * These rows are shown or hidden by the pricing-mode buttons, so that only the inputs the
     * chosen work model uses are visible.
     */
    @BindView(R.id.ll_construction_period)
    LinearLayout llConstructionPeriod;
    @BindView(R.id.ll_construction_shift)
    LinearLayout llConstructionShift;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.tv_price_unit)
    TextView tvPriceUnit;
    @BindView(R.id.ll_month_money)
    LinearLayout llMonthMoney;
    @BindView(R.id.ll_everyday_period)
    LinearLayout llEverydayPeriod;
    @BindView(R.id.ll_construction_number)
    LinearLayout llConstructionNumber;
    @BindView(R.id.ll_refueling_mode)
    LinearLayout llRefuelingMode;
    /**
     * Pricing-mode button for work model "4", shown when the category's price list contains code
     * 4.
     */
    @BindView(R.id.tv_root)
    TextView tvRoot;
    @BindView(R.id.rg_service_life)
    RadioGroup rgServiceLife;
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;
    @BindView(R.id.iv_price_explain)
    ImageView ivPriceExplain;
    @BindView(R.id.tv_everyday_period)
    TextView tvEverydayPeriod;
    @BindView(R.id.tv_construction_period)
    TextView tvConstructionPeriod;
    /**
     * Request codes that onActivityResult uses to tell the address result apart from the category
     * result.
     */
    private static final int requestSelectAddress = 101;
    private static final int requestMoreVehicleType = 102;
    /**
     * One request object reused across every submission; fields written by an earlier attempt stay
     * until overwritten, including by an attempt that stopped at a later validation step.
     */
    private MachineParams orderParams;
    private PagerFragmentAdapter categoryPagerAdapter;
    /**
     * cateList, cateNames and cateFragments are filled together in loadCategories, so index i in
     * each refers to the same category and to tab i.
     */
    private List<SelectedVehicleBean.ChooseCateListBean> cateList = new ArrayList<>();
    private List<String> cateNames = new ArrayList<>();
    private List<BaseFragment> cateFragments = new ArrayList<>();
    /**
     * Built once in initTonnageDialog and shown only after machineModels holds at least one entry.
     */
    private AnyLayer tonnageDialog;// 吨位弹窗
    /**
     * Taken from the tonnage dialog layout; shows the remark of the model at selectedModelIndex.
     */
    private TextView tvExplain;// 说明
    private MachineModelAdapter tonnageAdapter;
    /**
     * Shared by reference with tonnageAdapter, so loadMachineModels refills it in place and calls
     * notifyDataSetChanged instead of replacing the list.
     */
    private List<VehicleTypeBean.MachineModelListBean> machineModels = new ArrayList<>();
    /**
     * Index into machineModels of the highlighted model; reset to 0 whenever the category changes.
     */
    private int selectedModelIndex = 0;
    /**
     * Set true once the model list for the current cateId has arrived, even when that list is
     * empty, so later taps show the dialog or a toast without another request.
     */
    private boolean modelsLoaded = false;
    private AnyLayer specificationsDialog;// 特殊规格弹窗
    private SpecificationsAdapter specificationsAdapter;
    private List<VehicleSpecificationsBean.MachineFormatFatherListBean> specificationList = new ArrayList<>();
    /**
     * Same rule as modelsLoaded, for the special-specification list.
     */
    private boolean specificationsLoaded = false;
    /**
     * Number of machines, kept at 1 or more by the minus button and with no upper limit; every
     * price formula multiplies by it.
     */
    private int machineCount = 1;
    /**
     * Shift count for work model "2"; the date pickers set it to the inclusive day count and the
     * plus and minus buttons keep it between one and three shifts per day.
     */
    private int constructionPeriod = 1;// 单日施工工期
    /**
     * Hours per day for work model "1", moved in steps of 0.5 between 4 and 24; because multiples
     * of 0.5 are exact in a double, the == checks against 4 and 24 hit exactly.
     */
    private double everydayHours = 4;// 每日施工小时数
    /**
     * Badge value: replaced by the server count in loadShoppingCartCount and raised by one locally
     * after each successful add animation.
     */
    private int shoppingCartCount = 0;
    /**
     * Created on the first successful add to cart and reused afterwards.
     */
    private CartAnimationHelper cartFlyAnimator;
    /**
     * String form of the selected category's id; sent as cate_id when loading models and
     * specifications and copied into orderParams on submit.
     */
    private String cateId = null;
    /**
     * Dates as yyyy-MM-dd text, parsed whenever a day difference is needed; null until the
     * matching picker has been confirmed.
     */
    private String startDate = null;
    private String endDate = null;
    /**
     * Year, month and day parts of the chosen dates, with the month 1-based as formatted by "MM";
     * each picker uses the other date's parts to limit its range.
     */
    private String startYear = null;
    private String startMonth = null;
    private String startDay = null;
    private String endYear = null;
    private String endMonth = null;
    private String endDay = null;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_homepage;
    }

    @Override
    protected void initViews() {
        // 注册EventBus
        EventBus.getDefault().register(this);
        // Listeners are attached before any data arrives, so the text watchers also fire for the
        // programmatic clears done by resetPriceInputs.
        bindListeners();
        // Both dialogs are created here so that the load callbacks and click handlers can show
        // them and fill their adapters later.
        initTonnageDialog();
        initSpecificationsDialog();
        loadCategories();
        loadShoppingCartCount();
        // The adapter wraps cateFragments itself; loadCategories refills that list in place and
        // then calls notifyDataSetChanged.
        categoryPagerAdapter = new PagerFragmentAdapter(getChildFragmentManager(), cateFragments);
        nsvp.setAdapter(categoryPagerAdapter);
        orderParams = new MachineParams();
        // User id and token come from stored preferences with "" as the fallback when nothing is
        // stored.
        orderParams.setUserId(PrefsUtils.getString("userId", ""));
        orderParams.setToken(PrefsUtils.getString("userToken", ""));
        orderParams.setType("1");
        // 设置默认服务年限为1年
        orderParams.setUseYear("1");
        tvTotalPrice.setText(CommonUtils.formatPriceSpan(""));
    }

    private void bindListeners() {
        // Selecting tab i swaps the picture, shows the pricing modes of cateList[i] and puts the
        // form back to a blank state for that category.
        tlTab.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int i) {
                Glide.with(getActivity()).load(cateList.get(i).getPic()).into(ivPicture);
                showPriceFields(i);
                // The id is turned into a string by concatenating "" because the request
                // parameters and orderParams take strings.
                cateId = cateList.get(i).getId() + "";
                // Sets the work model back to "0", which blocks both totals and submission until a
                // pricing mode is tapped again for the new category.
                resetPriceInputs();
                tvPriceUnit.setText("");
                llRefuelingMode.setVisibility(View.GONE);
                llConstructionShift.setVisibility(View.GONE);
                llEverydayPeriod.setVisibility(View.GONE);
                llConstructionPeriod.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                tvTonnage.setText("");
                // Selection is moved back to the first model so the grid highlight and the remark
                // start from index 0 when the new list arrives.
                selectedModelIndex = 0;
                tonnageAdapter.setSelectedPosition(selectedModelIndex);
                flSpecification.removeAllViews();
                // Clearing both flags makes the next tonnage or specification tap fetch the lists
                // for the new cateId instead of reusing the old category's data.
                modelsLoaded = false;
                specificationsLoaded = false;
                tvTotalPrice.setText(CommonUtils.formatPriceSpan(""));
                // Clearing the year, month and day parts as well removes the range limits that
                // each date picker derives from the other date.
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
            public void onTabReselect(int i) {

            }
        });
        // Maps the three service-life buttons to useYear "1", "2" and "3"; any other checked id
        // leaves the previous value.
        rgServiceLife.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i) {
                    case R.id.rb_service_life_one:
                        orderParams.setUseYear("1");
                        break;
                    case R.id.rb_service_life_two:
                        orderParams.setUseYear("2");
                        break;
                    case R.id.rb_service_life_three:
                        orderParams.setUseYear("3");
                        break;
                }
            }
        });
        // All three watchers call updateTotalPrice after each edit; that method returns early
        // until every input it needs is present.
        edtConstructionNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                updateTotalPrice();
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
                updateTotalPrice();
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
                updateTotalPrice();
            }
        });
    }

    /**
     * Hides every pricing-mode button, then shows one button for each comma-separated code in the
     * category's price string, where codes 1 to 6 mean hour, day, month, root, cube and square.
     */
    private void showPriceFields(int position) {
        tvDay.setVisibility(View.GONE);
        tvMonth.setVisibility(View.GONE);
        tvHour.setVisibility(View.GONE);
        tvSquare.setVisibility(View.GONE);
        tvCube.setVisibility(View.GONE);
        tvRoot.setVisibility(View.GONE);
        // Example: price "2,3" gives two entries, so vPlaceholderOne stays visible,
        // vPlaceholderTwo is hidden, and the day and month buttons are shown.
        List<String> prices = Arrays.asList(
                cateList.get(position).getPrice().split(","));
        // With one code both placeholders are visible, with two one of them, and with three or
        // more neither.
        if (prices.size() == 1) {
            vPlaceholderOne.setVisibility(View.VISIBLE);
            vPlaceholderTwo.setVisibility(View.VISIBLE);
        } else if (prices.size() == 2) {
            vPlaceholderOne.setVisibility(View.VISIBLE);
            vPlaceholderTwo.setVisibility(View.GONE);
        } else {
            vPlaceholderOne.setVisibility(View.GONE);
            vPlaceholderTwo.setVisibility(View.GONE);
        }
        for (int i = 0; i < prices.size(); i++) {
            // Each entry goes through Integer.parseInt, so it has to be plain digits; codes
            // outside 1 to 6 show no button.
            switch (Integer.parseInt(prices.get(i))) {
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
     * 获取设备分类
     */
    private void loadCategories() {
        // Posts the stored user id and token; the DialogCallback is built with the host activity.
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        HttpHelper.post("https://api.lease.example/lease/MachineCategory/getChooseMachineCate", this, params, new DialogCallback<ResponseBean<SelectedVehicleBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<SelectedVehicleBean>> response) {
                // All three parallel lists are cleared and rebuilt together so that tab, fragment
                // and category indexes stay aligned.
                cateList.clear();
                cateNames.clear();
                cateFragments.clear();
                cateList.addAll(response.body().data.getChoose_cate_list());
                for (int i = 0; i < cateList.size(); i++) {
                    cateFragments.add(MechanicsSinglePictureFragment.newInstance(cateList.get(i).getPic()));
                    cateNames.add(cateList.get(i).getName());
                }
                // The adapter is told about the refilled fragment list before the tabs are bound
                // to the pager.
                categoryPagerAdapter.notifyDataSetChanged();
                // Setting the offscreen limit to the category count keeps every picture fragment
                // alive while tabs are switched.
                nsvp.setOffscreenPageLimit(cateList.size());
                String[] tabs = new String[cateNames.size()];
                // Tab titles are built from cateNames in the same order as the fragments.
                tlTab.setViewPager(nsvp, cateNames.toArray(tabs));
                // Selects the first category and repeats the per-category reset done in
                // onTabSelect; the date fields and the total text are left as they were.
                Glide.with(getActivity()).load(cateList.get(0).getPic()).into(ivPicture);
                tlTab.setCurrentTab(0);
                showPriceFields(0);
                cateId = cateList.get(0).getId() + "";
                resetPriceInputs();
                tvPriceUnit.setText("");
                llRefuelingMode.setVisibility(View.GONE);
                llConstructionShift.setVisibility(View.GONE);
                llEverydayPeriod.setVisibility(View.GONE);
                llConstructionPeriod.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                tvTonnage.setText("");
                selectedModelIndex = 0;
                tonnageAdapter.setSelectedPosition(selectedModelIndex);
                flSpecification.removeAllViews();
                modelsLoaded = false;
                specificationsLoaded = false;
            }
        });
    }

    /**
     * 根据设备分类id加载吨位列表
     */
    private void loadMachineModels() {
        // 获取选中的设备ID
        Map<String, String> params = new HashMap<>();
        // cateId has to be set before this request; it is set when categories load and on every
        // tab change.
        params.put("cate_id", cateId);
        HttpHelper.post("https://api.lease.example/general/Machine/getMachineModel", this, params, new DialogCallback<ResponseBean<VehicleTypeBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<VehicleTypeBean>> response) {
                // The flag is set before the list is filled, and it is set whatever size the list
                // has, so an empty result is remembered and not fetched again.
                List<VehicleTypeBean.MachineModelListBean> modelList = response.body().data.getMachine_model_list();
                modelsLoaded = true;
                machineModels.clear();
                machineModels.addAll(modelList);
                // Because tonnageAdapter holds machineModels itself, refilling the list and
                // calling notifyDataSetChanged is enough to redraw the grid.
                tonnageAdapter.notifyDataSetChanged();
                if (machineModels.size() > 0) {
                    // Shows the remark of the model at selectedModelIndex, which is 0 right after
                    // a category change, and then opens the dialog.
                    tvExplain.setText(machineModels.get(selectedModelIndex).getRemark());
                    tonnageDialog.show();
                } else {
                    toastUtil.showToast("");
                }
            }
        });
    }

    /**
     * 加载特殊规格列表
     */
    private void loadSpecifications() {
        Map<String, String> params = new HashMap<>();
        params.put("cate_id", cateId);
        HttpHelper.post("https://api.lease.example/general/Machine/getMachineFormat", this, params, new DialogCallback<ResponseBean<VehicleSpecificationsBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<VehicleSpecificationsBean>> response) {
                // Marks the list as loaded even if it is empty, so a later tap on the
                // specification field only shows the "暂无特殊规格" toast.
                specificationsLoaded = true;
                specificationList.clear();
                specificationList.addAll(response.body().data.getMachine_format_father_list());
                // Both adapter setters are given the same list object.
                specificationsAdapter.setNewData(specificationList);
                specificationsAdapter.setFormatList(specificationList);
                if (specificationList.size() > 0) {
                    specificationsDialog.show();
                } else {
                    toastUtil.showToast("暂无特殊规格");
                }
            }
        });
    }

    /**
     * 获取购物车数量
     */
    private void loadShoppingCartCount() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        HttpHelper.post("https://api.lease.example/lease/shopping/getShopNumber", this, params, new DialogCallback<ResponseBean<ShoppingCartNumberBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<ShoppingCartNumberBean>> response) {
                // The server count replaces the local one, so increments made after earlier
                // animations are corrected here.
                shoppingCartCount = response.body().data.getShop_count();
                // A count of zero or less hides the badge instead of showing "0".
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
     * 提交预约
     */
    private void submitAppointment() {
        // Only users whose stored review status is 1 may add to the cart; everyone else gets a
        // toast and nothing is sent.
        if (((UserInfoBean) PrefsUtils.getObject("userInfo")).getReview_status() != 1) {
            toastUtil.showToast("请实名认证通过后重试");
            return;
        }
        // 设备大分类ID
        orderParams.setCateId(cateId);
        // Both selectors have to have been fetched for the current category, so the user must have
        // opened the tonnage and the specification field since the last category change.
        if (!modelsLoaded) {
            toastUtil.showToast("");
            return;
        }
        if (!specificationsLoaded) {
            toastUtil.showToast("");
            return;
        }
        // When the category has models, a name must have been confirmed into tvTonnage and the id
        // at selectedModelIndex is sent; a category without models sends type id "0".
        if (machineModels.size() > 0) {
            if (TextUtils.isEmpty(tvTonnage.getText().toString())) {
                toastUtil.showToast("");
                return;
            } else {
                orderParams.setTypeId(machineModels.get(selectedModelIndex).getId() + "");
            }
        } else {
            orderParams.setTypeId("0");
        }
        // When the category has specifications, at least one confirmed tag must exist in
        // flSpecification; the ids come from the adapter, joined by CommonUtils.joinStrings.
        if (specificationList.size() > 0) {
            if (flSpecification.getChildCount() == 0) {
                toastUtil.showToast("");
                return;
            } else {
                orderParams.setSpecialType(CommonUtils.joinStrings(specificationsAdapter.getIds()));
            }
        } else {
            orderParams.setSpecialType("");
        }
        orderParams.setNumber(machineCount + "");
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            toastUtil.showToast("请选择开工时间");
            return;
        } else {
            orderParams.setWorkStartTime(tvStartTime.getText().toString());
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            toastUtil.showToast("请选择结束时间");
            return;
        } else {
            orderParams.setWorkEndTime(tvEndTime.getText().toString());
        }
        // "0" is the value resetPriceInputs writes, meaning no pricing mode has been tapped yet.
        if ("0".equals(orderParams.getWorkModel())) {
            toastUtil.showToast("请选择施工方式");
            return;
        }
        // Month mode ("3") sends a shift choice and every other mode sends a refueling choice,
        // matching which row the pricing buttons make visible.
        if (orderParams.getWorkModel().equals("3")) {
            if (rbConstructionShiftOne.isChecked()) {
                orderParams.setWorkShift("1");
            } else {
                orderParams.setWorkShift("2");
            }
        } else {
            if (rbRefuelingModeOne.isChecked()) {
                orderParams.setOilModel("1");
            } else {
                orderParams.setOilModel("2");
            }
        }
        // Duration depends on the mode: "1" sends the daily hours (for example "4.5"), "2" the
        // shift count, "3" the inclusive day count, and "4" to "6" the typed quantity.
        switch (orderParams.getWorkModel()) {
            case "1":
                orderParams.setWorkDuration(everydayHours + "");
                break;
            case "2":
                orderParams.setWorkDuration(constructionPeriod + "");
                break;
            case "3":
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The day difference plus one counts both ends, so a daysBetween result of 9
                    // sends "10"; if parsing fails the trace is printed and the previous duration
                    // stays in orderParams.
                    int day = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1;
                    orderParams.setWorkDuration(day + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "4":
            case "5":
            case "6":
                if (TextUtils.isEmpty(edtConstructionNumber.getText().toString())) {
                    toastUtil.showToast("");
                    return;
                } else {
                    orderParams.setWorkDuration(edtConstructionNumber.getText().toString());
                }
                break;
        }
        // The rental and transport prices are sent as typed, without the lone-dot test that
        // updateTotalPrice uses.
        if (TextUtils.isEmpty(edtRentalPrice.getText().toString())) {
            toastUtil.showToast("");
            return;
        } else {
            orderParams.setRentalPrice(edtRentalPrice.getText().toString());
        }
        if (TextUtils.isEmpty(edtTransportationCost.getText().toString())) {
            toastUtil.showToast("请输入运输费用");
            return;
        } else {
            orderParams.setTransportPrice(edtTransportationCost.getText().toString());
        }
        // The address check looks at the displayed detail address; orderParams received the
        // address fields earlier, in onActivityResult.
        if (TextUtils.isEmpty(tvDetailsAddress.getText().toString())) {
            toastUtil.showToast("请选择施工地点");
            return;
        }
        if (!cbExplainOrder.isChecked()) {
            toastUtil.showToast("请阅读并同意《租赁下单说明》");
            return;
        }
        // 加入购物车
        HttpHelper.post("https://api.lease.example/lease/shopping/addShopping", this, orderParams.toMap(), new DialogCallback<BaseResponseBean>(getActivity()) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 is success, 102 opens the token-expired dialog, and any other status
                // shows the server's info text.
                switch (response.body().status) {
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                    case 1:
                        // A new image view is made on each success, but the animation helper is
                        // built only on the first success and keeps the image it was given then.
                        ImageView imageView = new ImageView(getActivity());
                        imageView.setImageResource(R.drawable.icon_excavating_machinery);
                        if (cartFlyAnimator == null) {
                            cartFlyAnimator = new CartAnimationHelper(getActivity(), vAdd, ivShoppingCart, imageView);
                        }
                        cartFlyAnimator.startAnimation(new CartAnimationHelper.AnimationEndListener() {
                            @Override
                            public void onAnimationEnd() {
                                // The badge is revealed and the local count raised only when the
                                // fly animation ends, so the number changes once the image arrives
                                // at the cart.
                                tvShoppingCartNum.setVisibility(View.VISIBLE);
                                shoppingCartCount++;
                                tvShoppingCartNum.setText(shoppingCartCount + "");
                            }
                        });
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                }
            }
        });
    }

    /**
     * 提交立即预约
     */
    private void submitImmediateAppointment() {
        // Same review-status gate as submitAppointment; the validation chain that follows is the
        // same step for step, and only the endpoint and the success handling differ.
        if (((UserInfoBean) PrefsUtils.getObject("userInfo")).getReview_status() != 1) {
            toastUtil.showToast("请实名认证通过后重试");
            return;
        }
        // 设备大分类ID
        orderParams.setCateId(cateId);
        if (!modelsLoaded) {
            toastUtil.showToast("");
            return;
        }
        if (!specificationsLoaded) {
            toastUtil.showToast("");
            return;
        }
        // Model and specification rules match submitAppointment: a confirmed choice is required
        // only when the category offers any.
        if (machineModels.size() > 0) {
            if (TextUtils.isEmpty(tvTonnage.getText().toString())) {
                toastUtil.showToast("");
                return;
            } else {
                orderParams.setTypeId(machineModels.get(selectedModelIndex).getId() + "");
            }
        } else {
            orderParams.setTypeId("0");
        }
        if (specificationList.size() > 0) {
            if (flSpecification.getChildCount() == 0) {
                toastUtil.showToast("");
                return;
            } else {
                orderParams.setSpecialType(CommonUtils.joinStrings(specificationsAdapter.getIds()));
            }
        } else {
            orderParams.setSpecialType("");
        }
        orderParams.setNumber(machineCount + "");
        if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
            toastUtil.showToast("请选择开工时间");
            return;
        } else {
            orderParams.setWorkStartTime(tvStartTime.getText().toString());
        }
        if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
            toastUtil.showToast("请选择结束时间");
            return;
        } else {
            orderParams.setWorkEndTime(tvEndTime.getText().toString());
        }
        if ("0".equals(orderParams.getWorkModel())) {
            toastUtil.showToast("请选择施工方式");
            return;
        }
        if (orderParams.getWorkModel().equals("3")) {
            if (rbConstructionShiftOne.isChecked()) {
                orderParams.setWorkShift("1");
            } else {
                orderParams.setWorkShift("2");
            }
        } else {
            if (rbRefuelingModeOne.isChecked()) {
                orderParams.setOilModel("1");
            } else {
                orderParams.setOilModel("2");
            }
        }
        // Duration is derived per work model exactly as in submitAppointment.
        switch (orderParams.getWorkModel()) {
            case "1":
                orderParams.setWorkDuration(everydayHours + "");
                break;
            case "2":
                orderParams.setWorkDuration(constructionPeriod + "");
                break;
            case "3":
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // Inclusive day count, for example a daysBetween result of 29 sends "30".
                    int day = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1;
                    orderParams.setWorkDuration(day + "");
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case "4":
            case "5":
            case "6":
                if (TextUtils.isEmpty(edtConstructionNumber.getText().toString())) {
                    toastUtil.showToast("");
                    return;
                } else {
                    orderParams.setWorkDuration(edtConstructionNumber.getText().toString());
                }
                break;
        }
        if (TextUtils.isEmpty(edtRentalPrice.getText().toString())) {
            toastUtil.showToast("");
            return;
        } else {
            orderParams.setRentalPrice(edtRentalPrice.getText().toString());
        }
        if (TextUtils.isEmpty(edtTransportationCost.getText().toString())) {
            toastUtil.showToast("请输入运输费用");
            return;
        } else {
            orderParams.setTransportPrice(edtTransportationCost.getText().toString());
        }
        if (TextUtils.isEmpty(tvDetailsAddress.getText().toString())) {
            toastUtil.showToast("请选择施工地点");
            return;
        }
        if (!cbExplainOrder.isChecked()) {
            toastUtil.showToast("请阅读并同意《租赁下单说明》");
            return;
        }
        // 提交预约
        HttpHelper.post("https://api.lease.example/lease/Order/addOrder", this, orderParams.toMap(), new DialogCallback<ResponseBean<ImmediateAppointmentBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<ImmediateAppointmentBean>> response) {
                // The returned order data is handed to ConfirmOrderActivity with sourceFrom
                // "homepage" and tag 0, and no status check is made here.
                ImmediateAppointmentBean.OrderDataBean orderData = response.body().data.getOrder_data();
                Intent intent = new Intent(getActivity(), ConfirmOrderActivity.class);
                intent.putExtra("orderData", orderData);
                intent.putExtra("sourceFrom", "homepage");
                intent.putExtra("tag", 0);
                CommonUtils.startActivityWithAnim(getActivity(), intent);
            }
        });
    }

    /**
     * 重置计价方式布局
     */
    private void resetPriceInputs() {
        // Puts every pricing-mode button back to the outline style; the pricing-mode click cases
        // call this first and then restyle the chosen button, so exactly one shows as selected.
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
        // The work model is set to "0" before the text fields are cleared, so the watcher calls
        // raised by those clears return at the "0" check instead of computing with the old mode.
        orderParams.setWorkModel("0");
        ivPriceExplain.setVisibility(View.GONE);
        // Clearing these fields fires their text watchers, which is why the order of the previous
        // step matters.
        edtConstructionNumber.setText("");
        edtRentalPrice.setText("");
        edtTransportationCost.setText("");
        // The total is blanked explicitly because every watcher call above returns early without
        // writing it.
        tvTotalPrice.setText(CommonUtils.formatPriceSpan(""));
    }

    /**
     * 计算并显示总计金额
     */
    private void updateTotalPrice() {
        // The total is computed only once both dates, both prices and a work model are present;
        // otherwise the previous display is left untouched.
        if (TextUtils.isEmpty(tvStartTime.getText().toString()) ||
                TextUtils.isEmpty(tvEndTime.getText().toString())) {
            return;
        }
        // Removing dots before the empty test treats an input of only "." as empty, so parseDouble
        // is not given a lone dot.
        if (TextUtils.isEmpty(edtRentalPrice.getText().toString().replace(".", ""))) {//只输入小数点时同未输入
            return;
        }
        if (TextUtils.isEmpty(edtTransportationCost.getText().toString().replace(".", ""))) {
            return;
        }
        if ("0".equals(orderParams.getWorkModel())) {
            return;
        }
        // "#.00" always shows two decimals and drops a zero integer part, so 0.5 is shown as
        // ".50".
        DecimalFormat df = new DecimalFormat("#.00");
        double rentPrice = Double.parseDouble(edtRentalPrice.getText().toString());
        double transportationPrice = Double.parseDouble(edtTransportationCost.getText().toString());
        int priceNumber = 0;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // priceNumber is the inclusive day count, for example 9 days apart gives 10; it stays
            // 0 if a date fails to parse.
            priceNumber = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // In every mode transport is counted twice per machine. Mode "1" example: rent 100, 4
        // hours, 10 days, 2 machines, transport 50 gives 100*4*10*2 + 50*2*2 = 8200.00.
        switch (orderParams.getWorkModel()) {
            case "1":
                tvTotalPrice.setText(CommonUtils.formatPriceSpan((df.format(rentPrice * everydayHours * (double) priceNumber * machineCount +
                        transportationPrice * 2 * machineCount) + "")));
                break;
            // Mode "2" uses the shift count instead of the day count, for example rent 100, 5
            // shifts, 1 machine, transport 50 gives 500 + 100 = 600.00.
            case "2":
                tvTotalPrice.setText(CommonUtils.formatPriceSpan((df.format(rentPrice * constructionPeriod * machineCount +
                        transportationPrice * 2 * machineCount) + "")));
                break;
            case "3":
                // Month mode charges whole 30-day months plus a pro-rated remainder, for example
                // 45 days at rent 3000, 1 machine, transport 200 gives 3000 + 100*15 + 400 =
                // 4900.00.
                if (priceNumber > 30) {
                    int month = priceNumber / 30;
                    int day = priceNumber % 30;
                    tvTotalPrice.setText(CommonUtils.formatPriceSpan((df.format(rentPrice * month * machineCount +
                            (rentPrice / (double) 30) * day * machineCount + transportationPrice * 2 * machineCount) + "")));
                } else {
                    // Spans of 30 days or fewer are charged as one full month per machine, so 30
                    // days and 5 days cost the same.
                    tvTotalPrice.setText(CommonUtils.formatPriceSpan((df.format(rentPrice * machineCount + transportationPrice * 2 * machineCount) + "")));
                }
                break;
            case "4":
            case "5":
            case "6":
                // Per-unit modes also need a usable quantity, for example rent 20, quantity 50, 2
                // machines, transport 100 gives 2000 + 400 = 2400.00.
                if (TextUtils.isEmpty(edtConstructionNumber.getText().toString().replace(".", ""))) {
                    return;
                }
                double constructionNumber = Double.parseDouble(edtConstructionNumber.getText().toString());
                tvTotalPrice.setText(CommonUtils.formatPriceSpan(df.format(rentPrice * constructionNumber * machineCount + transportationPrice * 2 * machineCount) + ""));
                break;
        }
    }

    @OnClick({R.id.iv_more_type, R.id.tv_end_time, R.id.tv_start_time, R.id.tv_immediate_appointment, R.id.iv_shopping_cart,
            R.id.tv_hour, R.id.tv_day, R.id.tv_month, R.id.iv_reduce_number, R.id.iv_add_number, R.id.tv_add_appointment,
            R.id.tv_specification, R.id.iv_add_construction_period, R.id.iv_reduce_construction_period, R.id.tv_square, R.id.tv_cube,
            R.id.ll_select_address, R.id.tv_root, R.id.tv_explain_order, R.id.iv_price_explain, R.id.iv_add_everyday_period, R.id.iv_reduce_everyday_period,
            R.id.tv_price_details,  R.id.tv_tonnage})
    public void onViewClicked(View view) {
        // Each click makes its own date format and reads the stored user info again.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        switch (view.getId()) {
            case R.id.iv_more_type:// 更多品类
                // A confirmed result comes back under requestMoreVehicleType, and onActivityResult
                // then reloads the categories.
                startActivityForResult(new Intent(getActivity(), MoreVehicleTypeActivity.class), requestMoreVehicleType);
                getActivity().overridePendingTransition(R.anim.trans_vertical_enter, R.anim.activity_alpha_1_exit);
                break;
            case R.id.tv_start_time:// 开工时间
                showStartTimePicker();
                break;
            case R.id.tv_end_time:// 结束时间
                showEndTimePicker();
                break;
            case R.id.ll_select_address:// 地址
                // Returns the chosen address through onActivityResult under requestSelectAddress.
                startActivityForResult(new Intent(getActivity(), SelectAddressActivity.class), requestSelectAddress);
                getActivity().overridePendingTransition(R.anim.trans_vertical_enter, R.anim.activity_alpha_1_exit);
                break;
            case R.id.tv_explain_order:// 下单说明
                CommonUtils.startActivityWithAnim(getActivity(), AboutExplainOrderActivity.class);
                break;
            case R.id.iv_shopping_cart:// 购物车
                // Opening the cart uses the same review-status gate as the submit methods.
                if (userInfo.getReview_status() != 1) {
                    toastUtil.showToast("请实名认证通过后重试");
                    return;
                }
                Intent intent = new Intent(getActivity(), ShoppingCartActivity.class);
                intent.putExtra("tag", 0);
                CommonUtils.startActivityWithAnim(getActivity(), intent);
                break;
            case R.id.tv_immediate_appointment:// 立即预约
                submitImmediateAppointment();
                break;
            case R.id.tv_add_appointment:// 提交预约
                submitAppointment();
                break;
            case R.id.tv_price_details:// 费用明细
                // The count, category name and tonnage are put into the intent before validation;
                // a failed check returns before the activity starts, so those extras are simply
                // dropped.
                Intent i = new Intent(getActivity(), HomepagePriceDetailsActivity.class);
                i.putExtra("number", machineCount);
                // The category name is looked up by the current tab index, which lines up with
                // cateList.
                i.putExtra("type", cateList.get(tlTab.getCurrentTab()).getName());
                i.putExtra("model", tvTonnage.getText().toString());
                if (TextUtils.isEmpty(tvStartTime.getText().toString()) ||
                        TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    toastUtil.showToast("请选择施工时间");
                    return;
                }
                if ("0".equals(orderParams.getWorkModel())) {
                    toastUtil.showToast("请选择施工方式");
                    return;
                }
                i.putExtra("constructionMethod", orderParams.getWorkModel());
                // Passes the quantity for the chosen mode as priceNumber; hour mode also passes
                // hourNumber, and month mode passes the inclusive day count.
                switch (orderParams.getWorkModel()) {
                    case "1":
                        i.putExtra("hourNumber", everydayHours + "");
                        try {
                            int day = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1;
                            i.putExtra("priceNumber", day + "");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "2":
                        i.putExtra("priceNumber", constructionPeriod + "");
                        break;
                    case "3":
                        try {
                            int day = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate)) + 1;
                            i.putExtra("priceNumber", day + "");
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "4":
                    case "5":
                    case "6":
                        if (TextUtils.isEmpty(edtConstructionNumber.getText().toString().replace(".", ""))) {
                            toastUtil.showToast("");
                            return;
                        } else {
                            i.putExtra("priceNumber", edtConstructionNumber.getText().toString());
                        }
                        break;
                }
                // Same lone-dot test as updateTotalPrice, so the details screen is opened only
                // when the total could be computed.
                if (TextUtils.isEmpty(edtRentalPrice.getText().toString().replace(".", ""))) {
                    toastUtil.showToast("");
                    return;
                }
                if (TextUtils.isEmpty(edtTransportationCost.getText().toString().replace(".", ""))) {
                    toastUtil.showToast("请输入运输费用");
                    return;
                }
                i.putExtra("rentPrice", edtRentalPrice.getText().toString());
                i.putExtra("transportationPrice", edtTransportationCost.getText().toString());
                CommonUtils.startActivityWithAnim(getActivity(), i);
                break;
            case R.id.tv_tonnage:// 吨位
                // The first tap for a category fetches the models, and the fetch opens the dialog
                // itself when any exist; later taps reuse the loaded list.
                if (modelsLoaded) {
                    if (machineModels.size() > 0) {
                        tonnageDialog.show();
                    } else {
                        toastUtil.showToast("");
                    }
                } else {
                    loadMachineModels();
                }
                break;
            case R.id.tv_specification:// 特殊规格
                // Same lazy pattern as the tonnage field, for the special specifications.
                if (specificationsLoaded) {
                    if (specificationList.size() > 0) {
                        specificationsDialog.show();
                    } else {
                        toastUtil.showToast("暂无特殊规格");
                    }
                } else {
                    loadSpecifications();
                }
                break;
            case R.id.iv_reduce_number:// 设备数量减
                // Count stays at 1 or more; the total and label are refreshed even when the toast
                // is shown.
                if (machineCount == 1) {
                    toastUtil.showToast("数量不能低于1台");
                } else {
                    machineCount--;
                }
                updateTotalPrice();
                tvNumber.setText(machineCount + "");
                break;
            case R.id.iv_add_number:// 设备数量加
                machineCount++;
                updateTotalPrice();
                tvNumber.setText(machineCount + "");
                break;
            case R.id.iv_reduce_everyday_period:// 每日施工小时减
                // Lower bound of 4 hours; example: 4.5 goes to 4.0 and the label reads "4.0", as
                // concatenating a double prints it.
                if (everydayHours == 4) {
                    toastUtil.showToast("每日工期不能低于4小时");
                } else {
                    everydayHours -= 0.5;
                }
                updateTotalPrice();
                tvEverydayPeriod.setText(everydayHours + "");
                break;
            case R.id.iv_add_everyday_period:// 每日施工小时加
                // Upper bound of 24 hours; unlike the minus case, the total and label are
                // refreshed only when the value actually changes.
                if (everydayHours == 24) {
                    toastUtil.showToast("每日工期不能高于24小时");
                } else {
                    everydayHours += 0.5;
                    updateTotalPrice();
                    tvEverydayPeriod.setText(everydayHours + "");
                }
                break;
            case R.id.iv_reduce_construction_period:// 施工工期减
                // Shifts can only be changed once both dates exist, because the limits depend on
                // the span.
                if (!TextUtils.isEmpty(tvStartTime.getText().toString()) &&
                        !TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    try {
                        int days = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate));
                        // Lower limit is one shift per day: a span with daysBetween 4 (five days)
                        // stops at 5.
                        if (days + 1 == constructionPeriod) {
                            toastUtil.showToast("单日施工工期不能低于1个台班");
                        } else {
                            constructionPeriod--;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Without both dates only the toast is shown; the total and label are still
                    // refreshed with the unchanged value.
                    toastUtil.showToast("施工工期不能低于1台班");
                }
                updateTotalPrice();
                tvConstructionPeriod.setText(constructionPeriod + "");
                break;
            case R.id.iv_add_construction_period:// 施工工期加
                if (!TextUtils.isEmpty(tvStartTime.getText().toString()) &&
                        !TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    try {
                        int days = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate));
                        // Upper limit is three shifts per day: a five-day span stops at 15.
                        if ((days + 1) * 3 == constructionPeriod) {
                            toastUtil.showToast("单日施工工期不能超过3个台班");
                        } else {
                            constructionPeriod++;
                            updateTotalPrice();
                            tvConstructionPeriod.setText(constructionPeriod + "");
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    toastUtil.showToast("请先选择施工时间");
                }
                break;
            case R.id.tv_hour:// 小时
                // Hour mode can be chosen before dates exist; the date pickers then enforce the
                // seven-day minimum.
                if (TextUtils.isEmpty(tvStartTime.getText().toString()) ||
                        TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    tvPriceUnit.setText("");
                    llRefuelingMode.setVisibility(View.VISIBLE);
                    llConstructionShift.setVisibility(View.GONE);
                    llEverydayPeriod.setVisibility(View.VISIBLE);
                    llConstructionPeriod.setVisibility(View.GONE);
                    llConstructionNumber.setVisibility(View.GONE);
                    // resetPriceInputs has to run before the highlight and the mode code are set,
                    // because it restores every outline and writes work model "0".
                    resetPriceInputs();
                    tvHour.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                    tvHour.setTextColor(getResources().getColor(R.color.colorWhite));
                    orderParams.setWorkModel("1");
                    ivPriceExplain.setVisibility(View.VISIBLE);
                    updateTotalPrice();
                } else {
                    try {
                        int dateNumber = CommonUtils.daysBetween(sdf.parse(startDate), sdf.parse(endDate));
                        // With dates chosen, hour mode needs daysBetween of at least 6, which is
                        // seven days counted inclusively; for example six days is refused.
                        if (dateNumber < 6) {
                            toastUtil.showToast("当施工时间小于7天时，施工方式无法选择小时");
                        } else {
                            tvPriceUnit.setText("");
                            llRefuelingMode.setVisibility(View.VISIBLE);
                            llConstructionShift.setVisibility(View.GONE);
                            llEverydayPeriod.setVisibility(View.VISIBLE);
                            llConstructionPeriod.setVisibility(View.GONE);
                            llConstructionNumber.setVisibility(View.GONE);
                            resetPriceInputs();
                            tvHour.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                            tvHour.setTextColor(getResources().getColor(R.color.colorWhite));
                            orderParams.setWorkModel("1");
                            ivPriceExplain.setVisibility(View.VISIBLE);
                            updateTotalPrice();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                break;
            // Day mode ("2") shows the refueling choice and the shift-count row and prices by
            // shifts.
            case R.id.tv_day:// 天
                tvPriceUnit.setText("");
                llRefuelingMode.setVisibility(View.VISIBLE);
                llConstructionShift.setVisibility(View.GONE);
                llEverydayPeriod.setVisibility(View.GONE);
                llConstructionPeriod.setVisibility(View.VISIBLE);
                llConstructionNumber.setVisibility(View.GONE);
                resetPriceInputs();
                tvDay.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvDay.setTextColor(getResources().getColor(R.color.colorWhite));
                orderParams.setWorkModel("2");
                ivPriceExplain.setVisibility(View.VISIBLE);
                updateTotalPrice();
                break;
            // Month mode ("3") shows the shift choice instead of the refueling choice, matching
            // the branch the submit methods take for "3".
            case R.id.tv_month:// 月
                tvPriceUnit.setText("");
                llRefuelingMode.setVisibility(View.GONE);
                llConstructionShift.setVisibility(View.VISIBLE);
                llEverydayPeriod.setVisibility(View.GONE);
                llConstructionPeriod.setVisibility(View.GONE);
                llConstructionNumber.setVisibility(View.GONE);
                resetPriceInputs();
                tvMonth.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvMonth.setTextColor(getResources().getColor(R.color.colorWhite));
                orderParams.setWorkModel("3");
                ivPriceExplain.setVisibility(View.VISIBLE);
                updateTotalPrice();
                break;
            // Root, cube and square share the quantity row and differ only in their codes: root is
            // "4", cube "5" and square "6", the same codes showPriceFields reads.
            case R.id.tv_root:// 根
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
                orderParams.setWorkModel("4");
                ivPriceExplain.setVisibility(View.VISIBLE);
                updateTotalPrice();
                break;
            case R.id.tv_square:// 平方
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
                orderParams.setWorkModel("6");
                ivPriceExplain.setVisibility(View.VISIBLE);
                updateTotalPrice();
                break;
            case R.id.tv_cube:// 立方米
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
                orderParams.setWorkModel("5");
                ivPriceExplain.setVisibility(View.VISIBLE);
                updateTotalPrice();
                break;
            case R.id.iv_price_explain:// 计价说明
                // Both branches build the same one-button dialog from layout_confirm_or_cancel
                // with the cancel button and divider hidden; only the content text differs between
                // month mode and the other modes.
                if (orderParams.getWorkModel().equals("3")) {// 月
                    AnyLayer.with(getActivity())
                            .contentView(R.layout.layout_confirm_or_cancel)
                            .backgroundColorRes(R.color.colorDialogBg)
                            .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                                @Override
                                public void bind(final AnyLayer layer) {
                                    TextView tvTitle = layer.getView(R.id.tv_title);
                                    TextView tvContent = layer.getView(R.id.tv_content);
                                    TextView tvCancel = layer.getView(R.id.tv_cancel);
                                    View vLine = layer.getView(R.id.v_line);
                                    vLine.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    TextView tvConfirm = layer.getView(R.id.tv_confirm);
                                    tvTitle.setText("租赁价格说明");
                                    tvContent.setVisibility(View.VISIBLE);
                                    tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                                    tvContent.setText("");
                                    tvConfirm.setText("");
                                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            layer.dismiss();
                                        }
                                    });
                                }
                            })
                            .show();
                } else {
                    AnyLayer.with(getActivity())
                            .contentView(R.layout.layout_confirm_or_cancel)
                            .backgroundColorRes(R.color.colorDialogBg)
                            .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                                @Override
                                public void bind(final AnyLayer layer) {
                                    TextView tvTitle = layer.getView(R.id.tv_title);
                                    TextView tvContent = layer.getView(R.id.tv_content);
                                    TextView tvCancel = layer.getView(R.id.tv_cancel);
                                    View vLine = layer.getView(R.id.v_line);
                                    vLine.setVisibility(View.GONE);
                                    tvCancel.setVisibility(View.GONE);
                                    TextView tvConfirm = layer.getView(R.id.tv_confirm);
                                    tvTitle.setText("租赁价格说明");
                                    tvContent.setVisibility(View.VISIBLE);
                                    tvContent.setTextColor(getResources().getColor(R.color.color_666666));
                                    // For non-month modes the text tells the user that the price
                                    // entered must include tax and fuel, and that with on-site
                                    // refueling the fuel cost the owner records each day is
                                    // subtracted.
                                    tvContent.setText("请务必填写含税价格，且填写金额务必为含油价格，若选择工地加油，车主每天打卡时会填写实际加油金额，系统将自动减去油费");
                                    tvConfirm.setText("");
                                    tvConfirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            layer.dismiss();
                                        }
                                    });
                                }
                            })
                            .show();
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The address result fills both the display and orderParams; when "address" is empty, the
        // detail address is shown in its place.
        if (requestCode == requestSelectAddress && resultCode == Activity.RESULT_OK) {
            tvAddress.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(data.getStringExtra("address"))) {
                tvAddress.setText(data.getStringExtra("detailsAddress"));
            } else {
                tvAddress.setText(data.getStringExtra("address"));
            }
            tvDetailsAddress.setText(data.getStringExtra("detailsAddress"));
            // The work address is taken from the displayed text, so it carries the fallback chosen
            // just above.
            orderParams.setWorkAddress(tvAddress.getText().toString());
            orderParams.setDetailAddress(tvDetailsAddress.getText().toString());
            orderParams.setLongitude(data.getStringExtra("longitude"));
            orderParams.setLatitude(data.getStringExtra("latitude"));
            orderParams.setProvince(data.getStringExtra("province"));
            orderParams.setCity(data.getStringExtra("city"));
            orderParams.setCounty(data.getStringExtra("area"));
        } else if (requestCode == requestMoreVehicleType && resultCode == Activity.RESULT_OK) {
            // Reloading the categories rebuilds the tabs and selects the first one again.
            loadCategories();
        }
    }

    /**
     * 初始化吨位弹窗
     **/
    private void initTonnageDialog() {
        // The adapter shares machineModels, so refills done in loadMachineModels are visible to
        // the grid without setting a new list.
        tonnageAdapter = new MachineModelAdapter(getActivity(), machineModels);// 初始化吨位列表适配器
        tonnageDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_select_tonnage)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        // 初始化吨位
                        GridView gvTonnageList = layer.getView(R.id.gv_tonnage_list);
                        gvTonnageList.setAdapter(tonnageAdapter);
                        gvTonnageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int i, long id) {
                                // Tapping a cell moves the highlight and the remark only;
                                // tvTonnage changes only when the confirm button is pressed.
                                selectedModelIndex = i;
                                tonnageAdapter.setSelectedPosition(i);
                                tvExplain.setText(machineModels.get(selectedModelIndex).getRemark());
                            }
                        });

                        // 确定吨位
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The confirm button closes the dialog and shows the name of the
                                // highlighted model, which the submit methods then require to be
                                // non-empty.
                                layer.dismiss();
                                tvTonnage.setText(machineModels.get(selectedModelIndex).getName());
                            }
                        });
                    }
                });
        // Kept in a field so loadMachineModels and the grid listener can update the remark without
        // looking it up again.
        tvExplain = tonnageDialog.getView(R.id.tv_explain);
    }

    /**
     * 初始化特殊规格弹窗
     **/
    private void initSpecificationsDialog() {
        // Data is set later by loadSpecifications through setNewData.
        specificationsAdapter = new SpecificationsAdapter(R.layout.item_specifications);
        specificationsDialog = AnyLayer.with(getActivity())
                .contentView(R.layout.layout_select_specifications)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        RecyclerView rvData = layer.getView(R.id.rv_data);
                        rvData.setAdapter(specificationsAdapter);
                        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
                        // 确定
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Confirm rebuilds the tag row from the adapter's current names,
                                // so deselecting everything leaves it empty and the submit methods
                                // then treat no specification as chosen.
                                flSpecification.removeAllViews();
                                for (int i = 0; i < specificationsAdapter.getNames().size(); i++) {
                                    TextView textView = new TextView(getActivity());
                                    textView.setText(specificationsAdapter.getNames().get(i));
                                    textView.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                                    // setTextSize(float) uses sp, while the padding and margins
                                    // here are raw pixels.
                                    textView.setTextSize(12);
                                    textView.setPadding(15, 2, 15, 2);
                                    FlowTagLayout.LayoutParams params = new FlowTagLayout.LayoutParams(
                                            ViewGroup.LayoutParams.WRAP_CONTENT,
                                            ViewGroup.LayoutParams.WRAP_CONTENT);
                                    params.setMargins(0, 20, 15, 0);
                                    flSpecification.addView(textView, params);
                                }
                                layer.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * 开工时间选择器
     **/
    private void showStartTimePicker() {
        // The start date can range from today up to the chosen end date, or up to twenty years
        // ahead when no end date is set.
        Calendar selectedDate = Calendar.getInstance();
        Calendar rangeStart = Calendar.getInstance();
        Calendar rangeEnd = Calendar.getInstance();
        if (TextUtils.isEmpty(endYear)) {
            rangeEnd.set(Calendar.getInstance().get(Calendar.YEAR) + 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            // One is subtracted because Calendar months start at 0 while the stored "MM" text
            // starts at 1.
            rangeEnd.set(Integer.valueOf(endYear), Integer.valueOf(endMonth) - 1, Integer.valueOf(endDay));
        }
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat year = new SimpleDateFormat("yyyy");
                SimpleDateFormat month = new SimpleDateFormat("MM");
                SimpleDateFormat day = new SimpleDateFormat("dd");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // In hour mode with an end date already set, a start that leaves fewer than seven
                // inclusive days is refused and nothing is stored.
                if ("1".equals(orderParams.getWorkModel()) &&
                        !TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    try {
                        int hourNumbers = CommonUtils.daysBetween(date, sdf.parse(endDate));
                        if (hourNumbers < 6) {
                            toastUtil.showToast("您已选择小时为施工方式，施工时间不能小于7天");
                        } else {
                            startYear = year.format(date);
                            startMonth = month.format(date);
                            startDay = day.format(date);
                            tvStartTime.setText(sdf.format(date));
                            startDate = sdf.format(date);
                            // The shift count is reset to one per day of the new span, for example
                            // a 10-day span gives 10.
                            constructionPeriod = hourNumbers + 1;
                            tvConstructionPeriod.setText(constructionPeriod + "");
                            updateTotalPrice();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Outside that case the date is always stored; the shift count and total are
                    // recomputed only if an end date exists.
                    startYear = year.format(date);
                    startMonth = month.format(date);
                    startDay = day.format(date);
                    tvStartTime.setText(sdf.format(date));
                    startDate = sdf.format(date);
                    try {
                        if (!TextUtils.isEmpty(tvEndTime.getText().toString())) {
                            constructionPeriod = CommonUtils.daysBetween(date, sdf.parse(endDate)) + 1;
                            tvConstructionPeriod.setText(constructionPeriod + "");
                            updateTotalPrice();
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
                .setTitleColor(0xFF000000)
                .setTitleText("请选择开工时间")
                .setSubmitColor(Color.parseColor("#004581"))
                .setCancelColor(Color.parseColor("#004581"))
                .setTitleBgColor(Color.parseColor("#F5F5F5"))
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(rangeStart, rangeEnd)
                .setLineSpacingMultiplier(2.0F)
                .setLunarCalendar(false)
                .isDialog(true)
                .build();
        // The dialog content is stretched to full width and pinned to the bottom of the window
        // with a slide animation.
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvCustomTime.show();
    }

    /**
     * 结束时间选择器
     **/
    private void showEndTimePicker() {
        // The end date can range from the chosen start date, or from today when none is set, up to
        // twenty years ahead.
        Calendar selectedDate = Calendar.getInstance();
        Calendar rangeStart = Calendar.getInstance();
        Calendar rangeEnd = Calendar.getInstance();
        if (TextUtils.isEmpty(startYear)) {
            rangeStart.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        } else {
            rangeStart.set(Integer.valueOf(startYear), Integer.valueOf(startMonth) - 1, Integer.valueOf(startDay));
        }
        rangeEnd.set(Calendar.getInstance().get(Calendar.YEAR) + 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        TimePickerView pvCustomTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat year = new SimpleDateFormat("yyyy");
                SimpleDateFormat month = new SimpleDateFormat("MM");
                SimpleDateFormat day = new SimpleDateFormat("dd");
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                // Mirror of the start picker: in hour mode with a start date set, an end that
                // leaves fewer than seven inclusive days is refused.
                if ("1".equals(orderParams.getWorkModel()) &&
                        !TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    try {
                        int hourNumbers = CommonUtils.daysBetween(sdf.parse(startDate), date);
                        if (hourNumbers < 6) {
                            toastUtil.showToast("您已选择小时为施工方式，施工时间不能小于7天");
                        } else {
                            endYear = year.format(date);
                            endMonth = month.format(date);
                            endDay = day.format(date);
                            tvEndTime.setText(sdf.format(date));
                            endDate = sdf.format(date);
                            constructionPeriod = hourNumbers + 1;
                            tvConstructionPeriod.setText(constructionPeriod + "");
                            updateTotalPrice();
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                } else {
                    // The end date is always stored here; the shift count and total are recomputed
                    // only when a start date exists.
                    endYear = year.format(date);
                    endMonth = month.format(date);
                    endDay = day.format(date);
                    tvEndTime.setText(sdf.format(date));
                    endDate = sdf.format(date);
                    try {
                        if (!TextUtils.isEmpty(tvStartTime.getText().toString())) {
                            constructionPeriod = CommonUtils.daysBetween(sdf.parse(startDate), date) + 1;
                            tvConstructionPeriod.setText(constructionPeriod + "");
                            updateTotalPrice();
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
                .setTitleColor(0xFF000000)
                .setTitleText("请选择结束时间")
                .setSubmitColor(Color.parseColor("#004581"))
                .setCancelColor(Color.parseColor("#004581"))
                .setTitleBgColor(Color.parseColor("#F5F5F5"))
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(rangeStart, rangeEnd)
                .setLineSpacingMultiplier(2.0F)
                .setLunarCalendar(false)
                .isDialog(true)
                .build();
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvCustomTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvCustomTime.show();
    }

    @Subscribe
    public void onEvent(EventBusBean busBean) {
        // Only the "refreshShoppingCartNum" message is handled; it refetches the badge count from
        // the server.
        if (busBean.getMsg().equals("refreshShoppingCartNum")) {
            loadShoppingCartCount();
        }
    }

    /**
     * Unregisters from EventBus, matching the registration in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // 注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
