/*
 * Binds AccountManagementActivity's title bar field and routes clicks on four views to its
 * onViewClicked. The clicked views are kept in fields so unbind can take their listeners off; the
 * constructor needs the content view in place, and unbind runs once afterwards.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class AccountManagementActivity_ViewBinding implements Unbinder {
  private AccountManagementActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for the other three view fields.
   */
  private View viewChangePassword;

  private View viewChangeAccount;

  private View viewCancellationAccount;

  private View viewLogout;

  @UiThread
  public AccountManagementActivity_ViewBinding(AccountManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccountManagementActivity_ViewBinding(final AccountManagementActivity target, View source) {
    this.target = target;

    View view;
    target.ctb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctb_title'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
    viewChangePassword = view;
    // The debouncing listener drops further clicks until the current one has been dispatched, so a
    // quick double tap starts one screen, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view, so onViewClicked tells the four views apart by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_account, "method 'onViewClicked'");
    viewChangeAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancellation_account, "method 'onViewClicked'");
    viewCancellationAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    viewLogout = view;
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
    AccountManagementActivity target = this.target;
    // Called a second time, unbind throws instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctb_title = null;

    // Removing the listeners stops the views from holding the screen through the anonymous
    // listener classes.
    viewChangePassword.setOnClickListener(null);
    viewChangePassword = null;
    viewChangeAccount.setOnClickListener(null);
    viewChangeAccount = null;
    viewCancellationAccount.setOnClickListener(null);
    viewCancellationAccount = null;
    viewLogout.setOnClickListener(null);
    viewLogout = null;
  }
}
