/*
 * Shows the child accounts of the company currently chosen for child-account management, and lets
 * the user add or edit them. initEvents sets up the title bar and the list, then posts the stored
 * user id, token and company id to the server. The reply fills the list, or shows the empty view
 * when the list is empty. The Add button and each row's edit icon open other screens for a result,
 * and onActivityResult reloads the list whenever either returns RESULT_OK, so changes appear
 * without leaving this screen.
 */
package com.io.excavating.ui.incharge.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.ChildAccountManagementAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.company.activity.AddChildAccountActivity;
import com.io.excavating.ui.company.activity.ChildAccountEditActivity;
import com.io.excavating.model.bean.ChildAccountBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 负责人  子账号管理
 */

public class InChargeChildAccountManagementActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Request codes tell onActivityResult which screen has just returned: the add screen uses 100
     * and the edit screen uses 101.
     */
    private static final int REQUEST_CODE_ADD = 100;
    public static final int REQUEST_CODE_EDIT = 101;

    private ChildAccountManagementAdapter adapter;
    /**
     * Holds the last list the server returned, and it is the same list passed to setNewData. The
     * edit handler indexes it by adapter position, so row N opens childList.get(N).
     */
    private List<ChildAccountBean.ChildListBean> childList;

    /**
     * The list must be set up before loading, because the success callback writes into adapter.
     */
    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadChildAccounts();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("子账号管理");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(InChargeChildAccountManagementActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dark grey "添加" text on the right opens the add screen with REQUEST_CODE_ADD,
                // so a successful add triggers a reload.
                CommonUtils.startActivityForResultWithAnim(InChargeChildAccountManagementActivity.this, AddChildAccountActivity.class, REQUEST_CODE_ADD);
            }
        }, "添加",Color.parseColor("#333333"));

    }

    private void initRecyclerView() {
        adapter = new ChildAccountManagementAdapter(R.layout.item_child_account_management);
        rvData.setAdapter(adapter);
        rvData.setLayoutManager(new LinearLayoutManager(InChargeChildAccountManagementActivity.this));
        // Draws a vertical-list divider of thickness 2 in the default background colour between
        // rows.
        rvData.addItemDecoration(new DividerItemDecoration(InChargeChildAccountManagementActivity.this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the edit icon reacts to a click; clicks on any other child view fall
                // through to the default case and do nothing.
                switch (view.getId()) {
                    case R.id.iv_edit:
                        Intent intent = new Intent(InChargeChildAccountManagementActivity.this, ChildAccountEditActivity.class);
                        Bundle bundle = new Bundle();
                        // The whole row bean goes to the edit screen as a Serializable extra under
                        // the key "childAccount".
                        bundle.putSerializable("childAccount",childList.get(position));
                        intent.putExtras(bundle);
                        CommonUtils.startActivityForResultWithAnim(InChargeChildAccountManagementActivity.this, intent, REQUEST_CODE_EDIT);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    private void loadChildAccounts() {
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        // The company is chosen by a position stored in preferences, which defaults to 0. A stored
        // value of 1, for example, picks the second entry of the user's company list.
        map.put("company_id", userInfo.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition", 0)).getCompany_id() + "");
        HttpHelper.post("https://api.leasing.example/lease/User/getChildUserList", InChargeChildAccountManagementActivity.this, map, new DialogCallback<ResponseBean<ChildAccountBean>>(this) {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<ChildAccountBean>> response) {
                // This only runs on a successful reply; the reply's child list replaces childList
                // on every load.
                ResponseBean<ChildAccountBean> body = response.body();
                childList = body.data.getChild_list();
                // One of the two views is shown and the other hidden, so the list and the empty
                // placeholder never appear together.
                if (childList.size() > 0) {
                    rvData.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    adapter.setNewData(childList);
                } else {
                    rvData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * 页面跳转返回回执
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @android.support.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both branches reload from the server. Any result other than RESULT_OK, such as the user
        // backing out, leaves the current list as it is.
        if (requestCode == REQUEST_CODE_ADD && resultCode == RESULT_OK) {
            loadChildAccounts();
        } else if (requestCode == REQUEST_CODE_EDIT && resultCode == RESULT_OK) {
            loadChildAccounts();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_charge_child_account_management;
    }
}
