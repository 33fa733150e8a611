/*
 * Binds ConstructorMainActivity's bottom RadioGroup and pager through ButterKnife and clears both
 * again on unbind.
 */
package com.io.excavating.ui.constructor.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.NoneSwipeViewPager;

public class ConstructorMainActivity_ViewBinding implements Unbinder {
    private ConstructorMainActivity target;

    @UiThread
    public ConstructorMainActivity_ViewBinding(ConstructorMainActivity target) {
        // Uses the window's decor view as the search root, so the ids are looked up across the
        // whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConstructorMainActivity_ViewBinding(ConstructorMainActivity target, View source) {
        this.target = target;

        // Throws with the quoted field description if the id is missing or the view is not of the
        // requested class.
        target.rgHomeBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom_menu, "field 'rgHomeBottomMenu'", RadioGroup.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoneSwipeViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstructorMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes a repeated unbind throw "Bindings already
        // cleared."
        this.target = null;

        target.rgHomeBottomMenu = null;
        target.viewPager = null;
    }
}
