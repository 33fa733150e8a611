/*
 * Connects the views of the overtime-payment layout to an OvertimePayActivity. The constructor
 * looks up three views and stores them in the activity's fields, and gives five other views a
 * click listener that forwards each click to the activity's single onViewClicked method. The
 * binding keeps its own reference to each clicked view so that unbind can later detach the
 * listeners and clear the activity's fields. Construction must come after the layout is in the
 * window, and unbind may be called only once.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class OvertimePayActivity_ViewBinding implements Unbinder {
  private OvertimePayActivity target;

  private View viewIvBack;

  private View viewTvTitle;

  private View viewCvAlipay;

  private View viewCvWeChatPay;

  private View viewBtnConfirmPay;

  /**
   * Uses the window's decor view as the search root, so the activity's content must already be set
   * or each required lookup throws.
   */
  @UiThread
  public OvertimePayActivity_ViewBinding(OvertimePayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OvertimePayActivity_ViewBinding(final OvertimePayActivity target, View source) {
    this.target = target;

    View view;
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWeChatPay = Utils.findRequiredViewAsType(source, R.id.iv_we_chat_pay, "field 'ivWeChatPay'", ImageView.class);
    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
    // Every click view routes to the same onViewClicked, so the activity must tell them apart by
    // the clicked view's id. The debouncing listener drops a repeat click that arrives before the
    // main thread loops again.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "method 'onViewClicked'");
    viewTvTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_alipay, "method 'onViewClicked'");
    viewCvAlipay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_we_chat_pay, "method 'onViewClicked'");
    viewCvWeChatPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "method 'onViewClicked'");
    viewBtnConfirmPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OvertimePayActivity target = this.target;
    // Because target is cleared first, a second unbind throws here instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAlipay = null;
    target.ivWeChatPay = null;
    target.rvBankCard = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the view
    // tree no longer holds a reference to it.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvTitle.setOnClickListener(null);
    viewTvTitle = null;
    viewCvAlipay.setOnClickListener(null);
    viewCvAlipay = null;
    viewCvWeChatPay.setOnClickListener(null);
    viewCvWeChatPay = null;
    viewBtnConfirmPay.setOnClickListener(null);
    viewBtnConfirmPay = null;
  }
}
