/*
 * Connects UnopenInvoiceOrderActivity's annotated view fields to the views in its layout and sends
 * taps on the select-all checkbox and the Next text to the activity's onViewClicked. The
 * one-argument constructor takes the activity's window decor view as the source for the lookups.
 * The two-argument constructor does each lookup through Utils, which fails if a required view is
 * missing or of the wrong type. unbind clears the fields and click listeners, and it may be called
 * only once per binding.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * Desc:未开发票账单页面ViewBinding
 */

public class UnopenInvoiceOrderActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private UnopenInvoiceOrderActivity target;

    /**
     * Kept so unbind can remove the click listeners it set.
     */
    private View view2131296409;
    private View view2131297612;

    @UiThread
    public UnopenInvoiceOrderActivity_ViewBinding(UnopenInvoiceOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public UnopenInvoiceOrderActivity_ViewBinding(final UnopenInvoiceOrderActivity target, View source) {
        this.target = target;

        View view;
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
        target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
        // Looked up once, then cast, because the same view both fills a field and receives a click
        // listener.
        view = Utils.findRequiredView(source, R.id.cb_select_all, "field 'cbSelectAll' and method 'onViewClicked'");
        target.cbSelectAll = Utils.castView(view, R.id.cb_select_all, "field 'cbSelectAll'", CheckBox.class);
        view2131296409 = view;
        // DebouncingOnClickListener ignores rapid repeat taps, so one quick double tap reaches
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        view2131297612 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local first, so the field can be cleared before the target's views are
        // nulled.
        UnopenInvoiceOrderActivity target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.rvData = null;
        target.llHaveData = null;
        target.llNoOrder = null;
        target.cbSelectAll = null;
        target.tvNext = null;
        target.tvNumber = null;
        target.tvPrice = null;

        // Removing the listeners lets the views drop the anonymous listeners that reference the
        // activity.
        view2131296409.setOnClickListener(null);
        view2131296409 = null;
        view2131297612.setOnClickListener(null);
        view2131297612 = null;
    }
}
