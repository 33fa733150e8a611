/*
 * Binds PersonalOrderPayActivity's views by id and routes clicks on four of them to onViewClicked.
 * Each clickable view is also kept in its own field so that unbind can remove its listener. Unbind
 * clears the activity's fields and listeners exactly once.
 */
package com.io.excavating.ui.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class PersonalOrderPayActivity_ViewBinding implements Unbinder {
  private PersonalOrderPayActivity target;

  private View viewPay;

  private View viewWaitPayExplain;

  private View viewMore;

  private View viewSupplementaryInvoice;

  @UiThread
  public PersonalOrderPayActivity_ViewBinding(PersonalOrderPayActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalOrderPayActivity_ViewBinding(PersonalOrderPayActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    // This view is both a bound field and a click source, so it is found once and then cast, and
    // the failure message names both uses.
    view = Utils.findRequiredView(source, R.id.tv_supplementary_invoice, "field 'tvSupplementaryInvoice' and method 'onViewClicked'");
    target.tvSupplementaryInvoice = Utils.castView(view, R.id.tv_supplementary_invoice, "field 'tvSupplementaryInvoice'", TextView.class);
    viewSupplementaryInvoice = view;
    // Uses ButterKnife's debouncing listener, which filters rapid repeated clicks before calling
    // onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llVehicleType = Utils.findRequiredViewAsType(source, R.id.ll_vehicle_type, "field 'llVehicleType'", LinearLayout.class);
    target.tvInvoiceInformation = Utils.findRequiredViewAsType(source, R.id.tv_invoice_information, "field 'tvInvoiceInformation'", TextView.class);
    target.llInvoiceType = Utils.findRequiredViewAsType(source, R.id.ll_invoice_type, "field 'llInvoiceType'", LinearLayout.class);
    target.llInvoiceHead = Utils.findRequiredViewAsType(source, R.id.ll_invoice_head, "field 'llInvoiceHead'", LinearLayout.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    viewMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Only the click matters for this view and btn_pay, so no activity field receives them.
    view = Utils.findRequiredView(source, R.id.tv_wait_pay_explain, "method 'onViewClicked'");
    viewWaitPayExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "method 'onViewClicked'");
    viewPay = view;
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
    PersonalOrderPayActivity target = this.target;
    // A second unbind throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.tvSupplementaryInvoice = null;
    target.llVehicleType = null;
    target.tvInvoiceInformation = null;
    target.llInvoiceType = null;
    target.llInvoiceHead = null;
    target.rvHead = null;
    target.llMore = null;

    // Removing each listener ends the anonymous listener's hold on the activity through target.
    viewSupplementaryInvoice.setOnClickListener(null);
    viewSupplementaryInvoice = null;
    viewMore.setOnClickListener(null);
    viewMore = null;
    viewWaitPayExplain.setOnClickListener(null);
    viewWaitPayExplain = null;
    viewPay.setOnClickListener(null);
    viewPay = null;
  }
}
