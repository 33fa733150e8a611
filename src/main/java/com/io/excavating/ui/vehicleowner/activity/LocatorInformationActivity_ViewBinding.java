/*
 * Finds the title bar, status radio group and two text inputs of the locator screen by id and puts
 * them in the LocatorInformationActivity fields, then sets those fields back to null on unbind.
 * The one-argument constructor searches the window's decor view, and a second unbind throws.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class LocatorInformationActivity_ViewBinding implements Unbinder {
    private LocatorInformationActivity target;

    @UiThread
    public LocatorInformationActivity_ViewBinding(LocatorInformationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LocatorInformationActivity_ViewBinding(LocatorInformationActivity target, View source) {
        this.target = target;

        // Fails at bind time if a view with this id is absent or of another class, naming the
        // field in the error.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rgStatus = Utils.findRequiredViewAsType(source, R.id.rg_status, "field 'rgStatus'", RadioGroup.class);
        target.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
        target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edtCardNumber'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocatorInformationActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later unbind hits the check above.
        this.target = null;

        target.ctbTitle = null;
        target.rgStatus = null;
        target.edtCode = null;
        target.edtCardNumber = null;
    }
}
