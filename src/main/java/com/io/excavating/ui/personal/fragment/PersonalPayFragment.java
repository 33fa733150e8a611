/*
 * Hosts two payment tabs in the same way as the order page: an advance-charge fragment and an
 * order-pay fragment are paged by a PagerFragmentAdapter and labelled from titles by position. It
 * inflates fragment_company_pay, so that layout must contain tl_tab and view_pager.
 */
package com.io.excavating.ui.personal.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.ui.company.fragment.AdvanceChargeFragment;
import com.io.excavating.ui.company.fragment.OrderPayFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人模块 - 支付，预付款，订单支付
 */
public class PersonalPayFragment extends BaseFragment {
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    /**
     * Paired by position with the fragments added in initViews; reordering one means reordering
     * the other.
     */
    private String[] titles = {"预付款", "订单支付"};
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_company_pay;
    }

    @Override
    protected void initViews() {
        fragments.add(new AdvanceChargeFragment());
        fragments.add(new OrderPayFragment());

        // Uses the child fragment manager so that the pages follow this fragment's lifecycle.
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerFragmentAdapter);
        // With only two pages, a limit of 2 keeps both alive after they are first created.
        viewPager.setOffscreenPageLimit(2);
        tlTab.setViewPager(viewPager, titles);
    }
}
