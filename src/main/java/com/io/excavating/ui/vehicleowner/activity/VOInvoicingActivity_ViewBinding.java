/*
 * Binds the invoicing screen's views into fields of a VOInvoicingActivity and sends clicks on the
 * address row and the invoice-explanation row to its onViewClicked. The constructor looks up each
 * required view by id under a root view, assigns it to the activity, and attaches debounced click
 * listeners. unbind later clears all of those fields and detaches the two listeners. Construction
 * must happen on the UI thread once the layout is in place. unbind may run only once per instance,
 * since a second call finds target already null and throws.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class VOInvoicingActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets it to null, and that is how a repeated
   * unbind is detected.
   */
  private VOInvoicingActivity target;

  /**
   * Kept only so unbind can remove the click listener from the address row later.
   */
  private View addressView;

  /**
   * The explanation row has no matching activity field, so this reference is the only handle
   * unbind has to detach its listener.
   */
  private View invoiceExplainView;

  @UiThread
  public VOInvoicingActivity_ViewBinding(VOInvoicingActivity target) {
    // Searches from the window's decor view, so every id must already be present in the activity's
    // content view when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VOInvoicingActivity_ViewBinding(final VOInvoicingActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an IllegalStateException naming the quoted field when the id
    // is missing, and the AsType variant also fails if the found view is not of the given class. A
    // layout edit that drops or changes one of these views therefore breaks here as soon as the
    // screen is bound, not later.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rbNormalInvoice = Utils.findRequiredViewAsType(source, R.id.rb_normal_invoice, "field 'rbNormalInvoice'", RadioButton.class);
    target.rbSpecialInvoice = Utils.findRequiredViewAsType(source, R.id.rb_special_invoice, "field 'rbSpecialInvoice'", RadioButton.class);
    target.rgHead = Utils.findRequiredViewAsType(source, R.id.rg_head, "field 'rgHead'", RadioGroup.class);
    target.rbPersonal = Utils.findRequiredViewAsType(source, R.id.rb_personal, "field 'rbPersonal'", RadioButton.class);
    target.rbCompany = Utils.findRequiredViewAsType(source, R.id.rb_company, "field 'rbCompany'", RadioButton.class);
    target.rgStyle = Utils.findRequiredViewAsType(source, R.id.rg_style, "field 'rgStyle'", RadioGroup.class);
    target.rbElectronic = Utils.findRequiredViewAsType(source, R.id.rb_electronic, "field 'rbElectronic'", RadioButton.class);
    target.rbPaperPlate = Utils.findRequiredViewAsType(source, R.id.rb_paper_plate, "field 'rbPaperPlate'", RadioButton.class);
    target.edtInvoiceHead = Utils.findRequiredViewAsType(source, R.id.edt_invoice_head, "field 'edtInvoiceHead'", TextView.class);
    target.edtInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.edt_invoice_number, "field 'edtInvoiceNumber'", TextView.class);
    target.edtBankNumber = Utils.findRequiredViewAsType(source, R.id.edt_bank_number, "field 'edtBankNumber'", TextView.class);
    target.edtOpenBank = Utils.findRequiredViewAsType(source, R.id.edt_open_bank, "field 'edtOpenBank'", TextView.class);
    target.edtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edt_company_address, "field 'edtCompanyAddress'", EditText.class);
    target.edtCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edt_company_phone, "field 'edtCompanyPhone'", EditText.class);
    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    // The address row is both a field and a click target, so it is looked up once as a plain View,
    // then cast for the field and reused for the listener.
    view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
    target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    addressView = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, which
    // keeps a fast double tap from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
    target.llHead = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'llHead'", LinearLayout.class);
    target.llInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.ll_invoice_number, "field 'llInvoiceNumber'", LinearLayout.class);
    target.llBankNumber = Utils.findRequiredViewAsType(source, R.id.ll_bank_number, "field 'llBankNumber'", LinearLayout.class);
    target.llOpenBank = Utils.findRequiredViewAsType(source, R.id.ll_open_bank, "field 'llOpenBank'", LinearLayout.class);
    target.llCompanyAddress = Utils.findRequiredViewAsType(source, R.id.ll_company_address, "field 'llCompanyAddress'", LinearLayout.class);
    target.llCompanyPhone = Utils.findRequiredViewAsType(source, R.id.ll_company_phone, "field 'llCompanyPhone'", LinearLayout.class);
    // Looked up only for its click; the description string names the method, so a missing id still
    // yields a readable error.
    view = Utils.findRequiredView(source, R.id.ll_invoice_explain, "method 'onViewClicked'");
    invoiceExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VOInvoicingActivity target = this.target;
    // Clearing target before the fields means a second unbind call sees null and throws instead of
    // touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rgType = null;
    target.rbNormalInvoice = null;
    target.rbSpecialInvoice = null;
    target.rgHead = null;
    target.rbPersonal = null;
    target.rbCompany = null;
    target.rgStyle = null;
    target.rbElectronic = null;
    target.rbPaperPlate = null;
    target.edtInvoiceHead = null;
    target.edtInvoiceNumber = null;
    target.edtBankNumber = null;
    target.edtOpenBank = null;
    target.edtCompanyAddress = null;
    target.edtCompanyPhone = null;
    target.edtEmail = null;
    target.llEmail = null;
    target.tvName = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.edtRemarks = null;
    target.llHead = null;
    target.llInvoiceNumber = null;
    target.llBankNumber = null;
    target.llOpenBank = null;
    target.llCompanyAddress = null;
    target.llCompanyPhone = null;

    // Detaching the listeners drops the anonymous classes' references to the activity, so these
    // views no longer call back into it.
    addressView.setOnClickListener(null);
    addressView = null;
    invoiceExplainView.setOnClickListener(null);
    invoiceExplainView = null;
  }
}
