/*
 * Binds AddChildAccountActivity's title bar, phone field, two radio buttons, two extra panels and
 * tag layout, and sends clicks on the project row and confirm button to onViewClicked. The
 * activity has no fields for those two click views, so they are held here only to detach their
 * listeners in unbind, which may run once.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.FlowTagLayout;

public class AddChildAccountActivity_ViewBinding implements Unbinder {
  private AddChildAccountActivity target;

  private View selectProjectView;

  private View confirmView;

  @UiThread
  public AddChildAccountActivity_ViewBinding(AddChildAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddChildAccountActivity_ViewBinding(final AddChildAccountActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    target.rbInCharge = Utils.findRequiredViewAsType(source, R.id.rb_in_charge, "field 'rbInCharge'", RadioButton.class);
    target.rbFinance = Utils.findRequiredViewAsType(source, R.id.rb_finance, "field 'rbFinance'", RadioButton.class);
    target.llInChargeExtra = Utils.findRequiredViewAsType(source, R.id.ll_in_charge_extra, "field 'llInChargeExtra'", LinearLayout.class);
    target.llFinanceExtra = Utils.findRequiredViewAsType(source, R.id.ll_finance_extra, "field 'llFinanceExtra'", LinearLayout.class);
    target.ftlTag = Utils.findRequiredViewAsType(source, R.id.ftl_tag, "field 'ftlTag'", FlowTagLayout.class);
    // Looked up without a cast because the activity keeps no field for it. A missing
    // ll_select_project throws here.
    view = Utils.findRequiredView(source, R.id.ll_select_project, "method 'onViewClicked'");
    selectProjectView = view;
    // The debouncing listener drops further taps until the main loop has run after one is handled,
    // then forwards the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddChildAccountActivity target = this.target;
    // A second unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.edtPhone = null;
    target.rbInCharge = null;
    target.rbFinance = null;
    target.llInChargeExtra = null;
    target.llFinanceExtra = null;
    target.ftlTag = null;

    // Listeners are cleared before the saved views are dropped, so no click reaches the activity
    // after its fields are null.
    selectProjectView.setOnClickListener(null);
    selectProjectView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
