/*
 * Form for one machine's locator, with a status radio group, an IMEI code and a card number, saved
 * from the title bar's right-hand text. The radio listener keeps a numeric status code, and
 * updateLocator checks both text fields before posting them together with the stored user id and
 * token and the machine id taken from the intent extra "id". A response status of 1 sets RESULT_OK
 * and closes the screen, 102 shows the token-overdue dialog, and any other status shows the
 * server's info text.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.BindView;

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

/**
 * 定位器信息
 */
public class LocatorInformationActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rg_status)
    RadioGroup rgStatus;
    @BindView(R.id.edt_code)
    EditText edtCode;
    @BindView(R.id.edt_card_number)
    EditText edtCardNumber;

    /**
     * Code sent as locator_status; it starts at 1, the same value the listener gives
     * rb_uninstalled, and changes only when the checked button changes.
     */
    private int status=1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_locator_information;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initStatusGroup();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("定位器信息");
        // The back icon closes the screen without setting a result, so the caller gets no
        // RESULT_OK.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(LocatorInformationActivity.this);
            }
        });

        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View viewOne) {
                updateLocator();
            }
        },"保存", Color.parseColor("#333333"));
    }

    private void initStatusGroup() {
        rgStatus.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id outside these four cases leaves the previous status in place.
                switch (checkedId){
                    case R.id.rb_uninstalled:
                        status=1;
                        break;
                    case R.id.rb_installed:
                        status=2;
                        break;
                    case R.id.rb_damaged:
                        status=3;
                        break;
                    case R.id.rb_expired:
                        status=4;
                        break;
                }
            }
        });
    }

    private void updateLocator() {
        // Only a truly empty field is rejected; a field holding just spaces passes and is sent as
        // typed.
        if (TextUtils.isEmpty(edtCode.getText().toString())){
            toastUtil.showToast("请填写IMEI编码");
            return;
        }
        if (TextUtils.isEmpty(edtCardNumber.getText().toString())){
            toastUtil.showToast("请填写专用卡号");
            return;
        }
        Map<String,String> params=new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId",""));
        params.put("token",PrefsUtils.getString2("userToken",""));
        params.put("machine_id",getIntent().getStringExtra("id"));
        // The int is turned into text, since every parameter value is a String.
        params.put("locator_status",status+"");
        params.put("locator_imei",edtCode.getText().toString());
        params.put("locator_mobile",edtCardNumber.getText().toString());
        HttpHelper.post("https://api.lease-app.example/lease/Machine/updateLocator", this, params,new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // For example, a body status of 102 shows the token-overdue dialog and keeps the
                // screen open with the typed values still there.
                switch (response.body().status){
                    case 1:
                        // RESULT_OK tells the calling screen that the save succeeded before this
                        // one closes.
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(LocatorInformationActivity.this);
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
