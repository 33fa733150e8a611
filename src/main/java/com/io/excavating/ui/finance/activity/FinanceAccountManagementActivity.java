/*
 * Shows an account screen whose rows open the change-password, identity-choice, main-account and
 * project screens, and whose logout button opens a confirm dialog. The activity is passed to the
 * dialog as its data binder, so the layer calls bind on it to set the title, the confirm colour
 * and the logout action. Confirming logout overwrites the stored identity, ids, token and user
 * info in preferences, then starts the login screen in a cleared task.
 */
package com.io.excavating.ui.finance.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.login.LoginOrRegisterActivity;
import com.io.excavating.ui.mine.activity.ChangePasswordActivity;
import com.io.excavating.ui.mine.activity.ChoseIdentityActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 账号管理
 */
public class FinanceAccountManagementActivity extends BaseActivity implements LayerManager.IDataBinder {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctb_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_account_management;
    }

    @Override
    protected void initEvents() {
        // The title bar is set up in code because its back image must finish this activity with
        // the shared exit animation.
        initTitleBar();
    }

    private void initTitleBar() {
        ctb_title.setTitleText("账号管理");
        ctb_title.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(FinanceAccountManagementActivity.this);
            }
        });
    }

    /**
     * One handler serves all five clickable views, and the switch has no default, so an id listed
     * here without a matching case is wired but does nothing.
     */
    @OnClick({R.id.btn_logout, R.id.tv_change_password, R.id.tv_change_account,
            R.id.tv_main_account, R.id.tv_project_management})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_change_password:
                CommonUtils.startActivityWithAnim(this, ChangePasswordActivity.class);
                break;
            case R.id.tv_change_account:
                CommonUtils.startActivityWithAnim(this, ChoseIdentityActivity.class);
                break;
            case R.id.tv_main_account:
                CommonUtils.startActivityWithAnim(this, MainAccountManagementActivity.class);
                break;
            case R.id.tv_project_management:
                CommonUtils.startActivityWithAnim(this, FinanceProjectManagementActivity.class);
                break;
            case R.id.btn_logout:
                // Cancel dismisses the layer through onClickToDismiss; the confirm button gets no
                // such wiring and is handled in bind instead.
                AnyLayer.with(this)
                        .contentView(R.layout.layout_confirm_or_cancel)
                        .backgroundColorRes(R.color.colorDialogBg)
                        .onClickToDismiss(R.id.tv_cancel)
                        .bindData(this)
                        .show();
                break;
        }
    }

    @Override
    public void bind(AnyLayer layer) {
        TextView tv_title = layer.getView(R.id.tv_title);
        TextView tv_confirm = layer.getView(R.id.tv_confirm);
        tv_title.setText("确认退出当前账号吗?");
        tv_confirm.setTextColor(Color.parseColor("#e36822"));
        tv_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The identity keys are reset to -1 and the id, token and user info to empty
                // strings, which replaces the logged-in user's stored values before the login
                // screen opens.
                PrefsUtils.putInt("userIdentity", -1);
                PrefsUtils.putInt("childAccountIdentity", -1);
                PrefsUtils.putString("userId", "");
                PrefsUtils.putString("userToken", "");
                PrefsUtils.putObject("userInfo", "");
                Intent intent = new Intent(FinanceAccountManagementActivity.this, LoginOrRegisterActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the current task, including
                // this one, so Back on the login screen cannot return to the finance screens.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                CommonUtils.startIntentWithAnim(FinanceAccountManagementActivity.this, intent);
            }
        });
    }
}
