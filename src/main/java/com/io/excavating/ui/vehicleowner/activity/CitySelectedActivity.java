/*
 * Shows every area from the server in a list with a letter index and returns the tapped one to the
 * caller. After loading, the same list object goes to the adapter, the index bar and the floating
 * header decoration, so all three agree on positions. A tap reads the name and id back from that
 * list by position and finishes with RESULT_OK.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.CitySelectAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.CitySelectBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.net.DialogCallback;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;
import com.mcxtzhang.indexlib.suspension.SuspensionDecoration;

import java.util.ArrayList;
import java.util.List;

public class CitySelectedActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ctb_title)
    CustomTitleBar ctbTitle;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    @BindView(R.id.tv_index)
    TextView tvIndex;
    @BindView(R.id.ib_index)
    IndexBar ibIndex;

    private LinearLayoutManager layoutManager;
    private CitySelectAdapter cityAdapter;
    private SuspensionDecoration indexDecoration;

    /**
     * Starts empty and is replaced, not filled, by the server's list in loadAllAreas, where the
     * adapter, the index bar and the decoration each receive the new reference.
     */
    private List<CitySelectBean> cityList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_city_selected;
    }

    @Override
    protected void initEvents() {
        initTitleBar();
        initRecyclerView();
        loadAllAreas();
    }

    private void initTitleBar() {
        ctbTitle.setTitleText("城市选择");
        ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonUtils.finishActivityWithAnim(CitySelectedActivity.this);
            }
        });
    }

    private void initRecyclerView() {
        // The layout manager is kept in a field because the index bar is given it below to scroll
        // the list.
        rvCity.setLayoutManager(layoutManager = new LinearLayoutManager(this));
        cityAdapter = new CitySelectAdapter(R.layout.item_city_select, cityList);
        cityAdapter.setOnItemClickListener(this);
        rvCity.setAdapter(cityAdapter);

        //使用indexBar
        rvCity.addItemDecoration(indexDecoration = new SuspensionDecoration(this, cityList));
        rvCity.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));

        //indexBar初始化
        ibIndex.setmPressedShowTextView(tvIndex)
                .setNeedRealIndex(true)
                .setmLayoutManager(layoutManager);//设置RecyclerView的LayoutManager
    }

    private void loadAllAreas() {
        // The request carries no parameters, so the area list does not depend on the signed-in
        // user.
        HttpHelper.post("https://api.lease.example/general/Area/getAllArea", this, null, new DialogCallback<ResponseBean<List<CitySelectBean>>>(this) {
            @Override
            public void onSuccess(Response<ResponseBean<List<CitySelectBean>>> response) {
                // cityList is reassigned rather than refilled here, so each consumer that holds
                // the old list (adapter, index bar, decoration) is given the new reference in the
                // lines that follow.
                cityList = response.body().data;
                cityAdapter.setNewData(cityList);

                // invalidate redraws the index bar after its source data changes.
                ibIndex.setmSourceDatas(cityList).invalidate();
                indexDecoration.setmDatas(cityList);
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Returns the short name under "selectCity" and the id under "selectCityId". position
        // indexes cityList directly because the adapter shows that same list in order.
        Intent intent = new Intent();
        intent.putExtra("selectCity", cityList.get(position).getShort_name());
        intent.putExtra("selectCityId", cityList.get(position).getId());
        setResult(RESULT_OK, intent);
        CommonUtils.finishActivityWithAnim(CitySelectedActivity.this);
    }
}
