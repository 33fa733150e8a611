/*
 * Confirms and cancels an order without asking for a reason. The confirm button sends the cancel
 * request for the Intent's orderId with reason_id 0 and empty content. The cancel button and the
 * title bar's back image only close the screen. Replies are handled as on the reason screen:
 * status 1 closes and posts refreshCallInOrder on EventBus, 102 opens the token-overdue dialog,
 * and anything else shows the info message.
 */
package com.io.excavating.ui.order.activity;

import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BaseResponseBean;
import com.io.excavating.model.bean.EventBusBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;

public class CancelOrderWithoutReasonActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order_without_reason;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("取消订单");
        ctbTitle.setLeftImgClickListener(view -> CommonUtils.finishActivityWithAnim(CancelOrderWithoutReasonActivity.this));
    }

    private void cancelOrder(String orderId) {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", orderId);
        // No reason is collected on this screen, so reason_id is sent as 0 and content as empty.
        map.put("reason_id", "0");
        map.put("content", "");
        HttpHelper.post("https://api.lease-app.example/lease/Order/cancelOrder", this, map, new DialogCallback<BaseResponseBean>(this) {
            @Override
            public void onSuccess(Response<BaseResponseBean> response) {
                switch (response.body().status) {
                    case 1:
                        // The event is posted after finishing so that subscribers listening for
                        // refreshCallInOrder can reload.
                        CommonUtils.finishActivityWithAnim(CancelOrderWithoutReasonActivity.this);
                        EventBus.getDefault().post(new EventBusBean("refreshCallInOrder"));
                        break;
                    case 102:
                        showTokenOverdueDialog();
                        break;
                    default:
                        toastUtil.showMessage(response.body().info);
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        // Both bound ids route here; any other id falls through with no action.
        switch (view.getId()) {
            case R.id.btn_cancel:
                CommonUtils.finishActivityWithAnim(CancelOrderWithoutReasonActivity.this);
                break;
            case R.id.btn_confirm:
                // If the extra is missing, order_id goes into the map as null.
                cancelOrder(getIntent().getStringExtra("orderId"));
                break;
        }
    }
}
