/*
 * Binds FinancePaidFragment's RecyclerView and refresh layout from the inflated view and clears
 * both on unbind. A missing or wrongly typed view makes construction throw, and a second unbind
 * throws IllegalStateException.
 */
package com.io.excavating.ui.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

public class FinancePaidFragment_ViewBinding implements Unbinder {
  private FinancePaidFragment target;

  @UiThread
  public FinancePaidFragment_ViewBinding(FinancePaidFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.trlRefresh = Utils.findRequiredViewAsType(source, R.id.trl_refresh, "field 'trlRefresh'", TwinklingRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinancePaidFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    // Dropping both fields lets the detached views be collected while the fragment stays.
    target.trlRefresh = null;
  }
}
