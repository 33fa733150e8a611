/*
 * Connects a ViewDayStatementActivity's view fields to views in its layout, sends taps on the
 * money-explain icon to the activity's onViewClicked, and undoes both on unbind. The constructor
 * looks up each required view by id under a source view and casts it to the field's type. unbind
 * nulls every bound field and detaches the click listener. The bindings are set up once after the
 * layout is in place and cleared at most once, because a second unbind throws.
 */
package com.io.excavating.ui.order.activity;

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

public class ViewDayStatementActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind; a null value here marks the bindings as already cleared.
   */
  private ViewDayStatementActivity target;

  /**
   * Keeps the clickable icon so unbind can remove its listener after the activity fields are gone.
   */
  private View moneyExplainView;

  @UiThread
  public ViewDayStatementActivity_ViewBinding(ViewDayStatementActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ViewDayStatementActivity_ViewBinding(final ViewDayStatementActivity target, View source
  ) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the source hierarchy, and the quoted
    // field description goes into that error message; an existing view of another class fails the
    // cast instead.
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
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // The icon is only looked up, not cast or stored in the activity, because it is used only to
    // deliver clicks.
    view = Utils.findRequiredView(source, R.id.iv_money_explain, "method 'onViewClicked'");
    moneyExplainView = view;
    // The debouncing listener ignores further taps until the current one has been handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // This calls the final constructor parameter rather than the field, so it still reaches
        // the activity after unbind; clearing the listener at unbind is what stops further calls.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ViewDayStatementActivity target = this.target;
    // A second unbind fails here before anything is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are released, so any later unbind call sees the null
    // and throws.
    this.target = null;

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
    target.tvRemark = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the activity.
    moneyExplainView.setOnClickListener(null);
    moneyExplainView = null;
  }
}
