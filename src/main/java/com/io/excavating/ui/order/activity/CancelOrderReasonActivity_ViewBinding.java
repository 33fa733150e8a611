/*
 * Connects CancelOrderReasonActivity's bound fields and its submit click handler to views in a
 * layout, and undoes that in unbind. The constructor looks up each required view by id and casts
 * it. It stores the submit button separately so its listener can be removed later. unbind may run
 * only once, because it nulls the stored target first and a second call then throws
 * IllegalStateException.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class CancelOrderReasonActivity_ViewBinding implements Unbinder {
  private CancelOrderReasonActivity target;

  private View viewBtnSubmit;

  @UiThread
  public CancelOrderReasonActivity_ViewBinding(CancelOrderReasonActivity target) {
    // When only the activity is given, views are looked up from its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderReasonActivity_ViewBinding(final CancelOrderReasonActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    // The description names both the field and the method, so a missing view reports every binding
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewBtnSubmit = view;
    // ButterKnife's DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelOrderReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.edtInput = null;
    target.tvInputNumber = null;
    target.rlInput = null;
    target.btnSubmit = null;
    target.rvData = null;

    // Clearing the listener drops the anonymous class's hold on the activity through the captured
    // target.
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;
  }
}
