/*
 * Shows one tab per vehicle type fetched from the server, with each page a FindChildFragment built
 * from that type's id. Two drop-down layers anchored under vLine filter the pages. One picks a
 * city, from a province list and its cities or from a separate city-select screen. The other picks
 * age ranges. Each choice is posted on EventBus as a "refreshFindCity" or "refreshFindRequire"
 * message. The layers' adapters read the same locationList, cityList and requireChecked lists that
 * the loaders and click handlers change in place. initViews must set the pager adapter and build
 * both layers before any click can show them.
 */
package com.io.excavating.ui.company.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;
import com.io.excavating.adapter.CityAdapter;
import com.io.excavating.adapter.LocationAdapter;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.adapter.RequirementSelectAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.EventBusWithMessageBean;
import com.io.excavating.model.bean.LocationBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.SelectedVehicleBean;
import com.io.excavating.ui.company.activity.FindSearchActivity;
import com.io.excavating.ui.company.activity.MoreVehicleTypeActivity;
import com.io.excavating.ui.vehicleowner.activity.CitySelectedActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;

/**
 * 类描述: 企业端车源tab展示
 */
public class CompanyFindFragment extends BaseFragment {
    /**
     * The more-types screen's request; an OK result reloads the vehicle types in onActivityResult.
     */
    private static final int REQUEST_CODE = 100;
    /** The city-select screen's request; an OK result picks that city as the list in the area sheet does. */
    private static final int CITY_REQUEST_CODE = 101;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    //适配的车型列表
    private List<SelectedVehicleBean.ChooseCateListBean> vehicleTypeList = new ArrayList<>();
    //适配的车型名称列表
    private List<String> vehicleTypeNames = new ArrayList<>();
    /**
     * Wraps the childFragments list itself, so loadVehicleTypes refills that list and calls
     * notifyDataSetChanged instead of building a new adapter.
     */
    private PagerFragmentAdapter findPagerAdapter;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_require)
    ImageView ivRequire;
    //详情碎片
    private List<BaseFragment> childFragments = new ArrayList<>();
    //显示的地点列表
    private List<LocationBean> locationList = new ArrayList<>();
    /**
     * Holds the cities of the checked province. The location layer's CityAdapter reads this same
     * list, so it is always cleared and refilled and never reassigned.
     */
    private List<LocationBean.CityBean> cityList = new ArrayList<>();
    //车源要求
    private List<String> requireOptions = Arrays.asList("0-3年","3-6年","6年以上");
    /**
     * Index i here matches requireOptions index i. Arrays.asList gives a fixed-size list, so set
     * works but add or remove would throw.
     */
    private List<Boolean> requireChecked = Arrays.asList(false,false,false);
    /**
     * Built once in initViews and only shown or dismissed afterward.
     */
    private AnyLayer locationDialog, requireDialog;
    private RequirementSelectAdapter requireAdapter;
    /**
     * Filled on confirm with "1", "2" or "3" for each checked option, in option order.
     */
    private List<String> selectedRequireCodes = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_find;
    }

    @Override
    protected void initViews() {
        // The pager must have its adapter before the vehicle-type callback calls
        // notifyDataSetChanged on it.
        findPagerAdapter = new PagerFragmentAdapter(getChildFragmentManager(), childFragments);
        vpFragment.setAdapter(findPagerAdapter);
        // Both requests run asynchronously, so the layers below are built before any data arrives.
        // Their adapters see that data later only because they share the list objects.
        loadVehicleTypes();
        loadAreaLinkage();
        initLocationDialog();
        initRequireDialog();
    }

    private void loadVehicleTypes() {
        Map<String, String> params = new HashMap<>();
        // Missing preferences give empty strings, which are sent as they are.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/MachineCategory/getChooseMachineCate", this, params, new DialogCallback<ResponseBean<SelectedVehicleBean>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<SelectedVehicleBean>> response) {
                // All three lists are cleared together, so a reload after the more-types screen
                // replaces the tabs instead of adding to them, and the lists stay index-aligned.
                vehicleTypeList.clear();
                vehicleTypeNames.clear();
                childFragments.clear();
                vehicleTypeList.addAll(response.body().data.getChoose_cate_list());
                for (int i = 0; i < vehicleTypeList.size(); i++) {
                    // The type id becomes a string by concatenation; the page at index i belongs
                    // to the type at index i.
                    childFragments.add(FindChildFragment.newInstance("" + vehicleTypeList.get(i).getId()));
                    vehicleTypeNames.add(vehicleTypeList.get(i).getName());
                }
                findPagerAdapter.notifyDataSetChanged();
                // Setting the limit to the page count keeps every page's fragment alive; with 5
                // types the limit is 5.
                vpFragment.setOffscreenPageLimit(vehicleTypeList.size());
                // Titles are passed in the same order as the pages, so tab i names page i.
                String[] names = new String[vehicleTypeNames.size()];
                tlTab.setViewPager(vpFragment, vehicleTypeNames.toArray(names));
                // After a reload the first tab is always selected again.
                tlTab.setCurrentTab(0);
            }
        });
    }

    /**
     * 加载地区联动
     */
    private void loadAreaLinkage() {
        // The area request sends no parameters.
        HttpHelper.post("https://api.app.example/general/Area/linkage", this, null, new DialogCallback<ResponseBean<List<LocationBean>>>(getActivity()) {
            @Override
            public void onSuccess(Response<ResponseBean<List<LocationBean>>> response) {
                List<LocationBean> locations = response.body().data;
                locationList.clear();
                locationList.addAll(locations);
                // The first province is marked checked and its cities are listed at the start.
                // This assumes at least one province: an empty list makes get(0) throw
                // IndexOutOfBoundsException.
                locationList.get(0).setCheck(true);
                cityList.clear();
                cityList.addAll(locationList.get(0).getCity());
            }
        });
    }

    /**
     * One handler serves four clickable views and branches on the view id.
     */
    @OnClick({R.id.iv_more_type, R.id.ll_location, R.id.ll_require,R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more_type://更多车型
                startActivityForResult(new Intent(getActivity(), MoreVehicleTypeActivity.class), REQUEST_CODE);
                // The transition override follows the start call, so it applies to the screen just
                // launched.
                getActivity().overridePendingTransition(R.anim.trans_vertical_enter, R.anim.activity_alpha_1_exit);
                break;
            case R.id.ll_location: //车源分布
                locationDialog.show();
                break;
            case R.id.ll_require://车源要求
               requireDialog.show();
                break;
            case R.id.iv_search://搜索界面
                CommonUtils.startActivityWithAnim(getActivity(), FindSearchActivity.class);
                break;
        }
    }

    /**
     * 初始化地区联动弹窗
     */
    private void initLocationDialog() {
        // The layer drops down from the top, under vLine, and closes on an outside touch or the
        // back key.
        locationDialog = AnyLayer.target(vLine)
                .contentView(R.layout.layout_short_worker_area_any_layer)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new per.goweii.anylayer.LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopOutAnim(target);
                    }
                })
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer dialog) {
                        final ListView rvAreaOne = dialog.getView(R.id.rv_area_one);
                        final ListView rvAreaTwo = dialog.getView(R.id.rv_area_two);
                        final LinearLayout llChangeCity = dialog.getView(R.id.ll_change_city);
                        final LocationAdapter locationAdapter = new LocationAdapter(getActivity(), locationList);
                        final CityAdapter cityAdapter = new CityAdapter(getActivity(), cityList);
                        rvAreaOne.setAdapter(locationAdapter);
                        rvAreaTwo.setAdapter(cityAdapter);
                        rvAreaOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Single select: every province is unchecked, then only the tapped
                                // one is checked. Tapping position 2, for example, leaves province
                                // 2 alone checked and loads its cities.
                                for (int i = 0; i < locationList.size(); i++) {
                                    locationList.get(i).setCheck(false);
                                }
                                locationList.get(position).setCheck(true);
                                cityList.clear();
                                cityList.addAll(locationList.get(position).getCity());
                                locationAdapter.notifyDataSetChanged();
                                cityAdapter.notifyDataSetChanged();
                            }
                        });
                        rvAreaTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                                // Single select among cities, in the same way as provinces. The
                                // layer is dismissed before the city id is posted and its name is
                                // shown.
                                for (int i = 0; i < cityList.size(); i++) {
                                    cityList.get(i).setCheck(false);
                                }
                                cityList.get(position).setCheck(true);
                                dialog.dismiss();
                                EventBus.getDefault().post(new EventBusWithMessageBean("refreshFindCity", "" + cityList.get(position).getId()));
                                tvLocation.setText(cityList.get(position).getName());
                            }
                        });
                        llChangeCity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The layer closes first. The chosen city comes back through
                                // onActivityResult with CITY_REQUEST_CODE.
                                locationDialog.dismiss();
                                startActivityForResult(new Intent(getContext(), CitySelectedActivity.class), CITY_REQUEST_CODE);
                            }
                        });
                    }
                })
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer anyLayer) {
                        // The arrow turns down while the layer closes and turns up while it opens,
                        // whichever way it is closed.
                        ivLocation.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer anyLayer) {

                    }
                })
                .onLayerShowListener(new per.goweii.anylayer.LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        ivLocation.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                });
    }

    /**
     * 初始化车源要求弹窗
     */
    private void initRequireDialog() {
        // The adapter is built once over requireOptions and requireChecked, so checks remain when
        // the layer is opened again.
        requireAdapter = new RequirementSelectAdapter(getActivity(), requireOptions, requireChecked);
        requireDialog = AnyLayer.target(vLine)
                .contentView(R.layout.layout_requirement_any_layer)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new per.goweii.anylayer.LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopOutAnim(target);
                    }
                })
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer dialog) {
                        final TextView tvTitle = dialog.getView(R.id.tv_title);
                        final GridView gvTag = dialog.getView(R.id.gv_tag);
                        TextView tvClear = dialog.getView(R.id.tv_clear);
                        TextView tvConfirm = dialog.getView(R.id.tv_confirm);
                        tvTitle.setText("使用年限");
                        gvTag.setAdapter(requireAdapter);
                        tvClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clear only resets the stored flags and redraws. Nothing is
                                // posted until confirm.
                                for (int i = 0; i < requireChecked.size(); i++) {
                                    requireChecked.set(i,false);
                                }
                                requireAdapter.notifyDataSetChanged();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Reads the selection back from the grid's child views. Option i
                                // is child i minus the first visible position; an option without
                                // a laid-out child keeps its stored check.
                                for (int i = 0; i < requireOptions.size(); i++) {
                                    View child = gvTag.getChildAt(i - gvTag.getFirstVisiblePosition());
                                    if (child == null) {
                                        continue;
                                    }
                                    // At confirm time the selected state of each item's tv_name
                                    // view, not the stored flag, decides whether the option is
                                    // checked.
                                    if (((TextView) child.findViewById(R.id.tv_name)).isSelected()) {
                                        requireChecked.set(i,true);
                                    }else{
                                        requireChecked.set(i,false);
                                    }
                                }
                                selectedRequireCodes.clear();
                                for (int i = 0; i < requireChecked.size(); i++) {
                                    if (requireChecked.get(i)) {
                                        // Option index i maps to code i+1. For example, checks
                                        // [true, false, true] give the codes ["1", "3"], which are
                                        // joined and posted.
                                        switch (i) {
                                            case 0:
                                                selectedRequireCodes.add("1");
                                                break;
                                            case 1:
                                                selectedRequireCodes.add("2");
                                                break;
                                            case 2:
                                                selectedRequireCodes.add("3");
                                                break;
                                            default:
                                                break;
                                        }
                                    }
                                }
                                EventBus.getDefault().post(new EventBusWithMessageBean("refreshFindRequire", CommonUtils.joinStrings(selectedRequireCodes)));
                                // The layer closes only after the message is posted.
                                dialog.dismiss();
                            }
                        });
                    }
                })
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer anyLayer) {
                        ivRequire.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer anyLayer) {

                    }
                })
                .onLayerShowListener(new per.goweii.anylayer.LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer anyLayer) {
                        ivRequire.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer anyLayer) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The more-types screen returning OK triggers a full reload of the tabs.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadVehicleTypes();
        } else if (requestCode == CITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // A city picked on the select screen is posted just like one picked in the list. This
            // reads the "selectCityId" and "selectCity" extras and expects data to be non-null on
            // an OK result.
            EventBus.getDefault().post(new EventBusWithMessageBean("refreshFindCity", data.getStringExtra("selectCityId")));
            tvLocation.setText(data.getStringExtra("selectCity"));
        }
    }
}
