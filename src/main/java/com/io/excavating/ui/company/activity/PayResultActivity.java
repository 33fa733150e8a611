/*
 * Shows the payment result screen. Tapping the title bar's right text broadcasts a "paySuccess"
 * event on the default EventBus, then opens the personal or company main screen according to the
 * stored user identity. Nothing else on the screen reacts to input, and the tap handler does not
 * close this activity itself.
 */
package com.io.excavating.ui.company.activity;

import android.graphics.Color;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.ui.personal.activity.PersonalMainActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("");
        ctbTitle.setRightTextClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //发送支付成功事件
                EventBusBean eventBusBean = new EventBusBean("paySuccess");
                // The event is not sticky, so only subscribers registered at the moment of posting
                // receive it.
                EventBus.getDefault().post(eventBusBean);
                // The default here is 0, unlike the -1 default in OpenInvoiceActivity, so a
                // missing identity leads to the personal main screen and every non-zero value
                // leads to the company one.
                if (PrefsUtils.getInt2("userIdentity", 0) == 0) {
                    //个人主页
                    CommonUtils.startActivityWithAnim(PayResultActivity.this, PersonalMainActivity.class);
                } else {
                    //公司主页
                    CommonUtils.startActivityWithAnim(PayResultActivity.this, CompanyMainActivity.class);
                }
            }
        },"",Color.parseColor("#333333"));
    }
}
