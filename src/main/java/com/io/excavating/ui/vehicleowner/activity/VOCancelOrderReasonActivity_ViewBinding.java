/*
 * Binds VOCancelOrderReasonActivity to its layout. It fills the activity's title, radio, checkbox,
 * input, counter and container fields, and sends clicks from the five checkboxes and the submit
 * button to onViewClicked. A view that is both a field and a click source is looked up once, then
 * cast to its field type and given a listener. unbind nulls every field and detaches every
 * listener it set, and a second call throws.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class VOCancelOrderReasonActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and checked there to refuse a second call.
   */
  private VOCancelOrderReasonActivity target;

  /**
   * These six view references exist only so that unbind can remove the click listeners after the
   * activity's fields have been cleared.
   */
  private View cbBadBehaveView;

  private View cbNoVehicleView;

  private View cbPrivateContactView;

  private View cbFindOtherView;

  private View cbOtherReasonView;

  /**
   * The submit button has no field on the activity, so this is the only reference to it.
   */
  private View btnSubmitView;

  @UiThread
  public VOCancelOrderReasonActivity_ViewBinding(VOCancelOrderReasonActivity target) {
    // The one-argument form searches the activity's whole window through its decor view, so
    // setContentView must already have been called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VOCancelOrderReasonActivity_ViewBinding(final VOCancelOrderReasonActivity target,
      View source) {
    this.target = target;

    View view;
    // These views are looked up and type-checked in one step because nothing listens to their
    // clicks.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rbYes = Utils.findRequiredViewAsType(source, R.id.rb_yes, "field 'rbYes'", RadioButton.class);
    target.rbNo = Utils.findRequiredViewAsType(source, R.id.rb_no, "field 'rbNo'", RadioButton.class);
    // The description string goes into the exception if the id is missing, and castView throws a
    // similar error if the view is not a CheckBox.
    view = Utils.findRequiredView(source, R.id.cb_bad_behave, "field 'cbBadBehave' and method 'onViewClicked'");
    target.cbBadBehave = Utils.castView(view, R.id.cb_bad_behave, "field 'cbBadBehave'", CheckBox.class);
    cbBadBehaveView = view;
    // The listener is debounced, so rapid repeat taps are dropped, and the box has already toggled
    // by the time onViewClicked runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_no_vehicle, "field 'cbNoVehicle' and method 'onViewClicked'");
    target.cbNoVehicle = Utils.castView(view, R.id.cb_no_vehicle, "field 'cbNoVehicle'", CheckBox.class);
    cbNoVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_private_contact, "field 'cbPrivateContact' and method 'onViewClicked'");
    target.cbPrivateContact = Utils.castView(view, R.id.cb_private_contact, "field 'cbPrivateContact'", CheckBox.class);
    cbPrivateContactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_find_other, "field 'cbFindOther' and method 'onViewClicked'");
    target.cbFindOther = Utils.castView(view, R.id.cb_find_other, "field 'cbFindOther'", CheckBox.class);
    cbFindOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cb_other_reason, "field 'cbOtherReason' and method 'onViewClicked'");
    target.cbOtherReason = Utils.castView(view, R.id.cb_other_reason, "field 'cbOtherReason'", CheckBox.class);
    cbOtherReasonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the title and radio views, these take no clicks, so a single typed lookup is enough.
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    // Found as a plain View and never cast, because only its click is bound.
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    btnSubmitView = view;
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
    VOCancelOrderReasonActivity target = this.target;
    // Reading target into a local first lets the method clear the field and still reach the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field bound in the constructor is set back to null here.
    target.ctbTitle = null;
    target.rbYes = null;
    target.rbNo = null;
    target.cbBadBehave = null;
    target.cbNoVehicle = null;
    target.cbPrivateContact = null;
    target.cbFindOther = null;
    target.cbOtherReason = null;
    target.edtInput = null;
    target.tvInputNumber = null;
    target.rlInput = null;

    // Each listener is detached before its reference is dropped, so the views no longer hold the
    // activity.
    cbBadBehaveView.setOnClickListener(null);
    cbBadBehaveView = null;
    cbNoVehicleView.setOnClickListener(null);
    cbNoVehicleView = null;
    cbPrivateContactView.setOnClickListener(null);
    cbPrivateContactView = null;
    cbFindOtherView.setOnClickListener(null);
    cbFindOtherView = null;
    cbOtherReasonView.setOnClickListener(null);
    cbOtherReasonView = null;
    btnSubmitView.setOnClickListener(null);
    btnSubmitView = null;
  }
}
