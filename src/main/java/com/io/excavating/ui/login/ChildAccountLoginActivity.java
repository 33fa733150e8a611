/*
 * Logs a sub-account in using only a phone number. Once the number passes a format check, a login
 * request returns a user id and token, which are saved to preferences. A second request then reads
 * those saved values back to fetch the user's details. When that succeeds, the details and an
 * identity value are stored, the company main screen replaces this one, JPush is resumed, and the
 * user id is set as its alias. Each step starts only from the previous request's success callback,
 * and nothing in this class handles a failed request.
 */
package com.io.excavating.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.io.excavating.R;
import com.io.excavating.push.PushOperationDispatcher;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.ChildAccountLoginBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.model.bean.TagAliasBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;

/**
 * 子账号登录
 */
public class ChildAccountLoginActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    
    @Override
    protected int getLayoutId() {
        return R.layout.activity_child_account_login;
    }
    
    @Override
    protected void initEvents() {
        // The title bar's back image closes this screen through the shared finish-with-animation
        // helper.
        initTitleBar();
    }
    
    private void initTitleBar() {
        ctbTitle.setTitleText("子账号快捷登录");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(ChildAccountLoginActivity.this);
            }
        });
    }
    
    @OnClick(R.id.tv_confirm)
    public void onViewClicked() {
        //确定按钮，请求登录
        if (!CommonUtils.isPhoneNumber(edtPhone.getText().toString())) {
            toastUtil.showMessage("请输入有效的手机号码");
        } else {
            requestLogin();
        }
    }
    
    /**
     * 登录
     */
    private void requestLogin() {
        Map<String, String> params = new HashMap<>();
        // The field is read again here, so the request carries whatever text it holds when
        // requestLogin runs.
        params.put("mobile", edtPhone.getText().toString());
        
        HttpHelper.post("https://api.backend.example/lease/TempChildUser/fastLogin", this, params, new DialogCallback<ResponseBean<ChildAccountLoginBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<ChildAccountLoginBean>> response) {
                ChildAccountLoginBean data = response.body().data;
                
                // The uid becomes a string by concatenation with an empty literal; both values
                // must be written before requestUserDetail, which reads them from preferences
                // rather than from this response.
                PrefsUtils.putString("userId", data.getUid() + "");
                PrefsUtils.putString("userToken", data.getAccess_token());
                
                requestUserDetail();
            }
        });
    }
    
    /**
     * 获取用户详情
     */
    private void requestUserDetail() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString("userId", ""));
        params.put("token", PrefsUtils.getString("userToken", ""));
        
        HttpHelper.post("https://api.backend.example/lease/User/getUserDetail", this, params, new DialogCallback<ResponseBean<UserInfoBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<UserInfoBean>> response) {
                // The whole details object is stored under one key for later screens to read back.
                PrefsUtils.putObject("userInfo", response.body().data);
                // The fixed value 1 is stored as the identity after every successful sub-account
                // login.
                PrefsUtils.putInt("userIdentity", 1);
                
                // Finishing this activity is requested before the push calls, which still run in
                // this callback afterward.
                CommonUtils.startActivityAndFinish(ChildAccountLoginActivity.this, CompanyMainActivity.class);
                toastUtil.showMessage("登录成功");
                
                // 重启推送服务
                JPushInterface.resumePush(ChildAccountLoginActivity.this);
                // 绑定推送别名
                bindPushAlias();
            }
        });
    }
    
    /**
     * 绑定账户别名
     */
    private void bindPushAlias() {
        // The tag set stays empty, so only the alias is carried; tags gets an empty set rather
        // than null.
        LinkedHashSet<String> set = new LinkedHashSet<>();
        TagAliasBean bean = new TagAliasBean();
        bean.action = 2;
        // The alias is the user id saved in requestLogin, so this method depends on that write
        // having happened first.
        bean.alias = PrefsUtils.getString("userId", "");
        bean.isAliasAction = true;
        bean.tags = set;
        
        // 调用推送服务，即为绑定账户别名
        PushOperationDispatcher.getInstance()
                .dispatch(this.getApplicationContext(), 1, bean);
    }
}
