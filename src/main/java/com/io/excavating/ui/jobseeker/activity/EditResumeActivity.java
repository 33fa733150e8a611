/*
 * Lets a job seeker create a new resume or edit an existing one, then posts it to the server.
 * initEvents builds the exit dialog, the two pickers and the status dialog. It then seeds one
 * shared ResumeParams with the stored user id, token, name and avatar. Unless the intent extra
 * sourceFrom is "new", it also fills the screen and the params from the passed MyResumeBean.
 * Pickers, the status dialog and activity results each write the visible text and, where a code is
 * needed, the matching params field. The save button checks the visible fields, copies the
 * remaining text into params and posts to the add or update endpoint according to sourceFrom.
 */
package com.io.excavating.ui.jobseeker.activity;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.JobSeekerStatusSelectAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.AddResumeBean;
import com.io.excavating.model.bean.EditResumeBean;
import com.io.excavating.model.bean.MyResumeBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.model.params.ResumeParams;
import com.io.excavating.ui.vehicleowner.activity.CitySelectedActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DensityUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.FlowTagLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Besides being the screen, the activity is the data binder for the status dialog, so its bind
 * method fills the dialog that setupStatusDialog creates.
 */
public class EditResumeActivity extends BaseActivity implements LayerManager.IDataBinder {

