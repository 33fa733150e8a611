/*
 * Assigns the password-setting screen's password widget, button and title bar to the activity's
 * fields and clears them in unbind(). It attaches no listeners, so unbind() only has fields to
 * reset.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.PayPwdEditText;

public class IdentifyForPwdActivity_ViewBinding implements Unbinder {
  private IdentifyForPwdActivity target;

  @UiThread
  public IdentifyForPwdActivity_ViewBinding(IdentifyForPwdActivity target) {
    // Searches the window's decor view, so the views are found only after the activity's layout is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IdentifyForPwdActivity_ViewBinding(IdentifyForPwdActivity target, View source) {
    this.target = target;

    target.ppePwd = Utils.findRequiredViewAsType(source, R.id.ppe_pwd, "field 'ppePwd'", PayPwdEditText.class);
    target.btnLogin = Utils.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", AppCompatButton.class);
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IdentifyForPwdActivity target = this.target;
    // A cleared binding cannot be reused; a second call to unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ppePwd = null;
    target.btnLogin = null;
    target.ctbTitle = null;
  }
}
