/*
 * Binds the activity's four view fields to views found by id, and clears them again. The
 * one-argument constructor searches the activity's window decor view, and the two-argument one
 * searches any given root. Each lookup fails if the id is missing or the view has a different
 * type. unbind nulls the same fields and the held activity, so calling it a second time throws
 * IllegalStateException.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class OrderDetailsReceivedOrderOwnerActivity_ViewBinding implements Unbinder {
  private OrderDetailsReceivedOrderOwnerActivity target;

  @UiThread
  public OrderDetailsReceivedOrderOwnerActivity_ViewBinding(
      OrderDetailsReceivedOrderOwnerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsReceivedOrderOwnerActivity_ViewBinding(
      OrderDetailsReceivedOrderOwnerActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderDetailsReceivedOrderOwnerActivity target = this.target;
    // target also works as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
    target.llNoData = null;
    target.srlRefresh = null;
  }
}
