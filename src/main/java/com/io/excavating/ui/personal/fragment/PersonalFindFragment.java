/*
 * Runs a "find work" screen: a tab strip over a pager of child fragments, one per vehicle
 * category, plus two drop-down layers under a divider for picking a city and machine age ranges.
 * initViews builds the pager adapter over the shared cateFragments list, starts two network loads
 * and builds both layers. The loads fill lists that the layers' adapters read. Filter choices are
 * not applied to the pages here; they go out on the default EventBus as "refreshFindCity" and
 * "refreshFindRequire" messages. Returning from the more-types screen reloads categories, and
 * returning from the city screen posts a city event.
 */
package com.io.excavating.ui.personal.fragment;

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
import com.io.excavating.ui.company.fragment.FindChildFragment;
import com.io.excavating.ui.vehicleowner.activity.CitySelectedActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;

/**
 * 个人版找活
 */

public class PersonalFindFragment extends BaseFragment {

    /**
     * Request code for the more-types screen; a RESULT_OK reply with it reloads the categories in
     * onActivityResult.
     */
    private static final int REQUEST_CODE = 100;
    /**
     * Request code for the city picker, whose result carries the chosen city's id and name as
     * extras.
     */
    private static final int CITY_REQUEST_CODE = 101;

    // <editor-fold defaultstate="collapsed" desc="变量、绑定View">
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    /**
     * Built once in initViews over cateFragments, so later loads change that same list and then
     * notify this adapter instead of creating a new one.
     */
    private PagerFragmentAdapter pagerAdapter;
    /**
     * vehicleCates, cateNames and cateFragments are filled together in one loop, so entry i of
     * each belongs to the same category.
     */
    private List<SelectedVehicleBean.ChooseCateListBean> vehicleCates = new ArrayList<>();
    private List<String> cateNames = new ArrayList<>();
    private List<BaseFragment> cateFragments = new ArrayList<>();

    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.iv_require)
    ImageView ivRequire;
    @BindView(R.id.v_line)
    View vLine;

    /**
     * Both layers are created once in initViews and reused on each click; onViewClicked relies on
     * them already existing.
     */
    private AnyLayer areaLayer;
    private AnyLayer requireLayer;
    private RequirementSelectAdapter tagAdapter;
    /**
     * areaList is the first column; cityList is the second and always holds the checked area's
     * cities, refilled in place so CityAdapter, which holds this list, sees the change.
     */
    private List<LocationBean> areaList = new ArrayList<>();
    private List<LocationBean.CityBean> cityList = new ArrayList<>();

    /**
     * Labels for the three age ranges; ageChecked keeps their flags at the same indexes and, being
     * fixed-size, is only ever changed with set.
     */
    private List<String> ageOptions = Arrays.asList("0-3年", "3-6年", "6年以上");
    private List<Boolean> ageChecked = Arrays.asList(false, false, false);
    /**
     * Codes of the checked ranges, rebuilt from ageChecked on each confirm.
     */
    private List<String> selectedAges = new ArrayList<>();
    // </editor-fold>

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_find;
    }

    /**
     * The adapter is set before loadVehicleCates so the success callback has an adapter to notify;
     * the layers are built at once, but their lists stay empty until the area response arrives.
     */
    @Override
    protected void initViews() {
        pagerAdapter = new PagerFragmentAdapter(getChildFragmentManager(), cateFragments);
        vpFragment.setAdapter(pagerAdapter);

        loadVehicleCates();
        loadAreas();
        initAreaLayer();
        initRequireLayer();
    }

    /**
     * 获取车型分类
     */
    private void loadVehicleCates() {
        Map<String, String> params = new HashMap<>();
        // Credentials come from stored preferences, and absent values are sent as empty strings.
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/MachineCategory/getChooseMachineCate", this, params, new DialogCallback<ResponseBean<SelectedVehicleBean>>(getActivity()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<SelectedVehicleBean>> response) {
                // All three lists are cleared together so a reload after the more-types screen
                // replaces the tabs instead of appending to them.
                vehicleCates.clear();
                cateNames.clear();
                cateFragments.clear();
                vehicleCates.addAll(response.body().data.getChoose_cate_list());
                for (int i = 0; i < vehicleCates.size(); i++) {
                    // Each page is given its category id as a string; for example, id 7 becomes
                    // "7".
                    cateFragments.add(FindChildFragment.newInstance(vehicleCates.get(i).getId() + ""));
                    cateNames.add(vehicleCates.get(i).getName());
                }
                pagerAdapter.notifyDataSetChanged();
                // Keeps every category page alive, so switching tabs does not recreate them; with
                // 5 categories the limit is 5.
                vpFragment.setOffscreenPageLimit(vehicleCates.size());
                // Titles are passed in page order, so tab i selects page i.
                tlTab.setViewPager(vpFragment, cateNames.toArray(new String[cateNames.size()]));
                // Each reload resets the selection to the first tab.
                tlTab.setCurrentTab(0);
            }
        });
    }

    /**
     * 获取区域
     */
    private void loadAreas() {
        HttpHelper.post("https://api.app.example/general/Area/linkage", this, null, new DialogCallback<ResponseBean<List<LocationBean>>>(getActivity()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<List<LocationBean>>> response) {
                List<LocationBean> list = response.body().data;
                areaList.clear();
                areaList.addAll(list);
                // The first area is preselected and its cities copied in, so the area layer opens
                // with both columns filled.
                areaList.get(0).setCheck(true);
                cityList.clear();
                cityList.addAll(areaList.get(0).getCity());
            }
        });
    }

    /**
     * Handles the four clickable header views; clicks reach this method through the generated
     * binding class.
     */
    @OnClick({R.id.iv_more_type, R.id.ll_location, R.id.ll_require, R.id.iv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_more_type:// 更多分类
                startActivityForResult(new Intent(getActivity(), MoreVehicleTypeActivity.class), REQUEST_CODE);
                // Replaces the default transition with a vertical enter animation, called right
                // after starting the screen.
                getActivity().overridePendingTransition(R.anim.trans_vertical_enter, R.anim.activity_alpha_1_exit);
                break;
            case R.id.iv_search:// 搜索
                CommonUtils.startActivityWithAnim(getActivity(), FindSearchActivity.class);
                break;
            case R.id.ll_location:// 地区
                areaLayer.show();
                break;
            case R.id.ll_require:// 要求
                requireLayer.show();
                break;
        }
    }

    private void initAreaLayer() {
        // The layer is anchored to vLine and slides in from the top; a touch outside or the back
        // key closes it.
        areaLayer = AnyLayer.target(vLine)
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
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {
                        // The arrow points down as the layer closes and up as it opens, tracking
                        // the layer's state.
                        ivLocation.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer layer) {
                    }
                })
                .onLayerShowListener(new per.goweii.anylayer.LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        ivLocation.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer layer) {
                    }
                })

                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    // Adapters wrap the shared areaList and cityList directly, not copies, so
                    // changes made by the loader and the click handlers appear after a notify.
                    @Override
                    public void bind(final AnyLayer layer) {
                        ListView rvAreaOne = layer.getView(R.id.rv_area_one);
                        ListView rvAreaTwo = layer.getView(R.id.rv_area_two);
                        LinearLayout llChangeCity = layer.getView(R.id.ll_change_city);

                        final LocationAdapter locationAdapter = new LocationAdapter(getActivity(), areaList);
                        final CityAdapter cityAdapter = new CityAdapter(getActivity(), cityList);
                        rvAreaOne.setAdapter(locationAdapter);
                        rvAreaTwo.setAdapter(cityAdapter);

                        rvAreaOne.setOnItemClickListener(new ListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Single selection: every area is unchecked before the tapped one
                                // is checked.
                                for (int i = 0; i < areaList.size(); i++) {
                                    areaList.get(i).setCheck(false);
                                }
                                areaList.get(position).setCheck(true);
                                // cityList is refilled in place because cityAdapter holds that
                                // list; tapping area 2 swaps in area 2's cities, and both columns
                                // redraw.
                                cityList.clear();
                                cityList.addAll(areaList.get(position).getCity());
                                locationAdapter.notifyDataSetChanged();
                                cityAdapter.notifyDataSetChanged();
                            }
                        });
                        rvAreaTwo.setOnItemClickListener(new ListView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Same single-selection rule for cities; after the layer closes,
                                // the chosen city's id is posted as "refreshFindCity" and its name
                                // replaces the header label.
                                for (int i = 0; i < cityList.size(); i++) {
                                    cityList.get(i).setCheck(false);
                                }
                                cityList.get(position).setCheck(true);
                                layer.dismiss();
                                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusWithMessageBean("refreshFindCity", cityList.get(position).getId() + ""));
                                tvLocation.setText(cityList.get(position).getName());
                            }
                        });
                        llChangeCity.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The layer closes before the full city picker opens; the picker's
                                // answer arrives in onActivityResult under CITY_REQUEST_CODE.
                                areaLayer.dismiss();
                                startActivityForResult(new Intent(getContext(), CitySelectedActivity.class), CITY_REQUEST_CODE);
                            }
                        });
                    }
                });
    }

    private void initRequireLayer() {
        // Created once over ageOptions and ageChecked, so resetting flags and notifying this
        // adapter redraws the grid.
        tagAdapter = new RequirementSelectAdapter(getActivity(), ageOptions, ageChecked);
        requireLayer = AnyLayer.target(vLine)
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
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        final GridView gvTag = layer.getView(R.id.gv_tag);
                        TextView tvClear = layer.getView(R.id.tv_clear);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);

                        tvTitle.setText("使用年限");
                        gvTag.setAdapter(tagAdapter);

                        tvClear.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clear resets all flags and redraws the grid but posts nothing
                                // and leaves the layer open; the filter changes only on confirm.
                                for (int i = 0; i < ageChecked.size(); i++) {
                                    ageChecked.set(i, false);
                                }
                                tagAdapter.notifyDataSetChanged();
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                for (int i = 0; i < ageOptions.size(); i++) {
                                    // getChildAt takes an on-screen index, so the adapter position
                                    // is shifted by the first visible position: with first visible
                                    // 0, range 2 is child 2. A range with no child view on screen
                                    // keeps its previous flag.
                                    View child = gvTag.getChildAt(i - gvTag.getFirstVisiblePosition());
                                    if (child == null) {
                                        continue;
                                    }
                                    // The checked state is read from the selected state of each
                                    // cell's tv_name view, not from the adapter.
                                    if (child.findViewById(R.id.tv_name).isSelected()) {
                                        ageChecked.set(i, true);
                                    } else {
                                        ageChecked.set(i, false);
                                    }
                                }
                                // Maps checked indexes to one-based codes: with the first and
                                // third ranges checked, selectedAges becomes ["1","3"], which is
                                // joined and posted as "refreshFindRequire". With none checked, an
                                // empty list is joined.
                                selectedAges.clear();
                                for (int i = 0; i < ageChecked.size(); i++) {
                                    if (ageChecked.get(i)) {
                                        switch (i) {
                                            case 0:
                                                selectedAges.add("1");
                                                break;
                                            case 1:
                                                selectedAges.add("2");
                                                break;
                                            case 2:
                                                selectedAges.add("3");
                                                break;
                                        }
                                    }
                                }
                                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusWithMessageBean("refreshFindRequire", CommonUtils.joinStrings(selectedAges)));
                                // The layer closes only after the event is posted.
                                layer.dismiss();
                            }
                        });
                    }
                })
                .onLayerDismissListener(new per.goweii.anylayer.LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {
                        // Arrow flips down on close and up on open, as in the area layer.
                        ivRequire.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer layer) {
                    }
                })
                .onLayerShowListener(new per.goweii.anylayer.LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        ivRequire.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer layer) {
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK replies act, so a cancelled screen leaves the tabs and the city label as
        // they were.
        if (requestCode == REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            loadVehicleCates();
        } else if (requestCode == CITY_REQUEST_CODE && resultCode == Activity.RESULT_OK) {
            // The "selectCityId" and "selectCity" extras feed the same event and label that the
            // in-layer city list updates.
            org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusWithMessageBean("refreshFindCity", data.getStringExtra("selectCityId")));
            tvLocation.setText(data.getStringExtra("selectCity"));
        }
    }
}
