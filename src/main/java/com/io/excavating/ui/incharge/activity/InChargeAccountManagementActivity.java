/*
 * Shows the account management screen of the person in charge: the finance account screen's
 * behaviour with its own layout, plus a link to the sub-account screen.
 */
package com.io.excavating.ui.incharge.activity;

import android.view.View;

import com.io.excavating.R;
import com.io.excavating.ui.finance.activity.FinanceAccountManagementActivity;
import com.io.excavating.utils.CommonUtils;

/**
 * 负责人  账号管理: what the finance/constructor account screen offers, and 子账号管理
 */
public class InChargeAccountManagementActivity extends FinanceAccountManagementActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_in_charge_account_management;
    }

    @Override
    protected void initEvents() {
        // super runs first so the inherited click handlers stay; the layout must contain
        // tv_child_account_management, or findViewById returns null.
        super.initEvents();
        findViewById(R.id.tv_child_account_management).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.startActivityWithAnim(InChargeAccountManagementActivity.this, InChargeChildAccountManagementActivity.class);
            }
        });
    }
}
