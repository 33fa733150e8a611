/*
 * Connects PersonalMineFragment to its inflated layout. The constructor looks up the three header
 * views and ten clickable rows in source, assigns the header views to the fragment's fields, and
 * gives each row a debouncing listener that forwards to onViewClicked. Each row view is kept in a
 * field so that unbind can remove its listener. unbind clears the target, the fragment's fields
 * and every listener, and it may run only once, because a second call throws
 * IllegalStateException.
 */
package com.io.excavating.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalMineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value means the bindings are already
   * cleared.
   */
  private PersonalMineFragment target;

  /**
   * Each of the ten row fields exists only so unbind can detach that row's listener.
   */
  private View viewPersonalInformation;

  private View viewAccountManagement;

  private View viewCustomerService;

  private View viewControlOverInvoices;

  private View viewFeedback;

  private View viewDoNotDisturb;

  private View viewMoreSetting;

  private View viewMessage;

  private View viewShareApp;

  private View viewWallet;

  @UiThread
  public PersonalMineFragment_ViewBinding(final PersonalMineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from source or has another type; the
    // quoted text names the member in that error.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // view is reused for every row: look the row up, keep it in its field, then attach its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_personal_information, "method 'onViewClicked'");
    viewPersonalInformation = view;
    // DebouncingOnClickListener drops a click that arrives right after another, so a double tap
    // does not open the same page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
    viewMessage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_control_over_invoices, "method 'onViewClicked'");
    viewControlOverInvoices = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
    viewShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_setting, "method 'onViewClicked'");
    viewMoreSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_management, "method 'onViewClicked'");
    viewAccountManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_not_disturb, "method 'onViewClicked'");
    viewDoNotDisturb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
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
    // Copied to a local before the field is nulled so that the cleanup below can still reach the
    // fragment.
    PersonalMineFragment target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvId = null;

    // Each listener is removed before its field is nulled, because the field is the only reference
    // to that row kept here.
    viewPersonalInformation.setOnClickListener(null);
    viewPersonalInformation = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewMessage.setOnClickListener(null);
    viewMessage = null;
    viewControlOverInvoices.setOnClickListener(null);
    viewControlOverInvoices = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewShareApp.setOnClickListener(null);
    viewShareApp = null;
    viewMoreSetting.setOnClickListener(null);
    viewMoreSetting = null;
    viewAccountManagement.setOnClickListener(null);
    viewAccountManagement = null;
    viewDoNotDisturb.setOnClickListener(null);
    viewDoNotDisturb = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}
