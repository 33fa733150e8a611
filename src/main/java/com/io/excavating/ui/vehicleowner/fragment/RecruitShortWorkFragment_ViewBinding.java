/*
 * Connects RecruitShortWorkFragment's three annotated view fields to views in its layout and
 * clears them again. The constructor finds each view by id and checks its type, failing with the
 * quoted field name when one is missing; unbind nulls the fields and may run only once.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class RecruitShortWorkFragment_ViewBinding implements Unbinder {
  private RecruitShortWorkFragment target;

  @UiThread
  public RecruitShortWorkFragment_ViewBinding(RecruitShortWorkFragment target, View source) {
    this.target = target;

    // Each of the three views is required, so the layout must hold every id with a matching type.
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecruitShortWorkFragment target = this.target;
    // Calling unbind twice throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srlRefresh = null;
    target.rvData = null;
    target.llNoData = null;
  }
}
