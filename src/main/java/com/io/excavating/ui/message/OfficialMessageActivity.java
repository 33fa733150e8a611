/*
 * Official-messages screen that sets its title and back action, then shows the empty-state panel;
 * it loads nothing into rvData.
 */
package com.io.excavating.ui.message;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * 官方消息
 */
public class OfficialMessageActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.rv_data)
    RecyclerView rvData;

    @Override
    protected int getLayoutId() {
        // Reuses the layout of OrderMessageActivity, which supplies the three bound views.
        return R.layout.activity_system_message;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // Made visible on every open, because no request fills the list here.
        llNoData.setVisibility(View.VISIBLE);
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("\u5b98\u65b9\u6d88\u606f");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(OfficialMessageActivity.this);
            }
        });
    }
}
