/*
 * Binds the order details screen's views into fields of a VOOrderDetailsActivity and sends clicks
 * on four views to that activity's onViewClicked. These views include an AMap MapView with its
 * MapContainer, a ScrollView and a RecyclerView. The constructor resolves each id under a root
 * view and fails at once with an IllegalStateException if any id is absent or of the wrong type.
 * Four fields here keep the clicked views so that unbind can detach their listeners after clearing
 * every activity field. A second unbind throws because target is already null, and all of this is
 * annotated to run on the UI thread.
 */
package com.io.excavating.ui.vehicleowner.activity;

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

public class VOOrderDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; the null check there guards against clearing twice.
   */
  private VOOrderDetailsActivity target;

  /**
   * The more row is also the activity's llMore field, but a separate reference is kept here so
   * listener removal does not depend on the activity field, which unbind clears first.
   */
  private View moreView;

  private View priceDetailsView;

  private View accountingMethodView;

  private View invoiceMessageView;

  @UiThread
  public VOOrderDetailsActivity_ViewBinding(VOOrderDetailsActivity target) {
    // Binding against the window's decor view requires the activity layout to be set already, or
    // every required lookup below fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VOOrderDetailsActivity_ViewBinding(final VOOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    // vLoading is looked up without a type check, so any view class under that id is accepted.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
    target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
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
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
    target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
    target.mcContainer = Utils.findRequiredViewAsType(source, R.id.mc_container, "field 'mcContainer'", MapContainer.class);
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", ScrollView.class);
    // Found once as a plain View, then cast to LinearLayout for llMore and reused as the click
    // target, so one lookup serves both bindings.
    view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
    target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    moreView = view;
    // Every listener calls the same onViewClicked, which must branch on the clicked view's id; the
    // debouncing base class swallows repeat taps until the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
    target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
    target.tvInvoiceMessage = Utils.findRequiredViewAsType(source, R.id.tv_invoice_message, "field 'tvInvoiceMessage'", TextView.class);
    target.ivInvoiceMessage = Utils.findRequiredViewAsType(source, R.id.iv_invoice_message, "field 'ivInvoiceMessage'", ImageView.class);
    // Unlike llMore, these three click targets have no activity field and are reachable only
    // through the references stored here.
    view = Utils.findRequiredView(source, R.id.tv_price_details, "method 'onViewClicked'");
    priceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_accounting_method, "method 'onViewClicked'");
    accountingMethodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_invoice_message, "method 'onViewClicked'");
    invoiceMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VOOrderDetailsActivity target = this.target;
    // Throws on a second call, since the first call nulls target right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared before listeners are removed; the view references held in this binding
    // stay valid until their own lines below.
    target.ctbTitle = null;
    target.vLoading = null;
    target.civHead = null;
    target.tvName = null;
    target.tvStartTime = null;
    target.tvVehicleName = null;
    target.tvVehicleNumber = null;
    target.tvVehicleType = null;
    target.tvTime = null;
    target.tvProjectName = null;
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
    target.tvRemark = null;
    target.llRemark = null;
    target.mvMap = null;
    target.mcContainer = null;
    target.svScroll = null;
    target.llMore = null;
    target.ivMore = null;
    target.rvHead = null;
    target.tvInvoiceMessage = null;
    target.ivInvoiceMessage = null;

    // Removing each listener releases the anonymous class that holds the activity, so a detached
    // view cannot call back into the activity after unbind.
    moreView.setOnClickListener(null);
    moreView = null;
    priceDetailsView.setOnClickListener(null);
    priceDetailsView = null;
    accountingMethodView.setOnClickListener(null);
    accountingMethodView = null;
    invoiceMessageView.setOnClickListener(null);
    invoiceMessageView = null;
  }
}
