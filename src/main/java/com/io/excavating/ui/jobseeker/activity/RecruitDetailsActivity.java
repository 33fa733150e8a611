/*
 * Shows one recruitment posting, fetched by the id in the launching intent, with its salary, job
 * terms, tags, dates and a map pin at the work site. The intent extra sourceFrom picks the mode:
 * "jobSeeker" makes the bottom button open a private chat with the poster, any other value makes
 * it toggle the posting open or closed, and "recruitManagement" also adds an edit action whose
 * RESULT_OK return reloads the page. The fetched bean is kept in recruitDetails and read by the
 * chat, toggle and edit paths, while the embedded MapView receives the activity's lifecycle calls.
 */
package com.io.excavating.ui.jobseeker.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.RecruitDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.vehicleowner.activity.PublishRecruitInformationActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.MapAppUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.FlowTagLayout;
import com.io.excavating.widgets.MapContainer;
import com.lzy.okgo.model.Response;

import io.rong.imkit.RongIM;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RecruitDetailsActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.v_loading)
    View vLoading;
    @BindView(R.id.btn_immediate_communication)
    Button btnImmediateCommunication;
    @BindView(R.id.tv_recruit_title)
    TextView tvRecruitTitle;
    @BindView(R.id.tv_salary)
    TextView tvSalary;
    @BindView(R.id.tv_explain)
    TextView tvExplain;
    @BindView(R.id.fl_tag)
    FlowTagLayout flTag;
    @BindView(R.id.tv_time_name)
    TextView tvTimeName;
    @BindView(R.id.tv_start_date)
    TextView tvStartDate;
    @BindView(R.id.tv_recruitment_posts)
    TextView tvRecruitmentPosts;
    @BindView(R.id.tv_job_description)
    TextView tvJobDescription;
    @BindView(R.id.mv_map)
    MapView mvMap;
    @BindView(R.id.sv_scroll)
    ScrollView svScroll;
    @BindView(R.id.ll_load_finish)
    LinearLayout llLoadFinish;
    @BindView(R.id.mc_container)
    MapContainer mcContainer;
    /**
     * aMap stays null until the first successful load sets up the map; later loads reuse it.
     */
    private AMap aMap;
    /**
     * The one pin currently on the map; each load removes it before adding a new one.
     */
    private Marker marker;
    /**
     * Keeps the latest pin's position so the marker click can pass it to
     * MapAppUtils.openBaiduNavigation.
     */
    private MarkerOptions markerOptions;
    private UiSettings uiSettings;
    /**
     * Label strings built from numeric codes in onSuccess and joined into the summary line.
     */
    private String jobType;
    private String driverYears;

    /**
     * Null until the first load succeeds; the edit action checks for this, and the chat and toggle
     * paths read its fields.
     */
    private RecruitDetailsBean recruitDetails;

    @TargetApi(Build.VERSION_CODES.O)
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The MapView needs the activity's saved state when it is created; onResume, onPause,
        // onDestroy and onSaveInstanceState below forward to it in the same way.
        mvMap.onCreate(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recruit_details;
    }

    @Override
    protected void initEvents() {
        initTitleBar();

        mcContainer.setScrollView(svScroll);

        loadRecruitDetails();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("招聘详情");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(RecruitDetailsActivity.this);
            }
        });
        // The edit action is added only when the screen is opened from recruit management; for
        // other sources no right-side listener is set.
        if ("recruitManagement".equals(getIntent().getStringExtra("sourceFrom"))) {
            ctbTitle.setRightTextClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the first load finishes does nothing, since there is no data
                    // yet to pass to the edit screen.
                    if (recruitDetails != null) {
                        Intent intent = new Intent(RecruitDetailsActivity.this, PublishRecruitInformationActivity.class);
                        intent.putExtra("sourceFrom", "modify");
                        intent.putExtra("recruitData", recruitDetails);
                        // Request code 100 is the value onActivityResult checks before reloading.
                        CommonUtils.startActivityForResultWithAnim(RecruitDetailsActivity.this, intent, 100);
                    }

                }
            }, "修改", Color.parseColor("#333333"));
        }
    }

    // Requests the recruit details and fills in the page and the map marker
    private void loadRecruitDetails() {
        Map<String, String> params = new HashMap<>();
        // uid and token come from saved preferences and fall back to empty strings when absent.
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));

        params.put("id", getIntent().getStringExtra("recruitId"));

        HttpHelper.post("https://api.jobsite.example/job/Join/joinDetail", this, params,
                new DialogCallback<ResponseBean<RecruitDetailsBean>>(this) {

                    @Override
                    public void onSuccess(Response<ResponseBean<RecruitDetailsBean>> response) {
                        // The loading view is swapped for the content before the fields are
                        // filled.
                        vLoading.setVisibility(View.GONE);
                        llLoadFinish.setVisibility(View.VISIBLE);

                        recruitDetails = response.body().data;

                        tvRecruitTitle.setText(recruitDetails.getJob_desc());
                        // face_price 1 means a figure is shown. Price type 1 gives a monthly
                        // range, so min 6000 and max 8000 show 6000-8000元/月, and any other type
                        // shows the per-shift price. Any other face_price shows that the salary is
                        // negotiable.
                        if (recruitDetails.getFace_price() == 1) {
                            if (recruitDetails.getJob_price_type() == 1) {
                                tvSalary.setText(recruitDetails.getJob_minprice() + "-"
                                        + recruitDetails.getJob_maxprice() + "元/月");
                            } else {
                                tvSalary.setText(recruitDetails.getJob_teamprice() + "元/台班");
                            }
                        } else {
                            tvSalary.setText("工资面议");
                        }

                        // Job type 1 is labelled long-term and any other value short-term; the
                        // same code later picks which date fields are shown.
                        if (recruitDetails.getJob_type() == 1) {
                            jobType = "长期工";
                        } else {
                            jobType = "短期工";
                        }

                        // Codes 1 to 5 map to experience bands from under one year to over ten;
                        // for example 3 gives 3-5年, so the summary reads like 长期工  招2人  3-5年.
                        switch (recruitDetails.getPerson_driver_year()) {
                            case 1:
                                driverYears = "1年以下";
                                break;
                            case 2:
                                driverYears = "1-3年";
                                break;
                            case 3:
                                driverYears = "3-5年";
                                break;
                            case 4:
                                driverYears = "5-10年";
                                break;
                            case 5:
                                driverYears = "10年以上";
                                break;
                        }
                        tvExplain.setText(jobType + "  招" + recruitDetails.getPerson_num() + "人"
                                + "  " + driverYears);

                        // Clearing first keeps a reload from stacking new tag views after the old
                        // ones.
                        flTag.removeAllViews();

                        // Tags arrive as one comma-separated string, so "a,b,c" becomes three
                        // chips. An empty string still splits into one empty element, which is why
                        // visibility is decided from the raw string below.
                        final List<String> tagList = Arrays.asList(recruitDetails.getJob_tags().split(","));

                        for (int i = 0; i < tagList.size(); i++) {
                            TextView tvTag = new TextView(RecruitDetailsActivity.this);
                            tvTag.setText(tagList.get(i));
                            tvTag.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                            tvTag.setTextColor(Color.parseColor("#ffffff"));
                            tvTag.setTextSize(12);
                            // Padding and margins here are raw pixels, not dp.
                            tvTag.setPadding(15, 4, 15, 4);

                            FlowTagLayout.LayoutParams layoutParams = new FlowTagLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT);
                            layoutParams.setMargins(0, 20, 15, 0);
                            flTag.addView(tvTag, layoutParams);
                        }
                        if (TextUtils.isEmpty(recruitDetails.getJob_tags())) {
                            flTag.setVisibility(View.GONE);
                        } else {
                            flTag.setVisibility(View.VISIBLE);
                        }

                        // Long-term jobs show a single start date; short-term jobs show the start
                        // and end dates joined by 至.
                        if (recruitDetails.getJob_type() == 1) {
                            tvTimeName.setText("上岗时间");
                            tvStartDate.setText(recruitDetails.getDuty_time());
                        } else {
                            tvTimeName.setText("工作时间");
                            tvStartDate.setText(recruitDetails.getJob_start_time()
                                    + "  至  " + recruitDetails.getJob_end_time());
                        }


                        tvRecruitmentPosts.setText(recruitDetails.getJob_name());

                        tvJobDescription.setText(recruitDetails.getWork_desc());

                        // The button label follows the same sourceFrom rule as onViewClicked: a
                        // chat label for job seekers, otherwise a label naming the opposite of the
                        // current status, so job_status 1 offers to close.
                        if ("jobSeeker".equals(getIntent().getStringExtra("sourceFrom"))) {
                            btnImmediateCommunication.setText("立即沟通");
                        } else {
                            if (recruitDetails.getJob_status() == 1) {
                                btnImmediateCommunication.setText("关闭求职");
                            } else {
                                btnImmediateCommunication.setText("开启求职");
                            }
                        }

                        // Map setup runs only once; the zoom buttons, the my-location button and
                        // the scale bar are turned off.
                        if (aMap == null) {
                            aMap = mvMap.getMap();
                            uiSettings = aMap.getUiSettings();

                            uiSettings.setZoomControlsEnabled(false);
                            uiSettings.setMyLocationButtonEnabled(false);
                            // 比例尺
                            uiSettings.setScaleControlsEnabled(false);
                        }

                        // Latitude and longitude arrive as strings and are parsed for both the
                        // camera and the pin, and a value that isn't a number throws
                        // NumberFormatException. Zoom level 15 centers on the work site.
                        aMap.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(
                                Double.parseDouble(recruitDetails.getLatitude()),
                                Double.parseDouble(recruitDetails.getLongitude())
                        ), 15));

                        // The pin icon is a bitmap captured from an inflated layout showing the
                        // position name, so the label is drawn into the marker itself.
                        View inflateView = View.inflate(RecruitDetailsActivity.this,
                                R.layout.layout_map_marker, null);

                        TextView tvAddress = inflateView.findViewById(R.id.tv_address);
                        tvAddress.setText(recruitDetails.getPosition_name());


                        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
                                .fromBitmap(CommonUtils.captureView(inflateView));

                        markerOptions = new MarkerOptions()
                                .position(new LatLng(
                                        Double.parseDouble(recruitDetails.getLatitude()),
                                        Double.parseDouble(recruitDetails.getLongitude())
                                ))
                                .icon(bitmapDescriptor);

                        // Removing the old pin before adding the new one leaves a single marker
                        // after a reload.
                        if (marker != null) {
                            marker.remove();
                        }
                        marker = aMap.addMarker(markerOptions);
                        marker.showInfoWindow();

                        // Set again on each load, replacing the earlier listener. It reads
                        // recruitDetails at click time, so a click uses the coordinates of the
                        // latest load.
                        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
                            @Override
                            public boolean onMarkerClick(Marker marker) {
                                // Navigation tries the map apps in the order checked here and
                                // passes the site's coordinates; when neither is installed, the
                                // user is asked to install a map.
                                if (MapAppUtils.isAppInstalled(RecruitDetailsActivity.this, "com.autonavi.minimap")) {
                                    MapAppUtils.openGaodeNavigation(RecruitDetailsActivity.this,
                                            Double.parseDouble(recruitDetails.getLatitude()),
                                            Double.parseDouble(recruitDetails.getLongitude()));
                                } else if (MapAppUtils.isAppInstalled(RecruitDetailsActivity.this, "com.baidu.BaiduMap")) {
                                    MapAppUtils.openBaiduNavigation(RecruitDetailsActivity.this, markerOptions);
                                } else {
                                    toastUtil.showToast("请安装地图");
                                }

                                return false;
                            }
                        });
                    }
                });
    }

    // Switches the recruit's open/closed status on the server
    private void switchRecruitStatus() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));

        params.put("id", getIntent().getStringExtra("recruitId"));

        // The current job_status is sent as it is; the local copy only changes after a success
        // reply.
        params.put("status", recruitDetails.getJob_status() + "");

        HttpHelper.post("https://api.jobsite.example/job/Join/switchJoin", this, params,
                new DialogCallback<BaseResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        // Status 1 flips the local state: for example 1 becomes 2, and the button
                        // then offers to reopen. 102 shows the expired-token dialog, and any other
                        // status shows the server's info text.
                        switch (response.body().status) {
                            case 1:
                                if (recruitDetails.getJob_status() == 1) {
                                    btnImmediateCommunication.setText("开启求职");
                                    recruitDetails.setJob_status(2);
                                } else {
                                    btnImmediateCommunication.setText("关闭求职");
                                    recruitDetails.setJob_status(1);
                                }
                                break;
                            case 102:
                                showTokenOverdueDialog();
                                break;
                            default:
                                toastUtil.showToast(response.body().info);
                                break;
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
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

    @OnClick(R.id.btn_immediate_communication)
    public void onViewClicked() {
        // Both branches read recruitDetails. The chat uses the poster's uid with the suffix "_3"
        // as the target id and real_name as the title, and the toggle sends the current
        // job_status.
        if ("jobSeeker".equals(getIntent().getStringExtra("sourceFrom"))) {
            RongIM.getInstance().startPrivateChat(RecruitDetailsActivity.this,
                    recruitDetails.getUid() + "_3",
                    recruitDetails.getReal_name());
        } else {
            switchRecruitStatus();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK from the edit screen started with code 100 triggers a reload, which
        // refreshes every field, the tags and the map pin.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            loadRecruitDetails();
        }
    }
}
