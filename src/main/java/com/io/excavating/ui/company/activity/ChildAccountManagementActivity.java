/*
 * Lists the child accounts of the stored user's verified company, fetched from the server, and
 * shows an empty-state layout when there are none. The title bar's right text opens
 * AddChildAccountActivity for result, and a row's edit icon opens ChildAccountEditActivity with
 * that row's account. The list reloads in two cases: when the add screen returns RESULT_OK for
 * request code 100, and when a refreshChildAccount event arrives, which the edit screen posts
 * after a successful delete or unbind.
 */
package com.io.excavating.ui.company.activity;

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
import com.io.excavating.model.bean.ChildAccountBean;
import com.io.excavating.model.bean.EventBusBean;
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

import org.greenrobot.eventbus.Subscribe;

public class ChildAccountManagementActivity extends BaseActivity{

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;

    private UserInfoBean userInfo;
    private ChildAccountManagementAdapter adapter;
    /**
     * Holds the last list returned by the server. The edit click indexes into it, which lines up
     * with the adapter rows because the adapter is given this same list.
     */
    private List<ChildAccountBean.ChildListBean> childList;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_account_management;
    }

    @Override
    protected void initEvents() {
        // Must be read before loadChildAccounts, which needs the company id from it.
        userInfo = (UserInfoBean)PrefsUtils.getObject("userInfo");
        initTitleBar();
        initRecyclerView();
        loadChildAccounts();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("子账号管理");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(ChildAccountManagementActivity.this);
            }
        });
        // Request code 100 is the one onActivityResult checks before reloading.
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.startActivityForResultWithAnim(ChildAccountManagementActivity.this,
                        AddChildAccountActivity.class,100);
            }
        },"添加", Color.parseColor("#333333"));
    }

    private void initRecyclerView() {
        adapter = new ChildAccountManagementAdapter(R.layout.item_child_account_management);
        rvData.setAdapter(adapter);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        // Adds a 2-unit vertical divider in the default background colour between rows.
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
               switch (view.getId()){
                   case R.id.iv_edit:
                       Intent intent = new Intent(ChildAccountManagementActivity.this,ChildAccountEditActivity.class);
                       Bundle bundle = new Bundle();
                       // Passes the tapped account under the key childAccount, which
                       // ChildAccountEditActivity reads. That screen is started without a result
                       // code, so its changes come back only through the refresh event.
                       bundle.putSerializable("childAccount",childList.get(position));
                       intent.putExtras(bundle);
                       CommonUtils.startActivityWithAnim(ChildAccountManagementActivity.this,intent);
                       break;
                   default:
                       break;
               }
            }
        });
    }

    private void loadChildAccounts() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId",""));
        params.put("token", PrefsUtils.getString2("userToken",""));
        params.put("company_id",userInfo.getVerify_company_id());
        HttpHelper.post("https://api.service.example/lease/User/getChildUserList", this, params, new DialogCallback<ResponseBean<ChildAccountBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<ChildAccountBean>> response) {
                childList = response.body().data.getChild_list();
                // An empty list hides the RecyclerView and shows the no-data layout; the adapter
                // is not updated in that case, it is only hidden.
                if(childList.size()>0){
                    rvData.setVisibility(View.VISIBLE);
                    llNoData.setVisibility(View.GONE);
                    adapter.setNewData(childList);
                }else{
                    rvData.setVisibility(View.GONE);
                    llNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode){
            case 100:
                // Only RESULT_OK triggers a reload; a cancelled add leaves the list as it is.
                if(resultCode==RESULT_OK){
                    loadChildAccounts();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Reloads only for the refreshChildAccount message; every other message is ignored.
     */
    @Subscribe
    public void onEvent(EventBusBean eventBusBean) {
        if(eventBusBean.getMsg().equals("refreshChildAccount")){
            loadChildAccounts();
        }
    }
}
