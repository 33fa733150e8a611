/*
 * Account statement screen with a pull-to-refresh list of bill rows and a title that opens a
 * dropdown for all, expense or income. initEvents builds the dropdown first, then the refresh
 * layout, then the list. Refresh ends at once, and load-more reports that everything is loaded.
 * The dropdown rows, wired in bind, change only the title text and which check icon shows.
 */
package com.io.excavating.ui.mine.activity;

import android.animation.Animator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.io.excavating.R;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.ui.mine.adapter.AllOrderDetailsAdapter;
import com.io.excavating.utils.CommonUtils;
import com.io.excavating.utils.DividerItemDecoration;
import com.io.excavating.widgets.LoadMoreLayout;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.header.progresslayout.ProgressLayout;

import java.util.ArrayList;
import java.util.List;

import per.goweii.anylayer.AnyLayer;
import per.goweii.anylayer.AnimHelper;
import per.goweii.anylayer.LayerManager;

/**
 * 功能： 账单明细
 */

public class BillDetailsActivity extends BaseActivity implements LayerManager.IDataBinder {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.trl_refresh)
    TwinklingRefreshLayout trlRefresh;
    @BindView(R.id.rv_bill)
    RecyclerView rvBill;
    /**
     * Backing list given to AllOrderDetailsAdapter in initRecyclerView.
     */
    private List<String> billList = new ArrayList<>();
    /**
     * Built once in initChangeTypeDialog and shown again on each tap of the title.
     */
    private AnyLayer changeTypeDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bill_details;
    }

    @Override
    protected void initEvents() {
        initChangeTypeDialog();
        initRefreshLayout();
        initRecyclerView();
    }

    private void initRefreshLayout() {
        trlRefresh.startRefresh();
        // The header is a floating ProgressLayout that cycles three colours; load-more is on with
        // a LoadMoreLayout at the bottom, and overscroll is off.
        ProgressLayout headerView = new ProgressLayout(this);
        headerView.setColorSchemeResources(R.color.colorLightBlue, R.color.colorDarkOrange, R.color.colorDarkBlue);
        trlRefresh.setFloatRefresh(true);
        trlRefresh.setEnableLoadmore(true);
        trlRefresh.setEnableOverScroll(false);
        trlRefresh.setHeaderView(headerView);
        trlRefresh.setBottomView(new LoadMoreLayout(this));
        trlRefresh.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout view) {
                // Ends the refresh right away without loading anything.
                trlRefresh.finishRefreshing();
            }

            // Shows "已全部加载" and then calls finishLoadmore(). No further rows are fetched.
            @Override
            public void onLoadMore(TwinklingRefreshLayout view) {
                toastUtil.showToast("已全部加载");
                trlRefresh.finishLoadmore();
            }
        });
    }

    private void initRecyclerView() {
        rvBill.setLayoutManager(new LinearLayoutManager(this));
        // Divider height 2 in the default background colour.
        rvBill.addItemDecoration(new DividerItemDecoration(this,
                LinearLayoutManager.VERTICAL, 2, getResources().getColor(R.color.colorDefaultBg)));
        rvBill.setAdapter(new AllOrderDetailsAdapter(R.layout.item_order_details, billList));
    }

    private void initChangeTypeDialog() {
        // Anchored to v_line and placed at the top, centred horizontally. This activity is passed
        // last as the LayerManager.IDataBinder, so its bind(AnyLayer) below wires up the dialog's
        // rows.
        changeTypeDialog = AnyLayer.target(findViewById(R.id.v_line))
                .contentView(R.layout.layout_bill_details_change_type)
                .backgroundColorRes(R.color.colorDialogBg)
                .gravity(Gravity.CENTER_HORIZONTAL | Gravity.TOP)
                .cancelableOnTouchOutside(true)
                .cancelableOnClickKeyBack(true)
                .contentAnim(new LayerManager.IAnim() {
                    @Override
                    public Animator inAnim(View target) {
                        return AnimHelper.createTopInAnim(target);
                    }

                    @Override
                    public Animator outAnim(View target) {
                        return AnimHelper.createTopOutAnim(target);
                    }
                })
                .bindData(this);
    }

    /**
     * The back icon finishes with the exit animation, and the title shows the prebuilt
     * changeTypeDialog.
     */
    @OnClick({R.id.iv_back, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                CommonUtils.finishActivityWithAnim(this);
                break;
            case R.id.tv_title:
                changeTypeDialog.show();
                break;
        }
    }

    /**
     * Each row sets the title text and shows only its own check icon, hiding the other two, then
     * calls dismiss() on the layer. After any choice exactly one of the three icons is visible.
     */
    @Override
    public void bind(final AnyLayer anyLayer) {
        // Each view is looked up in the layer's content, inflated from
        // layout_bill_details_change_type. They are final so the click listeners below can capture
        // them.
        final LinearLayout llAll = anyLayer.getView(R.id.ll_all);
        final ImageView ivAll = anyLayer.getView(R.id.iv_all);
        final LinearLayout llPay = anyLayer.getView(R.id.ll_pay);
        final ImageView ivPay = anyLayer.getView(R.id.iv_pay);
        final LinearLayout llIncome = anyLayer.getView(R.id.ll_income);
        final ImageView ivIncome = anyLayer.getView(R.id.iv_income);

        // The title becomes 账户明细 for all, 支出 for expense and 收入 for income.
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("账户明细");

                ivAll.setVisibility(View.VISIBLE);
                ivPay.setVisibility(View.GONE);
                ivIncome.setVisibility(View.GONE);
                anyLayer.dismiss();
            }
        });

        llPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("支出");

                ivAll.setVisibility(View.GONE);
                ivPay.setVisibility(View.VISIBLE);
                ivIncome.setVisibility(View.GONE);
                anyLayer.dismiss();
            }
        });

        llIncome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTitle.setText("收入");

                ivAll.setVisibility(View.GONE);
                ivPay.setVisibility(View.GONE);
                ivIncome.setVisibility(View.VISIBLE);
                anyLayer.dismiss();
            }
        });
    }
}
