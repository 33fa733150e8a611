/*
 * Shows a company's projects for the role passed in the launching intent. It lets the user delete
 * a project after confirming, open a screen to add one, and return the adapter's selected projects
 * to the caller. On start it reads the cached user profile, sets up the title bar and the list,
 * posts a list request, and builds the delete dialog. A tap on a row's delete icon stores that
 * row's id in shared state and shows the dialog, and confirming posts a delete. Either a
 * successful delete or a successful return from the add screen reloads the list.
 */
package com.io.excavating.ui.company.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.ProjectNameAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.ProjectBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * Des：项目名称
 */

public class ProjectNameActivity extends BaseActivity {

    /**
     * Both views are assigned by ProjectNameActivity_ViewBinding and set back to null by its
     * unbind.
     */
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    /**
     * Built once in initDeleteDialog and reused for every delete, since item clicks only call show
     * on it.
     */
    private AnyLayer confirmDialog;
    private ProjectNameAdapter projectAdapter;
    /**
     * The same list instance handed to the adapter, so click positions from the adapter index
     * straight into it.
     */
    private List<ProjectBean.ProjectListBean> projectList;
    /**
     * Must be read before loadProjectList runs, because that request sends its verified company
     * id.
     */
    private UserInfoBean userInfo;

    private static final int REQUEST_ADD_PROJECT = 100;
    /**
     * Written by a delete-icon tap and read when the dialog's confirm button is pressed; an id of
     * 42 is stored as "42".
     */
    private String selectedProjectId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_project_name;
    }

    @Override
    protected void initEvents() {

        //初始化用户信息
        userInfo = (UserInfoBean)PrefsUtils.getObject("userInfo");

        initTitleBar();

        initRecyclerView();

        // Must follow initRecyclerView, because the success callback calls setNewData on
        // projectAdapter.
        loadProjectList();

        initDeleteDialog();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("项目名称");
        ctbTitle.setLeftImgClickListener(view -> CommonUtils.finishActivityWithAnim(ProjectNameActivity.this));
        // Confirm returns the adapter's current selection with RESULT_OK and closes; the back
        // image closes without setting a result.
        ctbTitle.setRightTextClickListener(view -> {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            // Cast to Serializable so the Bundle can carry the list; the caller has to read it
            // back under the key projectList.
            bundle.putSerializable("projectList", (Serializable) projectAdapter.getSelectedProjects());
            intent.putExtras(bundle);
            setResult(RESULT_OK, intent);
            CommonUtils.finishActivityWithAnim(ProjectNameActivity.this);
        }, "确定", Color.parseColor("#333333"));

    }

    private void initRecyclerView() {
        projectAdapter = new ProjectNameAdapter(R.layout.item_project_name);
        rvData.setAdapter(projectAdapter);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));

        projectAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the delete icon reacts, and other child views in a row are ignored.
                if (view.getId() == R.id.iv_delete) {
                    confirmDialog.show();
                    // The position indexes projectList, which is the list last passed to the
                    // adapter.
                    selectedProjectId = projectList.get(position).getId() + "";
                }
            }
        });
    }

    private void initDeleteDialog() {
        // Cancel dismisses through onClickToDismiss. The confirm listener reads selectedProjectId
        // only at click time, so this single dialog serves every row.
        confirmDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("是否确定删除此项目");
                        tvContent.setText("项目删除后，您和您绑定的子账号将不再接收该项目的订单信息，且无法为此项目下单。");
                        tvContent.setVisibility(View.VISIBLE);
                        tvConfirm.setTextColor(Color.parseColor("#00458E"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Dismisses first, then deletes the project picked by the most
                                // recent delete-icon tap.
                                layer.dismiss();
                                deleteProject(selectedProjectId);
                            }
                        });
                    }
                });
    }

    private void loadProjectList() {
        Map<String, String> params = new HashMap<>();
        // User id and token come from preferences and fall back to an empty string when absent.
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        params.put("company_id", userInfo.getVerify_company_id());
        // The role id comes from the launching intent's roleId extra.
        params.put("role_id", getIntent().getStringExtra("roleId"));

        HttpHelper.post("https://api.app.example/lease/Project/getProjectList", this, params, new DialogCallback<ResponseBean<ProjectBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<ProjectBean>> response) {
                ProjectBean rootBean = response.body().data;
                // Both the field and the adapter get the same new list, which keeps click
                // positions matched to the rows shown.
                projectList = rootBean.getProject_list();
                projectAdapter.setNewData(projectList);
            }
        });
    }

    private void deleteProject(String projectId) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        params.put("project_id", projectId);

        HttpHelper.post("https://api.app.example/lease/Project/deleteProject", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 reloads the list so the deleted row disappears, and 102 shows the
                // expired-token dialog. Any other status shows the server's info message as a
                // toast.
                int status = response.body().status;
                switch (status) {
                    case 1:
                        loadProjectList();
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

    @OnClick(R.id.tv_add_project)
    public void onViewClicked() {
        // Started for a result so that onActivityResult can refresh the list after an add.
        CommonUtils.startActivityForResultWithAnim(this, AddProjectActivity.class, REQUEST_ADD_PROJECT);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads only for this request code with RESULT_OK, so a cancelled add leaves the list as
        // it is.
        if (requestCode == REQUEST_ADD_PROJECT && resultCode == RESULT_OK) {
            loadProjectList();
        }
    }
}
