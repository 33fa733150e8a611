/*
 * Wires the views of the company message screen into a CompanyMessageActivity and later undoes
 * that wiring. The constructor looks up each required view in the source hierarchy and assigns it
 * to the activity's field. It also attaches debounced click listeners that forward taps on the
 * business licence image and the next button to the activity's onViewClicked. unbind then clears
 * the fields and listeners, and it may run only once per binding.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class CompanyMessageActivity_ViewBinding implements Unbinder {
  private CompanyMessageActivity target;

  /**
   * Kept so unbind can detach the listener from the same view instance it was attached to.
   */
  private View viewIvBusinessLicense;

  private View viewBtnNext;

  @UiThread
  public CompanyMessageActivity_ViewBinding(CompanyMessageActivity target) {
    // Binding to an activity uses its window's decor view as the root, so every id is searched in
    // the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyMessageActivity_ViewBinding(final CompanyMessageActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    // The image is both a bound field and a click source, so it is found once as a plain View and
    // then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    viewIvBusinessLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edtAccountName = Utils.findRequiredViewAsType(source, R.id.edt_account_name, "field 'edtAccountName'", EditText.class);
    target.edtTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.edt_taxpayer_number, "field 'edtTaxpayerNumber'", EditText.class);
    target.edtBankNumber = Utils.findRequiredViewAsType(source, R.id.edt_bank_number, "field 'edtBankNumber'", EditText.class);
    target.edtOpenBankName = Utils.findRequiredViewAsType(source, R.id.edt_open_bank_name, "field 'edtOpenBankName'", EditText.class);
    target.edtOpenBankNumber = Utils.findRequiredViewAsType(source, R.id.edt_open_bank_number, "field 'edtOpenBankNumber'", EditText.class);
    // The next button has no field on the activity; it is looked up only so it can receive the
    // click listener.
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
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
    CompanyMessageActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of working on
    // references that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.ivBusinessLicense = null;
    target.edtAccountName = null;
    target.edtTaxpayerNumber = null;
    target.edtBankNumber = null;
    target.edtOpenBankName = null;
    target.edtOpenBankNumber = null;

    // The stored view references still point at the live views, so the listeners can be removed
    // here even after the activity fields are nulled.
    viewIvBusinessLicense.setOnClickListener(null);
    viewIvBusinessLicense = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
