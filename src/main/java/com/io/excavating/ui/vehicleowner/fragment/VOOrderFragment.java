/*
 * Shows the vehicle owner's orders as four child fragments in a swipeable pager with a sliding tab
 * strip. initViews builds the pages in a fixed order, and the tab titles are matched to them by
 * index, so the two lists must change together.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;
import com.io.excavating.adapter.PagerFragmentAdapter;
import com.io.excavating.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class VOOrderFragment extends BaseFragment {

    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tl_tab)
    SlidingTabLayout tlTab;

    private String[] tabTitles = {"抢单中", "待开始", "进行中", "已完成"};
    private List<BaseFragment> fragments = new ArrayList<>();

    @Override
    protected void initViews() {
        fragments.add(new VOGrabbingOrderFragment());
        fragments.add(new VOToBeginToOrderFragment());
        fragments.add(new VOInProgressOrderFragment());
        fragments.add(new VOFinishedOrderFragment());

        PagerFragmentAdapter adapter = new PagerFragmentAdapter(getChildFragmentManager(), fragments);
        viewPager.setAdapter(adapter);
        // With four pages, a limit of four keeps every page alive off screen, so switching tabs
        // never recreates a child.
        viewPager.setOffscreenPageLimit(4);

        tlTab.setViewPager(viewPager, tabTitles);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_vo_order;
    }
}
