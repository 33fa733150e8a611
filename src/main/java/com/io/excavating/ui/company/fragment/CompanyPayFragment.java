/*
 * Shows a two-tab pager for company bills, with advance charges first and order payments second.
 * initViews adds both fragments to a PagerFragmentAdapter on the child fragment manager, then
 * links the tab strip to the pager.
 */
package com.io.excavating.ui.company.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业类型账单列表fragment
 */
public class CompanyPayFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;

    /**
     * Index 0 labels AdvanceChargeFragment and index 1 labels OrderPayFragment, so both lists must
     * keep the same order and length.
     */
    private String[] titles = new String[]{"预付款", "订单支付"};
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_pay;
    }

    @Override
    protected void initViews() {
        fragments.add(new AdvanceChargeFragment());
        fragments.add(new OrderPayFragment());
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerFragmentAdapter);
        // A limit of 2 covers both pages, so neither is destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        tlTab.setViewPager(viewPager, titles);
    }
}
