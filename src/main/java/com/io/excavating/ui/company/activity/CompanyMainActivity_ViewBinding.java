/*
 * Finds the bottom menu RadioGroup in the activity's view tree and assigns it to rgHomeBottomMenu,
 * failing at bind time if the id is missing or is not a RadioGroup. unbind clears the field and
 * throws if called a second time.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class CompanyMainActivity_ViewBinding implements Unbinder {
    private CompanyMainActivity target;

    @UiThread
    public CompanyMainActivity_ViewBinding(CompanyMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompanyMainActivity_ViewBinding(CompanyMainActivity target, View source) {
        this.target = target;

        target.rgHomeBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom_menu, "field 'rgHomeBottomMenu'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompanyMainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgHomeBottomMenu = null;
    }
}
