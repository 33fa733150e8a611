/*
 * Binds ChooseBelongCompanyActivity's title bar and company list by id from a view tree, and
 * clears both fields on unbind. The one-argument constructor uses the activity's window decor view
 * as the source. Each lookup throws if its view is absent or has another type.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ChooseBelongCompanyActivity_ViewBinding implements Unbinder {
  private ChooseBelongCompanyActivity target;

  @UiThread
  public ChooseBelongCompanyActivity_ViewBinding(ChooseBelongCompanyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseBelongCompanyActivity_ViewBinding(ChooseBelongCompanyActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseBelongCompanyActivity target = this.target;
    // Guards against a second unbind, which would otherwise null already-cleared fields without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
  }
}
