/*
 * Searches machine listings by owner phone number and shows them in a paged, pull-to-refresh list;
 * tapping a row opens a details screen. A keyboard search, a pull-down and a scroll to the end all
 * go through searchMachines, which posts the current text and page number. The shared fields
 * pageNumber and loadType tell the response handler whether to replace the list or append to it.
 * machineList is the same list handed to the adapter, so adapter positions index straight into it.
 */
package com.io.excavating.ui.company.activity;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.FindAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.model.bean.FindBean;
import com.io.excavating.model.bean.ResponseBean;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.PrefsUtils;
import com.io.excavating.utils.net.HttpHelper;
import com.io.excavating.utils.net.JsonCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FindSearchActivity extends BaseActivity {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    private FindAdapter adapter;
    /**
     * Backing list for the adapter: a refresh clears and refills it, load-more appends to it, and
     * item clicks read from it by position.
     */
    private List<FindBean.MachineListBean> machineList = new ArrayList<>();
    /**
     * Next page to request. It is reset to 1 before a fresh search and advanced only after a
     * response that returned at least one machine, so an empty page leaves it unchanged.
     */
    private int pageNumber = 1;
    private int loadType = 1; // 加载类型（1：下拉刷新， 2：上拉加载更多）


    @Override
    protected int getLayoutId() {
        return R.layout.activity_find_search;
    }

    @Override
    protected void initEvents() {
        initRecyclerView();
        initRefreshLayout();

        edtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    CommonUtils.hideSoftInput(v);
                    // Only the length is checked, so any 11-character text passes. Anything else
                    // shows a toast and consumes the action without searching.
                    if (edtSearch.getText().toString().length() != 11) {
                        toastUtil.showMessage("请输入完整的有效手机号码");
                        return true;
                    }
                    // Resets paging before the request so the response replaces the list rather
                    // than appending to it.
                    pageNumber = 1;
                    loadType = 1;
                    searchMachines();
                    // The spinner is switched on by hand because setRefreshing(true) does not call
                    // onRefresh. The layout is measured first so the indicator has a size to draw
                    // at.
                    srlRefresh.measure(0, 0);
                    srlRefresh.setRefreshing(true);
                    return true;
                }
                // Returning false for any other action lets the editor's default handling run.
                return false;
            }
        });
    }

    private void initRecyclerView() {
        rvData.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FindAdapter(R.layout.item_find);
        rvData.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // 查看寻机详情
                Intent intent = new Intent(FindSearchActivity.this, FindDetailsActivity.class);
                // The id goes out as a String extra. The position comes from the adapter and
                // matches machineList because both hold the same list.
                intent.putExtra("machineId", "" + machineList.get(position).getId());
                intent.putExtra("priceIds", machineList.get(position).getPrice());
                CommonUtils.startActivityWithAnim(FindSearchActivity.this, intent);
            }
        });
    }

    private void initRefreshLayout() {
        srlRefresh.setColorSchemeColors(Color.parseColor("#004581"));
        srlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-down reruns the search for the current text from page 1; unlike the
                // keyboard action, it does not check the phone length.
                pageNumber = 1;
                loadType = 1;
                searchMachines();
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more leaves pageNumber alone, since it already points at the page after the
                // last one shown.
                loadType = 2;
                searchMachines();
            }
        }, rvData);
    }

    @OnClick({R.id.iv_back})
    public void onViewClicked() {
        CommonUtils.finishActivityWithAnim(this);
    }

    private void searchMachines() {
        Map<String, String> map = new HashMap<>();
        // Credentials come from preferences and fall back to empty strings when absent.
        map.put("uid", PrefsUtils.getString2("userId", ""));
        map.put("token", PrefsUtils.getString2("userToken", ""));
        map.put("owner_phone", edtSearch.getText().toString());
        map.put("page", "" + pageNumber);
        // loadType is copied into a final local at request time, so the callback knows what this
        // request was for even if later actions change the field.
        final int type = loadType;
        HttpHelper.post("https://api.lease-app.example/lease/discover/searchMachineList", this, map, new JsonCallback<ResponseBean<FindBean>>() {
            @Override
            public void onSuccess(Response<ResponseBean<FindBean>> response) {
                // Body, data and machine list must all be present; a missing one throws
                // NullPointerException inside the callback.
                List<FindBean.MachineListBean> list = response.body().data.getMachine_list();
                switch (type) {
                    case 1: // 下拉刷新
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (list.size() > 0) {
                            llNoData.setVisibility(View.GONE);
                            rvData.setVisibility(View.VISIBLE);
                            machineList.clear();
                            machineList.addAll(list);
                            // setNewData receives machineList itself, which keeps the adapter data
                            // and the click lookup in step. For example, a first page of 10
                            // machines leaves 10 rows and pageNumber at 2.
                            adapter.setNewData(machineList);
                            pageNumber++;
                        } else {
                            // An empty result hides the list and shows the empty view; machineList
                            // keeps whatever it held before.
                            llNoData.setVisibility(View.VISIBLE);
                            rvData.setVisibility(View.GONE);
                        }
                        break;
                    case 2: // 上拉加载更多
                        // If a refresh or a new search started after this load-more request, the
                        // field is back at 1. This page is then dropped so it is not appended to
                        // the fresh results.
                        if (loadType != 2) {
                            break;
                        }
                        if (list.size() > 0) {
                            adapter.loadMoreComplete();
                            machineList.addAll(list);
                            adapter.setNewData(machineList);
                            pageNumber++;
                        } else {
                            // An empty page means no further pages: loadMoreEnd(true) ends loading
                            // and hides the footer.
                            adapter.loadMoreEnd(true);
                        }
                        break;
                }
            }

            @Override
            public void onError(Response<ResponseBean<FindBean>> response) {
                super.onError(response);
                // Errors stop the spinner for either type, but only load-more requests put the
                // adapter into its failed load state.
                if (srlRefresh.isRefreshing()) {
                    srlRefresh.setRefreshing(false);
                }
                if (type == 2) {
                    adapter.loadMoreFail();
                }
            }
        });
    }
}
