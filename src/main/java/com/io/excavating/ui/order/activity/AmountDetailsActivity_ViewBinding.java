/*
 * Connects an AmountDetailsActivity to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It also routes clicks on the
 * open-invoice row, the already-open-invoice row and the clock-record text to the activity's
 * single onViewClicked handler. unbind reverses this by clearing the fields and listeners, and it
 * may run once per binding. The activity's view fields are only valid between construction and
 * unbind.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class AmountDetailsActivity_ViewBinding implements Unbinder {
  private AmountDetailsActivity target;

  /**
   * Kept only so unbind can remove the click listener set in the constructor; the activity's field
   * for the same view is cleared separately.
   */
  private View llOpenInvoicePriceView;

  private View llAlreadyOpenInvoiceView;

  /**
   * Has no matching activity field, because the clock-record view is bound for its click alone, so
   * this reference is the only handle unbind has on it.
   */
  private View tvClockRecordView;

  @UiThread
  public AmountDetailsActivity_ViewBinding(AmountDetailsActivity target) {
    // Uses the window's decor view as the search root, so every id must be somewhere in the
    // activity's inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AmountDetailsActivity_ViewBinding(final AmountDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with a message naming the field if the id is absent or the view
    // has another type, so layout ids and field types must stay in step.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    target.llOilPrice = Utils.findRequiredViewAsType(source, R.id.ll_oil_price, "field 'llOilPrice'", LinearLayout.class);
    target.tvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tvSubtotalPrice'", TextView.class);
    target.tvOverdueLiquidatedDamages = Utils.findRequiredViewAsType(source, R.id.tv_overdue_liquidated_damages, "field 'tvOverdueLiquidatedDamages'", TextView.class);
    target.llOverdueLiquidatedDamages = Utils.findRequiredViewAsType(source, R.id.ll_overdue_liquidated_damages, "field 'llOverdueLiquidatedDamages'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
    target.tvOpenInvoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_open_invoice_price, "field 'tvOpenInvoicePrice'", TextView.class);
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", ImageView.class);
    // Looked up once and used twice: it is cast into the activity field and kept in the binding's
    // own field so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_open_invoice_price, "field 'llOpenInvoicePrice' and method 'onViewClicked'");
    target.llOpenInvoicePrice = Utils.castView(view, R.id.ll_open_invoice_price, "field 'llOpenInvoicePrice'", LinearLayout.class);
    llOpenInvoicePriceView = view;
    // The debouncing listener suppresses a rapid second tap, so a double tap yields one
    // onViewClicked call; the handler tells the three views apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_already_open_invoice, "field 'llAlreadyOpenInvoice' and method 'onViewClicked'");
    target.llAlreadyOpenInvoice = Utils.castView(view, R.id.ll_already_open_invoice, "field 'llAlreadyOpenInvoice'", LinearLayout.class);
    llAlreadyOpenInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvUnopenedInvoice = Utils.findRequiredViewAsType(source, R.id.tv_unopened_invoice, "field 'tvUnopenedInvoice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
    // Looked up without a cast because no field receives it; the description text names only the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_clock_record, "method 'onViewClicked'");
    tvClockRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AmountDetailsActivity target = this.target;
    // Clearing target before anything else makes a second unbind throw here instead of running on
    // fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.tvMoneyTitle = null;
    target.civHead = null;
    target.tvName = null;
    target.rvData = null;
    target.tvOilPrice = null;
    target.llOilPrice = null;
    target.tvSubtotalPrice = null;
    target.tvOverdueLiquidatedDamages = null;
    target.llOverdueLiquidatedDamages = null;
    target.tvTotalPrice = null;
    target.llTotalPrice = null;
    target.tvOpenInvoicePrice = null;
    target.ivInvoice = null;
    target.llOpenInvoicePrice = null;
    target.tvRemark = null;
    target.llAlreadyOpenInvoice = null;
    target.tvUnopenedInvoice = null;
    target.tvPrice = null;
    target.tvVehicleName = null;
    target.tvVehicleNumber = null;

    // Removing the listeners stops the views from holding anonymous listeners that capture the
    // activity after unbinding.
    llOpenInvoicePriceView.setOnClickListener(null);
    llOpenInvoicePriceView = null;
    llAlreadyOpenInvoiceView.setOnClickListener(null);
    llAlreadyOpenInvoiceView = null;
    tvClockRecordView.setOnClickListener(null);
    tvClockRecordView = null;
  }
}
