/*
 * Binds WalletActivity's title bar and three text views from its layout and attaches a debounced
 * click listener to each of seven tappable views. Every listener forwards the clicked view to the
 * single onViewClicked(View) handler, which branches on the id. Each clickable view is also kept
 * in its own field so unbind can detach its listener. unbind nulls the activity's fields and may
 * run only once; a second call throws IllegalStateException.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on this to detect a repeated call.
   */
  private WalletActivity target;

  private View viewRecharge;

  private View viewWithdraw;

  private View viewBillDetails;

  private View viewBankCard;

  private View viewResetPayPassword;

  private View viewMyAlipay;

  private View viewPaymentSettings;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the decor view as the lookup root. Each required id must be found there, or the lookup
    // fails with an error naming the field or method from its description string.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", TextView.class);
    target.tvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'tvBankCard'", TextView.class);
    target.tvMyAlipay = Utils.findRequiredViewAsType(source, R.id.tv_my_alipay, "field 'tvMyAlipay'", TextView.class);
    // Click-only views are found without a cast because no activity field holds them; the
    // description names only the method.
    view = Utils.findRequiredView(source, R.id.tv_recharge, "method 'onViewClicked'");
    viewRecharge = view;
    // The debouncing listener drops a click that arrives before the main thread has finished
    // handling the previous one. A quick double tap therefore starts one server check or
    // navigation instead of two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "method 'onViewClicked'");
    viewWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bill_details, "method 'onViewClicked'");
    viewBillDetails = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bank_card, "method 'onViewClicked'");
    viewBankCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reset_pay_password, "method 'onViewClicked'");
    viewResetPayPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_alipay, "method 'onViewClicked'");
    viewMyAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Each clickable view follows the same pattern, so a new click target needs a field here and a
    // matching release in unbind.
    view = Utils.findRequiredView(source, R.id.ll_payment_settings, "method 'onViewClicked'");
    viewPaymentSettings = view;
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
    WalletActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.tvBalance = null;
    target.tvBankCard = null;
    target.tvMyAlipay = null;

    // Listeners are removed before the fields are cleared, so the views no longer hold references
    // back to the activity.
    viewRecharge.setOnClickListener(null);
    viewRecharge = null;
    viewWithdraw.setOnClickListener(null);
    viewWithdraw = null;
    viewBillDetails.setOnClickListener(null);
    viewBillDetails = null;
    viewBankCard.setOnClickListener(null);
    viewBankCard = null;
    viewResetPayPassword.setOnClickListener(null);
    viewResetPayPassword = null;
    viewMyAlipay.setOnClickListener(null);
    viewMyAlipay = null;
    viewPaymentSettings.setOnClickListener(null);
    viewPaymentSettings = null;
  }
}
