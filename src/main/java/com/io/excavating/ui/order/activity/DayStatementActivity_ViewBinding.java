/*
 * Connects DayStatementActivity's annotated fields and click handler to the views of its layout.
 * The one-argument constructor uses the window's decor view as the root, so it needs the layout to
 * be set already; the two-argument constructor looks up every field by id and routes the three
 * clickable views to onViewClicked. unbind undoes all of this: it clears every field and listener,
 * and it may be called only once.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class DayStatementActivity_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields. Setting it to null there marks the
   * binding as released.
   */
  private DayStatementActivity target;

  /**
   * The clickable views are bound to a method, not a field, so references to them are kept here
   * and unbind can later remove their listeners.
   */
  private View viewMoneyExplain;

  private View viewRepeatSign;

  private View viewConfirmSign;

  @UiThread
  public DayStatementActivity_ViewBinding(DayStatementActivity target) {
    // The decor view holds the whole window content, so every id in the activity layout can be
    // found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DayStatementActivity_ViewBinding(final DayStatementActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field if the id is missing from the layout or the
    // view has a different class, so a layout change that drops or retypes one of these views
    // fails here, at bind time.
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
    target.edtRemark = Utils.findRequiredViewAsType(source, R.id.edt_remark, "field 'edtRemark'", EditText.class);
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // dispatched, then forwards to onViewClicked, which tells the three buttons apart by id.
    view = Utils.findRequiredView(source, R.id.iv_money_explain, "method 'onViewClicked'");
    viewMoneyExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repeat_sign, "method 'onViewClicked'");
    viewRepeatSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm_sign, "method 'onViewClicked'");
    viewConfirmSign = view;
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
    DayStatementActivity target = this.target;
    // target is copied to a local and the field is cleared first, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every view field means the activity no longer holds its views after unbinding.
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
    target.edtRemark = null;

    // Removing the listeners drops their reference to target, so the views no longer keep the
    // activity reachable.
    viewMoneyExplain.setOnClickListener(null);
    viewMoneyExplain = null;
    viewRepeatSign.setOnClickListener(null);
    viewRepeatSign = null;
    viewConfirmSign.setOnClickListener(null);
    viewConfirmSign = null;
  }
}
