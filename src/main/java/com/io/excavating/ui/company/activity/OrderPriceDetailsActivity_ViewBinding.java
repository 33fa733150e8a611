/*
 * Binds the price text and list fields of OrderPriceDetailsActivity from its window or a given
 * root view, and routes taps on the back icon to its onViewClicked. Each lookup fails at once if
 * the view is missing or of the wrong type. unbind clears both fields, removes the back icon's
 * listener and throws if it is called a second time.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class OrderPriceDetailsActivity_ViewBinding implements Unbinder {
    private OrderPriceDetailsActivity target;

    /**
     * Kept only so unbind can detach the listener, since the back icon has no field in the
     * activity.
     */
    private View backView;

    @UiThread
    public OrderPriceDetailsActivity_ViewBinding(OrderPriceDetailsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OrderPriceDetailsActivity_ViewBinding(final OrderPriceDetailsActivity target, View source) {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.rvPrice = Utils.findRequiredViewAsType(source, R.id.rv_price, "field 'rvPrice'", RecyclerView.class);
        View view;
        // Found without a type cast, because only the click binding needs this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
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
        OrderPriceDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.rvPrice = null;

        // Removing the listener stops later taps from reaching an activity whose bindings are
        // gone.
        backView.setOnClickListener(null);
        backView = null;
    }
}
