/*
 * Collects a phone number, a role and a set of projects, then posts them to create a child account
 * under the signed-in user's verified company. The role radio button decides which extra panel
 * shows and sets roleId to 2 or 3. The project row opens ProjectNameActivity with that role, and
 * its result fills projectIds and redraws the tag row. Confirm checks the phone and that at least
 * one project is chosen before posting. Both the back key and the close icon open a discard dialog
 * instead of leaving directly.
 */
package com.io.excavating.ui.company.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.ProjectBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.FlowTagLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class AddChildAccountActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.rb_in_charge)
    RadioButton rbInCharge;
    @BindView(R.id.rb_finance)
    RadioButton rbFinance;
    @BindView(R.id.ll_in_charge_extra)
    LinearLayout llInChargeExtra;
    @BindView(R.id.ll_finance_extra)
    LinearLayout llFinanceExtra;
    @BindView(R.id.ftl_tag)
    FlowTagLayout ftlTag;
    private AnyLayer dialog;
    /**
     * Starts at 2, the same value the in-charge state sets. Only the rbInCharge listener changes
     * it.
     */
    private int roleId = 2;
    /**
     * Holds ids as strings in the order the returned project list gave them. A successful pick
     * replaces the whole list rather than adding to it.
     */
    private List<String> projectIds = new ArrayList<>();
    private static final int REQUEST_CODE_PROJECT = 100;
    private UserInfoBean userInfo;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_child_account;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initDiscardDialog();
        // Read once here; addChildAccount takes the company id from it.
        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        // Only rbInCharge is listened to. Any uncheck of it, such as choosing the other option,
        // means role 3 and shows the finance panel.
        rbInCharge.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    llInChargeExtra.setVisibility(View.VISIBLE);
                    llFinanceExtra.setVisibility(View.GONE);
                    roleId = 2;
                } else {
                    llInChargeExtra.setVisibility(View.GONE);
                    llFinanceExtra.setVisibility(View.VISIBLE);
                    roleId = 3;
                }
            }
        });
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("创建子账号");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing never leaves directly; it opens the same discard dialog as the back key.
                dialog.show();
            }
        });
    }

    @OnClick({R.id.btn_confirm, R.id.ll_select_project})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_select_project:
                Intent intent = new Intent(this, ProjectNameActivity.class);
                // Passes the current role as a string extra; for example, roleId 3 becomes "3".
                intent.putExtra("roleId", roleId + "");
                CommonUtils.startActivityForResultWithAnim(this, intent, REQUEST_CODE_PROJECT);
                break;
            case R.id.btn_confirm:
                // Checking stops at the first failure and shows one toast. The phone is checked
                // before the projects.
                if (!CommonUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    toastUtil.showToast("请输入有效手机号码");
                    return;
                }
                // An empty list means no successful pick has returned yet, or the last pick
                // returned no projects.
                if (projectIds.size() == 0) {
                    toastUtil.showToast("请选择需要服务的项目名称");
                    return;
                }
                addChildAccount();
                break;
        }
    }

    /**
     * Posts the new child account. Type "2", the role and the project ids
     * are sent with the caller's uid and token.
     */
    private void addChildAccount() {
        Map map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        // Uses the userInfo read once in initEvents, so a company change made elsewhere while this
        // screen is open is not picked up.
        map.put("company_id", userInfo.getVerify_company_id());
        map.put("type", "2");
        map.put("role_id", roleId + "");
        // CommonUtils.joinStrings joins the ids into one string and sets the separator.
        map.put("project_ids", CommonUtils.joinStrings(projectIds));
        map.put("mobile", edtPhone.getText().toString());
        HttpHelper.post("https://api.backend.example/lease/User/addChildUser", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                // Status 1 means the account was created: RESULT_OK tells the caller, then the
                // screen closes. Status 102 opens the expired-token dialog. Any other status shows
                // the server's info text and keeps the form open for another try.
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(AddChildAccountActivity.this);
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
     * Builds the discard-confirmation dialog. It must run before the back
     * key or close button can fire, as both call dialog.show().
     */
    private void initDiscardDialog() {
        dialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer anylayer) {
                        TextView tvTitle = anylayer.getView(R.id.tv_title);
                        TextView tvConfirm = anylayer.getView(R.id.tv_confirm);
                        tvTitle.setText("退出该编辑后，信息将不再保存，是否确定放弃编辑");
                        tvConfirm.setText("放弃编辑");
                        tvConfirm.setTextColor(Color.parseColor("#00458e"));
                        // Confirm calls anylayer.dismiss() before finishing. No result is set, so
                        // the caller gets RESULT_CANCELED.
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anylayer.dismiss();
                                CommonUtils.finishActivityWithAnim(AddChildAccountActivity.this);
                            }
                        });
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so it never reaches the default handler; the user can leave only
        // through the dialog's confirm.
        if (keyCode == KeyEvent.KEYCODE_BACK) {   //监控/拦截/屏蔽返回键
            dialog.show();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_CODE_PROJECT with RESULT_OK are used. A cancelled pick keeps
        // the current tags and ids.
        switch (requestCode) {
            case REQUEST_CODE_PROJECT:
                if (resultCode == RESULT_OK) {
                    // Old tags are removed and ids cleared so the display and projectIds always
                    // match the latest pick. For example, picking A and B after C leaves just A
                    // and B.
                    ftlTag.removeAllViews();
                    // Expects a serializable List<ProjectBean.ProjectListBean> under projectList
                    // in the extras bundle.
                    List<ProjectBean.ProjectListBean> projectBeans = (List<ProjectBean.ProjectListBean>) data.getExtras().getSerializable("projectList");
                    projectIds.clear();
                    for (ProjectBean.ProjectListBean projectBean : projectBeans) {
                        projectIds.add(projectBean.getId() + "");
                    }
                    for (int i = 0; i < projectBeans.size(); i++) {
                        // Builds one white, 12sp chip per project, in the same order as
                        // projectIds. Padding and margins are plain pixel values, not dp.
                        TextView textView = new TextView(AddChildAccountActivity.this);
                        textView.setText(projectBeans.get(i).getName());
                        textView.setBackgroundResource(R.drawable.shape_gradient_light_blue_radius_22);
                        textView.setTextColor(Color.parseColor("#ffffff"));
                        textView.setTextSize(12);
                        textView.setPadding(15, 4, 15, 4);
                        FlowTagLayout.LayoutParams params = new FlowTagLayout.LayoutParams(FlowTagLayout.LayoutParams.WRAP_CONTENT, FlowTagLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(0, 20, 15, 0);
                        ftlTag.addView(textView, params);
                    }
                }
                break;
        }
    }
}
