/*
 * Shows a static explanation screen for the booking deposit. Its title bar's left button uses a
 * close icon and finishes the activity with the shared exit animation.
 */
package com.io.excavating.ui.company.activity;

import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class BondExplainActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;


    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        // The extra drawable argument replaces the default back arrow with a close icon.
        ctbTitle.setTitleText("预约保证金说明");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(BondExplainActivity.this);
            }
        }, R.drawable.icon_close);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_bond_explain;
    }
}
