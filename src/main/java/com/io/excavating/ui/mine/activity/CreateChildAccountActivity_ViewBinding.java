/*
 * Binds the child-account creation screen's views into the activity's fields and sends clicks on
 * the verification-code link and the submit button to one onViewClicked(View) handler, which tells
 * them apart by the view it is passed. The constructor does every lookup and wires both listeners
 * in one pass. unbind() undoes this by clearing the fields and detaching both listeners, and it
 * may run only once per instance.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class CreateChildAccountActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind(); once it is null, the binding counts as cleared.
   */
  private CreateChildAccountActivity target;

  /**
   * Kept so unbind() can detach the listener; the matching field on the target is cleared
   * separately.
   */
  private View viewGetVerificationCode;

  private View viewConfirm;

  @UiThread
  public CreateChildAccountActivity_ViewBinding(CreateChildAccountActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateChildAccountActivity_ViewBinding(final CreateChildAccountActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws, with the quoted field named in the message, if the id is
    // missing or the view has another type, so a field is never left null.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", AppCompatEditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", AppCompatEditText.class);
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", AppCompatEditText.class);
    // Looked up as a plain view first because the same view both fills a field and gets a click
    // listener, and it is cast on the next line.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", AppCompatTextView.class);
    viewGetVerificationCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtIdNumber = Utils.findRequiredViewAsType(source, R.id.edt_id_number, "field 'edtIdNumber'", AppCompatEditText.class);
    // The submit button gets a listener but no field, so only the listener view is kept for
    // unbind().
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewConfirm = view;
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
    CreateChildAccountActivity target = this.target;
    // A repeated unbind() ends here: calling unbind() and then unbind() again throws on the second
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.edtName = null;
    target.edtPhone = null;
    target.edtVerificationCode = null;
    target.tvGetVerificationCode = null;
    target.edtIdNumber = null;

    // Removing the listeners stops the views from holding anonymous objects that reference the
    // activity.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
