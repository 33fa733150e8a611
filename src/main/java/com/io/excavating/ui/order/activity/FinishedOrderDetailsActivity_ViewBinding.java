/*
 * Butter Knife binding for FinishedOrderDetailsActivity. Given a root view, the constructor finds
 * each view the activity needs by id, casts it and writes it into the activity's fields. It
 * attaches seven debounced click listeners, and every one of them forwards to the activity's
 * single onViewClicked method. The views that carry listeners are also kept here, because unbind
 * needs them to detach those listeners as well as to null the activity's fields. The constructor
 * must therefore run before any of those fields are used, and unbind may run only once per
 * binding.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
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

public class FinishedOrderDetailsActivity_ViewBinding implements Unbinder {
  private FinishedOrderDetailsActivity target;

  /**
   * Each of these holds a view that has a click listener. ll_total_amount, ll_more and
   * ll_electronic_contract are also activity fields. The four image or layout targets after them
   * exist only as click sources and have no field on the activity.
   */
  private View totalAmountView;
  private View moreView;
  private View electronicContractView;
  private View accountingMethodView;
  private View invoiceMessageView;
  private View bondExplainView;
  private View totalMoneyView;

  @UiThread
  public FinishedOrderDetailsActivity_ViewBinding(FinishedOrderDetailsActivity target) {
    // Binds against the window's decor view, which requires the activity's content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinishedOrderDetailsActivity_ViewBinding(final FinishedOrderDetailsActivity target, View source) {
    this.target = target;

    // A reusable slot for each view that gets a listener. Its value is copied into the matching
    // field before it is overwritten.
    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    // The view is fetched untyped first so it can be kept for its listener, then cast for the
    // field. The quoted text names both the field and the method, so a missing id reports both in
    // its error.
    view = Utils.findRequiredView(source, R.id.ll_total_amount, "field 'llTotalAmount' and method 'onViewClicked'");
    target.llTotalAmount = Utils.castView(view, R.id.ll_total_amount, "field 'llTotalAmount'", LinearLayout.class);
    totalAmountView = view;
    // Butter Knife's debouncing listener drops repeat taps that come in before it re-enables
    // itself. All seven listeners call the same onViewClicked with the clicked view, so that
    // method has to tell the sources apart from its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvAppointmentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_appointment_period, "field 'tvAppointmentPeriod'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.tvAccountingMethod = Utils.findRequiredViewAsType(source, R.id.tv_accounting_method, "field 'tvAccountingMethod'", TextView.class);
    target.llAccountingMethod = Utils.findRequiredViewAsType(source, R.id.ll_accounting_method, "field 'llAccountingMethod'", LinearLayout.class);
    target.tvSpecialSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_special_specifications, "field 'tvSpecialSpecifications'", TextView.class);
    target.tvConstructionMethod = Utils.findRequiredViewAsType(source, R.id.tv_construction_method, "field 'tvConstructionMethod'", TextView.class);
    target.tvConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_construction_period, "field 'tvConstructionPeriod'", TextView.class);
    target.addWay = Utils.findRequiredViewAsType(source, R.id.add_way, "field 'addWay'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    moreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvInvoiceMessage = Utils.findRequiredViewAsType(source, R.id.tv_invoice_message, "field 'tvInvoiceMessage'", TextView.class);
    target.ivInvoiceMessage = Utils.findRequiredViewAsType(source, R.id.iv_invoice_message, "field 'ivInvoiceMessage'", ImageView.class);
    // vLoading and vLine are bound as plain View with no cast, so any view type with these ids is
    // accepted.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvBondPrice = Utils.findRequiredViewAsType(source, R.id.tv_bond_price, "field 'tvBondPrice'", TextView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.ll_electronic_contract, "field 'llElectronicContract' and method 'onViewClicked'");
    target.llElectronicContract = Utils.castView(view, R.id.ll_electronic_contract, "field 'llElectronicContract'", LinearLayout.class);
    electronicContractView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // This view is bound for its click only, so only the findRequiredView check applies: its id
    // must be present, and its type is never checked.
    view = Utils.findRequiredView(source, R.id.iv_accounting_method, "method 'onViewClicked'");
    accountingMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice_message, "method 'onViewClicked'");
    invoiceMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Like the other click-only targets, this one is a required view, so a layout without
    // iv_bond_explain fails at bind time rather than when it is tapped.
    view = Utils.findRequiredView(source, R.id.iv_bond_explain, "method 'onViewClicked'");
    bondExplainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_total_money, "method 'onViewClicked'");
    totalMoneyView = view;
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
    FinishedOrderDetailsActivity target = this.target;
    // Nulling target first means a second unbind hits this check and throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping every view reference stops the activity from holding the view tree after unbind.
    target.ctbTitle = null;
    target.civHead = null;
    target.rvHead = null;
    target.tvName = null;
    target.tvVehicleName = null;
    target.tvVehicleNumber = null;
    target.tvVehicleType = null;
    target.tvStatus = null;
    target.tvPrice = null;
    target.llTotalAmount = null;
    target.tvPerson = null;
    target.tvProjectName = null;
    target.tvAppointmentPeriod = null;
    target.tvAddress = null;
    target.tvPayWay = null;
    target.tvAccountingMethod = null;
    target.llAccountingMethod = null;
    target.tvSpecialSpecifications = null;
    target.tvConstructionMethod = null;
    target.tvConstructionPeriod = null;
    target.addWay = null;
    target.llMore = null;
    target.tvInvoiceMessage = null;
    target.ivInvoiceMessage = null;
    target.vLoading = null;
    target.nsvScroll = null;
    target.llRemark = null;
    target.tvRemark = null;
    target.tvBondPrice = null;
    target.vLine = null;
    target.llElectronicContract = null;

    // The listeners capture target. Removing them stops these views from reaching the activity
    // after unbind. None of these fields can be null here, because findRequiredView throws during
    // construction if any of the views is missing.
    totalAmountView.setOnClickListener(null);
    totalAmountView = null;
    moreView.setOnClickListener(null);
    moreView = null;
    electronicContractView.setOnClickListener(null);
    electronicContractView = null;
    accountingMethodView.setOnClickListener(null);
    accountingMethodView = null;
    invoiceMessageView.setOnClickListener(null);
    invoiceMessageView = null;
    bondExplainView.setOnClickListener(null);
    bondExplainView = null;
    totalMoneyView.setOnClickListener(null);
    totalMoneyView = null;
  }
}
