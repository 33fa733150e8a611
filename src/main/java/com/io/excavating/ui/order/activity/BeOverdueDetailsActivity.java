/*
 * Shows the overdue penalty breakdown for one bill. After the title bar and list are set up, a
 * single POST request is sent with the stored user id and token plus the billId intent extra. The
 * response returns totals, which fill three text views, and a record list, which replaces the
 * adapter's data. The adapter must exist before the request goes out, because the success callback
 * hands the records to it.
 */
package com.io.excavating.ui.order.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.adapter.BeOverdueDetailsAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.BeOverdueDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 违约金明细
 */

public class BeOverdueDetailsActivity extends BaseActivity {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    /**
     * Created in initRecyclerView, which initEvents calls before the request is made.
     */
    private BeOverdueDetailsAdapter adapter;
    /**
     * Owned by this activity and refilled on each successful response instead of being replaced.
     */
    private List<BeOverdueDetailsBean.RecordListBean> recordList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_be_overdue_details;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        // Must stay after initRecyclerView, because the callback uses the adapter.
        loadOverdueRecord();   //网络请求
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar() {
        ctbTitle.setTitleText("违约金");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonUtils.finishActivityWithAnim(BeOverdueDetailsActivity.this);
            }
        }, R.drawable.icon_back_grey);
    }

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        adapter = new BeOverdueDetailsAdapter(R.layout.item_be_overdue_details);
        rvData.setLayoutManager(new LinearLayoutManager(this));
        rvData.setAdapter(adapter);
    }

    /**
     * 网络请求
     */
    private void loadOverdueRecord() {
        Map<String, String> map = new HashMap<>();
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        // Null if the launching intent did not supply billId.
        map.put("bill_id", getIntent().getStringExtra("billId"));
        map.put("type", "2");
        HttpHelper.post("https://api.example/lease/Pay/getOverdueRecord", this, map, new DialogCallback<ResponseBean<BeOverdueDetailsBean>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<BeOverdueDetailsBean>> response) {
                BeOverdueDetailsBean data = response.body().data;
                tvPrincipal.setText(data.getOverdue_principal());
                // Appending an empty string turns the day count into text, whatever its type, so
                // setText never takes it as a resource id.
                tvDay.setText(data.getOverdue_days() + "");
                tvTotalPrice.setText(data.getOverdue_price());
                // Clearing and then adding keeps the same list instance, which setNewData then
                // receives.
                recordList.clear();
                recordList.addAll(data.getRecord_list());
                adapter.setNewData(recordList);
            }
        });
    }
}
