/*
 * Binds the fragment's three view fields from the inflated view and clears them again on unbind.
 */
package com.io.excavating.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class ToBeginToOrderFragment_ViewBinding implements Unbinder {
  private ToBeginToOrderFragment target;

  @UiThread
  public ToBeginToOrderFragment_ViewBinding(ToBeginToOrderFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has a different type, so a layout
    // mismatch fails at bind time.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToBeginToOrderFragment target = this.target;
    // A second unbind throws instead of passing silently. target is cleared first, so the binding
    // keeps no reference to the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.srlRefresh = null;
    target.llNoOrder = null;
  }
}
