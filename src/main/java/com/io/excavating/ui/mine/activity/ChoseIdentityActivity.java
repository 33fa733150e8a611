/*
 * Shows four identity choices and lets the user confirm one to enter the matching main screen. The
 * integer identity is loaded from the "userIdentity" preference. onViewClicked changes it only
 * when the cached user's type permits. updateSelection then marks the matching label. On confirm,
 * identity is saved and "childAccountIdentity" is reset to -1. The code 0 opens
 * PersonalMainActivity, 2 VehicleOwnerMainActivity and 3 JobSeekerMainActivity. Code 1 opens
 * CompanyMainActivity, or ChooseBelongCompanyActivity for company child accounts.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * Description:选择身份
 */

public class ChoseIdentityActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_car_owner)
    TextView tvCarOwner;
    @BindView(R.id.tv_job_seek)
    TextView tvJobSeek;
    /**
     * Identity code in the range 0 to 3. A stored value outside it selects no label, and
     * confirming it launches nothing.
     */
    private int identity;
    private UserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chose_identity;
    }

    @Override
    public void initViews() {
        initTitleBar();
        identity = PrefsUtils.getInt2("userIdentity", 0);//身份根据缓存初始化
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        updateSelection();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("选择身份");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(ChoseIdentityActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {//确定登陆身份
                PrefsUtils.putInt("userIdentity", identity);
                // -1 marks no company role. The ChooseBelongCompanyActivity path overwrites it
                // later with the chosen company's role id.
                PrefsUtils.putInt("childAccountIdentity", -1);
                switch (identity) {
                    case 0:
                        Intent intent = new Intent(ChoseIdentityActivity.this,
                                PersonalMainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        CommonUtils.startActivityWithAnim(ChoseIdentityActivity.this, intent);
                        break;
                    case 1:
                        // Users of type 2 or 0 go straight to the company screen. Any other type
                        // reaching identity 1 passed the is_company_child check in onViewClicked.
                        if (userInfo.getType() == 2 || userInfo.getType() == 0) {
                            Intent intent2 = new Intent(ChoseIdentityActivity.this,
                                    CompanyMainActivity.class);
                            intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                            CommonUtils.startActivityWithAnim(ChoseIdentityActivity.this, intent2);
                        } else {//企业子账号可能有多个公司
                            // Started without clearing the task, so back returns here from the
                            // company picker.
                            CommonUtils.startActivityWithAnim(ChoseIdentityActivity.this, ChooseBelongCompanyActivity.class);
                        }
                        break;
                    case 2:
                        Intent intent3 = new Intent(ChoseIdentityActivity.this,
                                VehicleOwnerMainActivity.class);
                        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                        CommonUtils.startActivityWithAnim(ChoseIdentityActivity.this, intent3);
                        break;
                    case 3:
                        Intent intent4 = new Intent(ChoseIdentityActivity.this, JobSeekerMainActivity.class);
                        intent4.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        CommonUtils.startActivityWithAnim(ChoseIdentityActivity.this, intent4);
                        break;

                }
            }
        }, "确定", Color.parseColor("#004581"));
    }

    @OnClick({R.id.rl_car_owner, R.id.rl_company, R.id.rl_person, R.id.rl_job_seek})
    public void onViewClicked(View view) {
        // All labels are cleared first. If the switch below refuses the change, identity keeps its
        // old value and updateSelection re-marks the previous label.
        resetSelection();
        switch (view.getId()) {
            case R.id.rl_person:
                if (userInfo.getType() == 2) {//如是公司用户
                    toastUtil.show("您已是公司用户，无法切换至该身份");
                } else {
                    identity = 0;
                }
                break;
            case R.id.rl_company:
                // Types 0 and 2 may always take identity 1. Types 1, 3 and 4 may take it only when
                // is_company_child is nonzero. Any other type leaves identity unchanged, with no
                // message.
                switch (userInfo.getType()) {
                    case 0:
                        identity = 1;
                        break;
                    case 2:
                        identity = 1;
                        break;

                    case 1:
                        if (userInfo.getIs_company_child() == 0) {
                            toastUtil.show("您已是个人用户，无法切换至该身份");
                        } else {
                            identity = 1;
                        }
                        break;
                    case 3:
                        if (userInfo.getIs_company_child() == 0) {
                            toastUtil.show("您已是车主用户，无法切换至该身份");
                        } else {
                            identity = 1;
                        }
                        break;
                    case 4:
                        if (userInfo.getIs_company_child() == 0) {
                            toastUtil.show("您已是求职用户，无法切换至该身份");
                        } else {
                            identity = 1;
                        }
                        break;
                }

                break;
            case R.id.rl_car_owner:
                // The vehicle owner and job seeker choices are accepted for every user type.
                identity = 2;
                break;
            case R.id.rl_job_seek:
                identity = 3;
                break;
        }
        updateSelection();
    }

    /**
     * Marks only the label for the current identity. It relies on resetSelection having cleared
     * the others first.
     */
    private void updateSelection() {
        switch (identity) {
            case 0:
                tvPerson.setSelected(true);
                break;
            case 1:
                tvCompany.setSelected(true);
                break;
            case 2:
                tvCarOwner.setSelected(true);
                break;
            case 3:
                tvJobSeek.setSelected(true);
                break;
        }
    }

    private void resetSelection() {
        tvPerson.setSelected(false);
        tvCompany.setSelected(false);
        tvCarOwner.setSelected(false);
        tvJobSeek.setSelected(false);
    }
}
