/*
 * Binds the dialog's text view from a layout view into the target's loadingTv field, and unbind
 * clears it again. The constructor must run before unbind, and unbind works only once.
 */
package com.io.excavating.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class CommonLoadingDialog_ViewBinding implements Unbinder {
    private CommonLoadingDialog target;

    @UiThread
    public CommonLoadingDialog_ViewBinding(CommonLoadingDialog target, View source) {
        this.target = target;

        // Throws if the source has no view with the loading_text id, or if that view is not a
        // TextView.
        target.loadingTv = Utils.findRequiredViewAsType(source, R.id.loading_text, "field 'loadingTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CommonLoadingDialog target = this.target;
        // A second call throws, because the first call has already set the target reference to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.loadingTv = null;
    }
}
