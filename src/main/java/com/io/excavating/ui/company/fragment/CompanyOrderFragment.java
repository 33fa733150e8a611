/*
 * Shows four order-list pages behind a sliding tab strip, one page per order stage. initViews
 * fills the page list in the same order as the titles, gives it to PagerFragmentAdapter on the
 * child fragment manager, and then links the tab strip to the pager.
 */
package com.io.excavating.ui.company.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseFragment;
import com.io.excavating.ui.order.fragment.CallInOrderFragment;
import com.io.excavating.ui.order.fragment.FinishedOrderFragment;
import com.io.excavating.ui.order.fragment.InProgressOrderFragment;
import com.io.excavating.ui.order.fragment.ToBeginToOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 企业个人订单页面
 */
public class CompanyOrderFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;
    /**
     * Titles pair with fragments by index, so both lists must keep the same order and the same
     * length, four here.
     */
    private String[] titles = new String[]{"呼叫中", "待开始", "进行中", "已完成"};
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_order;
    }

    @Override
    protected void initViews() {
        fragments.add(new CallInOrderFragment());
        fragments.add(new ToBeginToOrderFragment());
        fragments.add(new InProgressOrderFragment());
        fragments.add(new FinishedOrderFragment());
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerFragmentAdapter);
        // A limit of 4 covers all three pages beside the current one, so all four lists stay alive
        // while switching tabs.
        viewPager.setOffscreenPageLimit(4);
        // Runs after setAdapter, so the pager already has its pages when the tabs attach.
        tlTab.setViewPager(viewPager, titles);
    }
}
