/*
 * Connects OpenInvoiceDetailsActivity to its layout. The constructor finds each required view by
 * id under a root view and stores it in the activity's matching field. It also wires the
 * order-details row to onViewClicked through a debouncing listener. unbind reverses this, clearing
 * the fields and the listener, and it may run only once.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class OpenInvoiceDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private OpenInvoiceDetailsActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View orderDetailsView;

  @UiThread
  public OpenInvoiceDetailsActivity_ViewBinding(OpenInvoiceDetailsActivity target) {
    // With no root given, the window's decor view is used, so ids are searched across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OpenInvoiceDetailsActivity_ViewBinding(final OpenInvoiceDetailsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent or the view has another type. The quoted
    // description names the field in that error.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.tv_invoice_head, "field 'tvInvoiceHead'", TextView.class);
    target.llTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.ll_taxpayer_number, "field 'llTaxpayerNumber'", LinearLayout.class);
    target.tvTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_number, "field 'tvTaxpayerNumber'", TextView.class);
    target.tvInvoiceContent = Utils.findRequiredViewAsType(source, R.id.tv_invoice_content, "field 'tvInvoiceContent'", TextView.class);
    target.tvInvoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_invoice_price, "field 'tvInvoicePrice'", TextView.class);
    target.tvOpenInvoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_open_invoice_time, "field 'tvOpenInvoiceTime'", TextView.class);
    target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    target.llAddress = Utils.findRequiredViewAsType(source, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_order_details, "method 'onViewClicked'");
    orderDetailsView = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap calls onViewClicked
    // only once.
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
    OpenInvoiceDetailsActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.tvType = null;
    target.tvStyle = null;
    target.tvInvoiceHead = null;
    target.llTaxpayerNumber = null;
    target.tvTaxpayerNumber = null;
    target.tvInvoiceContent = null;
    target.tvInvoicePrice = null;
    target.tvOpenInvoiceTime = null;
    target.llEmail = null;
    target.tvEmail = null;
    target.llAddress = null;
    target.tvAddress = null;
    target.tvOrderNumber = null;

    // The listener is removed so the row no longer refers back to the activity through it.
    orderDetailsView.setOnClickListener(null);
    orderDetailsView = null;
  }
}
