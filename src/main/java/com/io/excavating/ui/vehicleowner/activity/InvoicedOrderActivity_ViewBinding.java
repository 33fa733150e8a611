/*
 * Binds the title bar and RecyclerView of InvoicedOrderActivity to their fields from a given root
 * view, and unbind sets both back to null a single time.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class InvoicedOrderActivity_ViewBinding implements Unbinder {
  private InvoicedOrderActivity target;

  /**
   * This form searches the activity's whole window, so it is meant for use after the content view
   * exists.
   */
  @UiThread
  public InvoicedOrderActivity_ViewBinding(InvoicedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicedOrderActivity_ViewBinding(InvoicedOrderActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicedOrderActivity target = this.target;
    // A repeated unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
  }
}
