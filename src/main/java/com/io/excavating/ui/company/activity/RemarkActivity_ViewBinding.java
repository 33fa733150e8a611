/*
 * Assigns RemarkActivity's title bar and text input fields from the views with matching IDs, and
 * clears them again in unbind, which throws if it is called a second time.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class RemarkActivity_ViewBinding implements Unbinder {
    private RemarkActivity target;

    /**
     * Uses the window's decor view as the root, so the activity's content view must be set before
     * this runs.
     */
    @UiThread
    public RemarkActivity_ViewBinding(RemarkActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Both lookups are required and typed, so a layout that lacks ctb_title or edt_input, or holds
     * an incompatible view there, makes construction throw.
     */
    @UiThread
    public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RemarkActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.edtInput = null;
    }
}
