/*
 * Hosts two tabs of overdue penalty details for one bill. Each tab is a fragment built from a
 * numeric kind and the billId intent extra, paged by a ViewPager whose tab strip takes its labels
 * from titles. The back icon closes the screen.
 */
package com.io.excavating.ui.order.activity;

import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseActivity;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.ui.order.fragment.BeOverdueDetailsForMultiPayFragment;
import com.io.excavating.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 违约金明细
 */

public class BeOverdueDetailsForMultiPayActivity extends BaseActivity {
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.vp_fragment)
    ViewPager vpFragment;
    /**
     * Order must match the fragments list: the first title labels the fragment created with 1, and
     * the second labels the one created with 2.
     */
    private String[] titles = {"承兑违约", "转账违约"};
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_be_overdue_details_for_multi_pay;
    }

    @Override
    protected void initEvents() {
        fragments.add(BeOverdueDetailsForMultiPayFragment.newInstance(1,getIntent().getStringExtra("billId")));
        fragments.add(BeOverdueDetailsForMultiPayFragment.newInstance(2,getIntent().getStringExtra("billId")));
        PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(), fragments);
        vpFragment.setAdapter(pagerAdapter);
        // With two pages, a limit of titles.length keeps both fragments alive, so switching tabs
        // rebuilds neither.
        vpFragment.setOffscreenPageLimit(titles.length);
        // Called after setAdapter, so the tab strip can read pages from an already populated
        // pager.
        tlTab.setViewPager(vpFragment,titles);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked() {
        CommonUtils.finishActivityWithAnim(this);
    }
}
