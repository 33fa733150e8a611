/*
 * Assigns the seven view fields of ChangePasswordActivity from the root view and sends clicks on
 * the confirm button to onViewClicked(), which takes no arguments. The button is both a field and
 * a click target, so it is looked up once as a plain View, cast for the field and kept so unbind
 * can detach its listener. unbind sets every assigned field to null and may be called only once.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View viewBtnConfirm;

  @UiThread
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the quoted field if the id is not found in
    // the source view or the view cannot be cast to the stated type.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.editOriginalPwd = Utils.findRequiredViewAsType(source, R.id.edit_original_pwd, "field 'editOriginalPwd'", AppCompatEditText.class);
    target.cbOriginalEyes = Utils.findRequiredViewAsType(source, R.id.cb_original_eyes, "field 'cbOriginalEyes'", AppCompatCheckBox.class);
    target.editNewPwd = Utils.findRequiredViewAsType(source, R.id.edit_new_pwd, "field 'editNewPwd'", AppCompatEditText.class);
    target.cbNewEyes = Utils.findRequiredViewAsType(source, R.id.cb_new_eyes, "field 'cbNewEyes'", AppCompatCheckBox.class);
    target.editConfirmPwd = Utils.findRequiredViewAsType(source, R.id.edit_confirm_pwd, "field 'editConfirmPwd'", AppCompatEditText.class);
    // The description names both the field and the method, because a missing button would break
    // both.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'onViewClicked'");
    // The view that was just found is cast rather than looked up again, so the field and the
    // listener refer to the same button.
    target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'", AppCompatButton.class);
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The handler takes no view, because this binding routes only the confirm button to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.editOriginalPwd = null;
    target.cbOriginalEyes = null;
    target.editNewPwd = null;
    target.cbNewEyes = null;
    target.editConfirmPwd = null;
    target.btnConfirm = null;

    // The listener is removed before the reference is dropped, so the button no longer calls into
    // the released activity.
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
