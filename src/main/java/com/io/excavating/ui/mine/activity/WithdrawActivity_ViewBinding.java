/*
 * Binds the withdrawal screen's views into WithdrawActivity's fields and sends clicks on the bank
 * row and the confirm button to the activity's shared onViewClicked handler. The one-argument
 * constructor uses the activity's decor view as the root and hands off to the two-argument one,
 * which looks up each required view by id and casts it. unbind undoes this by nulling the fields
 * and detaching both listeners. It may run only once per binding.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  /**
   * Kept only so unbind can remove the click listener it attached. The button reference below
   * serves the same purpose.
   */
  private View llBankView;

  private View btnConfirmView;

  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    // The decor view is the window's root, so every id in the activity layout can be found beneath
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // text names the member in that error.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.tvCanWithdrawMoney = Utils.findRequiredViewAsType(source, R.id.tv_can_withdraw_money, "field 'tvCanWithdrawMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
    llBankView = view;
    // The debouncing listener drops a second click that arrives before the previous one has been
    // handled, so a quick double tap is not dispatched twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    WithdrawActivity target = this.target;
    // A second unbind fails here, because target was already cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.ivBank = null;
    target.tvBank = null;
    target.edtMoney = null;
    target.tvCanWithdrawMoney = null;

    llBankView.setOnClickListener(null);
    llBankView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
