/*
 * Butter Knife binder for PromiseExplainActivity that holds only the title bar. The constructor
 * stores it in ctbTitle and fails with the quoted description if the id is missing or of the wrong
 * type. unbind clears the field once and throws on a second call.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class PromiseExplainActivity_ViewBinding implements Unbinder {
  private PromiseExplainActivity target;

  @UiThread
  public PromiseExplainActivity_ViewBinding(PromiseExplainActivity target) {
    // Uses the window decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PromiseExplainActivity_ViewBinding(PromiseExplainActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PromiseExplainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
  }
}
