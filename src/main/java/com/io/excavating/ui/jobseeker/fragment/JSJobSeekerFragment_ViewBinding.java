/*
 * Connects JSJobSeekerFragment's annotated fields to views in its inflated layout and sends clicks
 * on the city and position labels to onViewClicked. unbind undoes each step and may run only once.
 */
package com.io.excavating.ui.jobseeker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;

public class JSJobSeekerFragment_ViewBinding implements Unbinder {
    private JSJobSeekerFragment target;

    private View tvCityView;
    private View tvPositionView;

    @UiThread
    public JSJobSeekerFragment_ViewBinding(final JSJobSeekerFragment target, View source) {
        this.target = target;

        // Each required lookup throws if the id is missing from the layout or the view has the
        // wrong type, so layout changes show up at bind time.
        View view;
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        // The label views are kept here only so unbind can remove their click listeners.
        tvCityView = view;
        // The debouncing listener ignores further clicks while an earlier click is still pending,
        // so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
        target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
        tvPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        JSJobSeekerFragment target = this.target;
        // A second call finds target null and throws, so callers must unbind exactly once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Target is cleared first, so the binding holds no reference to the fragment even while
        // the fields are being reset.
        this.target = null;

        target.tlTab = null;
        target.viewPager = null;
        target.tvCity = null;
        target.tvPosition = null;

        tvCityView.setOnClickListener(null);
        tvCityView = null;
        tvPositionView.setOnClickListener(null);
        tvPositionView = null;
    }
}
