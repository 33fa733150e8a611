/*
 * Connects a FinanceMineFragment to its inflated view tree. The constructor looks up the three
 * profile views and assigns them to the fragment's fields. It then attaches a click listener to
 * each of nine menu views, and every listener forwards the tapped view to onViewClicked. The menu
 * views are kept in fields so that unbind can later remove their listeners. unbind clears the
 * fragment fields and the listeners, and a second call throws IllegalStateException because target
 * is already null.
 */
package com.io.excavating.ui.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class FinanceMineFragment_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which also serves as the guard against a second unbind.
   */
  private FinanceMineFragment target;

  /**
   * Each of these fields holds a menu view that received a listener, so unbind can detach it. None
   * of them is a field of the fragment itself.
   */
  private View rlPersonalInformationView;

  private View tvWalletView;

  private View tvControlOverInvoicesView;

  private View tvFeedbackView;

  private View tvShareAppView;

  private View tvMoreSettingView;

  private View tvAccountManagementView;

  private View tvDoNotDisturbView;

  private View tvCustomerServiceView;

  /**
   * Runs on the main thread and must finish before the fragment reads civHead, tvName or
   * tvCompany.
   */
  @UiThread
  public FinanceMineFragment_ViewBinding(final FinanceMineFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup is required. If the layout lacks an id, or the view has another type, Utils
    // throws and uses the given description string to name the field or method.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    // The local variable is reused for every menu view, and the field copy is what unbind relies
    // on.
    view = Utils.findRequiredView(source, R.id.rl_personal_information, "method 'onViewClicked'");
    rlPersonalInformationView = view;
    // DebouncingOnClickListener ignores further clicks on any debounced view until the main
    // thread's next message re-enables them, so a fast double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    tvWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_control_over_invoices, "method 'onViewClicked'");
    tvControlOverInvoicesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    tvFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
    tvShareAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_setting, "method 'onViewClicked'");
    tvMoreSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_management, "method 'onViewClicked'");
    tvAccountManagementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_not_disturb, "method 'onViewClicked'");
    tvDoNotDisturbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The listeners are registered in a different order from the @OnClick list. This has no
    // effect, since each listener only forwards its own view.
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    tvCustomerServiceView = view;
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
    FinanceMineFragment target = this.target;
    // Clearing target first makes any later unbind fail at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields lets the old views be collected while the fragment
    // instance lives on.
    target.civHead = null;
    target.tvName = null;
    target.tvCompany = null;

    // Each listener is removed before its field is dropped, so a view that outlives the binding no
    // longer calls back into the fragment.
    rlPersonalInformationView.setOnClickListener(null);
    rlPersonalInformationView = null;
    tvWalletView.setOnClickListener(null);
    tvWalletView = null;
    tvControlOverInvoicesView.setOnClickListener(null);
    tvControlOverInvoicesView = null;
    tvFeedbackView.setOnClickListener(null);
    tvFeedbackView = null;
    tvShareAppView.setOnClickListener(null);
    tvShareAppView = null;
    tvMoreSettingView.setOnClickListener(null);
    tvMoreSettingView = null;
    tvAccountManagementView.setOnClickListener(null);
    tvAccountManagementView = null;
    tvDoNotDisturbView.setOnClickListener(null);
    tvDoNotDisturbView = null;
    tvCustomerServiceView.setOnClickListener(null);
    tvCustomerServiceView = null;
  }
}
