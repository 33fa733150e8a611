/*
 * Wires BoundPayActivity's eight view fields to the layout. Clicks on the back arrow, the PC-pay
 * card, the Alipay card, the WeChat card and the confirm button all go to the single
 * onViewClicked(View), which switches on the view id. Clickable views with no matching activity
 * field are still kept in private fields, so unbind can remove their listeners. unbind nulls every
 * field, detaches all five listeners, and throws if it is called twice.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.io.excavating.R;

public class BoundPayActivity_ViewBinding implements Unbinder {
  private BoundPayActivity target;

  /**
   * The five View fields below exist only so unbind can reach the clickable views and clear their
   * listeners.
   */
  private View cvAlipayView;

  private View cvWeChatPayView;

  private View cvPcPayView;

  private View btnConfirmPayView;

  private View ivBackView;

  @UiThread
  public BoundPayActivity_ViewBinding(BoundPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoundPayActivity_ViewBinding(final BoundPayActivity target, View source) {
    this.target = target;

    View view;
    // iv_back is both a field and a click source, so it is found once and then cast. The
    // description string names both uses for the error message.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // Each debouncing listener passes the clicked view through, so onViewClicked can tell the
    // sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // A required typed lookup: it throws if cv_time is missing or is not a CountdownView.
    target.cvTime = Utils.findRequiredViewAsType(source, R.id.cv_time, "field 'cvTime'", CountdownView.class);
    target.ivAlipay = Utils.findRequiredViewAsType(source, R.id.iv_alipay, "field 'ivAlipay'", ImageView.class);
    target.ivWeChatPay = Utils.findRequiredViewAsType(source, R.id.iv_we_chat_pay, "field 'ivWeChatPay'", ImageView.class);
    target.ivPcPay = Utils.findRequiredViewAsType(source, R.id.iv_pc_pay, "field 'ivPcPay'", ImageView.class);
    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
    // Like iv_back, cv_pc_pay is both a bound field and a click source, so a single lookup serves
    // both.
    view = Utils.findRequiredView(source, R.id.cv_pc_pay, "field 'cvPcPay' and method 'onViewClicked'");
    target.cvPcPay = Utils.castView(view, R.id.cv_pc_pay, "field 'cvPcPay'", CardView.class);
    cvPcPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // vStatus is declared as a plain View, so no cast is needed.
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    // The Alipay and WeChat cards have no activity field; only their listeners are bound.
    view = Utils.findRequiredView(source, R.id.cv_alipay, "method 'onViewClicked'");
    cvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.cv_we_chat_pay, "method 'onViewClicked'");
    cvWeChatPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button is also routed to onViewClicked, which receives it as v.
    view = Utils.findRequiredView(source, R.id.btn_confirm_pay, "method 'onViewClicked'");
    btnConfirmPayView = view;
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
    BoundPayActivity target = this.target;
    // target is cleared before any field is touched, so a second unbind call throws instead of
    // repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.cvTime = null;
    target.ivAlipay = null;
    target.ivWeChatPay = null;
    target.ivPcPay = null;
    target.rvBankCard = null;
    target.cvPcPay = null;
    target.vStatus = null;

    // Clearing each listener drops the anonymous listener's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    cvPcPayView.setOnClickListener(null);
    cvPcPayView = null;
    cvAlipayView.setOnClickListener(null);
    cvAlipayView = null;
    cvWeChatPayView.setOnClickListener(null);
    cvWeChatPayView = null;
    btnConfirmPayView.setOnClickListener(null);
    btnConfirmPayView = null;
  }
}