    /**
     * Request codes passed to startActivityForResultWithAnim and matched in onActivityResult; the
     * city code is public, while the other two are private.
     */
    public static final int REQUEST_CODE_CITY = 102;
    private static final int REQUEST_CODE_JOB_POSITION = 100;
    private static final int REQUEST_CODE_TAG = 101;
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_job_position)
    TextView tvJobPosition;
    @BindView(R.id.tv_work_experience)
    TextView tvWorkExperience;

    @BindView(R.id.tv_date_of_birth)
    TextView tvDateOfBirth;
    @BindView(R.id.tv_job_seeker_status)
    TextView tvJobSeekerStatus;
    @BindView(R.id.tv_expected_city)
    TextView tvExpectedCity;
    @BindView(R.id.edt_introduce)
    EditText edtIntroduce;
    @BindView(R.id.ftl_tag)
    FlowTagLayout ftlTag;
    /**
     * Confirm dialog shown by both the title's back icon and the hardware back key; it is built in
     * setupExitDialog before either can be used.
     */
    private AnyLayer exitDialog;
    private com.bigkoo.pickerview.view.OptionsPickerView workExperiencePicker;
    private TimePickerView birthdayPicker;
    private JobSeekerStatusSelectAdapter statusAdapter;
    private AnyLayer statusDialog;
    /**
     * Request body shared by every step. initEvents sets the identity fields and, in edit mode,
     * the codes. The pickers, status dialog and city result later overwrite those codes, and save
     * copies in the text fields. It is null until initEvents runs.
     */
    private ResumeParams params;
    /**
     * Picker rows; a row's index plus one becomes the job year code, so reordering or inserting
     * entries changes the codes that are sent.
     */
    private List<String> workYearOptions = Arrays.asList("1年以下", "1-3年", "3-5年", "5-10年", "10年以上");
    /**
     * Status rows; as with work years, index plus one is the status code sent to the server, so
     * row order is part of that mapping.
     */
    private List<String> jobSeekerStatusOptions = Arrays.asList("离职-随时到岗", "在职-月内到岗", "在职-考虑机会", "在职-暂不考虑");
    /**
     * Current tags, handed to the tag screen and sent comma-joined on save; the tag screen's
     * result replaces the whole list.
     */
    private ArrayList<String> tagList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_resume;
    }

    @Override
    protected void initEvents() {
        // Dialogs and pickers are built here, before any click can reach them; onViewClicked and
        // the title bar listeners only call show() on these fields.
        initTitleBar();
        setupExitDialog();
        setupWorkExperiencePicker();
        setupBirthdayPicker();
        setupStatusDialog();
        // A fresh params object per screen; user id and token come from preferences, with empty
        // strings when they are missing.
        params = new ResumeParams();
        params.setUserId(PrefsUtils.getString2("userId", ""));
        params.setToken(PrefsUtils.getString2("userToken", ""));
        // Name and avatar come from the cached user profile rather than from the form, so the user
        // cannot edit them here.
        UserInfoBean userInfoBean = (UserInfoBean) PrefsUtils.getObject("userInfo");
        params.setResumeName(userInfoBean.getReal_name());
        params.setAvatar(userInfoBean.getAvatar());
        // Any value other than "new", including a missing extra, counts as edit mode, which
        // expects a MyResumeBean under "resume".
        if (!"new".equals(getIntent().getStringExtra("sourceFrom"))) {
            //编辑简历
            MyResumeBean myResumeBean = (MyResumeBean) getIntent().getSerializableExtra("resume");
            tvJobPosition.setText(myResumeBean.getResume_position());
            tvWorkExperience.setText(myResumeBean.getWork_year_content());
            tvDateOfBirth.setText(myResumeBean.getBirthday());
            tvJobSeekerStatus.setText(myResumeBean.getWork_content());
            tvExpectedCity.setText(myResumeBean.getJob_city());
            edtIntroduce.setText(myResumeBean.getDesc());
            // The server's comma-separated tag string is split back into the list; for example
            // "a,b" gives two tags and two chips.
            tagList.addAll(Arrays.asList(myResumeBean.getTags().split(",")));
            // One white-text chip per tag is added to the flow layout with a 20 top and 15 right
            // margin; onActivityResult rebuilds chips the same way after the tag screen returns.
            for (int i = 0; i < tagList.size(); i++) {
                TextView tvOne = new TextView(EditResumeActivity.this);
                tvOne.setText(tagList.get(i));
                tvOne.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                tvOne.setTextColor(Color.parseColor("#ffffff"));
                tvOne.setTextSize(12);
                tvOne.setPadding(20, 4, 20, 4);
                FlowTagLayout.LayoutParams layoutParams = new FlowTagLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, 20, 15, 0);
                ftlTag.addView(tvOne, layoutParams);
            }
            // Save reads these codes from params, not from the views, so they are copied here. In
            // new mode they stay unset until the matching picker, dialog or city result fills
            // them, and the empty-text checks on save catch that case.
            params.setJobId(myResumeBean.getId() + "");
            params.setJobYear(myResumeBean.getJob_year() + "");
            params.setResumeStatus(myResumeBean.getWork_status() + "");
            params.setResumeCityCode(myResumeBean.getResume_city_code() + "");
        }
    }

    private void initTitleBar() {
        // The title is chosen with the same sourceFrom test that picks the save endpoint, so the
        // label and the behaviour always agree.
        if ("new".equals(getIntent().getStringExtra("sourceFrom"))) {
            ctbTitle.setTitleText("新增简历");
        } else {
            ctbTitle.setTitleText("编辑简历");
        }
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by the title's back icon goes through the confirm dialog, the same way
                // the hardware back key does in onKeyDown.
                exitDialog.show();
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The save button is set up once and decides on each tap, using the same test as
                // initEvents: "new" adds and anything else updates.
                if ("new".equals(getIntent().getStringExtra("sourceFrom"))) {
                    addResume();
                } else {
                    updateResume();
                }
            }
        }, "保存", Color.parseColor("#333333"));
    }

    @Override
    public boolean isSupportSwipeBack() {
        return false;
    }

    @OnClick({R.id.ll_job_position, R.id.ll_work_experience, R.id.ll_date_of_birth, R.id.ll_job_seeker_status,
            R.id.ll_expected_city, R.id.rl_tag})
    public void onViewClicked(View view) {
        // Each row either shows a picker or dialog built in initEvents, or starts a screen whose
        // result comes back to onActivityResult under the matching request code.
        switch (view.getId()) {
            case R.id.ll_job_position:
                CommonUtils.startActivityForResultWithAnim(EditResumeActivity.this, JobPositionSelectActivity.class, REQUEST_CODE_JOB_POSITION);
                break;
            case R.id.ll_work_experience:
                workExperiencePicker.show();
                break;
            case R.id.ll_date_of_birth:
                birthdayPicker.show();
                break;
            case R.id.ll_job_seeker_status:
                statusDialog.show();
                break;
            case R.id.ll_expected_city:
                CommonUtils.startActivityForResultWithAnim(EditResumeActivity.this, CitySelectedActivity.class, REQUEST_CODE_CITY);
                break;
            case R.id.rl_tag:
                // The current tags go out under "tagList", and the edited list comes back under
                // "selectTagList" in onActivityResult.
                Intent intent = new Intent(EditResumeActivity.this, PersonalTagActivity.class);
                intent.putStringArrayListExtra("tagList", tagList);
                CommonUtils.startActivityForResultWithAnim(EditResumeActivity.this, intent, REQUEST_CODE_TAG);
                break;
        }
    }

    /**
     * Checks the fields in screen order and stops at the first failure with one toast; the request
     * is only sent once every check passes.
     */
    private void addResume() {
        //检查简历的完整性  已填写、规范化
        if (TextUtils.isEmpty(tvJobPosition.getText().toString())) {
            toastUtil.showToast("请选择工作职位");
            return;
        }
        if (TextUtils.isEmpty(tvWorkExperience.getText().toString())) {
            toastUtil.showToast("请选择工作经验");
            return;
        }
        if (TextUtils.isEmpty(tvDateOfBirth.getText().toString())) {
            toastUtil.showToast("请选择出生年月");
            return;
        }
        if (TextUtils.isEmpty(tvJobSeekerStatus.getText().toString())) {
            toastUtil.showToast("请选择求职状态");
            return;
        }
        if (TextUtils.isEmpty(tvExpectedCity.getText().toString())) {
            toastUtil.showToast("请选择期望城市");
            return;
        }
        // The introduction must be 20 to 200 characters inclusive: 19 is rejected, 20 and 200
        // pass, and 201 is rejected.
        if (!(edtIntroduce.getText().length() >= 20 && edtIntroduce.getText().length() <= 200)) {
            toastUtil.showToast("请输入20-200字个人介绍");
            return;
        }
        if (tagList.size()==0) {
            toastUtil.showToast("请添加标签");
            return;
        }
        // Only these four values are read from the screen at save time; job year, status and city
        // code must already be in params from initEvents or the selectors.
        params.setResumePosition(tvJobPosition.getText().toString());
        params.setBirthday(tvDateOfBirth.getText().toString());
        params.setDescription(edtIntroduce.getText().toString());
        params.setTags(CommonUtils.joinStrings(tagList));
        // The body is params.toMap(); only the success path is overridden here, so a failed post
        // leaves the form open with its values.
        HttpHelper.post("https://api.jobsite.example/job/Resume/addResume", this, params.toMap(), new DialogCallback<ResponseBean<AddResumeBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<AddResumeBean>> response) {
                // On success the editor is closed and the preview screen opens for the job id that
                // the add call returned.
                CommonUtils.finishActivityWithAnim(EditResumeActivity.this);
                Intent intent = new Intent(EditResumeActivity.this, ResumePreviewActivity.class);
                intent.putExtra("resumeId", response.body().data.getJob_id());
                CommonUtils.startActivityWithAnim(EditResumeActivity.this, intent);
            }
        });
    }


    /**
     * Runs the same checks and copies as addResume but posts to the update endpoint; params still
     * carry the resume id set in initEvents from the passed bean.
     */
    private void updateResume() {
        //检查简历的完整性
        if (TextUtils.isEmpty(tvJobPosition.getText().toString())) {
            toastUtil.showToast("请选择工作职位");
            return;
        }
        if (TextUtils.isEmpty(tvWorkExperience.getText().toString())) {
            toastUtil.showToast("请选择工作经验");
            return;
        }
        if (TextUtils.isEmpty(tvDateOfBirth.getText().toString())) {
            toastUtil.showToast("请选择出生年月");
            return;
        }
        if (TextUtils.isEmpty(tvJobSeekerStatus.getText().toString())) {
            toastUtil.showToast("请选择求职状态");
            return;
        }
        if (TextUtils.isEmpty(tvExpectedCity.getText().toString())) {
            toastUtil.showToast("请选择期望城市");
            return;
        }
        if (!(edtIntroduce.getText().length() >= 20 && edtIntroduce.getText().length() <= 200)) {
            toastUtil.showToast("请输入20-200字个人介绍");
            return;
        }
        if (tagList.size()==0) {
            toastUtil.showToast("请添加标签");
            return;
        }
        params.setResumePosition(tvJobPosition.getText().toString());
        params.setBirthday(tvDateOfBirth.getText().toString());
        params.setDescription(edtIntroduce.getText().toString());
        params.setTags(CommonUtils.joinStrings(tagList));
        HttpHelper.post("https://api.jobsite.example/job/Resume/updateResume", this, params.toMap(), new DialogCallback<ResponseBean<EditResumeBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<EditResumeBean>> response) {
                // Instead of opening the preview, the updated id goes back to the caller under
                // "resumeId" with RESULT_OK, and then the editor closes.
                Intent intent = new Intent();
                intent.putExtra("resumeId", response.body().data.getId());
                setResult(RESULT_OK, intent);
                CommonUtils.finishActivityWithAnim(EditResumeActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so earlier values stay; a RESULT_OK result is expected to
        // carry its data intent.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_JOB_POSITION) {
                // The position is stored only as text; addResume and updateResume copy it into
                // params at save time.
                tvJobPosition.setText(data.getStringExtra("jobPosition"));
            } else if (requestCode == REQUEST_CODE_TAG) {
                // The old list is emptied and then replaced by the returned list, and the flow
                // layout is cleared so every chip is rebuilt from the new tags.
                tagList.clear();
                tagList = data.getStringArrayListExtra("selectTagList");
                ftlTag.removeAllViews();
                for (int i = 0; i < tagList.size(); i++) {
                    TextView tvOne = new TextView(EditResumeActivity.this);
                    tvOne.setText(tagList.get(i));
                    tvOne.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                    tvOne.setTextColor(Color.parseColor("#ffffff"));
                    tvOne.setTextSize(12);
                    tvOne.setPadding(15, 4, 15, 4);
                    FlowTagLayout.LayoutParams layoutParams = new FlowTagLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.setMargins(0, 20, 15, 0);
                    ftlTag.addView(tvOne, layoutParams);
                }
            } else if (requestCode == REQUEST_CODE_CITY) {
                // City name and city code arrive together and are stored together, so the shown
                // city and the code that is sent stay in step.
                tvExpectedCity.setText(data.getStringExtra("selectCity"));
                params.setResumeCityCode(data.getStringExtra("selectCityId"));
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of the back key is intercepted and consumed; other keys and actions
        // fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            exitDialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void setupExitDialog() {
        // Cancel only dismisses the dialog. The confirm button, wired in bind, dismisses it and
        // closes the editor without sending anything.
        exitDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
                        tvTitle.setText("退出该编辑后，信息将不再保存，是否确定放弃编辑");
                        tvConfirm.setText("放弃编辑");
                        tvConfirm.setTextColor(Color.parseColor("#00458e"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                CommonUtils.finishActivityWithAnim(EditResumeActivity.this);
                            }
                        });
                    }
                });
    }

    private void setupWorkExperiencePicker() {
        workExperiencePicker = new OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Shows the chosen row and stores its index plus one as the job year; for example,
                // picking "3-5年" at index 2 sends "3".
                tvWorkExperience.setText(workYearOptions.get(options1));
                params.setJobYear((options1 + 1) + "");
            }
        })
                .setTitleText("选择工作经验")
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
        // With isDialog(true) the picker lives in a Dialog, whose container is set to screen
        // width, anchored to the bottom and given a slide animation. getDialog and getWindow may
        // be null, so each step is guarded.
        Dialog mDialog = workExperiencePicker.getDialog();
        if (mDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    DensityUtils.getScreenWidth(),
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            workExperiencePicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
            }
        }
        // Rows are set from the same list that the select listener indexes, so the displayed text
        // and the derived code match.
        workExperiencePicker.setPicker(workYearOptions);
    }

    private void setupBirthdayPicker() {
        // calendar (the current moment) goes to setDate. The selectable range runs from today's
        // month and day 50 years back to the same month and day 18 years back.
        Calendar calendar = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        //正常情况下的起始时间
        startDate.set(Calendar.getInstance().get(Calendar.YEAR) - 50, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        //正常情况下的结束时间
        endDate.set(Calendar.getInstance().get(Calendar.YEAR) - 18, Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        //时间选择器
        birthdayPicker = new com.bigkoo.pickerview.builder.TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Only year and month are kept in the text; for example, a pick in March gives a
                // value ending in "-03", and that text is sent as the birthday.
                SimpleDateFormat date1 = new SimpleDateFormat("yyyy-MM");
                tvDateOfBirth.setText(date1.format(date));
            }
        })
                //年月日时分秒 的显示与否
                .setType(new boolean[]{true, true, false, false, false, false})
                .setCancelText("取消")//取消按钮文字
                .setSubmitText("确定")//确认按钮文字
                .setContentTextSize(18)
                .isCyclic(true)
                .isAlphaGradient(false)
                .setTitleColor(Color.BLACK)
                .setTitleText("请选择出生年月")//标题文字
                .setSubmitColor(Color.parseColor("#2ca4bf"))
                .setCancelColor(Color.parseColor("#2ca4bf"))
                .setTitleBgColor(Color.parseColor("#E4E4E4"))
                .setBgColor(Color.WHITE)
                .setDate(calendar)
                .setRangDate(startDate, endDate)
                .setLineSpacingMultiplier(2f)
                .setLunarCalendar(false)
                .isDialog(true)

                .build();
        // Same bottom-sheet treatment as the work picker, but the width comes from MATCH_PARENT
        // with zero side margins rather than a measured screen width.
        Dialog mBirthdayDialog = birthdayPicker.getDialog();
        if (mBirthdayDialog != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);
            params.leftMargin = 0;
            params.rightMargin = 0;
            birthdayPicker.getDialogContainerLayout().setLayoutParams(params);
            Window dialogWindow = mBirthdayDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);//修改动画样式
                dialogWindow.setGravity(Gravity.BOTTOM);//改成Bottom,底部显示
            }
        }
    }

    /**
     * The activity itself is passed as the LayerManager.IDataBinder. Its bind(AnyLayer) method
     * below fills the status list.
     */
    private void setupStatusDialog() {
        // A bottom-aligned layer with bottom slide-in and slide-out animations; the cancel view
        // dismisses it, and picking a row dismisses it from the item click below.
        statusDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_select_job_seeker_status)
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
                .bindData((LayerManager.IDataBinder) EditResumeActivity.this);
    }

    @Override
    public void bind(final AnyLayer anyLayer) {
        // Fills the status layer: a vertical list with a 2-unit divider in the default background
        // colour and an adapter over jobSeekerStatusOptions, kept in statusAdapter.
        RecyclerView rvJobSeekerStatus = anyLayer.getView(R.id.rv_job_seeker_status);
        rvJobSeekerStatus.setLayoutManager(new LinearLayoutManager(this));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg));
        rvJobSeekerStatus.addItemDecoration(itemDecoration);
        statusAdapter = new JobSeekerStatusSelectAdapter(R.layout.item_job_seeker_status, jobSeekerStatusOptions);
        rvJobSeekerStatus.setAdapter(statusAdapter);
        statusAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Shows the picked text and stores its code as position + 1. It then calls
                // anyLayer.dismiss(), as the exit dialog does before leaving.
                tvJobSeekerStatus.setText(jobSeekerStatusOptions.get(position));
                params.setResumeStatus((position + 1) + "");
                anyLayer.dismiss();
            }
        });
    }
}
