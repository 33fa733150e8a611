/*
 * Assigns UnbilledMoneyActivity's title bar and list fields from a root view and nulls them in
 * unbind. It sets no click listeners. Calling unbind twice throws, because target is cleared on
 * the first call.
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

public class UnbilledMoneyActivity_ViewBinding implements Unbinder {
  private UnbilledMoneyActivity target;

  @UiThread
  public UnbilledMoneyActivity_ViewBinding(UnbilledMoneyActivity target) {
    // Searches under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnbilledMoneyActivity_ViewBinding(UnbilledMoneyActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or of another type.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnbilledMoneyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
  }
}
