/*
 * Fills PaymentDaysPayActivity's title bar and list fields from a root view. It also attaches
 * debouncing click listeners to the bank acceptance and balance transfer rows, each passing the
 * clicked view to onViewClicked. Both row views are kept here only so unbind can detach their
 * listeners. unbind clears the fields and the listeners, and it throws if called again.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class PaymentDaysPayActivity_ViewBinding implements Unbinder {
    private PaymentDaysPayActivity target;

    /**
     * Kept only so unbind can remove the listeners from these rows. The activity itself has no
     * fields for them.
     */
    private View viewBankAcceptance;
    private View viewBalanceTransfer;

    @UiThread
    public PaymentDaysPayActivity_ViewBinding(PaymentDaysPayActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PaymentDaysPayActivity_ViewBinding(final PaymentDaysPayActivity target, View source) {
        this.target = target;

        View view;
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.rl_bank_acceptance, "method 'onViewClicked'");
        viewBankAcceptance = view;
        // A repeat tap that arrives right after the first is ignored, so a fast double tap on a
        // row calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_balance_transfer, "method 'onViewClicked'");
        viewBalanceTransfer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local and nulled at once, so a second unbind throws instead of
        // clearing fields twice.
        PaymentDaysPayActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.rvData = null;

        // Listeners are detached before their references are dropped, so the rows can no longer
        // call into the unbound activity.
        viewBankAcceptance.setOnClickListener(null);
        viewBankAcceptance = null;
        viewBalanceTransfer.setOnClickListener(null);
        viewBalanceTransfer = null;
    }
}
