/*
 * Connects CompanyMineFragment to its inflated layout. The constructor assigns the four header
 * views to the fragment's fields and gives each of the ten shortcut views a debounced click
 * listener that forwards to onViewClicked, keeping a reference to each of those views. unbind
 * undoes this by clearing the fragment's fields, removing each listener and dropping each stored
 * view. Each instance can be unbound only once: after unbind, target is null and a second call
 * throws IllegalStateException.
 */
package com.io.excavating.ui.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CompanyMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null value marks the bindings as cleared.
   */
  private CompanyMineFragment target;

  /**
   * This field and the nine view fields below it are kept only so that unbind can remove the
   * listener each view received in the constructor.
   */
  private View viewPersonalInformation;

  private View viewWallet;

  private View viewMessage;

  private View viewControlOverInvoices;

  private View viewFeedback;

  private View viewShareApp;

  private View viewMoreSetting;

  private View viewAccountManagement;

  private View viewDoNotDisturb;

  private View viewCustomerService;

  @UiThread
  public CompanyMineFragment_ViewBinding(final CompanyMineFragment target, View source) {
    this.target = target;

    // One local reused for every click target before that view is stored in its own field.
    View view;
    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another type, so a layout change fails at binding instead of leaving a null field.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // Each click target follows the same steps: look up the view, keep it, then wrap onViewClicked
    // in a DebouncingOnClickListener, which ignores rapid repeated clicks.
    view = Utils.findRequiredView(source, R.id.rl_personal_information, "method 'onViewClicked'");
    viewPersonalInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The fragment switches on v.getId(), so one target method serves all ten views.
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
    // Copied to a local so the field can be nulled first while the fragment's views are still
    // cleared through the copy.
    CompanyMineFragment target = this.target;
    // A second call finds null and throws, so the cleanup runs at most once per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvCompany = null;
    target.tvId = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the fragment.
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
