/*
 * Binds BankTransferActivity's title bar field to the layout view, using the window's decor view
 * when no source is given. unbind nulls that field, and a second unbind throws
 * IllegalStateException.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class BankTransferActivity_ViewBinding implements Unbinder {
  private BankTransferActivity target;

  @UiThread
  public BankTransferActivity_ViewBinding(BankTransferActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankTransferActivity_ViewBinding(BankTransferActivity target, View source) {
    this.target = target;

    // A required lookup: it throws if the layout has no ctb_title or that view is not a
    // CustomTitleBar.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BankTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
  }
}
