/*
 * Lets a vehicle owner create a recruitment post, or edit or delete an existing one, depending on
 * the "sourceFrom" intent extra. initEvents builds the dialogs and pickers and creates two
 * JobParams objects. It then fills either publishParams for a new post, or modifyParams together
 * with the form fields from a RecruitDetailsBean in edit mode, and finally attaches the wage-mode
 * and job-type listeners. Pickers, the welfare dialog and onActivityResult write each choice into
 * the on-screen text and into both JobParams, so whichever one the mode selects is current. On
 * submit, publishRecruit or modifyRecruit checks the visible fields in a fixed order, copies them
 * into its JobParams and posts it. The response status decides whether the screen closes, a
 * token-expiry dialog appears or the server message is shown as a toast.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.io.excavating.R;
import com.io.excavating.adapter.RequirementSelectAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.bean.RecruitDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.WelfareBean;
import com.io.excavating.model.params.JobParams;
import com.io.excavating.ui.jobseeker.activity.JobPositionSelectActivity;
import com.io.excavating.ui.personal.activity.SelectAddressActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;

import org.greenrobot.eventbus.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;

/**
 * 描述： 我要招人 车主-> 发布
 */
public class PublishRecruitInformationActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_publish)
    TextView tvPublish;
    @BindView(R.id.tv_select_city)
    TextView tvSelectCity;
    @BindView(R.id.edt_input_theme)
    EditText edtInputTheme;
    @BindView(R.id.tv_select_post)
    TextView tvSelectPost;
    @BindView(R.id.cb_face_to_face)
    CheckBox cbFaceToFace;
    @BindView(R.id.edt_start_price)
    EditText edtStartPrice;
    @BindView(R.id.edt_end_price)
    EditText edtEndPrice;
    @BindView(R.id.ll_long_worker_price)
    LinearLayout llLongWorkerPrice;
    @BindView(R.id.edt_short_worker_price)
    EditText edtShortWorkerPrice;
    @BindView(R.id.ll_short_worker_price)
    LinearLayout llShortWorkerPrice;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.ll_work_time)
    LinearLayout llWorkTime;
    @BindView(R.id.tv_mount_guard_time)
    TextView tvMountGuardTime;
    @BindView(R.id.ll_mount_guard_time)
    LinearLayout llMountGuardTime;
    @BindView(R.id.tv_working_life)
    TextView tvWorkingLife;
    @BindView(R.id.tv_age)
    TextView tvAge;
    @BindView(R.id.tv_details_address)
    TextView tvDetailsAddress;
    @BindView(R.id.rb_long_worker)
    RadioButton rbLongWorker;
    @BindView(R.id.rb_short_worker)
    RadioButton rbShortWorker;
    @BindView(R.id.tv_welfare_treatment)
    TextView tvWelfareTreatment;
    @BindView(R.id.tv_person_num)
    TextView tvPersonNum;
    @BindView(R.id.edt_input_phone)
    EditText edtInputPhone;
    @BindView(R.id.edt_description)
    EditText edtDescription;


    /**
     * Confirmation layers are built once in initEvents and shown again on demand. The delete layer
     * can only be reached in modify mode, because that is the only branch that makes tv_delete
     * visible.
     */
    private AnyLayer deleteDialog;
    private AnyLayer exitDialog;
    private AnyLayer welfareDialog;
    /**
     * Both pickers are built once in initEvents. The selected row index plus one becomes the
     * numeric code written into both JobParams objects.
     */
    private OptionsPickerView workingLifePicker, agePicker;
    /**
     * Number of people wanted, sent as personNum. It starts at 1 (or the saved count in modify
     * mode). The minus button never takes it below 1, and the plus button has no upper limit.
     */
    private int personNum = 1;
    /**
     * The time pickers write the chosen dates here as yyyy-MM-dd text. Inside those picker
     * methods, local Calendar variables with the same names hide these fields, so the listeners
     * reach them through PublishRecruitInformationActivity.this.
     */
    private String startDate = null, endDate = null;
    /**
     * Zero-padded year, month and day strings from the start and end pickers. Each set bounds the
     * range of the other picker. They stay null until the user picks a date, even in modify mode,
     * where the time text is pre-filled from the server but these fields are not.
     */
    private String startYear = null, startMonth = null, startDay = null, endYear = null, endMonth = null, endDay = null;
    private RequirementSelectAdapter welfareAdapter;
    /**
     * Parallel lists: welfareSelected.get(i) is the checked state of welfareNames.get(i).
     * loadBenefits appends to both together, and the welfare adapter and confirm handler read
     * them, so the two lists must keep the same length.
     */
    private List<String> welfareNames = new ArrayList<>();
    private List<Boolean> welfareSelected = new ArrayList<>();
    /**
     * Becomes true only after loadBenefits succeeds. Until then, taps on the welfare row do
     * nothing.
     */
    private boolean benefitsLoaded = false;
    /**
     * Row order defines the codes: the picker sends index + 1, so "3-5年" at index 2 is sent as
     * "3". initEvents maps the stored codes 1 to 5 back onto labels in the same order.
     */
    private List<String> workingLifeOptions = Arrays.asList("1年以下", "1-3年", "3-5年", "5-10年", "10年以上");
    private List<String> ageOptions = Arrays.asList("不限", "18-20岁", "21-25岁", "26-30岁", "30岁以上");
    /**
     * Assigned only in modify mode. deleteRecruit reads its id, so delete depends on this mode
     * having set it.
     */
    private RecruitDetailsBean recruitDetails;
    /**
     * publishParams serves a new post and modifyParams an edit. Both are created in initEvents and
     * both are updated by the pickers, listeners and result handlers. The mode decides which one
     * is validated and sent.
     */
    private JobParams publishParams;
    private JobParams modifyParams;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_publish_recruit_information;
    }

    /**
     * Setup order: the confirmation dialogs and pickers are built first, then the two JobParams
     * objects are created and the mode branch fills one of them. Benefits start loading after
     * that, and the wage-mode and job-type listeners are attached last.
     */
    @Override
    protected void initEvents() {
        initExitDialog();
        initDeleteDialog();
        initWelfareDialog();
        initWorkingLifePicker();
        initAgePicker();
        modifyParams = new JobParams();
        publishParams = new JobParams();
        // Modify mode copies the stored city id, price type, job type, face-price flag, codes and
        // location from the bean into modifyParams. Fields the user does not touch are therefore
        // still sent with their saved values. The uid and token come from preferences.
        if ("modify".equals(getIntent().getStringExtra("sourceFrom"))) {//修改状态
            modifyParams.setUid(PrefsUtils.getString("userId", ""));
            modifyParams.setToken(PrefsUtils.getString("userToken", ""));
            ivClose.setImageResource(R.drawable.icon_back_grey);
            tvTitle.setText("修改招聘");
            tvPublish.setText("保存");
            tvDelete.setVisibility(View.VISIBLE);
            // The extra is cast to RecruitDetailsBean and used at once, so this branch needs a
            // "recruitData" extra to be present.
            recruitDetails = (RecruitDetailsBean) getIntent().getSerializableExtra("recruitData");
            modifyParams.setJobId(recruitDetails.getId() + "");
            modifyParams.setJobCityId(recruitDetails.getJob_city_id() + "");
            modifyParams.setJobPriceType(recruitDetails.getJob_price_type() + "");
            modifyParams.setJobType(recruitDetails.getJob_type() + "");
            modifyParams.setFacePrice(recruitDetails.getFace_price() + "");
            modifyParams.setPersonDriverYear(recruitDetails.getPerson_driver_year() + "");
            modifyParams.setPersonAge(recruitDetails.getPerson_age() + "");
            modifyParams.setLatitude(recruitDetails.getLatitude());
            modifyParams.setLongitude(recruitDetails.getLongitude());
            modifyParams.setPositionName(recruitDetails.getPosition_name());

            tvSelectCity.setText(recruitDetails.getCity_name());
            edtInputTheme.setText(recruitDetails.getJob_desc());
            tvSelectPost.setText(recruitDetails.getJob_name());

            // face_price 1 means a stated wage, and any other value means face-to-face
            // negotiation. This matches submit, which sends "2" when the checkbox is checked and
            // "1" when it is not. With a stated wage, job_type 1 (long-term) shows the min/max
            // row, and any other type shows the single team-price row.
            if (recruitDetails.getFace_price() == 1) {
                cbFaceToFace.setChecked(false);
                if (recruitDetails.getJob_type() == 1) {//如果职业类型为长期工
                    llLongWorkerPrice.setVisibility(View.VISIBLE);
                    llShortWorkerPrice.setVisibility(View.GONE);
                    edtStartPrice.setText(recruitDetails.getJob_minprice() + "");
                    edtEndPrice.setText(recruitDetails.getJob_maxprice() + "");
                } else {
                    llLongWorkerPrice.setVisibility(View.GONE);
                    llShortWorkerPrice.setVisibility(View.VISIBLE);
                    edtShortWorkerPrice.setText(recruitDetails.getJob_teamprice() + "");
                }
            } else {
                cbFaceToFace.setChecked(true);
                llLongWorkerPrice.setVisibility(View.GONE);
                llShortWorkerPrice.setVisibility(View.GONE);
            }
            tvWelfareTreatment.setText(recruitDetails.getJob_tags());
            // The saved count is used as the starting point, so the plus and minus buttons
            // continue from it.
            personNum = recruitDetails.getPerson_num();
            tvPersonNum.setText(personNum + "人");
            // job_type 1 shows the on-duty date row and checks the long-term radio; any other type
            // shows the start/end rows and checks short-term. The change listeners are attached
            // only after this branch, so these setChecked calls do not fire them. modifyParams
            // already holds the saved type.
            if (recruitDetails.getJob_type() == 1) {//长期工
                llMountGuardTime.setVisibility(View.VISIBLE);
                llWorkTime.setVisibility(View.GONE);
                rbLongWorker.setChecked(true);
                tvMountGuardTime.setText(recruitDetails.getDuty_time());
            } else {
                llMountGuardTime.setVisibility(View.GONE);
                llWorkTime.setVisibility(View.VISIBLE);
                tvStartTime.setText(recruitDetails.getJob_start_time());
                tvEndTime.setText(recruitDetails.getJob_end_time());
                rbShortWorker.setChecked(true);
            }

            // Codes 1 to 5 map to labels in picker order. Any other code leaves the text
            // unchanged, and the later empty-text check then catches it if nothing was shown.
            switch (recruitDetails.getPerson_driver_year()) {
                case 1:
                    tvWorkingLife.setText("1年一下");
                    break;
                case 2:
                    tvWorkingLife.setText("1-3年");
                    break;
                case 3:
                    tvWorkingLife.setText("3-5年");
                    break;
                case 4:
                    tvWorkingLife.setText("5-10年");
                    break;
                case 5:
                    tvWorkingLife.setText("10年以上");
                    break;
            }

            // Age codes follow the same index + 1 scheme as the age picker: code 1 is "不限" and
            // code 5 is "30岁以上".
            switch (recruitDetails.getPerson_age()) {
                case 1:
                    tvAge.setText("不限");
                    break;
                case 2:
                    tvAge.setText("18-20岁");
                    break;
                case 3:
                    tvAge.setText("21-25岁");
                    break;
                case 4:
                    tvAge.setText("26-30岁");
                    break;
                case 5:
                    tvAge.setText("30岁以上");
                    break;
            }

            tvDetailsAddress.setText(recruitDetails.getPosition_name());
            edtInputPhone.setText(recruitDetails.getJob_phone());
            edtDescription.setText(recruitDetails.getWork_desc());
        } else if ("recruitManagement".equals(getIntent().getStringExtra("sourceFrom"))) {//从招聘管理界面跳转过来的
            ivClose.setImageResource(R.drawable.icon_back_grey);
            tvTitle.setText("我要招人");
            tvPublish.setText("发布");
            tvDelete.setVisibility(View.GONE);
            publishParams.setUid(PrefsUtils.getString("userId", ""));
            publishParams.setToken(PrefsUtils.getString("userToken", ""));
            publishParams.setJobPriceType("1");
            publishParams.setJobType("1");
        } else {
            ivClose.setImageResource(R.drawable.icon_close);
            tvTitle.setText("我要招人");
            tvPublish.setText("发布");
            tvDelete.setVisibility(View.GONE);
            publishParams.setUid(PrefsUtils.getString("userId", ""));
            publishParams.setToken(PrefsUtils.getString("userToken", ""));
            publishParams.setJobPriceType("1");
            publishParams.setJobType("1");
        }
        // Runs after initWelfareDialog, so the adapter has already been created over the same
        // lists this call fills.
        loadBenefits();

        // 工价方式标签
        cbFaceToFace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Checked means face-to-face, so both wage rows are hidden. Unchecked brings back
                // the wage row for the current job type, as read from rbLongWorker. No JobParams
                // field changes here: the face-price flag is read from the checkbox at submit
                // time.
                if (b) {
                    llLongWorkerPrice.setVisibility(View.GONE);
                    llShortWorkerPrice.setVisibility(View.GONE);
                } else {
                    if (rbLongWorker.isChecked()) {
                        llLongWorkerPrice.setVisibility(View.VISIBLE);
                        llShortWorkerPrice.setVisibility(View.GONE);
                    } else {
                        llLongWorkerPrice.setVisibility(View.GONE);
                        llShortWorkerPrice.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        //长期工 短期工

        rbLongWorker.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // b true is treated as long-term and false as short-term. Both JobParams always
                // get the price type and job type together ("1" or "2"), because validation and
                // field mapping branch on the price type. The time rows switch in every case. The
                // wage rows change only when face-to-face is unchecked, so they stay hidden while
                // negotiation is selected.
                if (cbFaceToFace.isChecked()) {
                    if (b) {
                        llMountGuardTime.setVisibility(View.VISIBLE);
                        llWorkTime.setVisibility(View.GONE);
                        publishParams.setJobPriceType("1");
                        publishParams.setJobType("1");
                        modifyParams.setJobPriceType("1");
                        modifyParams.setJobType("1");
                    } else {
                        llMountGuardTime.setVisibility(View.GONE);
                        llWorkTime.setVisibility(View.VISIBLE);
                        publishParams.setJobPriceType("2");
                        publishParams.setJobType("2");
                        modifyParams.setJobPriceType("2");
                        modifyParams.setJobType("2");
                    }
                } else {
                    if (b) {
                        llLongWorkerPrice.setVisibility(View.VISIBLE);
                        llShortWorkerPrice.setVisibility(View.GONE);
                        llMountGuardTime.setVisibility(View.VISIBLE);
                        llWorkTime.setVisibility(View.GONE);
                        publishParams.setJobPriceType("1");
                        publishParams.setJobType("1");
                        modifyParams.setJobPriceType("1");
                        modifyParams.setJobType("1");
                    } else {
                        llLongWorkerPrice.setVisibility(View.GONE);
                        llShortWorkerPrice.setVisibility(View.VISIBLE);
                        llMountGuardTime.setVisibility(View.GONE);
                        llWorkTime.setVisibility(View.VISIBLE);
                        publishParams.setJobPriceType("2");
                        publishParams.setJobType("2");
                        modifyParams.setJobPriceType("2");
                        modifyParams.setJobType("2");
                    }
                }

            }

        });
    }

    /**
     * The back key is consumed here and opens the exit confirmation instead of closing the screen.
     * All other keys go to the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                exitDialog.show();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    //获取福利
    private void loadBenefits() {
        // Posts with no parameters. On success, each benefit name is appended with a false flag,
        // so every entry starts unchecked, even in modify mode where tvWelfareTreatment shows
        // saved tags. If onSuccess never runs, benefitsLoaded stays false and the welfare row
        // stays inactive.
        HttpHelper.post("https://api.recruit.example/general/System/getBenefits", this, null, new DialogCallback<ResponseBean<List<WelfareBean>>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<List<WelfareBean>>> response) {
                List<WelfareBean> welfareList = response.body().data;
                for (WelfareBean welfareBean : welfareList) {
                    welfareNames.add(welfareBean.getBenefits());
                    welfareSelected.add(false);
                }
                benefitsLoaded = true;
            }
        });
    }


    /**
     * Checks run in a fixed order; the first failure shows a toast and returns before any request
     * is made. City, theme and post are checked first. Wage and date checks run only when
     * face-to-face is unchecked, and they branch on publishParams' price type: "1" needs min, max
     * and on-duty date, anything else needs team price, start and end.
     */
    private void publishRecruit() {
        if (TextUtils.isEmpty(tvSelectCity.getText().toString())) {
            toastUtil.showToast("请选择工作城市");
            return;
        } else if (TextUtils.isEmpty(edtInputTheme.getText().toString())) {
            toastUtil.showToast("请输入招聘主题");
            return;
        } else if (TextUtils.isEmpty(tvSelectPost.getText().toString())) {
            toastUtil.showToast("请选择工作岗位");
            return;
        } else if (!cbFaceToFace.isChecked()) {
            if ("1".equals(publishParams.getJobPriceType())) {
                if (TextUtils.isEmpty(edtStartPrice.getText().toString())) {
                    toastUtil.showToast("请输入最低薪资");
                    return;
                } else if (TextUtils.isEmpty(edtEndPrice.getText().toString())) {
                    toastUtil.showToast("请输入最高薪资");
                    return;
                } else if (TextUtils.isEmpty(tvMountGuardTime.getText().toString())) {
                    toastUtil.showToast("请选择上岗时间");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(edtShortWorkerPrice.getText().toString())) {
                    toastUtil.showToast("请输入薪资待遇");
                    return;
                } else if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    toastUtil.showToast("请选择工作开始时间");
                    return;
                } else if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    toastUtil.showToast("请选择工作结束时间");
                    return;
                }
            }
        }
        // These checks run in every case, including face-to-face, so working life, age, address, a
        // valid phone and a description are always required. With face-to-face checked, the wage
        // and date inputs are not checked at all.
        if (TextUtils.isEmpty(tvWorkingLife.getText().toString())) {
            toastUtil.showToast("请选择工作年限");
            return;
        } else if (TextUtils.isEmpty(tvAge.getText().toString())) {
            toastUtil.showToast("请选择年龄要求");
            return;
        } else if (TextUtils.isEmpty(tvDetailsAddress.getText().toString())) {
            toastUtil.showToast("请选择工作地点");
            return;
        } else if (!CommonUtils.isPhoneNumber(edtInputPhone.getText().toString())) {
            toastUtil.showToast("请输入有效联系电话");
            return;
        } else if (TextUtils.isEmpty(edtDescription.getText().toString())) {
            toastUtil.showToast("请输入工作描述");
            return;
        }
        // Only text-backed values are copied here. City id, working-life and age codes, price and
        // job type, and location were already set by the pickers, listeners and onActivityResult.
        // The wage and date fields are copied by price type even when face-to-face is checked, so
        // in that case the hidden inputs' current text is sent.
        publishParams.setJobDesc(edtInputTheme.getText().toString());
        publishParams.setJobName(tvSelectPost.getText().toString());
        if ("1".equals(publishParams.getJobPriceType())) {//计价方式 长期工 1 短期工2
            publishParams.setJobMinPrice(edtStartPrice.getText().toString());
            publishParams.setJobMaxPrice(edtEndPrice.getText().toString());
            publishParams.setDutyTime(tvMountGuardTime.getText().toString());
        } else {
            publishParams.setJobTeamPrice(edtShortWorkerPrice.getText().toString());
            publishParams.setJobStartTime(tvStartTime.getText().toString());
            publishParams.setJobEndTime(tvEndTime.getText().toString());
        }
        publishParams.setJobTags(tvWelfareTreatment.getText().toString());
        // Uses the same encoding initEvents reads back: checked (negotiated) is sent as "2" and
        // unchecked (stated wage) as "1".
        if (cbFaceToFace.isChecked()) {
            publishParams.setFacePrice("2");
        } else {
            publishParams.setFacePrice("1");
        }
        publishParams.setPersonNum(personNum + "");
        publishParams.setJobPhone(edtInputPhone.getText().toString());
        publishParams.setWorkDesc(edtDescription.getText().toString());
        // Posts to addJoin. Status 1 sets RESULT_OK, closes the screen and posts a
        // "refreshRecruit" event on the default EventBus. Status 102 shows the token-expiry
        // dialog, and any other status shows the server's info text.
        HttpHelper.post("https://api.recruit.example/job/Join/addJoin", PublishRecruitInformationActivity.this, publishParams.toMap(), new DialogCallback<BaseResponseBean>(PublishRecruitInformationActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(PublishRecruitInformationActivity.this);
                        EventBus.getDefault().post(new EventBusBean("refreshRecruit"));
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

    /**
     * Applies the same checks and field mapping as publishRecruit but against
     * modifyParams, which already holds the job id, city, codes and location loaded in initEvents.
     * It then posts to alterJoin. A change to the checks has to be made in both methods.
     */
    private void modifyRecruit() {
        if (TextUtils.isEmpty(tvSelectCity.getText().toString())) {
            toastUtil.showToast("请选择工作城市");
            return;
        } else if (TextUtils.isEmpty(edtInputTheme.getText().toString())) {
            toastUtil.showToast("请输入招聘主题");
            return;
        } else if (TextUtils.isEmpty(tvSelectPost.getText().toString())) {
            toastUtil.showToast("请选择工作岗位");
            return;
        } else if (!cbFaceToFace.isChecked()) {
            if ("1".equals(modifyParams.getJobPriceType())) {
                if (TextUtils.isEmpty(edtStartPrice.getText().toString())) {
                    toastUtil.showToast("请输入最低薪资");
                    return;
                } else if (TextUtils.isEmpty(edtEndPrice.getText().toString())) {
                    toastUtil.showToast("请输入最高薪资");
                    return;
                } else if (TextUtils.isEmpty(tvMountGuardTime.getText().toString())) {
                    toastUtil.showToast("请选择上岗时间");
                    return;
                }
            } else {
                if (TextUtils.isEmpty(edtShortWorkerPrice.getText().toString())) {
                    toastUtil.showToast("请输入薪资待遇");
                    return;
                } else if (TextUtils.isEmpty(tvStartTime.getText().toString())) {
                    toastUtil.showToast("请选择工作开始时间");
                    return;
                } else if (TextUtils.isEmpty(tvEndTime.getText().toString())) {
                    toastUtil.showToast("请选择工作结束时间");
                    return;
                }
            }
        }
        if (TextUtils.isEmpty(tvWorkingLife.getText().toString())) {
            toastUtil.showToast("请选择工作年限");
            return;
        } else if (TextUtils.isEmpty(tvAge.getText().toString())) {
            toastUtil.showToast("请选择年龄要求");
            return;
        } else if (TextUtils.isEmpty(tvDetailsAddress.getText().toString())) {
            toastUtil.showToast("请选择工作地点");
            return;
        } else if (!CommonUtils.isPhoneNumber(edtInputPhone.getText().toString())) {
            toastUtil.showToast("请输入有效联系电话");
            return;
        } else if (TextUtils.isEmpty(edtDescription.getText().toString())) {
            toastUtil.showToast("请输入工作描述");
            return;
        }
        modifyParams.setJobDesc(edtInputTheme.getText().toString());
        modifyParams.setJobName(tvSelectPost.getText().toString());
        if ("1".equals(modifyParams.getJobPriceType())) {//计价方式 长期工 1 短期工2
            modifyParams.setJobMinPrice(edtStartPrice.getText().toString());
            modifyParams.setJobMaxPrice(edtEndPrice.getText().toString());
            modifyParams.setDutyTime(tvMountGuardTime.getText().toString());
        } else {
            modifyParams.setJobTeamPrice(edtShortWorkerPrice.getText().toString());
            modifyParams.setJobStartTime(tvStartTime.getText().toString());
            modifyParams.setJobEndTime(tvEndTime.getText().toString());
        }
        modifyParams.setJobTags(tvWelfareTreatment.getText().toString());
        if (cbFaceToFace.isChecked()) {
            modifyParams.setFacePrice("2");
        } else {
            modifyParams.setFacePrice("1");
        }
        modifyParams.setPersonNum(personNum + "");
        modifyParams.setJobPhone(edtInputPhone.getText().toString());
        modifyParams.setWorkDesc(edtDescription.getText().toString());

        // Same status handling as publish, except that success posts no "refreshRecruit" event, so
        // RESULT_OK is the only signal of the change.
        HttpHelper.post("https://api.recruit.example/job/Join/alterJoin", PublishRecruitInformationActivity.this, modifyParams.toMap(), new DialogCallback<BaseResponseBean>(PublishRecruitInformationActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(PublishRecruitInformationActivity.this);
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

    /**
     * Builds the request map directly instead of using a JobParams: uid and token from
     * preferences, and the job id from recruitDetails. It therefore only works in modify mode. On
     * success it posts "refreshRecruit" and opens RecruitManagementActivity; this method does not
     * finish the current screen.
     */
    private void deleteRecruit() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString("userId", ""));
        map.put("token", PrefsUtils.getString("userToken", ""));
        map.put("id", recruitDetails.getId() + "");
        HttpHelper.post("https://api.recruit.example/job/Join/delJoinData", PublishRecruitInformationActivity.this, map, new DialogCallback<BaseResponseBean>(PublishRecruitInformationActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        EventBus.getDefault().post(new EventBusBean("refreshRecruit"));
                        CommonUtils.startActivityWithAnim(PublishRecruitInformationActivity.this, RecruitManagementActivity.class);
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

    @OnClick({R.id.iv_close, R.id.tv_publish, R.id.ll_select_city, R.id.ll_select_post, R.id.tv_start_time, R.id.tv_end_time, R.id.tv_mount_guard_time, R.id.ll_working_life, R.id.ll_age, R.id.ll_address, R.id.ll_welfare_treatment, R.id.iv_reduce_number, R.id.iv_add_number, R.id.tv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                exitDialog.show();
                break;
            case R.id.tv_publish:
                // The mode is read again from the same intent extra that shaped the screen, so the
                // button always sends the request for that mode.
                if ("modify".equals(getIntent().getStringExtra("sourceFrom"))) {
                    modifyRecruit();
                } else {
                    publishRecruit();
                }
                break;
            case R.id.tv_delete:
                deleteDialog.show();
                break;
            case R.id.iv_reduce_number:
                // At 1, the tap shows a toast and the count stays at 1. The label is refreshed
                // either way.
                if (personNum == 1) {
                    toastUtil.showToast("人数必须大于或等于一人");
                } else {
                    personNum--;
                }
                tvPersonNum.setText(personNum + "人");
                break;
            case R.id.iv_add_number:
                personNum++;
                tvPersonNum.setText(personNum + "人");
                break;
            case R.id.ll_select_city:
                // Request codes 104 (city), 103 (post) and 200 (address) must match the branches
                // in onActivityResult.
                CommonUtils.startActivityForResultWithAnim(PublishRecruitInformationActivity.this, CitySelectedActivity.class, 104);
                break;
            case R.id.ll_working_life:
                workingLifePicker.show();
                break;
            case R.id.ll_age:
                agePicker.show();
                break;
            case R.id.ll_select_post:
                CommonUtils.startActivityForResultWithAnim(PublishRecruitInformationActivity.this, JobPositionSelectActivity.class, 103);
                break;
            case R.id.tv_start_time:
                showStartTimePicker();
                break;
            case R.id.tv_end_time:
                showEndTimePicker();
                break;
            case R.id.tv_mount_guard_time:
                showMountGuardTimePicker();
                break;
            case R.id.ll_address:
                // The address picker is started directly with its own transition pair rather than
                // through CommonUtils, but it returns to the same onActivityResult.
                startActivityForResult(new Intent(PublishRecruitInformationActivity.this, SelectAddressActivity.class), 200);
                overridePendingTransition(R.anim.trans_vertical_enter, R.anim.activity_alpha_1_exit);
                break;
            case R.id.ll_welfare_treatment:
                // Before benefits have loaded, the tap is silently ignored, so the dialog never
                // opens over empty lists.
                if (benefitsLoaded) {
                    welfareDialog.show();
                }
                break;
        }
    }

    /**
     * 删除对话框
     */
    private void initDeleteDialog() {
        // Uses the shared confirm/cancel layout: onClickToDismiss closes it on cancel, and the
        // binder relabels the title and both buttons. The confirm button dismisses the layer first
        // and then sends the delete request.
        deleteDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        // This local tvTitle hides the activity field of the same name. The
                        // layer's own title view is the one being set.
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvCancel = layer.getView(R.id.tv_cancel);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("确定要删除此招聘信息吗？");
                        tvCancel.setText("不删除");
                        tvConfirm.setText("删除");
                        tvConfirm.setTextColor(Color.parseColor("#e36822"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                deleteRecruit();
                            }
                        });
                    }
                });
    }

    /**
     * 退出对话框
     */
    private void initExitDialog() {
        // Same shared layout as the delete dialog, but only the title and confirm label are
        // changed, so cancel keeps the layout's own text. Confirm closes the screen without
        // saving. When sourceFrom is "publish" it calls finish with an explicit transition pair;
        // otherwise it uses CommonUtils.finishActivityWithAnim.
        exitDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("退出该编辑后，信息将不再保存，是否确定放弃编辑");
                        tvConfirm.setText("放弃编辑");
                        tvConfirm.setTextColor(Color.parseColor("#00458e"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                if ("publish".equals(getIntent().getStringExtra("sourceFrom"))) {
                                    finish();
                                    overridePendingTransition(R.anim.activity_alpha_1_exit, R.anim.trans_vertical_exit);
                                } else {
                                    CommonUtils.finishActivityWithAnim(PublishRecruitInformationActivity.this);
                                }
                            }
                        });
                    }
                });
    }

    /**
     * 福利待遇对话框
     */
    private void initWelfareDialog() {
        // The adapter is given the lists that loadBenefits fills later. The confirm handler below
        // reads and writes the same lists by index.
        welfareAdapter = new RequirementSelectAdapter(PublishRecruitInformationActivity.this, welfareNames, welfareSelected);
        // A bottom-anchored layer that slides in and out with AnyLayer's bottom animations. Cancel
        // dismisses it without touching welfareSelected.
        welfareDialog = AnyLayer.with(PublishRecruitInformationActivity.this)
                .contentView(R.layout.layout_welfare_treatment)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.BOTTOM)
                .onClickToDismiss(R.id.tv_cancel)
                .contentAnim(new per.goweii.anylayer.LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return per.goweii.anylayer.AnimHelper.createBottomOutAnim(target);
                    }
                })
                .bindData(new per.goweii.anylayer.LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        GridView gridView = layer.getView(R.id.gv_tag);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        gridView.setAdapter(welfareAdapter);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Selection is read back from each visible grid child's tv_name
                                // selected state and stored in welfareSelected. Grid child i maps
                                // to welfareNames index i plus the first visible position; entries
                                // without a visible child keep their stored flag.
                                List<String> selectedWelfares = new ArrayList<>();
                                selectedWelfares.clear();
                                int firstVisible = gridView.getFirstVisiblePosition();
                                for (int i = 0; i < welfareNames.size(); i++) {
                                    // Example: with firstVisible 2, entry i = 5 reads child 3.
                                    // Entries 0 and 1 give negative indexes, getChildAt returns
                                    // null for them, and their stored flags are kept.
                                    View welfareView = gridView.getChildAt(i - firstVisible);
                                    if (welfareView != null) {
                                        TextView welfare = welfareView.findViewById(R.id.tv_name);
                                        welfareSelected.set(i, welfare.isSelected());
                                    }
                                    if (welfareSelected.get(i)) {
                                        selectedWelfares.add(welfareNames.get(i));
                                    }
                                }
                                // No selection clears the text. Otherwise the names are joined by
                                // CommonUtils.joinStrings in welfareNames order. Submit sends this
                                // text as jobTags.
                                if (selectedWelfares.size() == 0) {
                                    tvWelfareTreatment.setText("");
                                } else {
                                    tvWelfareTreatment.setText(CommonUtils.joinStrings(selectedWelfares));
                                }
                                layer.dismiss();
                            }
                        });
                    }
                });
    }

    /**
     * Builds a new picker on every call. The range runs from today to the chosen end date if there
     * is one, otherwise to 20 years from today. The initial selection is now, and isCyclic lets
     * the wheels wrap around.
     */
    private void showStartTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // Only endYear is tested: the end picker's listener sets endMonth and endDay at the same
        // moment, so they are non-null whenever endYear is.
        if (TextUtils.isEmpty(endYear)) {
            endDate.set(Calendar.getInstance().get(Calendar.YEAR) + 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        } else {
            // The stored month is one-based "MM" text, but Calendar months are zero-based, so "03"
            // becomes 2.
            endDate.set(Integer.valueOf(endYear), Integer.valueOf(endMonth) - 1, Integer.valueOf(endDay));
        }

        TimePickerView pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                startYear = yearFormat.format(date);
                startMonth = monthFormat.format(date);
                startDay = dayFormat.format(date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tvStartTime.setText(format.format(date));
                // The qualified this is needed because the local Calendar startDate hides the
                // String field.
                PublishRecruitInformationActivity.this.startDate = format.format(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .isCyclic(true)
                .isAlphaGradient(false)
                .setTitleColor(0xFF000000)
                .setTitleText("请选择上岗时间")
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.0f)
                .setLunarCalendar(false)
                .isDialog(true)
                .build();
        // The dialog is checked for null before its layout is adjusted. The container is stretched
        // to full width with zero side margins at the bottom, and the window gets the slide
        // animation and bottom gravity, so the picker appears as a bottom sheet.
        Dialog mDialog = pvStartTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            pvStartTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvStartTime.show();
    }

    /**
     * The lower bound is the chosen start date, or today if none has been picked. The upper bound
     * is always 20 years from today, whatever end date was chosen before.
     */
    private void showEndTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        if (TextUtils.isEmpty(startYear)) {
            startDate.set(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));
        } else {
            // Same one-based to zero-based month shift as in the start picker.
            startDate.set(Integer.valueOf(startYear), Integer.valueOf(startMonth) - 1, Integer.valueOf(startDay));
        }
        endDate.set(Calendar.getInstance().get(Calendar.YEAR) + 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));

        TimePickerView pvEndTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat yearFormat = new SimpleDateFormat("yyyy");
                SimpleDateFormat monthFormat = new SimpleDateFormat("MM");
                SimpleDateFormat dayFormat = new SimpleDateFormat("dd");
                endYear = yearFormat.format(date);
                endMonth = monthFormat.format(date);
                endDay = dayFormat.format(date);
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tvEndTime.setText(format.format(date));
                // Qualified for the same reason as in the start picker: the local Calendar endDate
                // hides the field.
                PublishRecruitInformationActivity.this.endDate = format.format(date);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")
                .setSubmitText("确定")
                .setContentTextSize(18)
                .isCyclic(true)
                .isAlphaGradient(false)
                .setTitleColor(0xFF000000)
                .setTitleText("请选择结束时间")
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.0f)
                .setLunarCalendar(false)
                .isDialog(true)
                .build();
        Dialog mDialog = pvEndTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            pvEndTime.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        pvEndTime.show();
    }

    /**
     * Independent of the start/end state: the range is always today to 20 years ahead. Only
     * tvMountGuardTime is updated, and submit reads that text as dutyTime for long-term jobs.
     */
    private void showMountGuardTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        endDate.set(Calendar.getInstance().get(Calendar.YEAR) + 20, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DATE));

        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                tvMountGuardTime.setText(format.format(date));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)
                .isCyclic(true)
                .isAlphaGradient(false)
                .setTitleColor(0xFF000000)
                .setTitleText("请选择上岗时间")
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(0xFFFFFFFF)
                .setDate(selectedDate)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2.0f)
                .setLunarCalendar(false)
                .isDialog(true)
                .build();
        Dialog mDialog = pvCustomTime.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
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

    // 创建选择器
    private void initWorkingLifePicker() {
        // Single-column picker, so only options1 matters. The row label goes on screen, and index
        // + 1 goes into both JobParams as the working-life code.
        workingLifePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvWorkingLife.setText(workingLifeOptions.get(options1));
                publishParams.setPersonDriverYear(options1 + 1 + "");
                modifyParams.setPersonDriverYear(options1 + 1 + "");
            }
        })
                .setTitleText("选择工作年限")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(0xFFFFFFFF)
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        // Unlike the time pickers, the container width is set from DensityUtils.getScreenWidth()
        // rather than MATCH_PARENT. Gravity and animation are the same as theirs.
        Dialog mDialog = workingLifePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtils.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            workingLifePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        // The items are supplied after the picker is built. Their order must match
        // workingLifeOptions, because the listener indexes that list.
        workingLifePicker.setPicker(workingLifeOptions);
    }

    private void initAgePicker() {
        // Works the same way as the working-life picker: "不限" at index 0 is sent as "1", and
        // "30岁以上" at index 4 as "5".
        agePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvAge.setText(ageOptions.get(options1));
                publishParams.setPersonAge(options1 + 1 + "");
                modifyParams.setPersonAge(options1 + 1 + "");
            }
        })
                .setTitleText("选择年龄要求")
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(0xFFFFFFFF)
                .setLineSpacingMultiplier(2.0f)
                .setContentTextSize(18)
                .isCenterLabel(false)
                .isDialog(true)
                .build();
        Dialog mDialog = agePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtils.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            agePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
        agePicker.setPicker(ageOptions);
    }

    /**
     * Only RESULT_OK results are used, so a cancelled picker leaves the fields unchanged. data is
     * read without a null check, which relies on each picker returning data along with RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 103) {
                // Only the text is updated here. Submit later copies the job name from
                // tvSelectPost.
                tvSelectPost.setText(data.getStringExtra("jobPosition"));
            } else if (requestCode == 104) {
                tvSelectCity.setText(data.getStringExtra("selectCity"));
                // The city id goes into both JobParams, so a city picked in modify mode replaces
                // the one copied from the bean.
                publishParams.setJobCityId(data.getStringExtra("selectCityId"));
                modifyParams.setJobCityId(data.getStringExtra("selectCityId"));
            } else if (requestCode == 200) {
                // The address text also becomes positionName. Longitude and latitude go into both
                // JobParams, replacing the saved location in modify mode.
                tvDetailsAddress.setText(data.getStringExtra("detailsAddress"));
                publishParams.setLongitude(data.getStringExtra("longitude"));
                publishParams.setLatitude(data.getStringExtra("latitude"));
                publishParams.setPositionName(data.getStringExtra("detailsAddress"));
                modifyParams.setLongitude(data.getStringExtra("longitude"));
                modifyParams.setLatitude(data.getStringExtra("latitude"));
                modifyParams.setPositionName(data.getStringExtra("detailsAddress"));
            }
        }
    }
}
