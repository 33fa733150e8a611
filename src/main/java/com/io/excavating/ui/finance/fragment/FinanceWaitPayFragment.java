/*
 * Hosts two tabbed pages, AdvanceChargeFragment and OrderPayFragment, in a ViewPager driven by a
 * SlidingTabLayout. Titles are matched to pages by index, so titles and fragments must stay the
 * same length and order.
 */
package com.io.excavating.ui.finance.fragment;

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

public class FinanceWaitPayFragment extends BaseFragment {

    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    @BindView(R.id.view_pager)
    ViewPager viewPager;

    private String[] titles = {"预付款", "订单支付"};
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_finance_wait_pay;
    }

    @Override
    protected void initViews() {
        fragments.add(new AdvanceChargeFragment());
        fragments.add(new OrderPayFragment());
        // The child fragment manager keeps both pages owned by this fragment rather than by the
        // activity.
        PagerFragmentAdapter fragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 2 keeps both pages alive whichever one is shown, so switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(2);
        // Must follow setAdapter, because SlidingTabLayout reads the pager's adapter to build its
        // tabs and checks the title count against the page count.
        tlTab.setViewPager(viewPager, titles);
    }
}
