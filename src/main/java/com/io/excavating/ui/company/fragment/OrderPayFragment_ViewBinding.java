/*
 * Binds OrderPayFragment's RecyclerView, pull-to-refresh container and empty-state layout from an
 * inflated root view through ButterKnife, and clears all three again on unbind.
 */
package com.io.excavating.ui.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class OrderPayFragment_ViewBinding implements Unbinder {
    private OrderPayFragment target;

    @UiThread
    public OrderPayFragment_ViewBinding(OrderPayFragment target, View source) {
        this.target = target;

        // Each lookup throws an exception quoting its description string, such as field 'rvData',
        // if the id is absent from source or the view is of another class.
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        OrderPayFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling the stored target first makes a second unbind call throw instead of clearing the
        // fields twice.
        this.target = null;

        target.rvData = null;
        target.srlRefresh = null;
        target.llNoData = null;
    }
}
