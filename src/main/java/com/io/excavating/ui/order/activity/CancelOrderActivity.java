/*
 * Confirms cancellation of one order. On start it requests the order's cancellation cost detail
 * with the stored user id and token and the orderId intent extra. Based on whether the order has
 * timed out, it shows one of two compensation notices. Three clickable controls then open the
 * compensation details screen, move on to the cancellation reason screen, or close this screen,
 * and the first two pass orderId along.
 */
package com.io.excavating.ui.order.activity;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.DetailsOfCompensationBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * 取消订单
 */

public class CancelOrderActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.ll_compensate_details)
    LinearLayout llCompensateDetails;
    @BindView(R.id.tv_remind)
    TextView tvRemind;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cancel_order;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        // The notice text stays unset until the response arrives.
        loadCancelCostDetail();  //根据是否超时显示赔偿说明
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("取消订单");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(CancelOrderActivity.this);
            }
        });
    }

    /**
     * 根据是否超时显示赔偿说明
     */
    private void loadCancelCostDetail() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.example/lease/Order/cancelCostDetail", this, map, new DialogCallback<ResponseBean<DetailsOfCompensationBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<DetailsOfCompensationBean>> response) {
                // Only an is_time_out of exactly 0 picks the first notice; any other value, for
                // example 1, shows the timed-out notice.
                if (response.body().data.getCancel_cost_detail().getIs_time_out()==0){
                    tvRemind.setText("此订单开启时间未超过4小时，若车主已申请上岗，赔偿金=单趟运输费*2趟*机械数量；若车主未申请上岗将无赔偿金。取消订单时，若产生赔偿金需支付后才可顺利取消，取消成功后，预约保证金将在3个工作日内原路返还！");
                }else{
                    tvRemind.setText("此订单开启时间已超过4小时，若车主已申请上岗，赔偿金=单趟运输费*2趟*机械数量；若车主未申请上岗，赔偿金=单趟运输费*机械数量。取消订单时，若产生赔偿金需支付后才可顺利取消，取消成功后，预约保证金将在3个工作日内原路返还！");
                }
            }
        });
    }

    @OnClick({R.id.ll_compensate_details, R.id.btn_confirm,R.id.btn_cancel})
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.ll_compensate_details:
                // Opens the details screen without closing this one, so going back returns here.
                Intent intent = new Intent(this, CompensateDetailsActivity.class);
                intent.putExtra("orderId",getIntent().getStringExtra("orderId"));
                CommonUtils.startActivityWithAnim(this, intent);
                break;
            case R.id.btn_confirm:
                // Finishing this screen before starting the reason screen means going back from
                // there skips this screen.
                finish();
                Intent intent1 = new Intent(this, CancelOrderReasonActivity.class);
                // orderId is read from the intent again on each click rather than stored in a
                // field.
                intent1.putExtra("orderId",getIntent().getStringExtra("orderId"));
                CommonUtils.startActivityWithAnim(this, intent1);
                break;
            case R.id.btn_cancel:
                // Cancel only closes this screen and sends no request.
                CommonUtils.finishActivityWithAnim(this);
                break;
        }
    }
}
