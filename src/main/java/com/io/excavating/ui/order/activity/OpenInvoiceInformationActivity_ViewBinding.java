/*
 * Connects OpenInvoiceInformationActivity's view fields to views found by id under a root view,
 * and clears them again on unbind. Each lookup is required: Utils.findRequiredViewAsType throws if
 * the id is missing under the root or the view is not of the given class. The activity keeps its
 * field references only between construction and unbind. unbind may be called only once per
 * binding object.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class OpenInvoiceInformationActivity_ViewBinding implements Unbinder {
  /**
   * Held so that unbind can reach the fields; null afterwards marks this binding as cleared.
   */
  private OpenInvoiceInformationActivity target;

  @UiThread
  public OpenInvoiceInformationActivity_ViewBinding(OpenInvoiceInformationActivity target) {
    // Uses the window's decor view as the search root, so this must run after the activity's
    // content view has been set or every lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenInvoiceInformationActivity_ViewBinding(OpenInvoiceInformationActivity target,
      View source) {
    this.target = target;

    // The quoted field name is used only in the exception message when the id is missing or the
    // view has the wrong type.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
    target.tvHeadType = Utils.findRequiredViewAsType(source, R.id.tv_head_type, "field 'tvHeadType'", TextView.class);
    target.tvInvoiceStyle = Utils.findRequiredViewAsType(source, R.id.tv_invoice_style, "field 'tvInvoiceStyle'", TextView.class);
    target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.tv_invoice_head, "field 'tvInvoiceHead'", TextView.class);
    target.llInvoiceHead = Utils.findRequiredViewAsType(source, R.id.ll_invoice_head, "field 'llInvoiceHead'", LinearLayout.class);
    target.tvTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_number, "field 'tvTaxpayerNumber'", TextView.class);
    target.llTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.ll_taxpayer_number, "field 'llTaxpayerNumber'", LinearLayout.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.llBankNumber = Utils.findRequiredViewAsType(source, R.id.ll_bank_number, "field 'llBankNumber'", LinearLayout.class);
    target.tvBankName = Utils.findRequiredViewAsType(source, R.id.tv_bank_name, "field 'tvBankName'", TextView.class);
    target.llBankName = Utils.findRequiredViewAsType(source, R.id.ll_bank_name, "field 'llBankName'", LinearLayout.class);
    target.tvCompanyAddress = Utils.findRequiredViewAsType(source, R.id.tv_company_address, "field 'tvCompanyAddress'", TextView.class);
    target.llCompanyAddress = Utils.findRequiredViewAsType(source, R.id.ll_company_address, "field 'llCompanyAddress'", LinearLayout.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.llPhone = Utils.findRequiredViewAsType(source, R.id.ll_phone, "field 'llPhone'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvRemarkTitle = Utils.findRequiredViewAsType(source, R.id.tv_remark_title, "field 'tvRemarkTitle'", TextView.class);
    target.tvRemarkContent = Utils.findRequiredViewAsType(source, R.id.tv_remark_content, "field 'tvRemarkContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OpenInvoiceInformationActivity target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the binding object stops pointing at the
    // activity.
    this.target = null;

    // Nulling each field keeps the activity from holding views after unbinding. Any later access
    // to these fields by the activity gets null.
    target.ctbTitle = null;
    target.tvInvoiceType = null;
    target.tvHeadType = null;
    target.tvInvoiceStyle = null;
    target.tvInvoiceHead = null;
    target.llInvoiceHead = null;
    target.tvTaxpayerNumber = null;
    target.llTaxpayerNumber = null;
    target.tvBankNumber = null;
    target.llBankNumber = null;
    target.tvBankName = null;
    target.llBankName = null;
    target.tvCompanyAddress = null;
    target.llCompanyAddress = null;
    target.tvPhone = null;
    target.llPhone = null;
    target.tvEmail = null;
    target.llEmail = null;
    target.tvPersonName = null;
    target.tvAddress = null;
    target.llAddress = null;
    target.tvRemarkTitle = null;
    target.tvRemarkContent = null;
  }
}
