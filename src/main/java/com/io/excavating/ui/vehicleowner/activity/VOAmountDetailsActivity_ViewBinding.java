/*
 * Binds the views of VOAmountDetailsActivity for Butter Knife. The constructor looks up each
 * required view under the given root, casts it into the matching activity field, and attaches
 * debounced click listeners that forward to onViewClicked. The four clickable views are kept here
 * so unbind can detach their listeners. Unbind also nulls every bound field and throws if it is
 * called a second time.
 */
package com.io.excavating.ui.vehicleowner.activity;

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

public class VOAmountDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which marks this binding as cleared.
   */
  private VOAmountDetailsActivity target;

  /**
   * Clickable views are held only so unbind can remove their listeners.
   */
  private View alreadyOpenInvoiceView;

  private View clockRecordView;

  private View openInvoicePriceView;

  private View editInvoiceView;

  @UiThread
  public VOAmountDetailsActivity_ViewBinding(VOAmountDetailsActivity target) {
    // This form binds against the activity window's decor view, so the content view must already
    // be set when it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VOAmountDetailsActivity_ViewBinding(final VOAmountDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is absent from the source or the view has another
    // type; the quoted description names the field in that error.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_money_title, "field 'tvMoneyTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    target.llOilPrice = Utils.findRequiredViewAsType(source, R.id.ll_oil_price, "field 'llOilPrice'", LinearLayout.class);
    target.tvSubtotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_price, "field 'tvSubtotalPrice'", TextView.class);
    target.tvServiceMoney = Utils.findRequiredViewAsType(source, R.id.tv_service_money, "field 'tvServiceMoney'", TextView.class);
    target.llServiceMoney = Utils.findRequiredViewAsType(source, R.id.ll_service_money, "field 'llServiceMoney'", LinearLayout.class);
    target.tvOverdueLiquidatedDamages = Utils.findRequiredViewAsType(source, R.id.tv_overdue_liquidated_damages, "field 'tvOverdueLiquidatedDamages'", TextView.class);
    target.llOverdueLiquidatedDamages = Utils.findRequiredViewAsType(source, R.id.ll_overdue_liquidated_damages, "field 'llOverdueLiquidatedDamages'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.llTotalPrice = Utils.findRequiredViewAsType(source, R.id.ll_total_price, "field 'llTotalPrice'", LinearLayout.class);
    target.tvOpenInvoicePrice = Utils.findRequiredViewAsType(source, R.id.tv_open_invoice_price, "field 'tvOpenInvoicePrice'", TextView.class);
    target.ivInvoice = Utils.findRequiredViewAsType(source, R.id.iv_invoice, "field 'ivInvoice'", ImageView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llEditInvoice = Utils.findRequiredViewAsType(source, R.id.ll_edit_invoice, "field 'llEditInvoice'", LinearLayout.class);
    // This view is both a field and a click source, so it is found once, cast into the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.ll_already_open_invoice, "field 'llAlreadyOpenInvoice' and method 'onViewClicked'");
    target.llAlreadyOpenInvoice = Utils.castView(view, R.id.ll_already_open_invoice, "field 'llAlreadyOpenInvoice'", LinearLayout.class);
    alreadyOpenInvoiceView = view;
    // The debouncing listener passes the tapped view to onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
    // The remaining three ids are click-only and have no matching field in the activity.
    view = Utils.findRequiredView(source, R.id.tv_clock_record, "method 'onViewClicked'");
    clockRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_invoice_price, "method 'onViewClicked'");
    openInvoicePriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_invoice, "method 'onViewClicked'");
    editInvoiceView = view;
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
    VOAmountDetailsActivity target = this.target;
    // A second call throws here because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.ctbTitle = null;
    target.tvMoneyTitle = null;
    target.civHead = null;
    target.tvName = null;
    target.rvData = null;
    target.tvOilPrice = null;
    target.llOilPrice = null;
    target.tvSubtotalPrice = null;
    target.tvServiceMoney = null;
    target.llServiceMoney = null;
    target.tvOverdueLiquidatedDamages = null;
    target.llOverdueLiquidatedDamages = null;
    target.tvTotalPrice = null;
    target.llTotalPrice = null;
    target.tvOpenInvoicePrice = null;
    target.ivInvoice = null;
    target.tvRemark = null;
    target.llEditInvoice = null;
    target.llAlreadyOpenInvoice = null;
    target.tvPrice = null;
    target.tvVehicleName = null;
    target.tvVehicleNumber = null;

    // Removing the listeners stops the views from calling back into the activity once unbound.
    alreadyOpenInvoiceView.setOnClickListener(null);
    alreadyOpenInvoiceView = null;
    clockRecordView.setOnClickListener(null);
    clockRecordView = null;
    openInvoicePriceView.setOnClickListener(null);
    openInvoicePriceView = null;
    editInvoiceView.setOnClickListener(null);
    editInvoiceView = null;
  }
}
