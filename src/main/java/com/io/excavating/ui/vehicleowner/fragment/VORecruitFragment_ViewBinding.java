/*
 * Binds the recruitment fragment's nine view fields from its inflated layout and wires three views
 * to the fragment's onViewClicked. Two of those three views are also stored as fields. Each lookup
 * throws if an id is missing or has a mismatched type. unbind releases the fields and listeners
 * and may run only once.
 */
package com.io.excavating.ui.vehicleowner.fragment;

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

public class VORecruitFragment_ViewBinding implements Unbinder {
    private VORecruitFragment target;
    /**
     * These fields keep the clickable views only so that unbind can remove their listeners.
     */
    private View cityView;
    private View positionView;
    private View publishView;

    @UiThread
    public VORecruitFragment_ViewBinding(final VORecruitFragment target, View source) {
        this.target = target;

        View view;
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
        target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
        target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
        target.ivRequirement = Utils.findRequiredViewAsType(source, R.id.iv_requirement, "field 'ivRequirement'", ImageView.class);
        // vLine is bound as a plain View with no type check, matching its declared type on the
        // fragment.
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        // The city view is looked up once and then cast, so the same instance serves both as the
        // fragment's tvCity field and as a click source. castView throws if it is not a TextView.
        view = Utils.findRequiredView(source, R.id.tv_city, "field 'tvCity' and method 'onViewClicked'");
        target.tvCity = Utils.castView(view, R.id.tv_city, "field 'tvCity'", TextView.class);
        this.cityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The call goes through the captured final parameter, so the fragment stays
                // reachable from this listener until unbind detaches it.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_position, "field 'tvPosition' and method 'onViewClicked'");
        target.tvPosition = Utils.castView(view, R.id.tv_position, "field 'tvPosition'", TextView.class);
        this.positionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The publish view has no field on the fragment, only a click handler, so this binding
        // keeps the only reference to it.
        view = Utils.findRequiredView(source, R.id.iv_publish, "method 'onViewClicked'");
        this.publishView = view;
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
        VORecruitFragment target = this.target;
        // target is cleared right after this check, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tlTab = null;
        target.viewPager = null;
        target.tvLocation = null;
        target.ivLocation = null;
        target.tvRequirement = null;
        target.ivRequirement = null;
        target.vLine = null;
        target.tvCity = null;
        target.tvPosition = null;
        // Listeners are removed before the references are dropped, since each listener still
        // points at the fragment.
        cityView.setOnClickListener(null);
        cityView = null;
        positionView.setOnClickListener(null);
        positionView = null;
        publishView.setOnClickListener(null);
        publishView = null;
    }
}
