/*
 * Supplies a list of BaseFragment pages to a FragmentPagerAdapter. Page i comes from list index i,
 * and a null list counts as zero pages.
 */
package com.io.excavating.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.io.excavating.base.BaseFragment;

import java.util.List;

public class PagerFragmentAdapter extends FragmentPagerAdapter{

    private List<BaseFragment> fragments;

    public PagerFragmentAdapter(FragmentManager fm, List<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int i) {


        return this.fragments.get(i);
    }

    @Override
    public int getCount() {


        return this.fragments == null ? 0 : this.fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // Returning POSITION_NONE for every object makes the pager drop and re-add each page on
        // notifyDataSetChanged instead of keeping the page it already holds.
        return POSITION_NONE;
    }
}
