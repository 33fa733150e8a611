/*
 * Connects ResetPasswordActivity's annotated fields and its finish button handler to views in the
 * inflated layout, and undoes that on unbind. The single-argument constructor searches the
 * window's decor view. Unbind clears the fields and the button's listener, and a second call
 * throws.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ResetPasswordActivity_ViewBinding implements Unbinder {
  private ResetPasswordActivity target;

  private View viewBtnFinish;

  @UiThread
  public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup finds the id under source and casts it to the field's type; the string names the
    // field or method the view is for.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_password, "field 'edtPassword'", EditText.class);
    target.edtPasswordRepeat = Utils.findRequiredViewAsType(source, R.id.edt_password_repeat, "field 'edtPasswordRepeat'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finish, "method 'onViewClicked'");
    viewBtnFinish = view;
    // The debouncing base class filters rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordActivity target = this.target;
    // After the first unbind target is null, so a repeated call ends here with the exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.edtPassword = null;
    target.edtPasswordRepeat = null;

    // Removing the listener drops the anonymous listener's reference to the activity.
    viewBtnFinish.setOnClickListener(null);
    viewBtnFinish = null;
  }
}
