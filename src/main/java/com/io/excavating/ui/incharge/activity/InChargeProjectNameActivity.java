/*
 * Lists the projects of the selected company and hands the one the user taps back to the screen
 * that opened this one. Loading posts the stored uid, token and company id, plus a fixed role id
 * of "4", and the reply becomes the adapter's data. A tap puts the chosen project into the result
 * under the key "project" with RESULT_OK and closes the screen. Leaving by the back icon sets no
 * result, so the caller receives RESULT_CANCELED.
 */
package com.io.excavating.ui.incharge.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.InChargeProjectNameAdapter;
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
 * @Description 负责人 项目名称
 */

public class InChargeProjectNameActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    private InChargeProjectNameAdapter adapter;

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadProjectList();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("项目名称");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(InChargeProjectNameActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        // Rows use the finance project item layout.
        adapter = new InChargeProjectNameAdapter(R.layout.item_finance_project_management);

        rvData.setLayoutManager(new LinearLayoutManager(InChargeProjectNameActivity.this));
        rvData.addItemDecoration(new DividerItemDecoration(InChargeProjectNameActivity.this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // Reading the row from the adapter's own data keeps the chosen item in step with
                // the rows on screen.
                bundle.putSerializable("project",(ProjectBean.ProjectListBean)InChargeProjectNameActivity.this.adapter.getData().get(position));
                intent.putExtras(bundle);
                // The result has to be set before finishing so that the caller receives the chosen
                // project.
                setResult(RESULT_OK,intent);
                CommonUtils.finishActivityWithAnim(InChargeProjectNameActivity.this);
            }
        });
    }

    private void loadProjectList() {
        UserInfoBean userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        // The company comes from the same stored selection position as the child account screen,
        // which defaults to the first company.
        map.put("company_id", userInfo.getCompany_list().get(PrefsUtils.getInt2("childAccountCompanySelectPosition", 0)).getCompany_id() + "");
        map.put("role_id", "4");
        HttpHelper.post("https://api.leasing.example/lease/Project/getProjectList", InChargeProjectNameActivity.this, map, new DialogCallback<ResponseBean<ProjectBean>>(this) {

            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<ProjectBean>> response) {
                ResponseBean<ProjectBean> body = response.body();
                List<ProjectBean.ProjectListBean> projectList = body.data.getProject_list();
                // Each load replaces the whole list with the server's project list.
                adapter.setNewData(projectList);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_charge_project_name;
    }
}
