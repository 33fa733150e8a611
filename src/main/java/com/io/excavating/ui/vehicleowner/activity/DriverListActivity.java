/*
 * Shows the drivers who applied to one recruitment post, with pull-to-refresh and paged load-more.
 * requestDriverList posts the current page, and its callback either replaces the list (mode 1,
 * used for the first load and for refresh) or appends to it (mode 2, used for load-more). pageNo,
 * loadMode and refreshCount are shared between the listeners and the callback, and each request
 * takes a snapshot of loadMode and refreshCount when it is sent.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.AllDriverListAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.AllDriverListBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.ui.jobseeker.activity.ResumePreviewActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.io.excavating.widgets.CustomTitleBar;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DriverListActivity extends BaseActivity {

  @BindView(R.id.ctb_title)
  CustomTitleBar ctbTitle;
  @BindView(R.id.rv_driver)
  RecyclerView rvDriver;
  @BindView(R.id.srl_refresh)
  SwipeRefreshLayout srlRefresh;

  private AllDriverListAdapter adapter;
  /**
   * The click handler indexes this list by adapter position, which works because the adapter is
   * given this same list.
   */
  private List<AllDriverListBean.ApplyListBean> applyList = new ArrayList<>();
  /**
   * The next page to request, starting at 1. It goes up after every refresh reply and after every
   * non-empty load-more reply, so after the first load it reads 2.
   */
  private int pageNo = 1;
  /**
   * A value of 1 means replace the list and 2 means append; the value is read only at the moment a
   * request is made.
   */
  private int loadMode = 1;
  /**
   * Counts refreshes so that a load-more reply requested before the latest refresh is dropped.
   */
  private int refreshCount = 0;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_driver_list;
  }

  @Override
  protected void initEvents() {
    initTitleBar();
    initRecyclerView();
    initRefreshLayout();
  }

  private void initTitleBar() {
    ctbTitle.setTitleText("车主列表");
    ctbTitle.setLeftImgClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        CommonUtils.finishActivityWithAnim(DriverListActivity.this);
      }
    });
  }

  private void initRecyclerView() {
    rvDriver.setLayoutManager(new LinearLayoutManager(this));
    rvDriver.addItemDecoration(new DividerItemDecoration(this, LinearLayoutManager.VERTICAL, 1, getResources().getColor(R.color.colorDefaultBg)));
    adapter = new AllDriverListAdapter(R.layout.item_recruit_list_driver);
    rvDriver.setAdapter(adapter);
    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(DriverListActivity.this, ResumePreviewActivity.class);
        intent.putExtra("sourceFrom", "recruit");
        intent.putExtra("resumeId", applyList.get(position).getId() + "");
        CommonUtils.startActivityWithAnim(DriverListActivity.this, intent);
      }
    });
  }

  private void initRefreshLayout() {
    // The first load is sent before the listeners below are set, with pageNo 1 and loadMode 1, and
    // the spinner is turned on by hand because no swipe started it.
    requestDriverList();
    srlRefresh.measure(0, 0);
    srlRefresh.setRefreshing(true);
    srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
    srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        pageNo = 1;
        loadMode = 1;
        // Raising the counter marks every load-more request still in flight as stale.
        refreshCount++;
        requestDriverList();
      }
    });
    adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
      @Override
      public void onLoadMoreRequested() {
        // pageNo is not changed here because it already points past the last page received.
        loadMode = 2;
        requestDriverList();
      }
    }, rvDriver);
  }

  private void requestDriverList() {
    Map<String, String> params = new HashMap<>();
    params.put("uid", PrefsUtils.getString2("userId", ""));
    params.put("token", PrefsUtils.getString2("userToken", ""));
    params.put("page", pageNo + "");
    params.put("job_id", getIntent().getStringExtra("recruitId"));
    // These copies fix how the reply is handled. For example, a load-more sent while refreshCount
    // is 0 is ignored if its reply arrives after a swipe has made the count 1.
    final int mode = loadMode;
    final int generation = refreshCount;
    HttpHelper.post("https://api.machinery.example/job/Join/moreJob", this, params, new JsonCallback<ResponseBean<AllDriverListBean>>() {
      @Override
      public void onSuccess(Response<ResponseBean<AllDriverListBean>> response) {
        if (mode == 2 && generation != refreshCount) return;
        List<AllDriverListBean.ApplyListBean> tempList = response.body().data.getApply_list();
        switch (mode) {
          case 1:
            if (srlRefresh.isRefreshing()) srlRefresh.setRefreshing(false);
            applyList.clear();
            applyList.addAll(tempList);
            adapter.setNewData(applyList);
            pageNo++;
            break;
          case 2:
            // An empty page ends paging: loadMoreEnd marks the end of the data, and pageNo stays
            // where it is.
            if (tempList.size() > 0) {
              adapter.loadMoreComplete();
              applyList.addAll(tempList);
              adapter.setNewData(applyList);
              pageNo++;
            } else {
              adapter.loadMoreEnd(true);
            }
            break;
          default:
            break;
        }
      }

      @Override
      public void onError(Response<ResponseBean<AllDriverListBean>> response) {
        super.onError(response);
        if (srlRefresh.isRefreshing()) srlRefresh.setRefreshing(false);
        // Only a load-more shows its failure state, while a failed refresh just stops the spinner
        // and keeps the old list.
        if (mode == 2) adapter.loadMoreFail();
      }
    });
  }
}
