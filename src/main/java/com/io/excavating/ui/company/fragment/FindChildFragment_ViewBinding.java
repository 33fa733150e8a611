/*
 * Binds the three views of FindChildFragment by id when created and clears them again in unbind.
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

public class FindChildFragment_ViewBinding implements Unbinder {
  private FindChildFragment target;

  @UiThread
  public FindChildFragment_ViewBinding(FindChildFragment target, View source) {
    this.target = target;

    // A required lookup throws if the layout lacks the id or the view has another type, so layout
    // mismatches fail when the fragment is bound.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FindChildFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.llNoData = null;
    target.srlRefresh = null;
  }
}
