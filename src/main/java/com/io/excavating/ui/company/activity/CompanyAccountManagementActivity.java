/*
 * Acts as the account settings menu for a company user. Each tap opens a screen: password change,
 * identity choice, account cancellation, project management or child-account management. The last
 * two open only when the stored user's review_status is 1; otherwise a toast is shown. Logout
 * opens a confirm dialog that uses this activity as its data binder; confirming it calls
 * clearUserData and restarts the app at the login screen in a fresh task.
 */
package com.io.excavating.ui.company.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.ui.mine.activity.CancellationAccountActivity;
import com.io.excavating.ui.mine.activity.ChangePasswordActivity;
import com.io.excavating.ui.mine.activity.ChoseIdentityActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class CompanyAccountManagementActivity extends BaseActivity implements LayerManager.IDataBinder {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctb_title;
    /**
     * Read from preferences in initEvents; onViewClicked reads its review status on each tap.
     */
    private UserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_company_account_management;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");

    }


    private void initTitleBar() {
        ctb_title.setTitleText("账号管理");
        ctb_title.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(CompanyAccountManagementActivity.this);
            }
        });
    }

    @OnClick({R.id.tv_change_password, R.id.tv_change_account, R.id.tv_project_management, R.id.tv_sub_account, R.id.tv_cancellation_account,
            R.id.btn_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                CommonUtils.startActivityWithAnim(this, ChangePasswordActivity.class);
                break;
            case R.id.tv_change_account:
                CommonUtils.startActivityWithAnim(this, ChoseIdentityActivity.class);
                break;
            case R.id.tv_project_management:
                // Only review_status 1 lets the user through; every other value shows the same
                // toast.
                if (userInfo.getReview_status() == 1) {
                    Intent intent = new Intent(this, CompanyProjectManagementActivity.class);
                    // The sourceFrom extra, set to projectManagement, is passed on to
                    // CompanyProjectManagementActivity.
                    intent.putExtra("sourceFrom", "projectManagement");
                    CommonUtils.startActivityWithAnim(this, intent);
                } else {
                    toastUtil.showToast("请实名认证通过后重试");
                }
                break;
            case R.id.tv_sub_account:
                if (userInfo.getReview_status() == 1) {
                    // Opens NewChildAccountManagementActivity, not ChildAccountManagementActivity.
                    CommonUtils.startActivityWithAnim(this, NewChildAccountManagementActivity.class);
                } else {
                    toastUtil.showToast("请实名认证通过后重试");
                }
                break;
            case R.id.tv_cancellation_account:
                CommonUtils.startActivityWithAnim(this, CancellationAccountActivity.class);
                break;
            case R.id.btn_logout:
                // A new dialog is built on every logout tap, with this activity binding its views.
                AnyLayer.with(this)
                        .contentView(R.layout.layout_confirm_or_cancel)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .onClickToDismiss(R.id.tv_cancel, new int[]{})
                        .bindData(this)
                        .show();
                break;
            default:
                break;
        }
    }

    @Override
    public void bind(AnyLayer anyLayer) {
        TextView tvTitle = anyLayer.getView(R.id.tv_title);
        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);
        tvTitle.setText("确认退出当前账号吗?");
        tvConfirm.setTextColor(Color.parseColor("#004581"));
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearUserData();
                Intent intent = new Intent(CompanyAccountManagementActivity.this, LoginOrRegisterActivity.class);
                // NEW_TASK together with CLEAR_TASK removes every existing activity in the task,
                // so Back cannot return to this logged-out screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                CommonUtils.startActivityWithAnim(CompanyAccountManagementActivity.this, intent);
            }
        });
    }
}
