/*
 * Finds FinanceProjectManagementActivity's title bar and RecyclerView in the given root view, or
 * by default in the window's decor view. The lookup fails if either view is missing or has the
 * wrong type. unbind sets both fields to null and throws if the bindings were already cleared.
 */
package com.io.excavating.ui.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class FinanceProjectManagementActivity_ViewBinding implements Unbinder {
  private FinanceProjectManagementActivity target;

  @UiThread
  public FinanceProjectManagementActivity_ViewBinding(
      FinanceProjectManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceProjectManagementActivity_ViewBinding(
      FinanceProjectManagementActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceProjectManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
  }
}
