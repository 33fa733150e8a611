/*
 * Looks up the unbind-card screen's title bar and payment-password widget, assigns them to the
 * activity's fields, and clears them in unbind(). It wires no click listeners, because the
 * activity sets its own in code.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.PayPwdEditText;

public class DeleteBankCardActivity_ViewBinding implements Unbinder {
  private DeleteBankCardActivity target;

  @UiThread
  public DeleteBankCardActivity_ViewBinding(DeleteBankCardActivity target) {
    // Uses the decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeleteBankCardActivity_ViewBinding(DeleteBankCardActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.ppetPayPassword = Utils.findRequiredViewAsType(source, R.id.ppet_pay_password, "field 'ppetPayPassword'", PayPwdEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeleteBankCardActivity target = this.target;
    // Throws if unbind() is called a second time on the same instance.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.ppetPayPassword = null;
  }
}
