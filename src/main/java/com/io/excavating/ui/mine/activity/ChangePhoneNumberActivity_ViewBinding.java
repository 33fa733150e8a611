/*
 * Fills five view fields of ChangePhoneNumberActivity from the root view and sends clicks on the
 * code text and the confirm button to onViewClicked(View), which switches on the view id. The code
 * text is both a field and a click target, so it is found once, cast and stored. The confirm
 * button is only a click target and has no field in the activity. unbind clears the fields,
 * detaches both listeners and throws if it is called again.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ChangePhoneNumberActivity_ViewBinding implements Unbinder {
  private ChangePhoneNumberActivity target;

  private View viewTvGetVerificationCode;

  private View viewBtnConfirm;

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(ChangePhoneNumberActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangePhoneNumberActivity_ViewBinding(final ChangePhoneNumberActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    // The error text names both the field and the method, because a missing view would break both.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    viewTvGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the activity can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
    // Only a listener is bound for this button, so the view is kept just so that unbind can remove
    // that listener.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangePhoneNumberActivity target = this.target;
    // A second unbind call throws here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.edtPhone = null;
    target.edtVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.tvExtra = null;

    viewTvGetVerificationCode.setOnClickListener(null);
    viewTvGetVerificationCode = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
