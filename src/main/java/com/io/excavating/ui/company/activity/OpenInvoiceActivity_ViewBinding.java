/*
 * Wires OpenInvoiceActivity's views into its fields and routes taps on the place-order row and the
 * confirm button to its onViewClicked. The constructor looks up each view and fails at once if one
 * is absent or of the wrong type. It keeps the two clickable views so that unbind can detach their
 * listeners before dropping every reference, and unbind may run only once.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class OpenInvoiceActivity_ViewBinding implements Unbinder {
    private OpenInvoiceActivity target;

    /**
     * Held only so unbind can remove the click listeners set on these views.
     */
    private View placeOrderView;
    private View confirmView;

    @UiThread
    public OpenInvoiceActivity_ViewBinding(OpenInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OpenInvoiceActivity_ViewBinding(final OpenInvoiceActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
        target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.tv_invoice_head, "field 'tvInvoiceHead'", TextView.class);
        target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", TextView.class);
        target.rvInvoices = Utils.findRequiredViewAsType(source, R.id.rv_invoices, "field 'rvInvoices'", RecyclerView.class);
        View view;
        // The place-order row is both a field and a click target, so it is found once, cast for
        // the field, and then given the listener.
        view = Utils.findRequiredView(source, R.id.ll_place_order, "field 'llPlaceOrder' and method 'onViewClicked'");
        target.llPlaceOrder = Utils.castView(view, R.id.ll_place_order, "field 'llPlaceOrder'", LinearLayout.class);
        placeOrderView = view;
        // The debounced listener forwards to onViewClicked, whose switch on the view id tells the
        // two clickable views apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.ll_invoice_number, "field 'llInvoiceNumber'", LinearLayout.class);
        target.llNoInvoice = Utils.findRequiredViewAsType(source, R.id.ll_no_invoice, "field 'llNoInvoice'", LinearLayout.class);
        target.llHaveInvoice = Utils.findRequiredViewAsType(source, R.id.ll_have_invoice, "field 'llHaveInvoice'", LinearLayout.class);
        View view2;
        // The confirm button has no field in the activity, only this click binding.
        view2 = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
        confirmView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        OpenInvoiceActivity target = this.target;
        // Calling unbind twice throws here, before it reaches the listener views that were already
        // nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.tvInvoiceType = null;
        target.tvInvoiceHead = null;
        target.tvInvoiceNumber = null;
        target.rvInvoices = null;
        target.llPlaceOrder = null;
        target.llInvoiceNumber = null;
        target.llNoInvoice = null;
        target.llHaveInvoice = null;

        // Detaches the listeners so the views no longer call into the activity after unbinding.
        placeOrderView.setOnClickListener(null);
        placeOrderView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
