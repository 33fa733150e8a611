/*
 * Looks up the five views that PayDetailsActivity declares under a root view and assigns them to
 * its fields, then nulls them again on unbind. No click listeners are bound here, because that
 * activity sets up its own listeners in code. unbind may succeed once.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class PayDetailsActivity_ViewBinding implements Unbinder {
    private PayDetailsActivity target;


    @UiThread
    public PayDetailsActivity_ViewBinding(PayDetailsActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayDetailsActivity_ViewBinding(PayDetailsActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'ctlTab'", CommonTabLayout.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PayDetailsActivity target = this.target;
        // Because target is nulled on the first call, a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.rvData = null;
        target.ctlTab = null;
        target.tvName = null;
        target.tvPrice = null;

    }
}
