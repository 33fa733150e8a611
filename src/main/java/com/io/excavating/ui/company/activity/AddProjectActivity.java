/*
 * Lets a company user type a project name (at most 12 characters, with a live "typed/12" counter)
 * and submit it to the server. initEvents sets up the title bar, loads the cached user info and
 * wires the counter. The bound add button checks that the name is not empty, then calls
 * addProject. The request callback reports RESULT_OK and closes on success, opens the
 * token-overdue dialog on status 102, and otherwise shows the server's message. userInfo is loaded
 * in initEvents and must be set before addProject reads the company id from it.
 */
package com.io.excavating.ui.company.activity;

import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.UserInfoBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.HashMap;
import java.util.Map;

public class AddProjectActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.tv_number)
    TextView tvNumber;


    /**
     * Cached user profile read from preferences during setup; it supplies the company id sent with
     * the request.
     */
    private UserInfoBean userInfo;


    @Override
    protected void initEvents() {
        initTitleBar();

        userInfo = (UserInfoBean) PrefsUtils.getObject("userInfo");

        // Shows 0 of 12 before anything is typed, so the counter is correct on first display.
        tvNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + 0 + "</font>" +
                "<font color=\"#3F3F3F\">" + "/" + 12 + "</font>"));


        // The 12-character cap must match the 12 used in the counter text; change both together.
        edtName.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        edtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // charSequence is the whole current text, so its length is the count shown; typing
                // "abc" displays 3/12.
                tvNumber.setText(Html.fromHtml("<font color=\"#2ca4bf\">" + charSequence.length() + "</font>" +
                        "<font color=\"#3F3F3F\">" + "/" + 12 + "</font>"));
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    private void initTitleBar() {
        ctbTitle.setTitleText("添加项目");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(AddProjectActivity.this);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_project;
    }


    @OnClick(R.id.tv_add)
    public void onViewClicked() {
        // An empty name is rejected with a toast and no request is sent.
        if (TextUtils.isEmpty(edtName.getText().toString())) {
            toastUtil.show("请输入项目名称");
            return;
        }

        addProject();
    }

    /**
     * 添加项目
     */
    private void addProject() {
        Map<String, String> params = new HashMap<>();
        // The stored user id and token go with every request alongside the company id and the
        // name.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("company_id", userInfo.getVerify_company_id());
        params.put("name", edtName.getText().toString());

        HttpHelper.post("https://api.service.example/lease/Project/addProject", AddProjectActivity.this, params, new DialogCallback<BaseResponseBean>(AddProjectActivity.this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {
                // Status 1 is success: the RESULT_OK result is set before finishing so the caller
                // receives it.
                switch (response.body().status) {
                    case 1:
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(AddProjectActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.show(response.body().info);
                }
            }
        });
    }
}
