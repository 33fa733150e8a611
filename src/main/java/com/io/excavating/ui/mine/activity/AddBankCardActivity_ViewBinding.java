/*
 * Wires AddBankCardActivity to its layout. Each bound field gets the view with its id, cast to the
 * field's type, and four views get click listeners that forward to onViewClicked. unbind undoes
 * both, clearing the fields and the listeners so the views no longer reference the activity.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null afterwards marks the binding as released.
   */
  private AddBankCardActivity target;

  /**
   * These four view references are kept only so unbind can remove their listeners.
   * ll_bank_card_name and tv_user_agreement have no field in the activity, so this class is their
   * only holder.
   */
  private View viewGetVerificationCode;

  private View viewNext;

  private View viewBankCardName;

  private View viewUserAgreement;

  @UiThread
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtBankCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_bank_card_number, "field 'edtBankCardNumber'", EditText.class);
    target.tvBankCardName = Utils.findRequiredViewAsType(source, R.id.tv_bank_card_name, "field 'tvBankCardName'", TextView.class);
    target.edtIdNumber = Utils.findRequiredViewAsType(source, R.id.edt_id_number, "field 'edtIdNumber'", EditText.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    // One lookup serves both the field and the listener, and the description string names both for
    // the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_get_verification_code, "field 'tvGetVerificationCode' and method 'onViewClicked'");
    target.tvGetVerificationCode = Utils.castView(view, R.id.tv_get_verification_code, "field 'tvGetVerificationCode'", TextView.class);
    viewGetVerificationCode = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap reaches
    // onViewClicked once instead of sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtVerificationCode = Utils.findRequiredViewAsType(source, R.id.edt_verification_code, "field 'edtVerificationCode'", EditText.class);
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card_name, "method 'onViewClicked'");
    viewBankCardName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onViewClicked'");
    viewUserAgreement = view;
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
    AddBankCardActivity target = this.target;
    // A second call throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.edtName = null;
    target.edtBankCardNumber = null;
    target.tvBankCardName = null;
    target.edtIdNumber = null;
    target.edtPhone = null;
    target.tvGetVerificationCode = null;
    target.edtVerificationCode = null;
    target.cbAgree = null;
    target.btnNext = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    viewGetVerificationCode.setOnClickListener(null);
    viewGetVerificationCode = null;
    viewNext.setOnClickListener(null);
    viewNext = null;
    viewBankCardName.setOnClickListener(null);
    viewBankCardName = null;
    viewUserAgreement.setOnClickListener(null);
    viewUserAgreement = null;
  }
}
