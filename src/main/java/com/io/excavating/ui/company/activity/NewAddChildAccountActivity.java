/*
 * Screen for adding a sub-account by phone number. The title bar's back image closes it with an
 * animation. The add button checks the number with CommonUtils.isPhoneNumber and then posts it
 * along with the saved uid and token. On status 1 it sets RESULT_OK and closes, so the screen that
 * started it can reload. Status 102 shows the token dialog, and any other status shows the
 * server's info text.
 */
package com.io.excavating.ui.company.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class NewAddChildAccountActivity extends BaseActivity {


    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_phone)
    EditText edtPhone;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_add_child_account;
    }

    @Override
    protected void initEvents() {
        //初始化标题栏
        initTitleBar();
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("添加子账号");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(NewAddChildAccountActivity.this);
            }
        });

    }


    /**
     * 点击添加按钮
     */
    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // Only numbers accepted by isPhoneNumber trigger a request; anything else shows a toast
        // and leaves the screen open for correction.
        if (CommonUtils.isPhoneNumber(edtPhone.getText().toString())) {
            addChildAccount();
        } else {
            toastUtil.showToast("请输入有效的手机号码");
        }
    }

    /**
     * 添加子账号
     */
    private void addChildAccount() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // The field is read again here rather than passed in, so the request carries the text the
        // field holds when the request is built.
        params.put("mobile", edtPhone.getText().toString());
        HttpHelper.post("https://api.app.example/lease/TempChildUser/addChildUser", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // setResult comes before finishing so the result reaches the caller's
                        // onActivityResult.
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(NewAddChildAccountActivity.this);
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


}
