/*
 * Connects PersonalPayActivity to its layout. The constructor looks up six views by id into the
 * activity's fields and attaches click listeners to five more views, all of which call
 * onViewClicked. It keeps those five views so unbind can detach them. The one-argument constructor
 * uses the window's decor view as the root, so it must run after the content view is set.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.io.excavating.R;

public class PersonalPayActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is nulled by unbind, which is how a second unbind is detected.
   */
  private PersonalPayActivity target;

  private View ivBackView;

  private View ivCustomerView;

  private View ivChatView;

  private View btnPayView;

  private View ivPayExplainView;

  @UiThread
  public PersonalPayActivity_ViewBinding(PersonalPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPayActivity_ViewBinding(final PersonalPayActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field, if the id is missing or has the wrong type,
    // so a layout mismatch shows up at bind time.
    target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'ctlTab'", CommonTabLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a quick double tap on a button
    // reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_customer, "method 'onViewClicked'");
    ivCustomerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
    ivChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pay_explain, "method 'onViewClicked'");
    ivPayExplainView = view;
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
    PersonalPayActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTab = null;
    target.rvData = null;
    target.tvName = null;
    target.tvTotalPrice = null;
    target.llHaveData = null;
    target.llNoData = null;

    // Listeners are removed and references dropped, so the views no longer hold the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivCustomerView.setOnClickListener(null);
    ivCustomerView = null;
    ivChatView.setOnClickListener(null);
    ivChatView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    ivPayExplainView.setOnClickListener(null);
    ivPayExplainView = null;
  }
}
