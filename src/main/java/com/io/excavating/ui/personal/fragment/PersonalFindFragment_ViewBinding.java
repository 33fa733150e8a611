/*
 * Connects PersonalFindFragment's fields and clicks to its inflated layout. The constructor looks
 * up each view by id and assigns it to the fragment. It routes the four clickable views to
 * onViewClicked through debouncing listeners and keeps them so unbind can detach those listeners.
 * unbind clears every reference and may run only once.
 */
package com.io.excavating.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;

public class PersonalFindFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a second unbind is detected.
     */
    private PersonalFindFragment target;

    /**
     * These four views are kept only so unbind can remove their listeners.
     */
    private View viewIvMoreType;
    private View viewLlLocation;
    private View viewLlRequire;
    private View viewIvSearch;

    @UiThread
    public PersonalFindFragment_ViewBinding(final PersonalFindFragment target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with its description naming the field if the id is absent from source;
        // the typed lookups also check the view's class.
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
        target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.ivRequire = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'ivRequire'", ImageView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        view = Utils.findRequiredView(source, R.id.iv_more_type, "method 'onViewClicked'");
        viewIvMoreType = view;
        // DebouncingOnClickListener ignores a click that closely follows another, so a double tap
        // does not open the more-types screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
        viewLlLocation = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_require, "method 'onViewClicked'");
        viewLlRequire = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
        viewIvSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalFindFragment target = this.target;
        // A second call throws rather than clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTab = null;
        target.vpFragment = null;
        target.tvLocation = null;
        target.ivLocation = null;
        target.ivRequire = null;
        target.vLine = null;

        // Removing the listeners stops these views from reaching the fragment after unbind.
        viewIvMoreType.setOnClickListener(null);
        viewIvMoreType = null;
        viewLlLocation.setOnClickListener(null);
        viewLlLocation = null;
        viewLlRequire.setOnClickListener(null);
        viewLlRequire = null;
        viewIvSearch.setOnClickListener(null);
        viewIvSearch = null;
    }
}
