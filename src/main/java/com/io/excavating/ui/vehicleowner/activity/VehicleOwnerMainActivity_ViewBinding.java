/*
 * Binds the activity's bottom RadioGroup by id from a source view, which defaults to the window's
 * decor view, and clears that field again on unbind.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class VehicleOwnerMainActivity_ViewBinding implements Unbinder {
    private VehicleOwnerMainActivity target;

    @UiThread
    public VehicleOwnerMainActivity_ViewBinding(VehicleOwnerMainActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleOwnerMainActivity_ViewBinding(VehicleOwnerMainActivity target, View source) {
        this.target = target;

        // The lookup throws if rg_home_bottom_menu is absent or is not a RadioGroup.
        target.rgHomeBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom_menu, "field 'rgHomeBottomMenu'", RadioGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleOwnerMainActivity target = this.target;
        // A second unbind throws, because the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rgHomeBottomMenu = null;
    }
}
