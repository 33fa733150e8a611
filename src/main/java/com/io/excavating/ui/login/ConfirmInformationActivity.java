/*
 * Collects a user's real name and ID number, plus company details when the stored identity is 1,
 * and hands them to the PersonalCertificatesActivity step. initEvents reads the stored
 * userIdentity preference to decide which sections are shown and whether the skip link appears. It
 * also tracks the radio choice in identityTag. onViewClicked checks the inputs in order and stops
 * with a toast at the first failure. The skip link instead opens the main screen that matches the
 * stored identity and finishes this one.
 */
package com.io.excavating.ui.login;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.company.activity.CompanyMainActivity;
import com.io.excavating.ui.jobseeker.activity.JobSeekerMainActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.ui.vehicleowner.activity.VehicleOwnerMainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;

/**
 * 确认信息
 */

public class ConfirmInformationActivity extends BaseActivity {
    @BindView(R.id.edt_name)
    EditText edtName;
    @BindView(R.id.edt_id_card_number)
    EditText edtIdCardNumber;
    @BindView(R.id.edt_company_name)
    EditText edtCompanyName;
    @BindView(R.id.edt_legal_person_name)
    EditText edtLegalPersonName;
    @BindView(R.id.edt_taxpayer_identification_number)
    EditText edtTaxpayerIdentificationNumber;
    @BindView(R.id.ll_company_information)
    LinearLayout llCompanyInformation;
    @BindView(R.id.tv_jump)
    TextView tvJump;
    @BindView(R.id.rg_select_identity)
    RadioGroup rgSelectIdentity;
    @BindView(R.id.ll_select_identity)
    LinearLayout llSelectIdentity;
    @BindView(R.id.tv_remarks)
    TextView tvRemarks;

    /**
     * Holds 1 or 2 from the radio group. It starts at 2, so a value is sent even if the user never
     * touches the group, which is shown only for identity 2.
     */
    private int identityTag = 2;//1个人、2企业

    @Override
    protected void initEvents() {
        // Identity 0 or 3 shows only the name and ID fields; 1 adds the company block and remarks;
        // 2 adds the identity radio group. Any other value leaves the layout's own visibility.
        switch (PrefsUtils.getInt2("userIdentity", 0)) {
            case 0:
            case 3:
                llSelectIdentity.setVisibility(View.GONE);
                llCompanyInformation.setVisibility(View.GONE);
                tvRemarks.setVisibility(View.GONE);
                break;
            case 1://企业
                llSelectIdentity.setVisibility(View.GONE);
                llCompanyInformation.setVisibility(View.VISIBLE);
                tvRemarks.setVisibility(View.VISIBLE);
                break;
            case 2://设备商
                llSelectIdentity.setVisibility(View.VISIBLE);
                llCompanyInformation.setVisibility(View.GONE);
                tvRemarks.setVisibility(View.GONE);
                break;
        }
        // Putting the constant first means a missing sourceFrom extra (null) just shows the skip
        // link.
        if ("management".equals(getIntent().getStringExtra("sourceFrom"))) {
            //从管理中心选择身份后进入
            tvJump.setVisibility(View.GONE);
        } else {
            tvJump.setVisibility(View.VISIBLE);
        }
        rgSelectIdentity.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A checked id other than the two radio buttons leaves identityTag unchanged.
                switch (checkedId) {
                    case R.id.rb_personal:
                        identityTag = 1;
                        break;
                    case R.id.rb_company:
                        identityTag = 2;
                        break;
                }
            }
        });

    }

    @OnClick({R.id.btn_next, R.id.iv_back, R.id.tv_jump})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_next:
                if (TextUtils.isEmpty(edtName.getText().toString())) {
                    toastUtil.showToast("请填写真实姓名");
                    return;
                }
                // Only the length is checked, so any 18-character entry passes; for example, 17
                // characters fails with a toast.
                if (edtIdCardNumber.getText().length() != 18) {
                    toastUtil.showToast("请填写有效身份证号码");
                    return;
                }
                // Company fields are required only for identity 1. For other identities they are
                // still read and forwarded below with whatever text they hold, possibly empty.
                if (PrefsUtils.getInt2("userIdentity", 0) == 1) {
                    if (TextUtils.isEmpty(edtCompanyName.getText().toString())) {
                        toastUtil.showToast("请填写企业名称");
                        return;
                    }
                    if (TextUtils.isEmpty(edtLegalPersonName.getText().toString())) {
                        toastUtil.showToast("请填写法人姓名");
                        return;
                    }
                    if (TextUtils.isEmpty(edtTaxpayerIdentificationNumber.getText().toString())) {
                        toastUtil.showToast("请填写纳税人识别号");
                        return;
                    }
                }
                Intent intent = new Intent(this, PersonalCertificatesActivity.class);
                // sourceFrom is passed along so later steps can also tell whether the flow began
                // from the management centre.
                intent.putExtra("sourceFrom", getIntent().getStringExtra("sourceFrom"));
                intent.putExtra("realName", edtName.getText().toString());
                intent.putExtra("idCardNumber", edtIdCardNumber.getText().toString());
                intent.putExtra("companyName", edtCompanyName.getText().toString());
                intent.putExtra("legalPerson", edtLegalPersonName.getText().toString());
                intent.putExtra("taxpayerIdentificationNumber", edtTaxpayerIdentificationNumber.getText().toString());
                intent.putExtra("identityTag", identityTag);
                CommonUtils.startActivityWithAnim(this, intent);
                break;
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.tv_jump:
                // The preference is read again here rather than cached; a value outside 0 to 3
                // makes the skip link do nothing.
                switch (PrefsUtils.getInt2("userIdentity", 0)) {
                    case 0:
                        CommonUtils.startActivityAndFinish(this, PersonalMainActivity.class);
                        break;
                    case 1:
                        CommonUtils.startActivityAndFinish(this, CompanyMainActivity.class);
                        break;
                    case 2:
                        CommonUtils.startActivityAndFinish(this, VehicleOwnerMainActivity.class);
                        break;
                    case 3:
                        CommonUtils.startActivityAndFinish(this, JobSeekerMainActivity.class);
                        break;
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_confirm_information;
    }

}
