/*
 * Wires the activity's content text view from a view tree and clears it again on unbind. The
 * one-argument constructor uses the window's decor view as that tree, and a missing tv_content
 * view makes the lookup throw.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class SubmitSuccessActivity_ViewBinding implements Unbinder {
  private SubmitSuccessActivity target;

  @UiThread
  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubmitSuccessActivity_ViewBinding(SubmitSuccessActivity target, View source) {
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubmitSuccessActivity target = this.target;
    // Because target is nulled below, a second unbind call throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
  }
}
