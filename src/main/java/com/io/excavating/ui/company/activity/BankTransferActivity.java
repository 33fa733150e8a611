/*
 * Shows a bank-transfer screen whose title-bar back arrow and hardware back key both open a main
 * screen instead of just finishing. The main screen depends on the stored userIdentity. A value of
 * 0 opens PersonalMainActivity, and 0 is also the default when nothing is stored. Any other value
 * opens CompanyMainActivity. The back arrow and the back key use the same rule.
 */
package com.io.excavating.ui.company.activity;

import android.view.KeyEvent;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class BankTransferActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;


    @Override
    protected void initEvents() {
        ctbTitle.setTitleText("银行转账");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same branch as in onKeyDown; keep both in step if the identity rule changes.
                if (PrefsUtils.getInt2("userIdentity", 0) == 0) {
                    CommonUtils.startActivityWithAnim(BankTransferActivity.this, PersonalMainActivity.class);
                } else {
                    CommonUtils.startActivityWithAnim(BankTransferActivity.this, CompanyMainActivity.class);
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (PrefsUtils.getInt2("userIdentity", 0) == 0) {
                CommonUtils.startActivityWithAnim(this, PersonalMainActivity.class);
            } else {
                CommonUtils.startActivityWithAnim(this, CompanyMainActivity.class);
            }
            // Returning true consumes the back key, so the default back handling does not also
            // run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bank_transfer;
    }
}
