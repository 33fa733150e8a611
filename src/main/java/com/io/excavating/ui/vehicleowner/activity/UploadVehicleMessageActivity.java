/*
 * Edits one machine listing in one of two modes, chosen by the sourceFrom intent extra. The value
 * "new" fills a VehicleParams2 and posts it to the add endpoint. Any other value pre-fills the
 * form from a serialized VehicleListBean.MachineListBean, posts a VehicleParams to the modify
 * endpoint and also offers a delete. Radio groups, picker dialogs and child activities write
 * straight into both shared parameter objects as the user chooses, so each submit method only
 * copies the remaining text fields, validates and posts. Images go from camera or gallery through
 * onActivityResult to a background OssUploader; its callbacks switch to the UI thread and use
 * photoIndex, set when the photo dialog was opened, to route the resulting URL to one of eight
 * slots. The vehicle type must be chosen before model, specification and price, because that
 * choice loads their lists and price ids.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.Manifest;
import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.io.excavating.R;
import com.io.excavating.adapter.MachineModelAdapter;
import com.io.excavating.adapter.PayCompanyAdapter;
import com.io.excavating.adapter.SpecificationsAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.LocationBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.VehicleListBean;
import com.io.excavating.model.bean.VehicleSpecificationsBean;
import com.io.excavating.model.bean.VehicleTypeBean;
import com.io.excavating.model.params.VehicleParams;
import com.io.excavating.model.params.VehicleParams2;
import com.io.excavating.ui.jobseeker.activity.JobPositionSelectActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.OssUploader;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.SingleThreadExecutor;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Implements the two OssUploader callbacks so uploadImage can register this activity as the
 * receiver of upload results. It implements LayerManager.IDataBinder so initPhotoDialog can pass
 * this to bindData, which makes bind() below fill the photo-way dialog.
 */
