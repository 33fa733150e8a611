/*
 * Fills the title bar, RecyclerView and SwipeRefreshLayout fields of DriverListActivity from a
 * view tree, and nulls them on unbind so the activity stops holding those views.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class DriverListActivity_ViewBinding implements Unbinder {
  private DriverListActivity target;

  @UiThread
  public DriverListActivity_ViewBinding(DriverListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DriverListActivity_ViewBinding(DriverListActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, and the quoted
    // string names the field in that error.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvDriver = Utils.findRequiredViewAsType(source, R.id.rv_driver, "field 'rvDriver'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DriverListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the check above.
    this.target = null;

    target.ctbTitle = null;
    target.rvDriver = null;
    target.srlRefresh = null;
  }
}
