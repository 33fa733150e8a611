/*
 * Collects a payment password in two entries on two PayPwdEditText widgets, then saves it on the
 * server and binds a bank card as one chain. The first finished entry is held in firstPassword and
 * swaps which widget is visible. A matching second entry calls setPayPassword, and its status-1
 * reply calls bindBankCard with the card parameters the starting intent carries under
 * addBankCardParams. In either reply, status 102 shows the token-overdue dialog and any other
 * status toasts the server's info text.
 */
package com.io.excavating.ui.mine.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.model.params.AddBankCardParams;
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

public class SetUpPayPasswordActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.ppet_pay_password)
    PayPwdEditText ppetPayPassword;
    @BindView(R.id.ppet_repeat_pay_password)
    PayPwdEditText ppetRepeatPayPassword;

    /**
     * Set only by the first widget's finish listener. setPayPassword sends it as both password and
     * confirm_password, so it must be set before the second entry can match.
     */
    private String firstPassword;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up_pay_password;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        ppetPayPassword.setStyle(R.drawable.shape_stroke_light_blue_radius_5, 6, 0.33f, R.color.colorLightBlue, R.color.color_333333, 18);
        ppetRepeatPayPassword.setStyle(R.drawable.shape_stroke_light_blue_radius_5, 6, 0.33f, R.color.colorLightBlue, R.color.color_333333, 18);
        ppetPayPassword.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String password) {
                firstPassword = password;
                tvContent.setText("请再次输入支付密码");
                // Hiding the first widget and showing the second moves input to the repeat step;
                // nothing in this class shows the first widget again.
                ppetPayPassword.setVisibility(View.GONE);
                ppetRepeatPayPassword.setVisibility(View.VISIBLE);
                CommonUtils.hideSoftInput(ppetPayPassword);
            }
        });
        ppetRepeatPayPassword.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onTextFinish(String password) {
                // equals on the second entry against firstPassword: a mismatch sends nothing and
                // keeps firstPassword, so the user retypes only the repeat entry.
                if (password.equals(firstPassword)) {
                    setPayPassword();
                } else {
                    CommonUtils.hideSoftInput(ppetPayPassword);
                    toastUtil.show("密码不一致，请重新输入");
                }
            }
        });
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("设置支付密码");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(SetUpPayPasswordActivity.this);
            }
        });
    }

    private void setPayPassword() {
        Map<String, String> params = new HashMap<>();
        // User id and token come from preferences with empty-string defaults, so a missing login
        // still sends both keys, just empty.
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("password", firstPassword);
        params.put("confirm_password", firstPassword);

        HttpHelper.post("https://api.service.example/lease/Wallet/setPayPassword", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // The card is bound only after the password is saved; a failed save leaves
                        // the card unbound and the screen open.
                        bindBankCard();
                        break;

                    case 102:
                        showTokenOverdueDialog();
                        break;

                    default:
                        toastUtil.show(response.body().info);
                        break;
                }
            }
        });
    }

    private void bindBankCard() {
        // Expects the starting intent to hold an AddBankCardParams under this key. Its
        // getParamsMap result is posted as the whole body, and no uid or token is added here.
        Map<String, String> params = ((AddBankCardParams) getIntent().getSerializableExtra("addBankCardParams")).getParamsMap();

        HttpHelper.post("https://api.service.example/lease/Wallet/bindBankCard", this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // Posting refreshMyBankCard on the default EventBus notifies any
                        // subscriber that the card list changed before MyBankCardActivity is
                        // opened.
                        EventBus.getDefault().post(new EventBusBean("refreshMyBankCard"));
                        CommonUtils.startActivityWithAnim(SetUpPayPasswordActivity.this, MyBankCardActivity.class);
                        break;

                    case 102:
                        showTokenOverdueDialog();
                        break;

                    default:
                        toastUtil.show(response.body().info);
                        break;
                }
            }
        });
    }
}
