/*
 * Binds OfficialMessageActivity's title bar, empty-state panel and list to ctbTitle, llNoData and
 * rvData, searching the window's decor view when no source view is given; unbind clears all three.
 */
package com.io.excavating.ui.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class OfficialMessageActivity_ViewBinding implements Unbinder {
  private OfficialMessageActivity target;

  @UiThread
  public OfficialMessageActivity_ViewBinding(OfficialMessageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OfficialMessageActivity_ViewBinding(OfficialMessageActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from the layout or the view has another type, so the
    // layout must hold all three views.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficialMessageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields, so a second unbind hits the check above and throws.
    this.target = null;

    target.ctbTitle = null;
    target.llNoData = null;
    target.rvData = null;
  }
}
