/*
 * Binds OrderDetailsActivity's view fields by id under a root view, and wires four clickable views
 * to the activity's single onViewClicked handler. Each listener is a DebouncingOnClickListener
 * that forwards the clicked view, so the handler must tell the views apart by id. Each clickable
 * view is also kept in a field of this class, because unbind needs it to detach the listener. One
 * of these views, tv_price_details, is never stored on the activity, so the field here is the only
 * reference to it. unbind clears the activity fields first, then the listeners, and can run only
 * once.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.MapContainer;

import de.hdodenhof.circleimageview.CircleImageView;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
  private OrderDetailsActivity target;

  /**
   * Views that received a click listener. They are used only by unbind, which sets each listener
   * to null and drops the reference.
   */
  private View llMoreView;
  private View priceDetailsView;
  private View accountingMethodView;
  private View invoiceMessageView;

  @UiThread
  public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
    // The decor view is only a usable root after the content view is set, so this constructor
    // depends on that order.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, which must first be found as a plain View before any cast.
    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAppointmentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_appointment_period, "field 'tvAppointmentPeriod'", TextView.class);
    target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
    target.llAccountingMethod = Utils.findRequiredViewAsType(source, R.id.ll_accounting_method, "field 'llAccountingMethod'", LinearLayout.class);
    target.tvAccountingMethod = Utils.findRequiredViewAsType(source, R.id.tv_accounting_method, "field 'tvAccountingMethod'", TextView.class);
    target.tvSpecialSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_special_specifications, "field 'tvSpecialSpecifications'", TextView.class);
    target.tvConstructionMethod = Utils.findRequiredViewAsType(source, R.id.tv_construction_method, "field 'tvConstructionMethod'", TextView.class);
    target.tvConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_construction_period, "field 'tvConstructionPeriod'", TextView.class);
    target.addWay = Utils.findRequiredViewAsType(source, R.id.add_way, "field 'addWay'", TextView.class);
    target.tvEngineeringFunds = Utils.findRequiredViewAsType(source, R.id.tv_engineering_funds, "field 'tvEngineeringFunds'", TextView.class);
    target.tvBond = Utils.findRequiredViewAsType(source, R.id.tv_bond, "field 'tvBond'", TextView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", ScrollView.class);
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.mc_container, "field 'mcContainer'", MapContainer.class);
    // ll_more is both a field and a click target. It is found untyped, then cast, so a wrong class
    // fails with a message naming the field.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    llMoreView = view;
    // A debounced listener ignores a click that comes while an earlier debounced click is still
    // pending. This keeps a double tap from calling onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view is passed on so the shared handler can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // Bound as a plain View with no cast, so any view class under this id is accepted.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.tvInvoiceMessage = Utils.findRequiredViewAsType(source, R.id.tv_invoice_message, "field 'tvInvoiceMessage'", TextView.class);
    target.ivInvoiceMessage = Utils.findRequiredViewAsType(source, R.id.iv_invoice_message, "field 'ivInvoiceMessage'", ImageView.class);
    // This view has no field on the activity; only its listener is attached, and it is kept only
    // in priceDetailsView.
    view = Utils.findRequiredView(source, R.id.tv_price_details, "method 'onViewClicked'");
    priceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Clicks on the accounting-method icon go to the same handler as the others.
    view = Utils.findRequiredView(source, R.id.iv_accounting_method, "method 'onViewClicked'");
    accountingMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The whole invoice row is the click target, not just its text or image view.
    view = Utils.findRequiredView(source, R.id.ll_invoice_message, "method 'onViewClicked'");
    invoiceMessageView = view;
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
    OrderDetailsActivity target = this.target;
    // Throws on a second call; the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.civHead = null;
    target.tvName = null;
    target.tvVehicleName = null;
    target.tvVehicleNumber = null;
    target.tvVehicleType = null;
    target.tvProjectName = null;
    target.tvTimeName = null;
    target.tvTime = null;
    target.tvAppointmentPeriod = null;
    target.tvPayWay = null;
    target.llAccountingMethod = null;
    target.tvAccountingMethod = null;
    target.tvSpecialSpecifications = null;
    target.tvConstructionMethod = null;
    target.tvConstructionPeriod = null;
    target.addWay = null;
    target.tvEngineeringFunds = null;
    target.tvBond = null;
    target.rvHead = null;
    target.mvMap = null;
    target.svScroll = null;
    target.mcContainer = null;
    target.llMore = null;
    target.tvPerson = null;
    target.llRemark = null;
    target.tvRemark = null;
    target.vLoading = null;
    target.tvInvoiceMessage = null;
    target.ivInvoiceMessage = null;

    // Listeners are removed after the fields are nulled. Clearing them stops these views from
    // keeping the anonymous listeners, and through them the activity, alive.
    llMoreView.setOnClickListener(null);
    llMoreView = null;
    priceDetailsView.setOnClickListener(null);
    priceDetailsView = null;
    accountingMethodView.setOnClickListener(null);
    accountingMethodView = null;
    invoiceMessageView.setOnClickListener(null);
    invoiceMessageView = null;
  }
}
