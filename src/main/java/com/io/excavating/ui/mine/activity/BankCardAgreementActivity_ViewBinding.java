/*
 * Binds the agreement screen's WebView and title by id under a root view and attaches a click
 * listener to iv_close that calls onViewClicked. unbind nulls the two fields, removes that
 * listener and drops the stored close view, so the pair must run in order: construct, then unbind
 * once.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class BankCardAgreementActivity_ViewBinding implements Unbinder {
  private BankCardAgreementActivity target;

  /**
   * Kept only so unbind can detach the click listener from the close icon.
   */
  private View closeView;

  @UiThread
  public BankCardAgreementActivity_ViewBinding(BankCardAgreementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankCardAgreementActivity_ViewBinding(final BankCardAgreementActivity target,
      View source) {
    this.target = target;

    View view;
    target.wvAgreement = Utils.findRequiredViewAsType(source, R.id.wv_agreement, "field 'wvAgreement'", WebView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    closeView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession after one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BankCardAgreementActivity target = this.target;
    // A second call throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvAgreement = null;
    target.tvTitle = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
