/*
 * Looks up the views of a lease-price layout and stores them in the matching fields of a
 * LeasePriceActivity, then clears those fields again on unbind. Both constructors end in the one
 * that takes a root view, which finds each id under that root and casts it to the field's type.
 * Binding must happen once the layout is in place, and unbind may run only once per binding.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class LeasePriceActivity_ViewBinding implements Unbinder {
    /**
     * Kept until unbind so the same activity's fields can be cleared; a null value marks a binding
     * that has already been cleared.
     */
    private LeasePriceActivity target;

    @UiThread
    public LeasePriceActivity_ViewBinding(LeasePriceActivity target) {
        // With no root given, the window's decor view is used, so every view in the activity's
        // layout can be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LeasePriceActivity_ViewBinding(LeasePriceActivity target, View source) {
        this.target = target;

        // Throws if the id is missing under the root or the view is not of the given class; the
        // quoted text names the field in that error.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.edtSquare = Utils.findRequiredViewAsType(source, R.id.edt_square, "field 'edtSquare'", EditText.class);
        target.llSquare = Utils.findRequiredViewAsType(source, R.id.ll_square, "field 'llSquare'", LinearLayout.class);
        target.edtCube = Utils.findRequiredViewAsType(source, R.id.edt_cube, "field 'edtCube'", EditText.class);
        target.llCube = Utils.findRequiredViewAsType(source, R.id.ll_cube, "field 'llCube'", LinearLayout.class);
        target.edtRoot = Utils.findRequiredViewAsType(source, R.id.edt_root, "field 'edtRoot'", EditText.class);
        target.llRoot = Utils.findRequiredViewAsType(source, R.id.ll_root, "field 'llRoot'", LinearLayout.class);
        target.edtHour = Utils.findRequiredViewAsType(source, R.id.edt_hour, "field 'edtHour'", EditText.class);
        target.llHour = Utils.findRequiredViewAsType(source, R.id.ll_hour, "field 'llHour'", LinearLayout.class);
        target.edtDay = Utils.findRequiredViewAsType(source, R.id.edt_day, "field 'edtDay'", EditText.class);
        target.llDay = Utils.findRequiredViewAsType(source, R.id.ll_day, "field 'llDay'", LinearLayout.class);
        target.edtMonth = Utils.findRequiredViewAsType(source, R.id.edt_month, "field 'edtMonth'", EditText.class);
        target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeasePriceActivity target = this.target;
        // A second unbind fails here rather than quietly clearing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so this binding no longer holds
        // the activity.
        this.target = null;

        target.ctbTitle = null;
        target.edtSquare = null;
        target.llSquare = null;
        target.edtCube = null;
        target.llCube = null;
        target.edtRoot = null;
        target.llRoot = null;
        target.edtHour = null;
        target.llHour = null;
        target.edtDay = null;
        target.llDay = null;
        target.edtMonth = null;
        target.llMonth = null;
    }
}
