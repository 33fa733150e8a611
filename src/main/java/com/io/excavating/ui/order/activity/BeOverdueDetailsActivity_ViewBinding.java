/*
 * Binds the overdue details screen's title bar, record list and three summary text views into the
 * activity's fields. The views are found by id under a root view, and unbind sets the fields back
 * to null. There are no click handlers, so unbind has only fields to clear. Every lookup is
 * required, so a layout that lacks any of these ids makes construction fail.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class BeOverdueDetailsActivity_ViewBinding implements Unbinder {
  private BeOverdueDetailsActivity target;

  @UiThread
  public BeOverdueDetailsActivity_ViewBinding(BeOverdueDetailsActivity target) {
    // Passing the decor view means the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeOverdueDetailsActivity_ViewBinding(BeOverdueDetailsActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeOverdueDetailsActivity target = this.target;
    // A null target marks a binding that was already released, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
    target.tvPrincipal = null;
    target.tvDay = null;
    target.tvTotalPrice = null;
  }
}
