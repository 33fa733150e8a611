/*
 * Hosts the order tabs. initViews creates four order-list fragments, hands them to a
 * PagerFragmentAdapter on the child fragment manager, and links the ViewPager to the sliding tab
 * strip, which takes its labels from titles by position.
 */
package com.io.excavating.ui.personal.fragment;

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
 * 个人模块，订单页面，带有呼叫中、待开始、进行中和已完成四个页面
 */
public class PersonalOrderFragment extends BaseFragment {
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;

    /**
     * Titles pair with the fragments added in initViews by position, so reordering one list means
     * reordering the other.
     */
    private String[] titles = {"呼叫中", "待开始", "进行中", "已完成"};
    /**
     * Filled in initViews; each call of initViews appends another four fragments.
     */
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

        // The child fragment manager ties the pages to this fragment's lifecycle rather than to
        // the activity's.
        PagerFragmentAdapter pagerFragmentAdapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(pagerFragmentAdapter);
        // With four pages, a limit of 4 covers every other page from any position, so each page
        // stays alive once it is created and switching tabs does not rebuild it.
        viewPager.setOffscreenPageLimit(4);
        // Called after setAdapter so that the tab strip reads the adapter's pages; titles give the
        // labels in page order.
        tlTab.setViewPager(viewPager, titles);
    }
}
