/*
 * Binds ConfirmInformationActivity's fields to views found in a source hierarchy. It routes taps
 * on the skip link, back icon and next button to the activity's single onViewClicked, which tells
 * them apart by view id. Each lookup requires the id to exist and the view to match the field's
 * type. unbind reverses all of this and rejects a second call.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

/**
 * Holds the activity and the three clickable views from construction until unbind, so the
 * listeners can be detached later.
 */
public class ConfirmInformationActivity_ViewBinding implements Unbinder {
  private ConfirmInformationActivity target;

  private View viewTvJump;

  private View viewIvBack;

  private View viewBtnNext;

  @UiThread
  public ConfirmInformationActivity_ViewBinding(ConfirmInformationActivity target) {
    // The one-argument form searches the activity's whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmInformationActivity_ViewBinding(final ConfirmInformationActivity target,
      View source) {
    this.target = target;

    View view;
    target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
    target.edtIdCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_id_card_number, "field 'edtIdCardNumber'", EditText.class);
    target.edtCompanyName = Utils.findRequiredViewAsType(source, R.id.edt_company_name, "field 'edtCompanyName'", EditText.class);
    target.edtLegalPersonName = Utils.findRequiredViewAsType(source, R.id.edt_legal_person_name, "field 'edtLegalPersonName'", EditText.class);
    target.edtTaxpayerIdentificationNumber = Utils.findRequiredViewAsType(source, R.id.edt_taxpayer_identification_number, "field 'edtTaxpayerIdentificationNumber'", EditText.class);
    target.llCompanyInformation = Utils.findRequiredViewAsType(source, R.id.ll_company_information, "field 'llCompanyInformation'", LinearLayout.class);
    // The skip link is both a field and a click source, so the view found here is cast for the
    // field and also stored for listener removal.
    view = Utils.findRequiredView(source, R.id.tv_jump, "field 'tvJump' and method 'onViewClicked'");
    target.tvJump = Utils.castView(view, R.id.tv_jump, "field 'tvJump'", TextView.class);
    viewTvJump = view;
    // Each debounced listener passes the tapped view itself, so onViewClicked can switch on its
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rgSelectIdentity = Utils.findRequiredViewAsType(source, R.id.rg_select_identity, "field 'rgSelectIdentity'", RadioGroup.class);
    target.llSelectIdentity = Utils.findRequiredViewAsType(source, R.id.ll_select_identity, "field 'llSelectIdentity'", LinearLayout.class);
    target.tvRemarks = Utils.findRequiredViewAsType(source, R.id.tv_remarks, "field 'tvRemarks'", TextView.class);
    // The back and next buttons have no activity fields; they are looked up only to attach
    // listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    ConfirmInformationActivity target = this.target;
    // The target is read and then cleared first, so a second call sees null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtName = null;
    target.edtIdCardNumber = null;
    target.edtCompanyName = null;
    target.edtLegalPersonName = null;
    target.edtTaxpayerIdentificationNumber = null;
    target.llCompanyInformation = null;
    target.tvJump = null;
    target.rgSelectIdentity = null;
    target.llSelectIdentity = null;
    target.tvRemarks = null;

    // The stored view references let unbind drop each listener, which releases the anonymous
    // listeners that capture the activity.
    viewTvJump.setOnClickListener(null);
    viewTvJump = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
