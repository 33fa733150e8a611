/*
 * Lists the sub-accounts tied to the signed-in account and lets the user unbind one or open the
 * add screen. initEvents sets up the title bar, list and confirm dialog before the first load,
 * since the load callback writes into the adapter and views. A delete tap stores the row's id in
 * pendingUnbindUserId and opens the dialog. Confirming posts that id and reloads the list on
 * success. Returning from the add screen with RESULT_OK under request code 100 also reloads the
 * list.
 */
package com.io.excavating.ui.company.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.NewChildAccountListAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.NewChildAccountListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

public class NewChildAccountManagementActivity extends BaseActivity {


    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    /**
     * Built once in initConfirmDialog and reused for each unbind. Its confirm button reads
     * pendingUnbindUserId when tapped, not when the dialog is shown.
     */
    private AnyLayer confirmDialog;
    /**
     * Id of the row whose delete icon was tapped last, kept as a string. It is overwritten on each
     * tap and consumed by the dialog's confirm click.
     */
    private String pendingUnbindUserId;
    /**
     * Backing list for the adapter, kept so a delete tap can look up the row's id by position.
     */
    private List<NewChildAccountListBean.UserListBean> userList = new ArrayList<>();
    private NewChildAccountListAdapter childAccountAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_child_account_management;
    }

    @Override
    protected void initEvents() {
        //初始化标题栏
        initTitleBar();
        //初始化子账号列表
        initRecyclerView();
        //初始化解除绑定弹窗
        initConfirmDialog();
        //加载子账号列表
        loadChildUserList();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("子账号管理");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(NewChildAccountManagementActivity.this);
            }
        });
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 here must match the case in onActivityResult for the list to
                // reload after an add.
                CommonUtils.startActivityForResultWithAnim(NewChildAccountManagementActivity.this, NewAddChildAccountActivity.class, 100);
            }
        }, "添加", Color.parseColor("#333333"));
    }


    /**
     * 初始化子账号列表
     */
    private void initRecyclerView() {
        childAccountAdapter = new NewChildAccountListAdapter(R.layout.item_new_child_account_list);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(childAccountAdapter);
        childAccountAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.iv_delete:
                        confirmDialog.show();
                        // The id is read from userList at the tapped position and held until the
                        // dialog's confirm button is pressed.
                        pendingUnbindUserId = userList.get(position).getId() + "";
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * 初始化解除绑定弹窗
     */
    private void initConfirmDialog() {
        // Cancel dismisses through onClickToDismiss. Confirm dismisses by hand and then calls
        // deleteChildUser, so the request runs only after an explicit confirmation.
        confirmDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(final AnyLayer layer) {
                        TextView tvTitle = layer.getView(R.id.tv_title);
                        TextView tvContent = layer.getView(R.id.tv_content);
                        TextView tvConfirm = layer.getView(R.id.tv_confirm);
                        tvTitle.setText("是否确认解除绑定");
                        tvContent.setText("解除绑定后，此子账号不再与该企业相关联！");
                        tvContent.setVisibility(View.VISIBLE);
                        tvConfirm.setTextColor(Color.parseColor("#00458E"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                layer.dismiss();
                                deleteChildUser(pendingUnbindUserId);
                            }
                        });
                    }
                });
    }

    /**
     * 加载子账号列表
     */
    private void loadChildUserList() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        HttpHelper.post("https://api.app.example/lease/TempChildUser/getChildUserList", this, params, new DialogCallback<ResponseBean<NewChildAccountListBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<NewChildAccountListBean>> response) {
                List<NewChildAccountListBean.UserListBean> user_list = response.body().data.getUser_list();
                // A non-empty result shows the list and hides the no-data layout. An empty result
                // does the reverse, and userList and the adapter are left as they were, only
                // hidden.
                if (user_list.size() > 0) {
                    rvData.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    // The shared list is refilled in place and handed to setNewData, so positions
                    // in later delete taps match the rows the adapter shows.
                    userList.clear();
                    userList.addAll(user_list);
                    childAccountAdapter.setNewData(userList);
                } else {
                    rvData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 删除子账号
     */
    private void deleteChildUser(String temp_id) {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // temp_id carries the id captured as a string when the row's delete icon was tapped.
        params.put("temp_id", temp_id);
        HttpHelper.post("https://api.app.example/lease/TempChildUser/deleteChildUser", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // On status 1 the whole list is fetched again rather than removing the row
                        // locally, so the screen reflects the server's state.
                        loadChildUserList();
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 100, the add screen, is handled. The list reloads only when that
        // screen set RESULT_OK, so backing out of it leaves the list as is.
        switch (requestCode) {
            case 100:
                if (resultCode == RESULT_OK) loadChildUserList();
                break;
            default:
                break;
        }
    }
}
