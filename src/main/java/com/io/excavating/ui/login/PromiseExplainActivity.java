/*
 * Shows the promise letter explanation screen. initEvents sets the custom title bar's text and
 * makes its left icon finish the activity with the shared exit animation.
 */
package com.io.excavating.ui.login;

import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * @des 承诺函说明界面
 */
public class PromiseExplainActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle; //自定义标题栏

    @Override
    protected int getLayoutId() {
        return R.layout.activity_promise_explain;
    }

    @Override
    protected void initEvents() {
        initTitle();
    }

    /**
     * 初始化标题栏
     */
    private void initTitle() {
        ctbTitle.setTitleText("承诺函说明");
        // The back action is wired here in code, since this screen binds no click methods.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(PromiseExplainActivity.this);
            }
        });
    }
}
