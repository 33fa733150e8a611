/*
 * Binds VOViewDayStatementActivity's annotated fields to views found under a root view, routes
 * taps on the explain icon to onViewClicked, and undoes both in unbind. Construction looks up
 * every view at once, so the layout must already be inflated. unbind clears the fields and the
 * listener and may be called only once.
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

public class VOViewDayStatementActivity_ViewBinding implements Unbinder {
  /**
   * Set on construction and cleared by unbind; null marks the bindings as already released.
   */
  private VOViewDayStatementActivity target;

  /**
   * Held only so that unbind can remove the click listener set below.
   */
  private View moneyExplainView;

  @UiThread
  public VOViewDayStatementActivity_ViewBinding(VOViewDayStatementActivity target) {
    // When given only the activity, lookups start from its window's decor view, which contains the
    // inflated content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VOViewDayStatementActivity_ViewBinding(final VOViewDayStatementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is missing from the layout or the view is not of the given
    // class; the quoted string names the field in that error.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvConstructor = Utils.findRequiredViewAsType(source, R.id.tv_constructor, "field 'tvConstructor'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
    target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'tvMonthPrice'", TextView.class);
    target.tvMonthDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_day_price, "field 'tvMonthDayPrice'", TextView.class);
    target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
    target.tvConstructionNumber = Utils.findRequiredViewAsType(source, R.id.tv_construction_number, "field 'tvConstructionNumber'", TextView.class);
    target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
    target.llConstructionNumber = Utils.findRequiredViewAsType(source, R.id.ll_construction_number, "field 'llConstructionNumber'", LinearLayout.class);
    target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
    target.llWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_work_time, "field 'llWorkTime'", LinearLayout.class);
    target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
    target.tvUnitPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_price_unit, "field 'tvUnitPriceUnit'", TextView.class);
    target.tvConstructionPrice = Utils.findRequiredViewAsType(source, R.id.tv_construction_price, "field 'tvConstructionPrice'", TextView.class);
    target.llConstruction = Utils.findRequiredViewAsType(source, R.id.ll_construction, "field 'llConstruction'", LinearLayout.class);
    target.tvEntruckNumber = Utils.findRequiredViewAsType(source, R.id.tv_entruck_number, "field 'tvEntruckNumber'", TextView.class);
    target.tvEntruckPrice = Utils.findRequiredViewAsType(source, R.id.tv_entruck_price, "field 'tvEntruckPrice'", TextView.class);
    target.tvTotalEntruckPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_entruck_price, "field 'tvTotalEntruckPrice'", TextView.class);
    target.llEntruck = Utils.findRequiredViewAsType(source, R.id.ll_entruck, "field 'llEntruck'", LinearLayout.class);
    target.tvOilNumber = Utils.findRequiredViewAsType(source, R.id.tv_oil_number, "field 'tvOilNumber'", TextView.class);
    target.tvOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_oil_price, "field 'tvOilPrice'", TextView.class);
    target.tvTotalOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_oil_price, "field 'tvTotalOilPrice'", TextView.class);
    target.llOil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'llOil'", LinearLayout.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.tvBeSigned = Utils.findRequiredViewAsType(source, R.id.tv_be_signed, "field 'tvBeSigned'", TextView.class);
    target.tvToBeSign = Utils.findRequiredViewAsType(source, R.id.tv_to_be_sign, "field 'tvToBeSign'", TextView.class);
    // The explain icon has no field of its own; it is looked up untyped only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.iv_money_explain, "method 'onViewClicked'");
    moneyExplainView = view;
    // DebouncingOnClickListener ignores taps that arrive in quick succession, so a double tap
    // shows the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and cleared before the views are released, so a second call
    // fails the null check and throws instead of clearing twice.
    VOViewDayStatementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; any later read of these
    // fields in the activity yields null.
    target.ctbTitle = null;
    target.tvTime = null;
    target.tvConstructor = null;
    target.tvVehicleName = null;
    target.tvMonthDay = null;
    target.tvMonthPrice = null;
    target.tvMonthDayPrice = null;
    target.llMonth = null;
    target.tvConstructionNumber = null;
    target.tvConstructionUnit = null;
    target.llConstructionNumber = null;
    target.tvWorkTime = null;
    target.llWorkTime = null;
    target.tvUnitPrice = null;
    target.tvUnitPriceUnit = null;
    target.tvConstructionPrice = null;
    target.llConstruction = null;
    target.tvEntruckNumber = null;
    target.tvEntruckPrice = null;
    target.tvTotalEntruckPrice = null;
    target.llEntruck = null;
    target.tvOilNumber = null;
    target.tvOilPrice = null;
    target.tvTotalOilPrice = null;
    target.llOil = null;
    target.tvTotalPrice = null;
    target.tvBeSigned = null;
    target.tvToBeSign = null;

    // Removing the listener drops the view's reference back to this binding and its target.
    moneyExplainView.setOnClickListener(null);
    moneyExplainView = null;
  }
}
