/*
 * Connects the three view fields of InProgressOrderFragment to the views with matching ids in the
 * given root view, and clears them again on unbind. The constructor fills the fields, unbind sets
 * them to null, and a second unbind throws.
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

public class InProgressOrderFragment_ViewBinding implements Unbinder {
  private InProgressOrderFragment target;

  @UiThread
  public InProgressOrderFragment_ViewBinding(InProgressOrderFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the view is missing or of the wrong type, naming the field
    // in its message.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InProgressOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.srlRefresh = null;
    target.llNoOrder = null;
  }
}