public class UploadVehicleMessageActivity extends BaseActivity implements OssUploader.FailureCallback,
        OssUploader.SuccessCallback, LayerManager.IDataBinder {

    /**
     * Request codes shared by permission requests and child activities. onActivityResult and
     * onRequestPermissionsResult tell results apart by these values alone, so every code must stay
     * distinct from the others.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 0x65;
    private static final int REQUEST_STORAGE_PERMISSION = 0x66;
    private static final int REQUEST_PICK_IMAGE = 0x67;
    private static final int REQUEST_CAPTURE_IMAGE = 0x68;
    private static final int REQUEST_JOB_POSITION = 0x69;
    private static final int REQUEST_LEASE_PRICE = 0x6a;
    private static final int REQUEST_VEHICLE_REMARKS = 0x6b;

    /**
     * Each instance of this screen starts with this field false. It is only ever set in
     * loadAreaLinkage.
     */
    private boolean locationLoaded;

    /**
     * Views injected by ButterKnife from the layout ids. These fields cannot be private, because
     * ButterKnife's generated binder assigns them directly.
     */
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.iv_mechanics_positive)
    ImageView ivMechanicsPositive;
    @BindView(R.id.iv_mechanics_back)
    ImageView ivMechanicsBack;
    @BindView(R.id.iv_mechanics_side)
    ImageView ivMechanicsSide;
    @BindView(R.id.iv_mechanics_engine)
    ImageView ivMechanicsEngine;
    @BindView(R.id.iv_driving_license_positive)
    ImageView ivDrivingLicensePositive;
    @BindView(R.id.iv_driving_license_back)
    ImageView ivDrivingLicenseBack;
    @BindView(R.id.iv_operating_certificate_positive)
    ImageView ivOperatingCertificatePositive;
    @BindView(R.id.iv_operating_certificate_back)
    ImageView ivOperatingCertificateBack;
    /**
     * In edit mode the driving license, operating certificate and plate fields are locked once the
     * stored vehicle already has a value, and the engine number field is always locked.
     */
    @BindView(R.id.edt_driving_license_number)
    EditText edtDrivingLicenseNumber;
    @BindView(R.id.edt_operating_certificate_number)
    EditText edtOperatingCertificateNumber;
    @BindView(R.id.edt_mechanics_number)
    EditText edtMechanicsNumber;
    @BindView(R.id.edt_contact_number)
    EditText edtContactNumber;
    @BindView(R.id.edt_engine_number)
    EditText edtEngineNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_vehicle_type)
    TextView tvVehicleType;
    @BindView(R.id.tv_vehicle_model)
    TextView tvVehicleModel;
    @BindView(R.id.tv_specifications)
    TextView tvSpecifications;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_name)
    TextView tvName;
    /**
     * Checked-change listeners on these groups, set in initCheckListeners, turn each selection
     * into the numeric string the request parameters expect.
     */
    @BindView(R.id.rg_service_life)
    RadioGroup rgServiceLife;
    @BindView(R.id.rg_vehicle_status)
    RadioGroup rgVehicleStatus;
    @BindView(R.id.rb_idle)
    RadioButton rbIdle;
    @BindView(R.id.rb_working)
    RadioButton rbWorking;
    @BindView(R.id.rb_resting)
    RadioButton rbResting;
    @BindView(R.id.rb_maintenance)
    RadioButton rbMaintenance;
    /**
     * Only addParams reads this button; edit mode never writes the locator flag.
     */
    @BindView(R.id.rb_locator_true)
    RadioButton rbLocatorTrue;
    @BindView(R.id.v_line)
    View vLine;
    /**
     * Locator install status, IMEI and card number are shown and submitted only in edit mode, and
     * only for a vehicle whose is_locator value is 1.
     */
    @BindView(R.id.ll_whether_install)
    LinearLayout llWhetherInstall;
    @BindView(R.id.ll_perfect_locator)
    LinearLayout llPerfectLocator;
    @BindView(R.id.rg_install_status)
    RadioGroup rgInstallStatus;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.v_weight_one)
    View vWeightOne;
    @BindView(R.id.v_weight_three)
    View vWeightThree;

    /**
     * Built in initAddressPicker. It receives its three option levels only when loadAreaLinkage
     * succeeds, and until then onViewClicked does not open it.
     */
    private OptionsPickerView addressPicker;
    /**
     * The order of this list is significant: bind() treats position 0 as the camera and any other
     * position as the gallery.
     */
    private List<String> photoWayOptions = Arrays.asList("相机拍照", "相册选取");
    /**
     * Slot 0 to 7 for the next uploaded image: four machine photos and then four license photos.
     * onViewClicked sets it and onUploadSuccess reads it when the upload finishes, so it must not
     * change while an upload is running.
     */
    private int photoIndex = 0;
    /**
     * Each path holds the part of the uploaded URL kept by onUploadSuccess. submitAddVehicle
     * requires only the front, back and side paths; the other five are only copied into the
     * parameter objects.
     */
    private String frontImagePath = null;
    private String backImagePath = null;
    private String sideImagePath = null;
    private String engineImagePath = null;
    private String drivingLicensePositivePath = null;
    private String drivingLicenseBackPath = null;
    private String operatingCertificatePositivePath = null;
    private String operatingCertificateBackPath = null;

    /**
     * Three parallel nested lists indexed [province][city][area]. They are built in the same order
     * as locationList, so the picker's three indices also index locationList to find ids.
     */
    private List<String> provinceNames = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> areaNames = new ArrayList<>();
    /**
     * Ids are kept as strings for the parameter objects. Edit mode seeds them from the stored
     * vehicle; in add mode they stay null until the address picker fires, and submitAddVehicle
     * checks the address text instead of these fields.
     */
    private String provinceId = null;
    private String cityId = null;
    private String countyId = null;

    /**
     * Dialog layers are built once in initEvents and shown again each time they are needed; their
     * content is bound through bindData.
     */
    private AnyLayer exitDialog;
    private AnyLayer deleteDialog;
    private AnyLayer tonnageDialog;
    private AnyLayer specificationsDialog;
    private AnyLayer photoDialog;
    /**
     * Recreated on each bind of the photo dialog; no other method reads it.
     */
    private PayCompanyAdapter photoWayAdapter;
    private MachineModelAdapter tonnageAdapter;

    /**
     * Index into tonnageList of the highlighted model. loadVehicleModels resets it to 0, so
     * confirming without tapping an item picks the first model.
     */
    private int selectedTonnagePosition;
    /**
     * Only ever cleared and refilled, never reassigned, so the list given to MachineModelAdapter
     * in initTonnageDialog stays the same object the dialog shows. When it is non-empty,
     * submitAddVehicle requires a model.
     */
    private List<VehicleTypeBean.MachineModelListBean> tonnageList = new ArrayList<>();
    /**
     * Refilled in place by loadSpecifications. When it is non-empty, submitAddVehicle requires a
     * specification choice.
     */
    private List<VehicleSpecificationsBean.MachineFormatFatherListBean> specificationsList = new ArrayList<>();
    private SpecificationsAdapter specificationsAdapter;
    /**
     * Id of the chosen vehicle type, set only from the type picker result. While it is empty, the
     * model and specification rows show a toast instead of a dialog.
     */
    private String categoryId;
    /**
     * Target file for the camera app. It is kept across activity recreation by onSaveInstanceState
     * and onRestoreInstanceState, so onActivityResult can still find the photo.
     */
    private File captureFile;
    private List<LocationBean> locationList;
    private VehicleParams2 addParams; // 上传车辆信息参数对象
    private VehicleParams modifyParams;// 上传车辆修改信息参数对象
    /**
     * Price-kind ids "1" to "6" (hour, day, month, root, cube, square) in the order
     * LeasePriceActivity lists them. Index i here pairs with index i of the returned leasePrice
     * list.
     */
    private List<String> priceIds = new ArrayList<>();
    /**
     * Price ids string passed to LeasePriceActivity. While it is empty, the price row only shows a
     * toast.
     */
    private String priceIdList;
    /**
     * Set only in edit mode; every branch that reads it runs only when sourceFrom is not "new".
     */
    private VehicleListBean.MachineListBean vehicleData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_vehicle_message;
    }

    /**
     * Both parameter objects are created before the mode branch because that branch and the
     * listeners write into them. initCheckListeners runs before the edit-mode check() calls, so
     * those calls also fire the listeners. initAddressPicker must run before loadAreaLinkage,
     * whose success callback calls addressPicker.setPicker.
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initCheckListeners();
        addParams = new VehicleParams2();
        modifyParams = new VehicleParams();

        // Only the exact value "new" selects add mode; any other value, including a missing extra,
        // selects edit mode.
        String sourceFrom = getIntent().getStringExtra("sourceFrom");
        if ("new".equals(sourceFrom)) {
            tvDelete.setVisibility(View.GONE);
            vLine.setVisibility(View.GONE);
            llWhetherInstall.setVisibility(View.GONE);
            llPerfectLocator.setVisibility(View.GONE);
            rbIdle.setVisibility(View.VISIBLE);
            rbWorking.setVisibility(View.GONE);
            rbResting.setVisibility(View.GONE);
            rbMaintenance.setVisibility(View.GONE);
            vWeightThree.setVisibility(View.VISIBLE);
            // Credentials are read from preferences, falling back to empty strings. The year, work
            // status and locator defaults stand until a listener fires; "2" is the same value the
            // locator listener writes when the button is unchecked.
            addParams.setUid(PrefsUtils.getString2("userId", ""));
            addParams.setToken(PrefsUtils.getString2("userToken", ""));
            addParams.setUseYear("1");
            addParams.setWorkStatus("1");
            addParams.setIsLocator("2");
        } else {
            tvDelete.setVisibility(View.VISIBLE);
            vLine.setVisibility(View.GONE);
            llWhetherInstall.setVisibility(View.GONE);
            // Edit mode depends on this serializable extra; the rest of this branch and the
            // edit-only paths read it without a null check.
            vehicleData = (VehicleListBean.MachineListBean) getIntent().getSerializableExtra("vehicleData");
            // An is_locator value of 1 shows the locator section. Locator statuses 1 to 4 map to
            // the four install radios; any other value leaves the group unchecked.
            if (vehicleData.getIs_locator() == 1) {
                llPerfectLocator.setVisibility(View.VISIBLE);
                switch (vehicleData.getLocator_status()) {
                    case 1:
                        rgInstallStatus.check(R.id.rb_uninstalled);
                        break;
                    case 2:
                        rgInstallStatus.check(R.id.rb_installed);
                        break;
                    case 3:
                        rgInstallStatus.check(R.id.rb_damaged);
                        break;
                    case 4:
                        rgInstallStatus.check(R.id.rb_expired);
                        break;
                }
                edtCode.setText(vehicleData.getLocator_imei());
                edtCardNumber.setText(vehicleData.getLocator_mobile());
                // Copied explicitly, because check() only notifies the listener for ids 1 to 4.
                // This still carries a status outside that range into the modify request.
                modifyParams.setLocatorStatus(vehicleData.getLocator_status() + "");
            } else {
                llPerfectLocator.setVisibility(View.GONE);
            }

            modifyParams.setUid(PrefsUtils.getString2("userId", ""));
            modifyParams.setToken(PrefsUtils.getString2("userToken", ""));
            modifyParams.setMachineId(vehicleData.getId() + "");
            // Stored numbers become read-only. An empty stored value leaves its field editable so
            // the owner can add it now, and submitModifyVehicle sends whatever the field holds.
            if (TextUtils.isEmpty(vehicleData.getTravel_license())) {
                edtDrivingLicenseNumber.setEnabled(true);
            } else {
                edtDrivingLicenseNumber.setEnabled(false);
                edtDrivingLicenseNumber.setText(vehicleData.getTravel_license());
            }
            if (TextUtils.isEmpty(vehicleData.getDriving_license())) {
                edtOperatingCertificateNumber.setEnabled(true);
            } else {
                edtOperatingCertificateNumber.setEnabled(false);
                edtOperatingCertificateNumber.setText(vehicleData.getDriving_license());
            }
            if (TextUtils.isEmpty(vehicleData.getNumber_plate())) {
                edtMechanicsNumber.setEnabled(true);
            } else {
                edtMechanicsNumber.setEnabled(false);
                edtMechanicsNumber.setText(vehicleData.getNumber_plate());
            }

            edtContactNumber.setText(vehicleData.getOther_contact());
            edtEngineNumber.setText(vehicleData.getEngine_number());
            edtEngineNumber.setEnabled(false);
            // The four machine photos are loaded unconditionally. The license photos load only
            // when a URL exists, which matches onViewClicked: edit mode allows a license photo
            // upload only when its stored URL is empty.
            Glide.with(this)
                    .load(vehicleData.getShow_front_image())
                    .into(ivMechanicsPositive);
            Glide.with(this)
                    .load(vehicleData.getShow_back_image())
                    .into(ivMechanicsBack);
            Glide.with(this)
                    .load(vehicleData.getShow_side_image())
                    .into(ivMechanicsSide);
            Glide.with(this)
                    .load(vehicleData.getShow_engine_image())
                    .into(ivMechanicsEngine);
            if (!TextUtils.isEmpty(vehicleData.getShow_travel_license_front())) {
                Glide.with(this)
                        .load(vehicleData.getShow_travel_license_front())
                        .into(ivDrivingLicensePositive);
            }
            if (!TextUtils.isEmpty(vehicleData.getShow_travel_license_copy())) {
                Glide.with(this)
                        .load(vehicleData.getShow_travel_license_copy())
                        .into(ivDrivingLicenseBack);
            }
            if (!TextUtils.isEmpty(vehicleData.getShow_driving_license_front())) {
                Glide.with(this)
                        .load(vehicleData.getShow_driving_license_front())
                        .into(ivOperatingCertificatePositive);
            }
            if (!TextUtils.isEmpty(vehicleData.getShow_driving_license_copy())) {
                Glide.with(this)
                        .load(vehicleData.getShow_driving_license_copy())
                        .into(ivOperatingCertificateBack);
            }

            // The ids come from string concatenation of the getters, so the stored location is
            // resent unchanged unless the address picker replaces it.
            provinceId = vehicleData.getProvince() + "";
            cityId = vehicleData.getCity() + "";
            countyId = vehicleData.getCounty() + "";
            tvAddress.setText(vehicleData.getProvince_name() + " " + vehicleData.getCity_name() + " " + vehicleData.getCounty_name());
            tvVehicleType.setText(vehicleData.getCate_name());
            tvVehicleModel.setText(vehicleData.getType_name());
            tvSpecifications.setText(vehicleData.getFormat_name());
            // priceList holds the display lines and priceList2 the matching price-kind ids in the
            // same order; a zero price means that kind is not offered. For example, a nonzero hour
            // and day price with all others zero gives two display lines, priceIds ["1","2"], and
            // modifyParams priceHour and priceDay set.
            List<String> priceList = new ArrayList<>();
            List<String> priceList2 = new ArrayList<>();
            if (vehicleData.getPrice_hour() != 0) {
                priceList.add(vehicleData.getPrice_hour() + "元/小时");
                priceList2.add("1");
                modifyParams.setPriceHour(vehicleData.getPrice_hour() + "");
            }
            if (vehicleData.getPrice_day() != 0) {
                priceList.add(vehicleData.getPrice_day() + "元/台班");
                priceList2.add("2");
                modifyParams.setPriceDay(vehicleData.getPrice_day() + "");
            }
            if (vehicleData.getPrice_month() != 0) {
                priceList.add(vehicleData.getPrice_month() + "元/月");
                priceList2.add("3");
                modifyParams.setPriceMonth(vehicleData.getPrice_month() + "");
            }
            if (vehicleData.getPrice_root() != 0) {
                priceList.add(vehicleData.getPrice_root() + "元/根");
                priceList2.add("4");
                modifyParams.setPriceRoot(vehicleData.getPrice_root() + "");
            }
            if (vehicleData.getPrice_cube() != 0) {
                priceList.add(vehicleData.getPrice_cube() + "元/立方");
                priceList2.add("5");
                modifyParams.setPriceCube(vehicleData.getPrice_cube() + "");
            }
            if (vehicleData.getPrice_square() != 0) {
                priceList.add(vehicleData.getPrice_square() + "元/平方");
                priceList2.add("6");
                modifyParams.setPriceSquare(vehicleData.getPrice_square() + "");
            }
            tvPrice.setText(joinLines(priceList));
            priceIdList = CommonUtils.joinStrings(priceList2);
            priceIds.addAll(priceList2);
            // check() fires the service-life listener, which writes both parameter objects. The
            // explicit set afterwards also covers years outside 1 to 3.
            switch (vehicleData.getUse_year()) {
                case 1:
                    rgServiceLife.check(R.id.rb_service_life_one);
                    break;
                case 2:
                    rgServiceLife.check(R.id.rb_service_life_two);
                    break;
                case 3:
                    rgServiceLife.check(R.id.rb_service_life_three);
                    break;
            }
            modifyParams.setUseYear(vehicleData.getUse_year() + "");
            tvName.setText(vehicleData.getName_remark());
            // A working vehicle (status 2) shows only the working button, so its status cannot be
            // changed here. Statuses 1, 3 and 4 hide working and offer idle, resting and
            // maintenance. Any other status leaves every button in its layout state.
            switch (vehicleData.getWork_status()) {
                case 1:
                    rbIdle.setVisibility(View.VISIBLE);
                    rbWorking.setVisibility(View.GONE);
                    rbResting.setVisibility(View.VISIBLE);
                    rbMaintenance.setVisibility(View.VISIBLE);
                    vWeightOne.setVisibility(View.VISIBLE);
                    rgVehicleStatus.check(R.id.rb_idle);
                    break;
                case 2:
                    rbIdle.setVisibility(View.GONE);
                    rbWorking.setVisibility(View.VISIBLE);
                    rbResting.setVisibility(View.GONE);
                    rbMaintenance.setVisibility(View.GONE);
                    vWeightThree.setVisibility(View.VISIBLE);
                    rgVehicleStatus.check(R.id.rb_working);
                    break;
                case 3:
                    rbIdle.setVisibility(View.VISIBLE);
                    rbWorking.setVisibility(View.GONE);
                    rbResting.setVisibility(View.VISIBLE);
                    rbMaintenance.setVisibility(View.VISIBLE);
                    vWeightOne.setVisibility(View.VISIBLE);
                    rgVehicleStatus.check(R.id.rb_resting);
                    break;
                case 4:
                    rbIdle.setVisibility(View.VISIBLE);
                    rbWorking.setVisibility(View.GONE);
                    rbResting.setVisibility(View.VISIBLE);
                    rbMaintenance.setVisibility(View.VISIBLE);
                    vWeightOne.setVisibility(View.VISIBLE);
                    rgVehicleStatus.check(R.id.rb_maintenance);
                    break;
            }
            // As with the year, this copy keeps a status that matched no case.
            modifyParams.setWorkStatus(vehicleData.getWork_status() + "");
        }
        // 初始化相机弹窗
        initPhotoDialog();

        // 初始化机械吨位弹窗
        initTonnageDialog();

        // 初始化特殊需求弹窗
        initSpecificationsDialog();

        // 初始化退出弹窗
        initExitDialog();

        // 初始化删除弹窗
        initDeleteDialog();

        // 初始化地址选择器
        initAddressPicker();

        // 加载地域数据
        loadAreaLinkage();
    }

    /**
     * Joins entries with newlines without a trailing one: ["a","b","c"] gives "a\nb\nc". A null or
     * empty list gives "", which submit treats as no price.
     */
    private String joinLines(List<String> data) {
        StringBuilder builder = new StringBuilder();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                if (i < data.size() - 1) {
                    builder.append(data.get(i) + "\n");
                } else {
                    builder.append(data.get(i));
                }
            }
        }

        return builder.toString();
    }

    /**
     * The title bar's right action re-reads sourceFrom at click time to pick the add or modify
     * submit. The left action uses exitDialog, which is built later in initEvents but is needed
     * only once the user clicks.
     */
    private void initTitleBar() {
        String sourceFrom = getIntent().getStringExtra("sourceFrom");
        if ("new".equals(sourceFrom)) {
            ctbTitle.setTitleText("新增车辆信息");
        } else {
            ctbTitle.setTitleText("编辑车辆信息");
        }
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exitDialog.show();
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sourceFrom = getIntent().getStringExtra("sourceFrom");
                if ("new".equals(sourceFrom)) {
                    submitAddVehicle();
                } else {
                    submitModifyVehicle();
                }
            }
        }, "保存", Color.parseColor("#333333"));
    }

    /**
     * Most listeners write the same value into both parameter objects so that either submit path
     * sees it. The locator flag goes only to addParams and the install status only to
     * modifyParams.
     */
    private void initCheckListeners() {
        rgServiceLife.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_service_life_one:
                        addParams.setUseYear("1");
                        modifyParams.setUseYear("1");
                        break;
                    case R.id.rb_service_life_two:
                        addParams.setUseYear("2");
                        modifyParams.setUseYear("2");
                        break;
                    case R.id.rb_service_life_three:
                        addParams.setUseYear("3");
                        modifyParams.setUseYear("3");
                        break;
                }
            }
        });

        rgVehicleStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_idle:
                        addParams.setWorkStatus("1");
                        modifyParams.setWorkStatus("1");
                        break;
                    case R.id.rb_working:
                        addParams.setWorkStatus("2");
                        modifyParams.setWorkStatus("2");
                        break;
                    case R.id.rb_resting:
                        addParams.setWorkStatus("3");
                        modifyParams.setWorkStatus("3");
                        break;
                    case R.id.rb_maintenance:
                        addParams.setWorkStatus("4");
                        modifyParams.setWorkStatus("4");
                        break;
                }
            }
        });

        rbLocatorTrue.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    addParams.setIsLocator("1");
                } else {
                    addParams.setIsLocator("2");
                }
            }
        });

        rgInstallStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_uninstalled:
                        modifyParams.setLocatorStatus("1");
                        break;
                    case R.id.rb_installed:
                        modifyParams.setLocatorStatus("2");
                        break;
                    case R.id.rb_damaged:
                        modifyParams.setLocatorStatus("3");
                        break;
                    case R.id.rb_expired:
                        modifyParams.setLocatorStatus("4");
                        break;
                }
            }
        });
    }

    /**
     * 上传图片
     *
     * @param file 通过相机拍照/相册选取得到的文件
     */
    private void uploadImage(File file) {
        OssUploader ossUploader = new OssUploader(this);
        ossUploader.initClient();
        ossUploader.setSuccessCallback(this);
        ossUploader.setFailureCallback(this);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        ossUploader.uploadFile(this, "upload/machine/" + time + "/" + file.getName(), file.getPath());
    }

    /**
     * 加载机械型号列表（吨位）
     */
    private void loadVehicleModels() {
        // Called after each type choice. Its success callback reads response data without checking
        // the status field.
        Map<String, String> params = new HashMap<>();
        params.put("cate_id", categoryId);
        HttpHelper.post("https://api.machinelease.example/general/Machine/getMachineModel", this, params,
                new DialogCallback<ResponseBean<VehicleTypeBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<VehicleTypeBean>> response) {
                VehicleTypeBean vehicleTypeBean = response.body().data;
                List<VehicleTypeBean.MachineModelListBean> machineModelList = vehicleTypeBean.getMachine_model_list();
                // Clearing and resetting the position first drops any model list from an earlier
                // type before the new one is added.
                tonnageList.clear();
                selectedTonnagePosition = 0;
                if (machineModelList.size() > 0) {
                    tonnageList.addAll(machineModelList);
                } else {
                    // 不需要选择机械型号
                    addParams.setTypeId("0");
                }
                // Runs in both branches so the adapter's highlight starts at index 0 for the new
                // list.
                tonnageAdapter.setSelectedPosition(selectedTonnagePosition);
            }
        });
    }

    /**
     * 加载特殊规格等数据
     */
    private void loadSpecifications() {
        // Fetches the specification groups for the chosen type. An empty result sets specialType
        // to "", and submitAddVehicle then skips the specification check.
        Map<String, String> params = new HashMap<>();
        params.put("cate_id", categoryId);
        HttpHelper.post("https://api.machinelease.example/general/Machine/getMachineFormat", this, params,
                new DialogCallback<ResponseBean<VehicleSpecificationsBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<VehicleSpecificationsBean>> response) {
                VehicleSpecificationsBean vehicleSpecificationsBean = response.body().data;
                specificationsList.clear();
                specificationsList.addAll(vehicleSpecificationsBean.getMachine_format_father_list());
                if (specificationsList.size() > 0) {
                    // The adapter gets the same list twice, through setNewData and setFormatList;
                    // the confirm handler in initSpecificationsDialog later reads the chosen names
                    // and ids back from it.
                    specificationsAdapter.setNewData(specificationsList);
                    specificationsAdapter.setFormatList(specificationsList);
                } else {
                    addParams.setSpecialType("");
                }
            }
        });
    }

    /**
     * Routes every tappable row. In edit mode the machine photos, type, model and specification
     * rows ignore taps, and a license photo opens the picker only when no stored image exists.
     * Each photo case records photoIndex so the later upload result reaches the right slot.
     */
    @OnClick({R.id.iv_mechanics_positive, R.id.iv_mechanics_back, R.id.iv_mechanics_side, R.id.iv_mechanics_engine,
            R.id.iv_driving_license_positive, R.id.iv_driving_license_back, R.id.iv_operating_certificate_positive,
            R.id.iv_operating_certificate_back, R.id.ll_address, R.id.ll_vehicle_type, R.id.ll_vehicle_model,
            R.id.ll_specifications, R.id.ll_price, R.id.ll_name, R.id.tv_delete})
    public void onViewClicked(View view) {
        String sourceFrom = getIntent().getStringExtra("sourceFrom");
        switch (view.getId()) {
            case R.id.iv_mechanics_positive:
                if ("new".equals(sourceFrom)) {
                    photoDialog.show();
                    photoIndex = 0;
                }
                break;
            case R.id.iv_mechanics_back:
                if ("new".equals(sourceFrom)) {
                    photoDialog.show();
                    photoIndex = 1;
                }
                break;
            case R.id.iv_mechanics_side:
                if ("new".equals(sourceFrom)) {
                    photoDialog.show();
                    photoIndex = 2;
                }
                break;
            case R.id.iv_mechanics_engine:
                if ("new".equals(sourceFrom)) {
                    photoDialog.show();
                    photoIndex = 3;
                }
                break;
            case R.id.iv_driving_license_positive:  // 行驶证正面
                if ("new".equals(sourceFrom)) {
                    photoDialog.show();
                    photoIndex = 4;
                } else {
                    if (TextUtils.isEmpty(vehicleData.getShow_travel_license_front())) {
                        photoDialog.show();
                        photoIndex = 4;
                    }
                }
                break;
            case R.id.iv_driving_license_back:
                if ("new".equals(sourceFrom)) {
                    photoDialog.show();
                    photoIndex = 5;
                } else {
                    if (TextUtils.isEmpty(vehicleData.getShow_travel_license_copy())) {
                        photoDialog.show();
                        photoIndex = 5;
                    }
                }
                break;
            case R.id.iv_operating_certificate_positive:
                if ("new".equals(sourceFrom)) {
                    photoDialog.show();
                    photoIndex = 6;
                } else {
                    if (TextUtils.isEmpty(vehicleData.getShow_driving_license_front())) {
                        photoDialog.show();
                        photoIndex = 6;
                    }
                }
                break;
            case R.id.iv_operating_certificate_back:
                if ("new".equals(sourceFrom)) {
                    photoDialog.show();
                    photoIndex = 7;
                } else {
                    if (TextUtils.isEmpty(vehicleData.getShow_driving_license_copy())) {
                        photoDialog.show();
                        photoIndex = 7;
                    }
                }
                break;
            // Taps before the area data has loaded are ignored, since the picker has no options
            // yet.
            case R.id.ll_address:
                if (locationLoaded) {
                    addressPicker.show();
                }
                break;
            case R.id.ll_vehicle_type:  // 机械类型
                if ("new".equals(sourceFrom)) {
                    CommonUtils.startActivityForResultWithAnim(this, JobPositionSelectActivity.class, REQUEST_JOB_POSITION);
                }
                break;
            case R.id.ll_vehicle_model: // 机械型号
                if ("new".equals(sourceFrom)) {
                    if (TextUtils.isEmpty(categoryId)) {
                        toastUtil.show("请先选择机械类型");
                    } else {
                        // The type must be chosen and the model list loaded; an empty list, where
                        // the model is not needed, only shows a toast.
                        if (tonnageList.size() > 0) {
                            tonnageDialog.show();
                        } else {
                            toastUtil.show("暂无机械型号");
                        }
                    }
                }
                break;
            case R.id.ll_specifications:    // 选择特殊规格
                if ("new".equals(sourceFrom)) {
                    if (TextUtils.isEmpty(categoryId)) {
                        toastUtil.show("请先选择机械类型");
                    } else {
                        if (specificationsList.size() > 0) {
                            specificationsDialog.show();
                        } else {
                            toastUtil.show("暂无特殊规格");
                        }
                    }
                }
                break;
            // Price entry needs the price ids: add mode gets them from the type choice, and edit
            // mode from the stored prices.
            case R.id.ll_price:
                if (TextUtils.isEmpty(priceIdList)) {
                    toastUtil.show("请先选择机械类型");
                } else {
                    Intent intent = new Intent(this, LeasePriceActivity.class);
                    intent.putExtra("priceIdList", priceIdList);
                    CommonUtils.startActivityForResultWithAnim(this, intent, REQUEST_LEASE_PRICE);
                }
                break;
            // Remarks and delete work in both modes; the delete row is hidden in add mode.
            case R.id.ll_name:
                CommonUtils.startActivityForResultWithAnim(this, VehicleRemarksActivity.class, REQUEST_VEHICLE_REMARKS);
                break;
            case R.id.tv_delete:
                deleteDialog.show();
                break;
        }
    }

    private void initAddressPicker() {
        // The three indices address provinceNames, cityNames and areaNames and, because those
        // lists mirror it, locationList too. For example, (2,0,5) takes the ids of
        // locationList[2], its city 0 and that city's area 5.
        addressPicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View view) {
                tvAddress.setText(provinceNames.get(options1) + " " +
                        cityNames.get(options1).get(options2) + "  " +
                        areaNames.get(options1).get(options2).get(options3));

                provinceId = locationList.get(options1).getId() + "";
                cityId = locationList.get(options1).getCity().get(options2).getId() + "";
                countyId = locationList.get(options1).getCity().get(options2).getArea().get(options3).getId() + "";
            }
        })
                .setTitleText("选择地区")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(Color.WHITE)
                .setLineSpacingMultiplier(2f)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // Pins the picker dialog to the bottom at full width with a slide animation. Each step is
        // skipped if the dialog or its window is null.
        Dialog mDialog = addressPicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            addressPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
    }

    /**
     * Confirm dismisses the layer and closes the screen without submitting, so any unsaved input
     * is discarded; tv_cancel only dismisses.
     */
    private void initExitDialog() {
        exitDialog = AnyLayer
                .with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer dialog) {
                        TextView tvTitle = dialog.getView(R.id.tv_title);
                        TextView tvConfirm = dialog.getView(R.id.tv_confirm);
                        tvTitle.setText("退出该编辑后，信息将不再保存，是否确定放弃编辑");
                        tvConfirm.setText("放弃编辑");
                        tvConfirm.setTextColor(Color.parseColor("#00458e"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                CommonUtils.finishActivityWithAnim(UploadVehicleMessageActivity.this);
                            }
                        });
                    }
                });
    }

    /**
     * Confirm dismisses the layer before the delete request starts; the request's own callback
     * decides whether the screen closes.
     */
    private void initDeleteDialog() {
        deleteDialog = AnyLayer
                .with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer dialog) {
                        TextView tvTitle = dialog.getView(R.id.tv_title);
                        TextView tvCancel = dialog.getView(R.id.tv_cancel);
                        TextView tvConfirm = dialog.getView(R.id.tv_confirm);
                        tvTitle.setText("确定要删除此车辆信息吗？");
                        tvCancel.setText("不删除");
                        tvConfirm.setText("删除");
                        tvConfirm.setTextColor(Color.parseColor("#e36822"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteDialog.dismiss();
                                deleteVehicle();
                            }
                        });
                    }
                });
    }

    /**
     * Slides in from the bottom; its content is filled by this activity's bind(), not by an inline
     * binder.
     */
    private void initPhotoDialog() {
        photoDialog = AnyLayer
                .with(this)
                .contentView(R.layout.layout_select_photo_way)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.tv_cancel)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(this);
    }

    /**
     * Posts with no parameters and reads the data without checking the status field. It appends to
     * the name lists without clearing them, which relies on initEvents being its only caller.
     */
    private void loadAreaLinkage() {
        HttpHelper.post("https://api.machinelease.example/general/Area/linkage", this, null,
                new DialogCallback<ResponseBean<List<LocationBean>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<List<LocationBean>>> response) {
                locationList = response.body().data;
                // Flattens the tree into the three parallel name lists. For example, a province
                // with two cities holding three areas and one area adds one province name, one
                // city list of size 2, and one area list shaped [[a,b,c],[d]].
                for (int i = 0; i < locationList.size(); i++) {
                    provinceNames.add(locationList.get(i).getName());
                    List<String> cityNamesSingle = new ArrayList<>();
                    List<List<String>> areaNamesSingle = new ArrayList<>();
                    for (int j = 0; j < locationList.get(i).getCity().size(); j++) {
                        cityNamesSingle.add(locationList.get(i).getCity().get(j).getName());
                        List<String> areaNamesSingleS = new ArrayList<>();
                        for (int k = 0; k < locationList.get(i).getCity().get(j).getArea().size(); k++) {
                            areaNamesSingleS.add(locationList.get(i).getCity().get(j).getArea().get(k).getName());
                        }
                        areaNamesSingle.add(areaNamesSingleS);
                    }
                    cityNames.add(cityNamesSingle);
                    areaNames.add(areaNamesSingle);
                }

                // The flag is raised just before the picker gets its data, and after that
                // onViewClicked opens the picker.
                locationLoaded = true;
                addressPicker.setPicker(provinceNames, cityNames, areaNames);
            }
        });
    }

    /**
     * A tapped grid item only moves the highlight. Confirm writes the name and id at
     * selectedTonnagePosition, which is safe because onViewClicked opens this dialog only when
     * tonnageList is non-empty.
     */
    private void initTonnageDialog() {
        tonnageAdapter = new MachineModelAdapter(this, tonnageList);
        tonnageDialog = AnyLayer
                .with(this)
                .contentView(R.layout.layout_select_tonnage)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer dialog) {
                        GridView gvTonnageList = dialog.getView(R.id.gv_tonnage_list);
                        TextView tvConfirm = dialog.getView(R.id.tv_confirm);
                        gvTonnageList.setAdapter(tonnageAdapter);
                        gvTonnageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                selectedTonnagePosition = position;
                                tonnageAdapter.setSelectedPosition(position);
                            }
                        });
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                                tvVehicleModel.setText(tonnageList.get(selectedTonnagePosition).getName());
                                addParams.setTypeId(tonnageList.get(selectedTonnagePosition).getId() + "");
                            }
                        });
                    }
                });
    }

    /**
     * Confirm writes the adapter's chosen names to the label and their ids to specialType, each
     * passed through CommonUtils.joinStrings.
     */
    private void initSpecificationsDialog() {
        specificationsAdapter = new SpecificationsAdapter(R.layout.item_specifications);
        specificationsDialog = AnyLayer
                .with(this)
                .contentView(R.layout.layout_select_specifications)
                .backgroundColorRes(R.color.colorDialogBg)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer dialog) {
                        RecyclerView dataView = dialog.getView(R.id.rv_data);
                        TextView tvConfirm = dialog.getView(R.id.tv_confirm);
                        dataView.setAdapter(specificationsAdapter);
                        dataView.setLayoutManager(new LinearLayoutManager(UploadVehicleMessageActivity.this));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                tvSpecifications.setText(CommonUtils.joinStrings(specificationsAdapter.getNames()));
                                addParams.setSpecialType(CommonUtils.joinStrings(specificationsAdapter.getIds()));
                                dialog.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * 提交新建车辆信息
     */
    private void submitAddVehicle() {
        if (TextUtils.isEmpty(frontImagePath)) {
            toastUtil.show("请上传设备正面照");
            return;
        }
        if (TextUtils.isEmpty(backImagePath)) {
            toastUtil.show("请上传设备背面照");
            return;
        }
        if (TextUtils.isEmpty(sideImagePath)) {
            toastUtil.show("请上传设备侧面照");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())) {
            toastUtil.show("请选择车辆所在地");
            return;
        }
        if (TextUtils.isEmpty(tvVehicleType.getText().toString())) {
            toastUtil.show("请选择机械类型");
            return;
        }
        if (tonnageList.size() > 0) {
            if (TextUtils.isEmpty(tvVehicleModel.getText().toString())) {
                toastUtil.show("请选择机械型号");
                return;
            }
        }
        if (specificationsList.size() > 0) {
            if (TextUtils.isEmpty(tvSpecifications.getText().toString())) {
                toastUtil.show("请选择特殊规格");
                return;
            }
        }
        if (TextUtils.isEmpty(tvPrice.getText().toString())) {
            toastUtil.show("请输入机械租赁价格");
            return;
        }
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            toastUtil.show("请输入机械备注名");
            return;
        }

        // Free-text fields are read only here at submit time, unlike the radios and pickers, which
        // write into addParams as they change.
        addParams.setTravelLicense(edtDrivingLicenseNumber.getText().toString());
        addParams.setDrivingLicense(edtOperatingCertificateNumber.getText().toString());
        addParams.setNumberPlate(edtMechanicsNumber.getText().toString());
        addParams.setOtherContact(edtContactNumber.getText().toString());
        addParams.setEngineNumber(edtEngineNumber.getText().toString());
        addParams.setProvince(provinceId);
        addParams.setCity(cityId);
        addParams.setCounty(countyId);
        addParams.setNameRemark(tvName.getText().toString());
        HttpHelper.post("https://api.machinelease.example/lease/Machine/addMachine", this, addParams.toParamMap(),
                new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 sets RESULT_OK and closes; 102 calls showTokenOverdueDialog; any other
                // status shows the server's info text and keeps the form open.
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(UploadVehicleMessageActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.show(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * Edit mode validates only the price and the remark name, plus the IMEI and card number when
     * the vehicle has a locator. Everything else was either pre-filled in initEvents or is locked.
     */
    private void submitModifyVehicle() {
        if (TextUtils.isEmpty(tvPrice.getText().toString())) {
            toastUtil.show("请输入机械租赁价格");
            return;
        }
        if (TextUtils.isEmpty(tvName.getText().toString())) {
            toastUtil.show("请输入机械备注名");
            return;
        }
        if (vehicleData.getIs_locator() == 1) {
            if (TextUtils.isEmpty(edtCode.getText().toString())) {
                toastUtil.show("请输入定位器IMEI编码");
                return;
            }
            if (TextUtils.isEmpty(edtCardNumber.getText().toString())) {
                toastUtil.show("请输入专用卡号");
                return;
            }
        }

        modifyParams.setTravelLicense(edtDrivingLicenseNumber.getText().toString());
        modifyParams.setDrivingLicense(edtOperatingCertificateNumber.getText().toString());
        modifyParams.setNumberPlate(edtMechanicsNumber.getText().toString());
        modifyParams.setOtherContact(edtContactNumber.getText().toString());
        modifyParams.setProvince(provinceId);
        modifyParams.setCity(cityId);
        modifyParams.setCounty(countyId);
        modifyParams.setNameRemark(tvName.getText().toString());
        // The locator fields are sent even when their section is hidden, in which case they carry
        // whatever text those fields hold.
        modifyParams.setLocatorImei(edtCode.getText().toString());
        modifyParams.setLocatorMobile(edtCardNumber.getText().toString());
        HttpHelper.post("https://api.machinelease.example/lease/Machine/modifyMachine", this, modifyParams.toMap(),
                new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status handling matches submitAddVehicle: 1 closes with RESULT_OK, 102 shows the
                // token dialog, and others show the info text.
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(UploadVehicleMessageActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.show(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * Builds its parameters directly from preferences and the stored vehicle id instead of using a
     * parameter object; it is reached only from deleteDialog.
     */
    private void deleteVehicle() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("machine_id", vehicleData.getId() + "");
        HttpHelper.post("https://api.machinelease.example/lease/Machine/deleteMachine", this, params,
                new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(UploadVehicleMessageActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.show(response.body().info);
                        break;
                }
            }
        });
    }

    @Override
    protected void onActivityResult(
            int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, so the previous selections and photos stay as
        // they were.
        if (resultCode == RESULT_OK) {
            // A new type invalidates everything derived from the old one. The prices in addParams
            // are nulled, priceIds is rebuilt from the comma list ("1,3" gives ["1","3"]), and the
            // model, specification and price labels are cleared so validation demands new choices.
            // The model and specification lists are then reloaded.
            if (requestCode == REQUEST_JOB_POSITION) {  // 选择机械类型
                tvVehicleType.setText(data.getStringExtra("jobPosition"));
                categoryId = data.getStringExtra("jobId");
                priceIdList = data.getStringExtra("priceIdList");
                addParams.setCateId(categoryId);
                priceIds.clear();
                priceIds.addAll(Arrays.asList(priceIdList.split(",")));
                addParams.setPriceHour(null);
                addParams.setPriceDay(null);
                addParams.setPriceMonth(null);
                addParams.setPriceRoot(null);
                addParams.setPriceCube(null);
                addParams.setPriceSquare(null);
                loadVehicleModels();
                loadSpecifications();
                tvVehicleModel.setText("");
                tvSpecifications.setText("");
                tvPrice.setText("");
            } else if (requestCode == REQUEST_LEASE_PRICE) {    // 机械租赁价格
                // leasePrice is index-aligned with priceIds. For example, priceIds ["1","3"] with
                // leasePrice ["200","30000"] sets priceHour "200" and priceMonth "30000" in both
                // parameter objects.
                tvPrice.setText(data.getStringExtra("leasePriceStr"));
                List<String> leasePrices = data.getStringArrayListExtra("leasePrice");
                for (int i = 0; i < priceIds.size(); i++) {
                    switch (Integer.parseInt(priceIds.get(i))) {
                        case 1:
                            addParams.setPriceHour(leasePrices.get(i));
                            modifyParams.setPriceHour(leasePrices.get(i));
                            break;
                        case 2:
                            addParams.setPriceDay(leasePrices.get(i));
                            modifyParams.setPriceDay(leasePrices.get(i));
                            break;
                        case 3:
                            addParams.setPriceMonth(leasePrices.get(i));
                            modifyParams.setPriceMonth(leasePrices.get(i));
                            break;
                        case 4:
                            addParams.setPriceRoot(leasePrices.get(i));
                            modifyParams.setPriceRoot(leasePrices.get(i));
                            break;
                        case 5:
                            addParams.setPriceCube(leasePrices.get(i));
                            modifyParams.setPriceCube(leasePrices.get(i));
                            break;
                        case 6:
                            addParams.setPriceSquare(leasePrices.get(i));
                            modifyParams.setPriceSquare(leasePrices.get(i));
                            break;
                    }
                }
            } else if (requestCode == REQUEST_VEHICLE_REMARKS) { // 机械车辆备注名
                tvName.setText(data.getStringExtra("vehicleRemarks"));
            } else if (requestCode == REQUEST_CAPTURE_IMAGE) { // 拍照上传

                // From Android N on, the captured file is resolved again through its FileProvider
                // URI and uriToFile; earlier versions upload captureFile directly. In both cases
                // showLoading comes first and the upload callback hides it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    final Uri uri = FileProvider.getUriForFile(this, getPackageName(), captureFile);

                    showLoading(this);
                    SingleThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            uploadImage(uriToFile(uri));
                        }
                    });
                } else {
                    showLoading(this);
                    SingleThreadExecutor.getInstance().execute(new Runnable() {
                        @Override
                        public void run() {
                            uploadImage(captureFile);
                        }
                    });
                }
            } else if (requestCode == REQUEST_PICK_IMAGE) { // 相册选取上传
                // The gallery result carries the chosen image's URI; it is resolved to a file on
                // the executor thread.
                final Uri uri = data.getData();
                showLoading(this);
                SingleThreadExecutor.getInstance().execute(new Runnable() {
                    @Override
                    public void run() {
                        uploadImage(uriToFile(uri));
                    }
                });
            }
        }
    }

    /**
     * Picks the path helper by SDK level; the result is wrapped in a File without checking that it
     * exists.
     */
    private File uriToFile(Uri uri) {
        String path;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            path = CommonUtils.getFilePathFromUri(this, uri);
        } else {
            path = CommonUtils.getRealPathFromUri(this, uri);
        }
        return new File(path);
    }

    /**
     * Position 0 needs the CAMERA permission and any other position needs WRITE_EXTERNAL_STORAGE.
     * When a permission is missing it is requested, and onRequestPermissionsResult resumes the
     * same action once it is granted.
     */
    @Override
    public void bind(final AnyLayer dialog) {
        ListView lvCompanies = dialog.getView(R.id.lv_company);
        photoWayAdapter = new PayCompanyAdapter(this, photoWayOptions);
        lvCompanies.setAdapter(photoWayAdapter);
        lvCompanies.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                dialog.dismiss();
                if (position == 0) {
                    if (ContextCompat.checkSelfPermission(UploadVehicleMessageActivity.this,
                            Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(UploadVehicleMessageActivity.this,
                                new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
                    } else {
                        openCamera();
                    }
                } else {
                    if (ContextCompat.checkSelfPermission(UploadVehicleMessageActivity.this,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        ActivityCompat.requestPermissions(UploadVehicleMessageActivity.this,
                                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                REQUEST_STORAGE_PERMISSION);
                    } else {
                        openGallery();
                    }
                }
            }
        });
    }

    /**
     * Any grant result of -1 (PERMISSION_DENIED), or an empty result, silently drops the action.
     * Otherwise the same action runs as if the permission had already been granted.
     */
    @Override
    public void onRequestPermissionsResult(
            int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (REQUEST_CAMERA_PERMISSION == requestCode) {
            boolean isPermissionDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isPermissionDenied = true;
                }
            }

            if (grantResults.length > 0 && !isPermissionDenied) {
                openCamera();
            }
        } else if (REQUEST_STORAGE_PERMISSION == requestCode) {
            boolean isPermissionDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_DENIED) {
                    isPermissionDenied = true;
                }
            }

            if (grantResults.length > 0 && !isPermissionDenied) {
                openGallery();
            }
        }
    }

    /**
     * The photo file is named after the current time in milliseconds under the external storage
     * root. From Android N on, the output is a FileProvider URI whose authority is the package
     * name, with write access granted to the camera app; setFlags replaces any flags the intent
     * had.
     */
    private void openCamera() {
        captureFile = new File(Environment.getExternalStorageDirectory().getPath(),
                System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.setFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            Uri uri = FileProvider.getUriForFile(
                    this,
                    getPackageName(),
                    captureFile);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        } else {
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(captureFile));
        }

        startActivityForResult(intent, REQUEST_CAPTURE_IMAGE);
    }

    /**
     * Stores the pending capture path so a recreated activity can still find the photo when the
     * camera result arrives.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (captureFile != null) {
            outState.putString("captureFile", captureFile.getPath());
        }
    }

    /**
     * Reads the path saved above; it is absent when no capture had started.
     */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        String captureFilePath = savedInstanceState.getString("captureFile");
        if (captureFilePath != null) {
            captureFile = new File(captureFilePath);
        }
    }

    /**
     * Requests an image through ACTION_PICK; the chosen item's URI comes back in onActivityResult
     * under REQUEST_PICK_IMAGE.
     */
    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_IMAGE);
    }

    /**
     * Back always opens the exit confirmation and consumes the event, so the screen closes only
     * through that dialog.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitDialog.show();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Switches to the UI thread before touching views and Glide. An empty URL skips the whole
     * body, including hideLoading.
     */
    @Override
    public void onUploadSuccess(final String imageUrl) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(imageUrl)) {
                    hideLoading();
                    switch (photoIndex) {
                        case 0:
                            // Keeps the URL from index 31 to the end; for example, a 50-character
                            // URL keeps its last 19 characters. A URL shorter than 31 characters
                            // makes substring throw StringIndexOutOfBoundsException. Glide shows
                            // the full URL and the parameters get the shortened string.
                            frontImagePath = imageUrl.substring(31, imageUrl.length());
                            Glide.with(UploadVehicleMessageActivity.this)
                                    .load(imageUrl)
                                    .into(ivMechanicsPositive);
                            addParams.setFrontImage(frontImagePath);
                            break;
                        case 1:
                            backImagePath = imageUrl.substring(31, imageUrl.length());
                            Glide.with(UploadVehicleMessageActivity.this)
                                    .load(imageUrl)
                                    .into(ivMechanicsBack);
                            addParams.setBackImage(backImagePath);
                            break;
                        case 2:
                            sideImagePath = imageUrl.substring(31, imageUrl.length());
                            Glide.with(UploadVehicleMessageActivity.this)
                                    .load(imageUrl)
                                    .into(ivMechanicsSide);
                            addParams.setSideImage(sideImagePath);
                            break;
                        case 3:
                            engineImagePath = imageUrl.substring(31, imageUrl.length());
                            Glide.with(UploadVehicleMessageActivity.this)
                                    .load(imageUrl)
                                    .into(ivMechanicsEngine);
                            addParams.setEngineImage(engineImagePath);
                            break;
                        // License photos go into both parameter objects because they can be
                        // uploaded in either mode; the four machine photos above go only into
                        // addParams.
                        case 4:
                            drivingLicensePositivePath = imageUrl.substring(31, imageUrl.length());
                            Glide.with(UploadVehicleMessageActivity.this)
                                    .load(imageUrl)
                                    .into(ivDrivingLicensePositive);
                            addParams.setTravelLicenseFront(drivingLicensePositivePath);
                            modifyParams.setTravelLicenseFront(drivingLicensePositivePath);
                            break;
                        case 5:
                            drivingLicenseBackPath = imageUrl.substring(31, imageUrl.length());
                            Glide.with(UploadVehicleMessageActivity.this)
                                    .load(imageUrl)
                                    .into(ivDrivingLicenseBack);
                            addParams.setTravelLicenseCopy(drivingLicenseBackPath);
                            modifyParams.setTravelLicenseCopy(drivingLicenseBackPath);
                            break;
                        case 6:
                            operatingCertificatePositivePath = imageUrl.substring(31, imageUrl.length());
                            Glide.with(UploadVehicleMessageActivity.this)
                                    .load(imageUrl)
                                    .into(ivOperatingCertificatePositive);
                            addParams.setDrivingLicenseFront(operatingCertificatePositivePath);
                            modifyParams.setDrivingLicenseFront(operatingCertificatePositivePath);
                            break;
                        case 7:
                            operatingCertificateBackPath = imageUrl.substring(31, imageUrl.length());
                            Glide.with(UploadVehicleMessageActivity.this)
                                    .load(imageUrl)
                                    .into(ivOperatingCertificateBack);
                            addParams.setDrivingLicenseCopy(operatingCertificateBackPath);
                            modifyParams.setDrivingLicenseCopy(operatingCertificateBackPath);
                            break;
                    }
                }
            }
        });
    }

    /**
     * Hides the loading indicator and shows a failure toast. The slot's previous image and path
     * stay unchanged, so the user can pick again.
     */
    @Override
    public void onUploadFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                hideLoading();
                toastUtil.show("上传失败");
            }
        });
    }

}
