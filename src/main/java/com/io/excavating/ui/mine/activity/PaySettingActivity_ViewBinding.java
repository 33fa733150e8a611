/*
 * Fills the six view fields of a PaySettingActivity from its layout and clears them on unbind.
 * Each lookup throws an exception naming the field if the id is absent or the view has another
 * type, so a layout edit that drops or retypes one of these views breaks the screen at bind time.
 * No click or switch listeners are set here; the activity attaches them itself in initEvents.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class PaySettingActivity_ViewBinding implements Unbinder {
  private PaySettingActivity target;

  @UiThread
  public PaySettingActivity_ViewBinding(PaySettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySettingActivity_ViewBinding(PaySettingActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.tvModifyPayPwd = Utils.findRequiredViewAsType(source, R.id.tv_modify_pay_pwd, "field 'tvModifyPayPwd'", TextView.class);
    target.tvSearchPayPws = Utils.findRequiredViewAsType(source, R.id.tv_search_pay_pws, "field 'tvSearchPayPws'", TextView.class);
    target.tvMicropaymentsStatus = Utils.findRequiredViewAsType(source, R.id.tv_micropayments_status, "field 'tvMicropaymentsStatus'", TextView.class);
    target.rlMicropayments = Utils.findRequiredViewAsType(source, R.id.rl_micropayments, "field 'rlMicropayments'", RelativeLayout.class);
    target.switchFingerprint = Utils.findRequiredViewAsType(source, R.id.switch_fingerprint, "field 'switchFingerprint'", Switch.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySettingActivity target = this.target;
    // Guards against unbinding twice: target is set to null right after this check, so a repeat
    // call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.tvModifyPayPwd = null;
    target.tvSearchPayPws = null;
    target.tvMicropaymentsStatus = null;
    target.rlMicropayments = null;
    target.switchFingerprint = null;
  }
}
