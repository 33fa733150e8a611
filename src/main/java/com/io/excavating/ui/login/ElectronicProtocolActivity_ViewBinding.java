/*
 * Binds ElectronicProtocolActivity's title bar, protocol status views, payment protocol row and
 * submit button. It sends taps on the two protocol rows and the submit button to the activity's
 * onViewClicked. Each lookup requires the id to exist with the expected type. unbind clears the
 * fields, detaches the three listeners, and may run only once.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ElectronicProtocolActivity_ViewBinding implements Unbinder {
  private ElectronicProtocolActivity target;

  private View viewLlPayProtocol;

  private View viewBtnSubmit;

  private View viewLlRegisterProtocol;

  @UiThread
  public ElectronicProtocolActivity_ViewBinding(ElectronicProtocolActivity target) {
    // With no explicit root, the activity's decor view is searched, which covers the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicProtocolActivity_ViewBinding(final ElectronicProtocolActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.tvRegisterProtocolStatus = Utils.findRequiredViewAsType(source, R.id.tv_register_protocol_status, "field 'tvRegisterProtocolStatus'", TextView.class);
    target.ivRegisterProtocolStatus = Utils.findRequiredViewAsType(source, R.id.iv_register_protocol_status, "field 'ivRegisterProtocolStatus'", ImageView.class);
    target.tvPayProtocolStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_protocol_status, "field 'tvPayProtocolStatus'", TextView.class);
    target.ivPayProtocolStatus = Utils.findRequiredViewAsType(source, R.id.iv_pay_protocol_status, "field 'ivPayProtocolStatus'", ImageView.class);
    // The payment row is both a field, whose visibility the activity toggles, and a click source,
    // so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_pay_protocol, "field 'llPayProtocol' and method 'onViewClicked'");
    target.llPayProtocol = Utils.castView(view, R.id.ll_pay_protocol, "field 'llPayProtocol'", LinearLayout.class);
    viewLlPayProtocol = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The register protocol row has no field; only its listener is needed, and its reference is
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_register_protocol, "method 'onViewClicked'");
    viewLlRegisterProtocol = view;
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
    ElectronicProtocolActivity target = this.target;
    // A second unbind call throws because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.tvRegisterProtocolStatus = null;
    target.ivRegisterProtocolStatus = null;
    target.tvPayProtocolStatus = null;
    target.ivPayProtocolStatus = null;
    target.llPayProtocol = null;
    target.btnSubmit = null;

    // Detaching the listeners stops these views from holding listeners that capture the activity.
    viewLlPayProtocol.setOnClickListener(null);
    viewLlPayProtocol = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
    viewLlRegisterProtocol.setOnClickListener(null);
    viewLlRegisterProtocol = null;
  }
}
