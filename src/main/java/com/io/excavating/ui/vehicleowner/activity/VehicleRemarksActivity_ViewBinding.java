/*
 * Binds the remarks screen's title bar, name field and counter text by id from a source view,
 * which defaults to the window's decor view. All three fields are set to null again on unbind.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class VehicleRemarksActivity_ViewBinding implements Unbinder {
    private VehicleRemarksActivity target;

    @UiThread
    public VehicleRemarksActivity_ViewBinding(VehicleRemarksActivity target) {
        // Using the decor view makes the lookups search the whole window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VehicleRemarksActivity_ViewBinding(VehicleRemarksActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field if the id is missing or the view has a
        // different type.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VehicleRemarksActivity target = this.target;
        // Calling unbind twice throws, since the first call drops the target reference.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.edtName = null;
        target.tvNumber = null;
    }
}
