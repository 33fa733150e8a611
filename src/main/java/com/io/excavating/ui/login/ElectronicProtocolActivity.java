/*
 * Final step of the verification flow: the user signs a user agreement and, for identity 2, a
 * payment agreement, then submits everything gathered on earlier screens. Each protocol row
 * launches its signing screen for a result. onActivityResult stores the returned protocol string
 * as a JSON array in the shared CertificationParams and marks that protocol signed. It restyles
 * the submit button once every protocol the identity needs is signed. submitVerify fills the
 * remaining params from preferences and intent extras, posts them, and reacts to the returned
 * status.
 */
package com.io.excavating.ui.login;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.params.CertificationParams;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 电子协议
 */

public class ElectronicProtocolActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.tv_register_protocol_status)
    TextView tvRegisterProtocolStatus;
    @BindView(R.id.iv_register_protocol_status)
    ImageView ivRegisterProtocolStatus;
    @BindView(R.id.tv_pay_protocol_status)
    TextView tvPayProtocolStatus;
    @BindView(R.id.iv_pay_protocol_status)
    ImageView ivPayProtocolStatus;
    @BindView(R.id.ll_pay_protocol)
    LinearLayout llPayProtocol;
    @BindView(R.id.btn_submit)
    Button btnSubmit;
    /**
     * Created in initEvents and filled in two stages: protocol pictures arrive in onActivityResult
     * and everything else in submitVerify, so it must exist before either runs.
     */
    private CertificationParams protocolParams;

    /**
     * Read from the identityTag extra, and 0 when that extra is absent.
     */
    private int identityTag = 0;//1个人、2企业
    private int registerProtocolSigned = 0;//0未签署，1已签署（用户协议）
    private int payProtocolSigned = 0;//0未签署，1已签署（支付协议）

    /**
     * Shared scratch list, cleared before each result so each params field gets a one-element JSON
     * array, for example ["x"].
     */
    List<String> protocols = new ArrayList<>();

    @Override
    protected void initEvents() {
        protocolParams = new CertificationParams();
        identityTag = getIntent().getIntExtra("identityTag", 0);
        initTitleBar();
        // Only identity 2 shows the payment protocol row; values not listed keep the layout's own
        // visibility.
        switch (PrefsUtils.getInt2("userIdentity", 0)) {
            case 0://个人
                llPayProtocol.setVisibility(View.GONE);
                break;
            case 2://设备商
                llPayProtocol.setVisibility(View.VISIBLE);
                break;
            case 3://配套服务商
                llPayProtocol.setVisibility(View.GONE);
                break;
        }
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("协议");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(ElectronicProtocolActivity.this);
            }
        });
    }

    @OnClick({R.id.ll_register_protocol, R.id.ll_pay_protocol, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_register_protocol://用户协议
                // Once a protocol is signed, its row ignores taps. Request codes 100 and 101 are
                // matched again in onActivityResult.
                if (registerProtocolSigned == 0) {
                    CommonUtils.startActivityForResultWithAnim(this, UserRegisterProtocolActivity.class, 100);
                }
                break;
            case R.id.ll_pay_protocol://支付协议
                if (payProtocolSigned == 0) {
                    CommonUtils.startActivityForResultWithAnim(this, PayProtocolActivity.class, 101);
                }
                break;
            case R.id.btn_submit:
                // Submitting needs the user protocol for identities 0 and 3, and both protocols
                // for identity 2. When the condition is unmet, or for any other identity, the tap
                // does nothing.
                switch (PrefsUtils.getInt2("userIdentity", 0)) {
                    case 0://个人
                        if (registerProtocolSigned == 1) {
                            submitVerify();
                        }
                        break;
                    case 2://设备商
                        if (registerProtocolSigned == 1 && payProtocolSigned == 1) {
                            submitVerify();
                        }
                        break;
                    case 3://配套服务商
                        if (registerProtocolSigned == 1) {
                            submitVerify();
                        }
                        break;
                }
                break;
        }
    }

    private void submitVerify() {
        protocolParams.setUid(PrefsUtils.getString2("userId", ""));
        protocolParams.setToken(PrefsUtils.getString2("userToken", ""));
        // Arithmetic runs before string concatenation, so identity 2 gives 2 + 1 = 3 and then "3".
        protocolParams.setAccountType(PrefsUtils.getInt2("userIdentity", 0) + 1 + "");
        // An extra missing from the intent comes back null and is set as null; which extras are
        // present depends on the earlier screens.
        protocolParams.setRealName(getIntent().getStringExtra("realName"));
        protocolParams.setIdCardNumber(getIntent().getStringExtra("idCardNumber"));
        protocolParams.setIdCardFront(getIntent().getStringExtra("idCardFrontUrl"));
        protocolParams.setIdCardObverse(getIntent().getStringExtra("idCardBackUrl"));
        protocolParams.setHandheldIdCard(getIntent().getStringExtra("handIdCardUrl"));
        protocolParams.setCompanyName(getIntent().getStringExtra("companyName"));
        protocolParams.setCompanyPrincipal(getIntent().getStringExtra("legalPerson"));
        protocolParams.setOrganizationCode(getIntent().getStringExtra("taxpayerIdentificationNumber"));
        protocolParams.setBusinessLicense(getIntent().getStringExtra("businessLicenseUrl"));
        protocolParams.setAuthorizeBook(getIntent().getStringExtra("powerOfAttorneyUrl"));
        // The owner type is set only when an identityTag extra arrived; with 0 this method leaves
        // it unset.
        if (identityTag != 0)
            protocolParams.setOwnerType(identityTag + "");
        protocolParams.setOwnerAccountName(getIntent().getStringExtra("accountName"));
        protocolParams.setOwnerOrganizationCode(getIntent().getStringExtra("taxpayerNumber"));
        protocolParams.setOwnerBankNumber(getIntent().getStringExtra("bankNumber"));
        protocolParams.setOwnerBankName(getIntent().getStringExtra("bankName"));
        protocolParams.setOwnerBankCode(getIntent().getStringExtra("bankCode"));
        HttpHelper.post("https://api.lease.example/lease/User/userVerify", this, protocolParams.toMap(), new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                final BaseResponseBean responseBean = response.body();
                // Status 1 opens the success screen and carries sourceFrom along, 102 means the
                // token expired, and any other status shows the server's info text.
                switch (responseBean.status) {
                    case 1://提交成功
                        Intent intent = new Intent(ElectronicProtocolActivity.this, SubmitSuccessActivity.class);
                        intent.putExtra("sourceFrom", getIntent().getStringExtra("sourceFrom"));
                        CommonUtils.startActivityWithAnim(ElectronicProtocolActivity.this, intent);
                        break;
                    case 102://Token过期
                        showTokenOverdueDialog();
                        break;
                    default://提交失败
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_electronic_protocol;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 100 is the user registration protocol. A result other than RESULT_OK, such as
        // the user backing out, leaves the row unsigned.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            protocols.clear();
            protocols.add(data.getStringExtra("protocol"));
            protocolParams.setProtocolPics(new Gson().toJson(protocols));
            registerProtocolSigned = 1;
            tvRegisterProtocolStatus.setText("已签署");
            ivRegisterProtocolStatus.setVisibility(View.GONE);
            tvRegisterProtocolStatus.setTextColor(getResources().getColor(R.color.colorLightBlue));
            // The button is restyled only when all protocols the identity needs are signed: at
            // once for identities 0 and 3, and for identity 2 only if the payment protocol is
            // already signed.
            switch (PrefsUtils.getInt2("userIdentity", 0)) {
                case 0://个人
                    btnSubmit.setBackgroundResource(R.drawable.shape_gradient_blue_radius_22);
                    break;
                case 2://设备商
                    if (payProtocolSigned == 1)
                        btnSubmit.setBackgroundResource(R.drawable.shape_gradient_blue_radius_22);
                    break;
                case 3://配套服务商
                    btnSubmit.setBackgroundResource(R.drawable.shape_gradient_blue_radius_22);
                    break;
            }
        } else if (requestCode == 101 && resultCode == RESULT_OK) {
            protocols.clear();
            protocols.add(data.getStringExtra("protocol"));
            protocolParams.setPayPics(new Gson().toJson(protocols));
            payProtocolSigned = 1;
            tvPayProtocolStatus.setText("已签署");
            ivPayProtocolStatus.setVisibility(View.GONE);
            tvPayProtocolStatus.setTextColor(getResources().getColor(R.color.colorLightBlue));
            // The payment protocol is needed only for identity 2, so finishing it restyles the
            // button only when the user protocol is already signed too.
            if (registerProtocolSigned == 1)
                btnSubmit.setBackgroundResource(R.drawable.shape_gradient_blue_radius_22);
        }
    }
}
