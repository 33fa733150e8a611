/*
 * Shows the payment-success screen. It supplies its layout id, and when events are initialised it
 * sets the title bar's fixed text and makes the left image, drawn with the close icon, finish the
 * activity with an animation.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.widgets.CustomTitleBar;

public class PaySuccessActivity extends BaseActivity{
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;// 标题栏

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_success;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar(){
        ctbTitle.setTitleText("超时费支付");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(PaySuccessActivity.this);
            }
        },R.drawable.icon_close);

    }
}
