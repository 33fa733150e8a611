/*
 * Wires AddDisturbActivity to its layout. The title bar, seven day checkboxes and two time buttons
 * are found by id and cast to their field types, and taps on the two time buttons and btn_confirm
 * are forwarded to onViewClicked. unbind clears those fields and removes the three listeners.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class AddDisturbActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; null afterwards marks the binding as released.
   */
  private AddDisturbActivity target;

  /**
   * View references kept only so unbind can remove their listeners. btn_confirm has no field in
   * the activity, so viewConfirm is its only reference.
   */
  private View viewStartTime;

  private View viewEndTime;

  private View viewConfirm;

  @UiThread
  public AddDisturbActivity_ViewBinding(AddDisturbActivity target) {
    // Looks views up under the window's decor view, so the content view must be set first or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDisturbActivity_ViewBinding(final AddDisturbActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.cbMonday = Utils.findRequiredViewAsType(source, R.id.cb_monday, "field 'cbMonday'", CheckBox.class);
    target.cbTuesday = Utils.findRequiredViewAsType(source, R.id.cb_tuesday, "field 'cbTuesday'", CheckBox.class);
    target.cbWednesday = Utils.findRequiredViewAsType(source, R.id.cb_wednesday, "field 'cbWednesday'", CheckBox.class);
    target.cbThursday = Utils.findRequiredViewAsType(source, R.id.cb_thursday, "field 'cbThursday'", CheckBox.class);
    target.cbFriday = Utils.findRequiredViewAsType(source, R.id.cb_friday, "field 'cbFriday'", CheckBox.class);
    target.cbSaturday = Utils.findRequiredViewAsType(source, R.id.cb_saturday, "field 'cbSaturday'", CheckBox.class);
    target.cbSunday = Utils.findRequiredViewAsType(source, R.id.cb_sunday, "field 'cbSunday'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_start_time, "field 'btnStartTime' and method 'onViewClicked'");
    target.btnStartTime = Utils.castView(view, R.id.btn_start_time, "field 'btnStartTime'", Button.class);
    viewStartTime = view;
    // The debouncing listener filters rapid repeat taps, so a quick double tap on a time button
    // opens one picker rather than two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_end_time, "field 'btnEndTime' and method 'onViewClicked'");
    target.btnEndTime = Utils.castView(view, R.id.btn_end_time, "field 'btnEndTime'", Button.class);
    viewEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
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
    AddDisturbActivity target = this.target;
    // Calling unbind twice throws, since the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.cbMonday = null;
    target.cbTuesday = null;
    target.cbWednesday = null;
    target.cbThursday = null;
    target.cbFriday = null;
    target.cbSaturday = null;
    target.cbSunday = null;
    target.btnStartTime = null;
    target.btnEndTime = null;

    // The listeners capture target, so removing them lets the views outlive the activity without
    // keeping it reachable.
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
