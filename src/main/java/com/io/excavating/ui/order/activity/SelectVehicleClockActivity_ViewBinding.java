/*
 * Butter Knife view binding for SelectVehicleClockActivity: the constructors look up the title bar
 * and two RecyclerViews by id and store them in the activity's fields, and unbind sets those
 * fields back to null. Each lookup is required, so a layout without one of these ids fails when
 * binding, not later when the field is used.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class SelectVehicleClockActivity_ViewBinding implements Unbinder {
    private SelectVehicleClockActivity activity;

    @UiThread
    public SelectVehicleClockActivity_ViewBinding(SelectVehicleClockActivity activity) {
        // With no explicit root given, the views are searched from the activity window's decor
        // view.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public SelectVehicleClockActivity_ViewBinding(SelectVehicleClockActivity activity, View source) {
        this.activity = activity;

        activity.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        activity.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        activity.rvChildData = Utils.findRequiredViewAsType(source, R.id.rv_child_data, "field 'rvChildData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectVehicleClockActivity target = this.activity;
        // The activity reference is cleared before the fields are, so a second call to unbind
        // reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        target.ctbTitle = null;
        target.rvData = null;
        target.rvChildData = null;
    }
}
