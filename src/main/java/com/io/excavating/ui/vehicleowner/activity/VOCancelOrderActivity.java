/*
 * Shows a confirmation screen for cancelling an order. The confirm button posts a cancel request
 * built from the stored user id and token plus the order id and type passed in the launching
 * intent. A reply with status 1 sets RESULT_OK and closes the screen, so the caller can react in
 * onActivityResult. The cancel button and the title bar's back image close the screen without
 * setting a result.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

public class VOCancelOrderActivity extends BaseActivity {


    /**
     * Filled in by VOCancelOrderActivity_ViewBinding before initEvents runs, and set back to null
     * when that binding is unbound.
     */
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vo_cancel_order;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    /**
     * Closing from here never calls setResult, so the caller gets Android's default
     * RESULT_CANCELED.
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("取消订单");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(VOCancelOrderActivity.this);
            }
        });
    }
    /**
     * getStringExtra returns null when the launching intent lacks that extra, so order_id or type
     * can go into the map as null.
     */
    private void cancelGrabOrder() {
        Map<String, String> params = new HashMap<>();
        params.put("uid", PrefsUtils.getString2("userId", ""));
        params.put("token", PrefsUtils.getString2("userToken", ""));
        params.put("order_id",getIntent().getStringExtra("orderId"));
        params.put("type", getIntent().getStringExtra("type"));

        HttpHelper.post("https://api.lease-service.example/lease/OwnerOrder/cancelGrabOrder", VOCancelOrderActivity.this, params, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                // Status 1 is the only branch that reports success to the caller; 102 hands off to
                // showTokenOverdueDialog, and any other status toasts the server's info text.
                switch (response.body().status) {
                    case 1:
                        // The result has to be set before finishing, or the caller never receives
                        // it.
                        setResult(RESULT_OK);
                        CommonUtils.finishActivityWithAnim(VOCancelOrderActivity.this);
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showToast(response.body().info);
                        break;
                }
            }
        });
    }

    /**
     * Both buttons reach this method through the debounced listeners set up in
     * VOCancelOrderActivity_ViewBinding.
     */
    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.btn_confirm:

                cancelGrabOrder();

                break;
        }
    }
}
