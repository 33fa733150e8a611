/*
 * Lists paid finance entries in a pull-to-refresh RecyclerView and opens detail screens from it.
 * The list is backed by a fixed three-item list, so it always shows three rows. Neither refresh
 * nor load-more fetches data: each callback only ends its animation, and load-more shows a toast
 * first. Row taps choose between finished-order and order details by position, and taps on a row's
 * amount area or invoice button open payment or invoice details.
 */
package com.io.excavating.ui.finance.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.io.excavating.R;
import com.io.excavating.adapter.FinancePaidAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.ui.order.activity.FinishedOrderDetailsActivity;
import com.io.excavating.ui.order.activity.InvoiceDetailsActivity;
import com.io.excavating.ui.order.activity.OrderDetailsActivity;
import com.io.excavating.ui.order.activity.PayDetailsActivity;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.widgets.LoadMoreLayout;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.Arrays;
import java.util.List;

public class FinancePaidFragment extends BaseFragment {

    @BindView(R.id.rv_data)
    RecyclerView rvData;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;

    private FinancePaidAdapter adapter;
    /**
     * Arrays.asList gives a fixed-size list, so any attempt to add or remove rows through it
     * throws UnsupportedOperationException. Its three entries produce three rows.
     */
    private List<String> dataList = Arrays.asList("", "", "");

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_paid;
    }

    @Override
    protected void initViews() {
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        // startRefresh is called before the header view and the listener are set.
        trlRefresh.startRefresh();
        ProgressLayout headerView = new ProgressLayout(getActivity());
        headerView.setColorSchemeResources(R.color.colorLightBlue, R.color.colorDarkOrange, R.color.colorDarkBlue);
        trlRefresh.setFloatRefresh(true);
        trlRefresh.setEnableLoadmore(true);
        trlRefresh.setEnableOverScroll(false);
        trlRefresh.setHeaderView(headerView);
        trlRefresh.setBottomView(new LoadMoreLayout(getActivity()));
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // Ends the pull-to-refresh at once, and the list data is not reloaded.
                trlRefresh.finishRefreshing();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Every load-more attempt reports that all items are loaded and closes the footer.
                toastUtil.showToast("已全部加载");
                trlRefresh.finishLoadmore();
            }
        });
    }

    private void initRecyclerView() {
        adapter = new FinancePaidAdapter(R.layout.item_finance_paid, dataList);
        // These callbacks arrive only for child views that FinancePaidAdapter registers for
        // clicks. Only ll_amount_details and tv_view_invoice are routed.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.ll_amount_details:
                        CommonUtils.startActivityWithAnim(getActivity(), PayDetailsActivity.class);
                        break;
                    case R.id.tv_view_invoice:
                        CommonUtils.startActivityWithAnim(getActivity(), InvoiceDetailsActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the first row opens finished-order details. For example, position 0 opens
                // FinishedOrderDetailsActivity, and positions 1 and 2 open OrderDetailsActivity.
                if (position == 0) {
                    CommonUtils.startActivityWithAnim(getActivity(), FinishedOrderDetailsActivity.class);
                } else {
                    CommonUtils.startActivityWithAnim(getActivity(), OrderDetailsActivity.class);
                }
            }
        });
        rvData.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Adds a vertical-list divider of size 15 in colorDefaultBg between rows.
        rvData.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL, 15, getResources().getColor(R.color.colorDefaultBg)));
        rvData.setAdapter(adapter);
    }
}
