/*
 * Finds PayMoneyExplainActivity's title bar under a root view and stores it in the activity's
 * field. unbind nulls that one field. There are no click bindings, so there are no listeners to
 * detach.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class PayMoneyExplainActivity_ViewBinding implements Unbinder {
    private PayMoneyExplainActivity target;


    @UiThread
    public PayMoneyExplainActivity_ViewBinding(PayMoneyExplainActivity target) {
        // Searches the window's decor view, so it must run after the content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayMoneyExplainActivity_ViewBinding(PayMoneyExplainActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayMoneyExplainActivity target = this.target;
        // The first unbind clears target, so any later call throws IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
    }
}
