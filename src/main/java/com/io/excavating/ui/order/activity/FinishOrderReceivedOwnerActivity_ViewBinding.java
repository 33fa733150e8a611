/*
 * Butter Knife binding for FinishOrderReceivedOwnerActivity. The constructor looks up the title
 * bar, list, empty-state layout and refresh layout by id and stores them in the activity's fields.
 * unbind clears those fields again.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class FinishOrderReceivedOwnerActivity_ViewBinding implements Unbinder {
  private FinishOrderReceivedOwnerActivity target;

  @UiThread
  public FinishOrderReceivedOwnerActivity_ViewBinding(FinishOrderReceivedOwnerActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishOrderReceivedOwnerActivity_ViewBinding(FinishOrderReceivedOwnerActivity target,
      View source) {
    this.target = target;

    // Throws when no view has this id or the view has the wrong type. The quoted text names the
    // field in that error.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinishOrderReceivedOwnerActivity target = this.target;
    // A binding can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
    target.llNoData = null;
    target.srlRefresh = null;
  }
}
