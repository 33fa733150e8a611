/*
 * Runs the vehicle owner's recruitment screen: two recruitment pages in a tabbed pager, a
 * machine-category filter layer dropped below a divider, and city and position pickers opened as
 * separate activities. initViews seeds local filter data and builds the filter layer and its
 * adapters. It then sets up the pager and fetches machine categories into the same lists those
 * adapters wrap. Picker results return through onActivityResult, which updates labels and posts
 * EventBus messages, and location callbacks set the location label. The fragment owns these lists
 * and mutates them in place rather than replacing them.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;
import com.io.excavating.adapter.JobPositionChildAdapter;
import com.io.excavating.adapter.JobPositionFatherAdapter;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.EventBusWithMessageBean;
import com.io.excavating.model.bean.JobPositionBean;
import com.io.excavating.model.bean.JobPositionListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.jobseeker.activity.JobPositionSelectActivity;
import com.io.excavating.ui.vehicleowner.activity.CitySelectedActivity;
import com.io.excavating.ui.vehicleowner.activity.PublishRecruitInformationActivity;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class VORecruitFragment extends BaseFragment implements AMapLocationListener {
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tv_location)
    TextView tvLocation;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_requirement)
    TextView tvRequirement;
    @BindView(R.id.iv_requirement)
    ImageView ivRequirement;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_position)
    TextView tvPosition;

    /**
     * Titles pair with the fragments added in initViews by index: the first title labels the first
     * fragment.
     */
    private String[] tabTitles = {"长期工", "短期工"};
    private List<BaseFragment> fragments = new ArrayList<>();

    /**
     * positionList holds the two parent groups built in initViews, each wrapping one of the two
     * child lists below; selectedChildren starts out holding the first group's entries.
     */
    private List<JobPositionBean> positionList = new ArrayList<>();
    private List<JobPositionBean.JobPositionChildBean> nearbyDistanceChildren = new ArrayList<>();
    private List<JobPositionBean.JobPositionChildBean> areaChildren = new ArrayList<>();
    private List<JobPositionBean.JobPositionChildBean> selectedChildren = new ArrayList<>();
    /**
     * These two lists are passed to the filter adapters at construction. They are only ever
     * cleared and refilled, never reassigned, so the adapters always see their current contents.
     */
    private List<JobPositionListBean.MachineCateFatherListBean> machineCateFathers = new ArrayList<>();
    private List<JobPositionListBean.MachineCateFatherListBean.MachineCateChildListBean> machineCateChildren = new ArrayList<>();
    private JobPositionFatherAdapter parentAdapter;
    private JobPositionChildAdapter childAdapter;
    private AnyLayer dialog;
    private AnyLayer screeningDialog;
    /**
     * Index of the parent category last tapped in the filter. It starts at 0 to match the child
     * list that requestMachineCategories loads from the first parent.
     */
    private int selectedParentIndex = 0;

    //高德地图
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    @Override
    protected void initViews() {
        initJobPositionData();
        initPlaceholder();
        // Order matters: initScreeningDialog must create both adapters before
        // requestMachineCategories, whose success callback notifies them.
        initScreeningDialog();

        fragments.add(new RecruitLongWorkFragment());
        fragments.add(new RecruitShortWorkFragment());

        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With two pages, a limit of two keeps both alive off screen.
        viewPager.setOffscreenPageLimit(2);

        tlTab.setViewPager(viewPager, tabTitles);

        requestMachineCategories();
    }

    //需要返回地址、缓存定位结果、定位间隔5秒、只定位一次
    private void configureLocationOption() {
        // Dereferences locationOption, so that field must already hold an option object when this
        // runs; it is declared null.
        locationOption.setNeedAddress(true);
        locationOption.setLocationCacheEnable(true);
        locationOption.setInterval(5 * 1000);
        locationOption.setOnceLocation(true);
    }

    /**
     * Builds two parent groups, a distance group flagged true and an area group flagged false,
     * each with its own child list whose entries all start unselected.
     */
    private void initJobPositionData() {
        //附近
        nearbyDistanceChildren.add(new JobPositionBean.JobPositionChildBean("不限", false));
        nearbyDistanceChildren.add(new JobPositionBean.JobPositionChildBean("5km", false));
        nearbyDistanceChildren.add(new JobPositionBean.JobPositionChildBean("10km", false));
        nearbyDistanceChildren.add(new JobPositionBean.JobPositionChildBean("15km", false));
        nearbyDistanceChildren.add(new JobPositionBean.JobPositionChildBean("20km", false));
        nearbyDistanceChildren.add(new JobPositionBean.JobPositionChildBean("25km", false));
        positionList.add(new JobPositionBean("附近", true, nearbyDistanceChildren));

        //区域
        areaChildren.add(new JobPositionBean.JobPositionChildBean("不限", false));
        areaChildren.add(new JobPositionBean.JobPositionChildBean("武昌区", false));
        areaChildren.add(new JobPositionBean.JobPositionChildBean("蔡甸区", false));
        areaChildren.add(new JobPositionBean.JobPositionChildBean("硚口区", false));
        areaChildren.add(new JobPositionBean.JobPositionChildBean("江岸区", false));
        areaChildren.add(new JobPositionBean.JobPositionChildBean("江汉区", false));
        areaChildren.add(new JobPositionBean.JobPositionChildBean("洪山区", false));
        areaChildren.add(new JobPositionBean.JobPositionChildBean("汉阳区", false));
        areaChildren.add(new JobPositionBean.JobPositionChildBean("黄陂区", false));
        areaChildren.add(new JobPositionBean.JobPositionChildBean("新洲区", false));
        positionList.add(new JobPositionBean("区域", false, areaChildren));

        // selectedChildren begins with the children of group 0, the group constructed with the
        // true flag.
        selectedChildren.addAll(positionList.get(0).getJobPositionChildBeanList());
    }

    //获取机械分类
    private void requestMachineCategories() {
        HttpHelper.post("https://api.app.example/general/Machine/getMachineCategory", this, null, new DialogCallback<ResponseBean<JobPositionListBean>>(getActivity()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<JobPositionListBean>> response) {
                // Appends into the list that parentAdapter already wraps, then notifies it, so the
                // new categories appear without rebuilding the adapter.
                machineCateFathers.addAll(response.body().data.getMachine_cate_father_list());
                parentAdapter.notifyDataSetChanged();

                // Seeds the child column from the first father so it agrees with the initial
                // selectedParentIndex of 0.
                machineCateChildren.addAll(machineCateFathers.get(0).getMachine_cate_child_list());
                childAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_city, R.id.tv_position, R.id.iv_publish})
    public void onViewClicked(View view) {
        // Request codes 100 and 101 identify the city and position pickers when their results come
        // back in onActivityResult.
        switch (view.getId()) {
            case R.id.tv_city:
                startActivityForResult(new Intent(getActivity(), CitySelectedActivity.class), 100);
                // overridePendingTransition follows startActivityForResult directly so the custom
                // enter and exit animations apply to that transition.
                getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                break;
            case R.id.tv_position:
                startActivityForResult(new Intent(getActivity(), JobPositionSelectActivity.class), 101);
                getActivity().overridePendingTransition(R.anim.right_to_left, R.anim.left_to_right);
                break;
            case R.id.iv_publish:
                // Reads the cached user info. Only a review status of 1 opens the publish screen;
                // any other value shows a toast instead.
                if (((UserInfoBean) PrefsUtils.getObject("userInfo")).getReview_status() == 1) {
                    Intent intent = new Intent(getActivity(), PublishRecruitInformationActivity.class);
                    intent.putExtra("sourceFrom", "publish");
                    startActivity(intent);
                    getActivity().overridePendingTransition(R.anim.trans_vertical_enter, R.anim.activity_alpha_1_exit);
                } else {
                    toastUtil.show("请实名认证通过后重试");
                }
                break;
        }
    }

    private void initScreeningDialog() {
        // Both adapters wrap the fragment's own lists, which later code mutates in place and then
        // notifies.
        parentAdapter = new JobPositionFatherAdapter(getActivity(), machineCateFathers);
        childAdapter = new JobPositionChildAdapter(getActivity(), machineCateChildren);
        // The layer is anchored to vLine, slides in from the top, and closes on an outside touch
        // or the back key.
        screeningDialog = AnyLayer.target(vLine)
                .contentView(R.layout.layout_job_screening)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createTopOutAnim(target);
                    }
                })
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        // The two list views are taken from the layer passed to bindData, since
                        // they belong to the layer's content layout, not the fragment's.
                        final ListView lvParent = layer.getView(R.id.lv_parent);
                        final ListView lvChild = layer.getView(R.id.lv_child);

                        lvParent.setAdapter(parentAdapter);
                        lvParent.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Records the tapped parent so the child click handler can resolve
                                // its item. The child list is cleared and refilled in place
                                // because childAdapter holds this same list instance.
                                selectedParentIndex = position;
                                parentAdapter.setSelectedPosition(position);
                                machineCateChildren.clear();
                                machineCateChildren.addAll(machineCateFathers.get(position).getMachine_cate_child_list());
                                childAdapter.notifyDataSetChanged();
                                // Fades the child column in from the right over 500 ms, playing
                                // once, to mark the switch of parent.
                                YoYo.with(Techniques.FadeInRight)
                                        .duration(500)
                                        .repeat(0)
                                        .playOn(lvChild);
                            }
                        });

                        lvChild.setAdapter(childAdapter);

                        lvChild.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                // Resolves the name through the recorded parent index rather than
                                // through the adapter, relying on machineCateChildren mirroring
                                // that parent's list. For parent 2 and child 0, it shows the first
                                // child name of father 2.
                                tvRequirement.setText(machineCateFathers.get(selectedParentIndex).getMachine_cate_child_list().get(position).getName());
                                // Dismissing triggers onDismissing below, which restores the
                                // label's idle look.
                                layer.dismiss();
                            }
                        });
                    }
                })
                .onLayerDismissListener(new LayerManager.OnLayerDismissListener() {
                    @Override
                    public void onDismissing(AnyLayer layer) {
                        // The requirement label and arrow switch between this idle look and the
                        // active look set in onShowing, so the header shows whether the filter is
                        // open.
                        tvRequirement.setTextColor(Color.parseColor("#666666"));
                        ivRequirement.setImageResource(R.drawable.icon_down_gray);
                    }

                    @Override
                    public void onDismissed(AnyLayer layer) {

                    }
                })
                .onLayerShowListener(new LayerManager.OnLayerShowListener() {
                    @Override
                    public void onShowing(AnyLayer layer) {
                        tvRequirement.setTextColor(Color.parseColor("#00458E"));
                        ivRequirement.setImageResource(R.drawable.icon_up_blue);
                    }

                    @Override
                    public void onShown(AnyLayer layer) {

                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK results are handled; a cancelled picker leaves the labels and filters
        // untouched.
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 100: //地点
                    // Shows the picked city's name and posts the city id under the
                    // refreshRecruitCityId key on the default EventBus.
                    tvCity.setText(data.getStringExtra("selectCity"));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusWithMessageBean("refreshRecruitCityId", data.getStringExtra("selectCityId")));
                    break;
                case 101: //岗位
                    // Shows the machineName extra but posts the jobPosition extra, so the label
                    // and the posted value come from different extras.
                    tvPosition.setText(data.getStringExtra("machineName"));
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusWithMessageBean("refreshRecruitPosition", data.getStringExtra("jobPosition")));
                    break;
            }
        }
    }

    private void initPlaceholder() {
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Drops the last character whenever the city name contains 市 anywhere. A four-character
        // name ending in it shows as its first three characters; a name without it is shown as
        // given.
        if (amapLocation.getCity().contains("市")) {
            tvLocation.setText(amapLocation.getCity().substring(0, amapLocation.getCity().length() - 1));
        } else {
            tvLocation.setText(amapLocation.getCity());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vo_recruit;
    }
}
