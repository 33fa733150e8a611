/*
 * Looks up the title bar, list and empty-state views of ConfirmModelActivity by id, writes them
 * into its fields, and clears those fields again on unbind.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ConfirmModelActivity_ViewBinding implements Unbinder {
  private ConfirmModelActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be in
   * its window or the required lookups fail.
   */
  @UiThread
  public ConfirmModelActivity_ViewBinding(ConfirmModelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmModelActivity_ViewBinding(ConfirmModelActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmModelActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first one already set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
    target.llNoData = null;
  }
}
