/*
 * Binds OvertimeExplainActivity's single title bar view by id and clears it again in unbind, which
 * may run only once.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class OvertimeExplainActivity_ViewBinding implements Unbinder {
  private OvertimeExplainActivity target;

  @UiThread
  public OvertimeExplainActivity_ViewBinding(OvertimeExplainActivity target) {
    // The decor view serves as the root, so the title bar is found anywhere in the window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OvertimeExplainActivity_ViewBinding(OvertimeExplainActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OvertimeExplainActivity target = this.target;
    // Throws on a second unbind, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
  }
}
