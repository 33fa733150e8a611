/*
 * Looks up the pager and tab strip in the inflated layout and assigns them to the order fragment,
 * throwing if either id is missing or has the wrong type. unbind clears both fields and may be
 * called only once; a second call throws IllegalStateException because target is already null.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;

public class VOOrderFragment_ViewBinding implements Unbinder {
    private VOOrderFragment target;

    @UiThread
    public VOOrderFragment_ViewBinding(VOOrderFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VOOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.tlTab = null;
    }
}
