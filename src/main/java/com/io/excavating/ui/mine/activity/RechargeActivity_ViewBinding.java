/*
 * Binds four view fields of a RechargeActivity and attaches click listeners to the bank row and
 * the confirm button. Both listeners forward to onViewClicked, which tells them apart by view id.
 * The two clickable views are kept in fields so that unbind can detach their listeners, which
 * drops the listeners' reference to the activity.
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

public class RechargeActivity_ViewBinding implements Unbinder {
  private RechargeActivity target;

  private View llBank;

  private View btnConfirm;

  @UiThread
  public RechargeActivity_ViewBinding(RechargeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RechargeActivity_ViewBinding(final RechargeActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.iv_bank, "field 'ivBank'", ImageView.class);
    target.tvBank = Utils.findRequiredViewAsType(source, R.id.tv_bank, "field 'tvBank'", TextView.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    // findRequiredView throws if the id is missing, and the description names the method that
    // needed the view.
    view = Utils.findRequiredView(source, R.id.ll_bank, "method 'onViewClicked'");
    llBank = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, so a fast
    // double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirm = view;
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
    RechargeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.ivBank = null;
    target.tvBank = null;
    target.edtMoney = null;

    // Listeners are removed before the view fields are nulled; otherwise the views could outlive
    // this binding and keep the activity reachable through the listeners.
    llBank.setOnClickListener(null);
    llBank = null;
    btnConfirm.setOnClickListener(null);
    btnConfirm = null;
  }
}
