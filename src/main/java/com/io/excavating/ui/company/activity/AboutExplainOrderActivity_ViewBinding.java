/*
 * Connects AboutExplainOrderActivity's title-bar field to its view and clears it again. The
 * one-argument constructor searches the activity window's decor view, and unbind may be called
 * only once.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class AboutExplainOrderActivity_ViewBinding implements Unbinder {
  private AboutExplainOrderActivity target;

  @UiThread
  public AboutExplainOrderActivity_ViewBinding(AboutExplainOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutExplainOrderActivity_ViewBinding(AboutExplainOrderActivity target, View source) {
    this.target = target;

    // Throws if the layout has no ctb_title view or if that view is not a CustomTitleBar.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutExplainOrderActivity target = this.target;
    // A second unbind call throws, since the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
  }
}
