/*
 * Collects a new bank card's holder name, card number, bank, 18-character ID number, phone and SMS
 * code. It then either binds the card through a POST or passes the filled parameters on to
 * SetUpPayPasswordActivity. Taps reach onViewClicked. The bank is chosen in SelectBankNameActivity
 * and comes back through onActivityResult, which writes bank_id into the shared bankCardParams
 * object that the next-button path later completes. The SMS view sends a code only while no
 * countdown is running, and leaving by the back arrow goes through a confirm layer that finishes
 * the activity.
 */
package com.io.excavating.ui.mine.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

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

import java.util.HashMap;
import java.util.Map;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.LayerManager;

/**
 * 添加银行卡
 */
public class AddBankCardActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_bank_card_number)
    EditText edtBankCardNumber;
    @BindView(R.id.tv_bank_card_name)
    TextView tvBankCardName;
    @BindView(R.id.edt_id_number)
    EditText edtIdNumber;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.tv_get_verification_code)
    TextView tvGetVerificationCode;
    @BindView(R.id.edt_verification_code)
    EditText edtVerificationCode;
    @BindView(R.id.cb_agree)
    CheckBox cbAgree;
    @BindView(R.id.btn_next)
    Button btnNext;

    /**
     * Request body built up across calls: onActivityResult sets bank_id, and the next button fills
     * every other field before the object is sent or handed on. It is created in initEvents.
     */
    private AddBankCardParams bankCardParams;

    /**
     * Layer shown by the title bar's back arrow. Its cancel view only dismisses it; its confirm
     * view dismisses it and finishes this screen.
     */
    private AnyLayer confirmDialog;
    /**
     * True from the first tick until onFinish; while it is true, taps on the SMS view send
     * nothing.
     */
    private boolean countingDown = false;
    /**
     * A 60-second countdown that ticks once per second. It is started when an SMS reply has status
     * 1, and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer = new CountDownTimer(60 * 1 * 1000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {
            countingDown = true;
            // Seconds shown are (millisUntilFinished - 1) / 1000 with integer division: 60000 ms
            // left gives 59999 / 1000 = 59, so the label reads （59s）, and 1000 ms left gives 0.
            tvGetVerificationCode.setText(String.format("（%ds）", (millisUntilFinished - 1) / 1000));
        }

        @Override
        public void onFinish() {
            // Clearing the flag lets the next tap on the same view request a new code.
            countingDown = false;
            tvGetVerificationCode.setText("重新发送");
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_bank_card;
    }

    @Override
    protected void initEvents() {

        initTitleBar();
        initConfirmDialog();

        bankCardParams = new AddBankCardParams();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("添加银行卡");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // confirmDialog is assigned in initConfirmDialog, which initEvents calls
                // right after this method. It is therefore set before any tap can reach this
                // listener.
                confirmDialog.show();
            }
        });
    }

    private void initConfirmDialog() {
        // Built once here; the binder fills the layer's title and confirm text and wires the
        // confirm listener on the layer's own views.
        confirmDialog = AnyLayer.with(this)
                .contentView(R.layout.layout_confirm_or_cancel)
                .backgroundColorRes(R.color.colorDialogBg)
                .onClickToDismiss(R.id.tv_cancel)
                .bindData(new LayerManager.IDataBinder() {
                    @Override
                    public void bind(AnyLayer anyLayer) {
                        TextView tvTitle = anyLayer.getView(R.id.tv_title);
                        TextView tvConfirm = anyLayer.getView(R.id.tv_confirm);

                        tvTitle.setText("退出该编辑后，信息将不再保存，是否确定放弃编辑");
                        tvConfirm.setText("放弃编辑");
                        tvConfirm.setTextColor(Color.parseColor("#00458e"));
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                anyLayer.dismiss();
                                CommonUtils.finishActivityWithAnim(AddBankCardActivity.this);
                            }
                        });
                    }
                });
    }

    /**
     * Posts the phone number from edtPhone with a fixed type value; onViewClicked has already
     * checked the number with isPhoneNumber. Status 1 starts the countdown and shows a toast, 102
     * opens the base class's showTokenOverdueDialog, and any other status shows the reply's info
     * text.
     */
    private void sendSmsCode() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("mobile", edtPhone.getText().toString());
        paramsMap.put("type", "6");

        HttpHelper.post("https://api.app.example/general/YpSms/sendSmsCode", this, paramsMap, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {

                switch (response.body().status) {
                    case 1:
                        countDownTimer.start();
                        toastUtil.show("验证码已发送");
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

    /**
     * Sends the map built from bankCardParams, so onViewClicked must have filled every field
     * first. On status 1 it posts a "refreshMyBankCard" event on the default EventBus for any
     * subscriber matching that string, then closes this screen. 102 and other statuses are handled
     * as in sendSmsCode.
     */
    private void bindBankCard() {
        HttpHelper.post("https://api.app.example/lease/Wallet/bindBankCard", this, bankCardParams.getParamsMap(), new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<BaseResponseBean> response) {

                switch (response.body().status) {
                    case 1:
                        org.greenrobot.eventbus.EventBus.getDefault().post(new EventBusBean("refreshMyBankCard"));
                        CommonUtils.finishActivityWithAnim(AddBankCardActivity.this);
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

    @OnClick({R.id.ll_bank_card_name, R.id.tv_get_verification_code, R.id.tv_user_agreement, R.id.btn_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_bank_card_name:
                CommonUtils.startActivityForResultWithAnim(
                        AddBankCardActivity.this, SelectBankNameActivity.class, 100);
                break;
            case R.id.tv_get_verification_code:
                // The phone is checked before the countdown flag, so an invalid number gets a
                // toast even while counting down.
                if (!CommonUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    toastUtil.show("请输入有效的手机号码");
                    return;
                }

                if (!countingDown) {
                    sendSmsCode();
                }
                break;
            case R.id.tv_user_agreement:
                CommonUtils.startActivityWithAnim(AddBankCardActivity.this, BankCardAgreementActivity.class);
                break;
            case R.id.btn_next:

                // Checks run in this order and stop at the first failure. Only one toast appears
                // per tap, and nothing is sent or opened until every check passes.
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    toastUtil.show("请输入持卡人姓名");
                    return;
                }

                if (TextUtils.isEmpty(edtBankCardNumber.getText().toString())) {
                    toastUtil.show("请输入银行卡卡号");
                    return;
                }

                // In this class the bank name text is set only in onActivityResult, together with
                // bank_id, so a non-empty name is how this path tells that a bank was picked.
                if (TextUtils.isEmpty(tvBankCardName.getText().toString())) {
                    toastUtil.show("请选择银行名称");
                    return;
                }

                // Only the length is tested: 17 or 19 characters fail, and any 18 characters pass.
                if (edtIdNumber.getText().length() != 18) {
                    toastUtil.show("请输入有效证件号");
                    return;
                }

                if (!CommonUtils.isPhoneNumber(edtPhone.getText().toString())) {
                    toastUtil.show("请输入有效的银行预留手机号");
                    return;
                }

                if (TextUtils.isEmpty(edtVerificationCode.getText().toString())) {
                    toastUtil.show("请输入验证码");
                    return;
                }

                if (!cbAgree.isChecked()) {
                    toastUtil.show("请勾选用户协议");
                    return;
                }

                // uid and token come from preferences with "" as the fallback; card_type and
                // cert_type are always "1".
                bankCardParams.setUid(PrefsUtils.getString2("userId", ""));
                bankCardParams.setToken(PrefsUtils.getString2("userToken", ""));
                bankCardParams.setCard_type("1");
                bankCardParams.setUsername(edtName.getText().toString());
                bankCardParams.setCard_number(edtBankCardNumber.getText().toString());
                bankCardParams.setCert_type("1");
                bankCardParams.setCert_number(edtIdNumber.getText().toString());
                bankCardParams.setMobile(edtPhone.getText().toString());
                bankCardParams.setCode(edtVerificationCode.getText().toString());

                // With sourceFrom "add", the filled parameters travel as an intent extra to
                // SetUpPayPasswordActivity and this screen stays open. Any other value binds the
                // card from here.
                if (getIntent().getStringExtra("sourceFrom").equals("add")) {
                    Intent intent = new Intent(this, SetUpPayPasswordActivity.class);
                    intent.putExtra("addBankCardParams", bankCardParams);
                    CommonUtils.startActivityWithAnim(this, intent);
                } else {
                    bindBankCard();
                }

                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 100 matches the request code used to open SelectBankNameActivity. A cancelled pick or
        // any other result leaves the earlier bank in place.
        if (requestCode == 100
                && resultCode == RESULT_OK) {
            bankCardParams.setBank_id(data.getStringExtra("bankId"));
            tvBankCardName.setText(data.getStringExtra("bankName"));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops later onTick and onFinish calls from writing to tvGetVerificationCode
        // after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
