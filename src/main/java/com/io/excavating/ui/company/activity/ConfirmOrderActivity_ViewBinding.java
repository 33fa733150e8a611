/*
 * Connects the order confirmation screen's views to fields of ConfirmOrderActivity and routes its
 * clicks to that activity. The constructor looks up four views into the activity's fields and
 * attaches debouncing click listeners to four more, all of which call the single
 * onViewClicked(View). unbind reverses this. It nulls the activity's fields and detaches every
 * listener, and it can run only once per binding instance.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Setting it to null is how unbind detects that it has
   * already run.
   */
  private ConfirmOrderActivity target;

  /**
   * The click-only views are kept here, not on the activity, only so that unbind can remove their
   * listeners afterwards.
   */
  private View ivBackView;

  private View btnSubmitOrderView;

  private View tvPriceDetailsView;

  private View ivBondExplainView;

  @UiThread
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // ButterKnife's findRequiredViewAsType throws with the quoted field name in the message if the
    // id is missing or the view has the wrong type. A layout change therefore fails here, at bind
    // time.
    target.rvOrder = Utils.findRequiredViewAsType(source, R.id.rv_order, "field 'rvOrder'", RecyclerView.class);
    target.vStatus = Utils.findRequiredView(source, R.id.v_status, "field 'vStatus'");
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvBondPrice = Utils.findRequiredViewAsType(source, R.id.tv_bond_price, "field 'tvBondPrice'", TextView.class);
    // Four views share one handler, so onViewClicked must tell them apart by view id. The
    // debouncing listener ignores a rapid repeat click instead of delivering it twice.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit_order, "method 'onViewClicked'");
    btnSubmitOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_price_details, "method 'onViewClicked'");
    tvPriceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_bond_explain, "method 'onViewClicked'");
    ivBondExplainView = view;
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
    ConfirmOrderActivity target = this.target;
    // The target is cleared before any other cleanup, so a second unbind call fails here before it
    // can touch fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvOrder = null;
    target.vStatus = null;
    target.tvTotalPrice = null;
    target.tvBondPrice = null;

    // Detaching the listeners breaks the reference from each view back to the activity through the
    // anonymous listener classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btnSubmitOrderView.setOnClickListener(null);
    btnSubmitOrderView = null;
    tvPriceDetailsView.setOnClickListener(null);
    tvPriceDetailsView = null;
    ivBondExplainView.setOnClickListener(null);
    ivBondExplainView = null;
  }
}
