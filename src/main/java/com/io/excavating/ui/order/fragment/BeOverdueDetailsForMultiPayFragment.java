/*
 * Shows the overdue details of one bill: the principal, the number of days, the total and a list
 * of records. newInstance puts the type and bill id into the fragment arguments. initViews first
 * attaches the adapter and then posts those arguments, together with the stored user id and token,
 * to the overdue-record endpoint. The success callback fills the text views and replaces the list
 * contents.
 */
package com.io.excavating.ui.order.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.io.excavating.R;
import com.io.excavating.adapter.BeOverdueDetailsAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.model.bean.BeOverdueDetailsBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.PrefsUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BeOverdueDetailsForMultiPayFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.tv_principal)
    TextView tvPrincipal;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;

    private BeOverdueDetailsAdapter adapter;
    /**
     * Reused across loads and handed to the adapter as its data.
     */
    private List<BeOverdueDetailsBean.RecordListBean> records = new ArrayList<>();

    /**
     * The only path that sets the arguments loadOverdueRecords reads, so the fragment must be
     * created here or getArguments returns null.
     */
    public static BeOverdueDetailsForMultiPayFragment newInstance(int type, String billId) {
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        bundle.putString("billId", billId);
        BeOverdueDetailsForMultiPayFragment fragment = new BeOverdueDetailsForMultiPayFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_be_overdue_details_for_multi_pay;
    }

    @Override
    protected void initViews() {
        initRecyclerView();
        // Runs after the RecyclerView setup so the adapter exists when the response arrives.
        loadOverdueRecords();
    }

    private void initRecyclerView() {
        adapter = new BeOverdueDetailsAdapter(R.layout.item_be_overdue_details);
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        rvData.setAdapter(adapter);
    }

    /**
     * 逾期详情
     */
    private void loadOverdueRecords() {
        Map<String, String> map = new HashMap<>();
        // A missing preference is sent as an empty string, not left out of the request.
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("bill_id", getArguments().getString("billId"));
        // The int type is sent as its decimal text, for example 2 becomes "2".
        map.put("type", getArguments().getInt("type") + "");

        HttpHelper.post("https://api.example/lease/Pay/getOverdueRecord", this, map, new DialogCallback<ResponseBean<BeOverdueDetailsBean>>(getActivity()) {
            @Override
            public void onSuccess(com.lzy.okgo.model.Response<ResponseBean<BeOverdueDetailsBean>> response) {
                BeOverdueDetailsBean beOverdueDetailsBean = response.body().data;
                tvPrincipal.setText(beOverdueDetailsBean.getOverdue_principal());
                // Concatenating with "" makes this the CharSequence overload; passing the int
                // directly would make setText treat it as a string resource id.
                tvDay.setText(beOverdueDetailsBean.getOverdue_days() + "");
                tvTotalPrice.setText(beOverdueDetailsBean.getOverdue_price());
                // Clearing first means a repeated load replaces the records instead of appending
                // them.
                records.clear();
                records.addAll(beOverdueDetailsBean.getRecord_list());
                adapter.setNewData(records);
            }
        });
    }
}
