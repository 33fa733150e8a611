/*
 * Lists the projects of the currently selected company. initEvents sets up the title bar and the
 * list, then posts the stored uid and token, the selected company id and role 0 to the
 * project-list endpoint. The company comes from the stored user info, at the index saved under
 * childAccountCompanySelectPosition, or the first company when none is saved. The success callback
 * hands the returned project list to the adapter.
 */
package com.io.excavating.ui.finance.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.adapter.FinanceProjectManagementAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ProjectBean;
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
 * 项目管理
 */
public class FinanceProjectManagementActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private FinanceProjectManagementAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finance_project_management;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // This must run before loadProjectList, because the success callback writes into adapter.
        initRecyclerView();
        loadProjectList();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("项目管理");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(FinanceProjectManagementActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        adapter = new FinanceProjectManagementAdapter(R.layout.item_finance_project_management);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Adds a vertical-list divider of size 2 in the default background colour between rows.
        rvData.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, 2,
                getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
    }

    private void loadProjectList() {
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        // Example: a stored position of 1 sends the second company's id, and with no stored
        // position index 0 is used. The saved position must be a valid index into the stored
        // company list. Adding "" turns the id into the String the map needs.
        params.put("company_id", userInfo.getCompany_list().get(
                PrefsUtils.getInt("childAccountCompanySelectPosition", 0)).getCompany_id() + "");
        params.put("role_id", "0");
        HttpHelper.post("https://api.app-server.example/lease/Project/getProjectList",
                this, params, new DialogCallback<ResponseBean<ProjectBean>>(this) {
                    @Override
                    public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<ProjectBean>> response) {
                        List<ProjectBean.ProjectListBean> project_list = response.body().data.getProject_list();
                        adapter.setNewData(project_list);
                    }
                });
    }
}
