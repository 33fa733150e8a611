/*
 * Looks up the title bar, the prompt text and both password fields of a ResetPayPasswordActivity,
 * stores them in its fields and clears them on unbind. Binding has to happen before initEvents
 * runs, because that method styles these fields and attaches listeners to them right away.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.PayPwdEditText;

public class ResetPayPasswordActivity_ViewBinding implements Unbinder {
  private ResetPayPasswordActivity target;

  @UiThread
  public ResetPayPasswordActivity_ViewBinding(ResetPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPayPasswordActivity_ViewBinding(ResetPayPasswordActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.ppetPayPassword = Utils.findRequiredViewAsType(source, R.id.ppet_pay_password, "field 'ppetPayPassword'", PayPwdEditText.class);
    // Both password fields are bound even though only one is visible at a time; the activity
    // switches their visibility.
    target.ppetRepeatPayPassword = Utils.findRequiredViewAsType(source, R.id.ppet_repeat_pay_password, "field 'ppetRepeatPayPassword'", PayPwdEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPayPasswordActivity target = this.target;
    // A repeat unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.tvContent = null;
    target.ppetPayPassword = null;
    target.ppetRepeatPayPassword = null;
  }
}
