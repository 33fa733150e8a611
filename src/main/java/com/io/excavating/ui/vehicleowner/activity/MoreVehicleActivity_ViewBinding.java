/*
 * Stores the title bar and grid list of the more-vehicles screen in the fields of a
 * MoreVehicleActivity and clears them on unbind. Lookup searches the given root, or the decor view
 * by default, and a second unbind throws.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class MoreVehicleActivity_ViewBinding implements Unbinder {
    private MoreVehicleActivity target;

    @UiThread
    public MoreVehicleActivity_ViewBinding(MoreVehicleActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreVehicleActivity_ViewBinding(MoreVehicleActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        // Throws here if rv_vehicle is absent or is not a RecyclerView.
        target.rvVehicle = Utils.findRequiredViewAsType(source, R.id.rv_vehicle, "field 'rvVehicle'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreVehicleActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.rvVehicle = null;
    }
}
