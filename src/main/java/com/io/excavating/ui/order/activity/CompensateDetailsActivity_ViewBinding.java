/*
 * Binds the title bar and list view of CompensateDetailsActivity by id, using the window's decor
 * view as the default root. Unbind clears both fields once.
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

public class CompensateDetailsActivity_ViewBinding implements Unbinder {
    private CompensateDetailsActivity target;

    @UiThread
    public CompensateDetailsActivity_ViewBinding(CompensateDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CompensateDetailsActivity_ViewBinding(CompensateDetailsActivity target, View source) {
        this.target = target;

        // Each lookup throws, naming the quoted field, if the view is missing or of another type.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CompensateDetailsActivity target = this.target;
        // Calling unbind twice throws, because target is set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.rvData = null;
    }
}
