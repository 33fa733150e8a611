/*
 * Screen that shows a reminder about cancelling the account. Its only behaviour is the title bar
 * set up from initEvents, and the content comes from the layout returned by getLayoutId.
 */
package com.io.excavating.ui.mine.activity;

import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * 注销账号重要提醒界面
 */
public class CancellationRemindActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("示例平台注销重要提醒");
        // The left image is replaced by the close icon, and tapping it finishes this screen with
        // the shared exit animation.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(CancellationRemindActivity.this);
            }
        }, R.drawable.icon_close);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancellation_remind;
    }
}
