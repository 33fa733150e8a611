/*
 * Shows the compensation entries of an order's cancellation cost. initEvents sets the title and
 * back action, prepares the list, and then requests the cost detail for the intent's orderId. The
 * returned compensation list is handed to the adapter as is.
 */
package com.io.excavating.ui.order.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.adapter.CompensateDetailsAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.DetailsOfCompensationBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CompensateDetailsActivity extends BaseActivity {

    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private CompensateDetailsAdapter adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_compensate_details;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadCancelCostDetail();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("赔偿车主运输费");
        // The title bar's left image acts as the back button and closes the screen with the shared
        // finish animation.
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(CompensateDetailsActivity.this);
            }
        });
    }

    /**
     * Creates the adapter and its list. This must run before loadCancelCostDetail.
     */
    private void initRecyclerView() {
        adapter = new CompensateDetailsAdapter(R.layout.item_compensate_details);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL,
                2, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
    }

    private void loadCancelCostDetail() {
        Map<String, String> map = new HashMap<>();
        // Credentials come from prefs with empty-string defaults, and the order id comes from the
        // caller's orderId extra.
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("order_id", getIntent().getStringExtra("orderId"));
        HttpHelper.post("https://api.machinery.example/lease/Order/cancelCostDetail", this, map, new DialogCallback<ResponseBean<DetailsOfCompensationBean>>(this) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<DetailsOfCompensationBean>> response) {
                // Only the nested compensation list is read from the cancel cost detail; no other
                // part of the response is used here.
                List<DetailsOfCompensationBean.CancelCostDetailBean.CompensationListBean> compensationList =
                        response.body().data.getCancel_cost_detail().getCompensation_list();
                // setNewData replaces any earlier rows with this response's list.
                adapter.setNewData(compensationList);
            }
        });
    }
}
