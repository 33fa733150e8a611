/*
 * Lets the user unbind a bank card by entering a payment password. When the password widget
 * reports that input is finished, the entered text is posted together with the stored user id and
 * token and the card id from the launching intent. On status 1 the screen posts a
 * "refreshMyBankCard" event on EventBus and closes. Status 102 shows the base activity's
 * token-expired dialog, and any other status shows the server's info message as a toast.
 */
package com.io.excavating.ui.mine.activity;

import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.PayPwdEditText;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

/**
 * @see 删除银行卡
 */
public class DeleteBankCardActivity extends BaseActivity {

    /**
     * Filled by the generated binding before initEvents runs.
     */
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.ppet_pay_password)
    PayPwdEditText ppetPayPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_delete_bank_card;
    }

    @Override
    protected void initEvents() {
        // 初始化标题栏
        initTitleBar();

        // 支付密码
        ppetPayPassword.setStyle(R.drawable.shape_stroke_light_blue_radius_5, 6, (float) 0.33,
                R.color.colorLightBlue, R.color.color_333333, 18);
        // The request goes out from this callback, so no separate confirm button is needed, and
        // each completed entry sends one request.
        ppetPayPassword.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String str) {
                untieBankCard(str);
            }
        });
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("解绑银行卡");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closes the screen without sending anything.
                CommonUtils.finishActivityWithAnim(DeleteBankCardActivity.this);
            }
        });
    }

    /**
     * @see 解绑银行卡
     */
    private void untieBankCard(String payPwdStr) {
        Map<String, String> params = new HashMap<>();
        // User id and token are read from preferences under the "userId" and "userToken" keys,
        // with empty strings as the given defaults.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        // The caller must pass the card id as a "cardId" string extra; if it is absent,
        // getStringExtra returns null and card_id maps to null.
        params.put("card_id", getIntent().getStringExtra("cardId"));
        params.put("password", payPwdStr);

        HttpHelper.post("https://api.app-backend.example/lease/Wallet/untieBindBankCard",
                this, params, new DialogCallback<BaseResponseBean>(this) {
                    @Override
                    public void onSuccess(Response<BaseResponseBean> response) {
                        // Branches on the server's status field; only status 1 closes the screen
                        // after a successful unbind.
                        switch (response.body().status) {
                            case 1:
                                // Posted before the activity finishes, so any subscriber matching
                                // this string can react to the removal.
                                EventBus.getDefault().post(new EventBusBean("refreshMyBankCard"));
                                CommonUtils.finishActivityWithAnim(DeleteBankCardActivity.this);
                                break;
                            case 102:
                                DeleteBankCardActivity.this.showTokenOverdueDialog();
                                break;
                            default:
                                DeleteBankCardActivity.this.toastUtil.showToast(response.body().info);
                                break;
                        }
                    }
                });
    }
}
