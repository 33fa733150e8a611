/*
 * Lets a logged-in user pick which identity to enter the app as, then routes to that identity's
 * main screen or to a follow-up step. Tapping a tile sets selectedIdentity, subject to the stored
 * user's type and sub-account flag, and redraws the highlight. The confirm button stores the
 * choice under userIdentity, which SplashActivity reads on the next launch. The intent's status
 * extra decides between a main screen and the information confirmation screen. The back key is
 * swallowed, so leaving requires confirming.
 */
package com.io.excavating.ui.login;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity;
import com.io.excavating.ui.mine.activity.ChooseBelongCompanyActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;

/**
 * 选择登录的身份
 */
public class SelectLoginIdentityActivity extends BaseActivity {
    @BindView(R.id.tv_person)
    TextView tvPerson;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_car_owner)
    TextView tvCarOwner;
    @BindView(R.id.tv_job_seek)
    TextView tvJobSeek;

    /**
     * Loaded from preferences in initEvents and dereferenced on tile and confirm taps, so it must
     * be present before the user taps.
     */
    private UserInfoBean userInfo;
    private int selectedIdentity = -1; // -1:未选择 0:个人 1:公司 2:车主 3:求职者

    @Override
    protected void initEvents() {
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_select_login_identity;
    }

    @OnClick({R.id.rl_person, R.id.rl_company, R.id.rl_car_owner, R.id.rl_job_seek, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm: {
                // The value is stored before routing, even while it is still -1; SplashActivity
                // treats -1 as not logged in.
                PrefsUtils.putInt("userIdentity", selectedIdentity);
                // A missing status extra counts as 0, the main-screen path. Any other value opens
                // ConfirmInformationActivity marked as coming from registration.
                if (getIntent().getIntExtra("status", 0) == 0) {
                    // While selectedIdentity is still -1 no case matches, so nothing is launched.
                    switch (selectedIdentity) {
                        case 0:// 个人用户
                            CommonUtils.startActivityAndFinish(this, PersonalMainActivity.class);
                            break;
                        case 1:// 企业用户
                            // Users of type 0 or 2 go to the company main screen through
                            // startActivityAndFinish. Other types, such as a type 1 sub-account,
                            // are sent to ChooseBelongCompanyActivity through plain startActivity.
                            if (userInfo.getType() == 2 || userInfo.getType() == 0) {
                                CommonUtils.startActivityAndFinish(this, CompanyMainActivity.class);
                            } else {
                                CommonUtils.startActivity(this, ChooseBelongCompanyActivity.class);
                            }
                            break;
                        case 2:// 车主用户
                            CommonUtils.startActivityAndFinish(this, VehicleOwnerMainActivity.class);
                            break;
                        case 3:// 求职用户
                            CommonUtils.startActivityAndFinish(this, JobSeekerMainActivity.class);
                            break;
                    }
                } else {
                    Intent intent = new Intent(this, ConfirmInformationActivity.class);
                    intent.putExtra("sourceFrom", "register");
                    CommonUtils.startActivityWithIntent(this, intent);
                }
                break;
            }

            case R.id.rl_person:
                // Type 2 users are refused the personal identity, and selectedIdentity is left
                // unchanged. Example: choose car owner (2), then tap personal as a type 2 user;
                // the toast shows and, after the redraw, the car owner tile stays highlighted.
                if (userInfo.getType() == 2) {
                    toastUtil.showToast("您已是公司用户，无法切换至该身份");
                } else {
                    selectedIdentity = 0;
                }
                clearIdentitySelection();
                highlightSelectedIdentity();
                break;
            case R.id.rl_company:
                // Types 0 and 2 may choose company. Types 1, 3 and 4 may do so only when
                // getIs_company_child() is non-zero; otherwise a toast explains the refusal. Any
                // other type leaves the selection as it was.
                switch (userInfo.getType()) {
                    case 0:
                        selectedIdentity = 1;
                        break;
                    case 1:// 个人用户
                        if (userInfo.getIs_company_child() == 0) {
                            toastUtil.showToast("您已是个人用户，无法切换至该身份");
                        } else {
                            // 子账号可切换
                            selectedIdentity = 1;
                        }
                        break;
                    case 2:
                        // 公司用户
                        selectedIdentity = 1;
                        break;
                    case 3:
                        // 车主用户
                        if (userInfo.getIs_company_child() == 0) {
                            toastUtil.showToast("您已是车主用户，无法切换至该身份");
                        } else {
                            // 子账号可切换
                            selectedIdentity = 1;
                        }
                        break;
                    case 4:
                        // 求职用户
                        if (userInfo.getIs_company_child() == 0) {
                            toastUtil.showToast("您已是求职用户，无法切换至该身份");
                        } else {
                            // 子账号可切换
                            selectedIdentity = 1;
                        }
                        break;
                }
                clearIdentitySelection();
                highlightSelectedIdentity();
                break;
            case R.id.rl_car_owner:
                // Car owner and job seeker carry no type check.
                selectedIdentity = 2;
                clearIdentitySelection();
                highlightSelectedIdentity();
                break;
            case R.id.rl_job_seek:
                selectedIdentity = 3;
                clearIdentitySelection();
                highlightSelectedIdentity();
                break;
        }
    }

    /**
     * Sets only the chosen tile. Callers clear all four first, so exactly one tile stays selected,
     * or none while selectedIdentity is -1.
     */
    private void highlightSelectedIdentity() {
        switch (selectedIdentity) {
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

    private void clearIdentitySelection() {
        tvPerson.setSelected(false);
        tvCompany.setSelected(false);
        tvCarOwner.setSelected(false);
        tvJobSeek.setSelected(false);
    }

    // 监听返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming KEYCODE_BACK keeps the user on this screen; other keys go to the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public boolean isBackEnabled() {
        return false;
    }
}
