/*
 * Binds AdvanceChargeFragment's data list, empty-state layout and swipe-refresh views to its
 * fields by id, and clears them again. The constructor must run before the fragment uses those
 * fields. unbind may run only once, after which the fields are null.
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

public class AdvanceChargeFragment_ViewBinding implements Unbinder {
  private AdvanceChargeFragment target;

  @UiThread
  public AdvanceChargeFragment_ViewBinding(AdvanceChargeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception that names the field if no view has that id or the view
    // has another type, so a layout change shows up at bind time.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdvanceChargeFragment target = this.target;
    // Clearing target before the fields means a second unbind call throws here instead of nulling
    // the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.llNoData = null;
    target.srlRefresh = null;
  }
}
