/*
 * ButterKnife Unbinder for VOEditDayStatementActivity, linking its view fields to views found
 * under a root view. These cover the title, work time, monthly pricing, construction, loading, oil
 * and total sections. Two views, the work-time row and the money-explain icon, send clicks to the
 * same onViewClicked(View), which receives the clicked view. unbind nulls every field and detaches
 * both listeners, and the target check makes it usable once only.
 */
package com.io.excavating.ui.vehicleowner.activity;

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

public class VOEditDayStatementActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind so a repeated call can be rejected.
     */
    private VOEditDayStatementActivity target;

    /**
     * These two views are held only so unbind can detach their click listeners.
     */
    private View llWorkTimeView;
    private View ivMoneyExplainView;

    @UiThread
    public VOEditDayStatementActivity_ViewBinding(VOEditDayStatementActivity target) {
        // Resolves views from the decor view, so all ids must be inside the activity's window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VOEditDayStatementActivity_ViewBinding(final VOEditDayStatementActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is absent or the view is not of the requested class, with
        // the field name in the message.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.tvWorkTime = Utils.findRequiredViewAsType(source, R.id.tv_work_time, "field 'tvWorkTime'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
        target.tvConstructor = Utils.findRequiredViewAsType(source, R.id.tv_constructor, "field 'tvConstructor'", TextView.class);
        target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
        target.tvMonthDay = Utils.findRequiredViewAsType(source, R.id.tv_month_day, "field 'tvMonthDay'", TextView.class);
        target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'tvMonthPrice'", TextView.class);
        target.tvMonthDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_day_price, "field 'tvMonthDayPrice'", TextView.class);
        target.llMonth = Utils.findRequiredViewAsType(source, R.id.ll_month, "field 'llMonth'", LinearLayout.class);
        target.edtConstructionNumber = Utils.findRequiredViewAsType(source, R.id.edt_construction_number, "field 'edtConstructionNumber'", EditText.class);
        target.tvConstructionUnit = Utils.findRequiredViewAsType(source, R.id.tv_construction_unit, "field 'tvConstructionUnit'", TextView.class);
        target.llConstructionNumber = Utils.findRequiredViewAsType(source, R.id.ll_construction_number, "field 'llConstructionNumber'", LinearLayout.class);
        // The work-time row is both a field and a click target, so it is found untyped first and
        // the message names both uses.
        view = Utils.findRequiredView(source, R.id.ll_work_time, "field 'llWorkTime' and method 'onViewClicked'");
        // castView throws if the view is not a LinearLayout.
        target.llWorkTime = Utils.castView(view, R.id.ll_work_time, "field 'llWorkTime'", LinearLayout.class);
        llWorkTimeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Passes the clicked view so one handler can tell the work-time row from the
                // money-explain icon by id.
                target.onViewClicked(v);
            }
        });
        target.tvUnitPrice = Utils.findRequiredViewAsType(source, R.id.tv_unit_price, "field 'tvUnitPrice'", TextView.class);
        target.tvUnitPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit_price_unit, "field 'tvUnitPriceUnit'", TextView.class);
        target.tvConstructionPrice = Utils.findRequiredViewAsType(source, R.id.tv_construction_price, "field 'tvConstructionPrice'", TextView.class);
        target.llConstruction = Utils.findRequiredViewAsType(source, R.id.ll_construction, "field 'llConstruction'", LinearLayout.class);
        target.edtEntruckNumber = Utils.findRequiredViewAsType(source, R.id.edt_entruck_number, "field 'edtEntruckNumber'", EditText.class);
        target.edtEntruckPrice = Utils.findRequiredViewAsType(source, R.id.edt_entruck_price, "field 'edtEntruckPrice'", EditText.class);
        target.tvTotalEntruckPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_entruck_price, "field 'tvTotalEntruckPrice'", TextView.class);
        target.llEntruck = Utils.findRequiredViewAsType(source, R.id.ll_entruck, "field 'llEntruck'", LinearLayout.class);
        target.edtOilNumber = Utils.findRequiredViewAsType(source, R.id.edt_oil_number, "field 'edtOilNumber'", EditText.class);
        target.edtOilPrice = Utils.findRequiredViewAsType(source, R.id.edt_oil_price, "field 'edtOilPrice'", EditText.class);
        target.tvTotalOilPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_oil_price, "field 'tvTotalOilPrice'", TextView.class);
        target.llOil = Utils.findRequiredViewAsType(source, R.id.ll_oil, "field 'llOil'", LinearLayout.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // The money-explain icon is bound for its click only and gets no field on the activity.
        view = Utils.findRequiredView(source, R.id.iv_money_explain, "method 'onViewClicked'");
        ivMoneyExplainView = view;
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
        VOEditDayStatementActivity target = this.target;
        // A second unbind fails here rather than silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields drops the activity's references to its views once bindings are
        // released.
        target.ctbTitle = null;
        target.tvWorkTime = null;
        target.tvTime = null;
        target.tvConstructor = null;
        target.tvVehicleName = null;
        target.tvMonthDay = null;
        target.tvMonthPrice = null;
        target.tvMonthDayPrice = null;
        target.llMonth = null;
        target.edtConstructionNumber = null;
        target.tvConstructionUnit = null;
        target.llConstructionNumber = null;
        target.llWorkTime = null;
        target.tvUnitPrice = null;
        target.tvUnitPriceUnit = null;
        target.tvConstructionPrice = null;
        target.llConstruction = null;
        target.edtEntruckNumber = null;
        target.edtEntruckPrice = null;
        target.tvTotalEntruckPrice = null;
        target.llEntruck = null;
        target.edtOilNumber = null;
        target.edtOilPrice = null;
        target.tvTotalOilPrice = null;
        target.llOil = null;
        target.tvTotalPrice = null;

        // Both listeners are removed so neither view keeps the activity reachable.
        llWorkTimeView.setOnClickListener(null);
        llWorkTimeView = null;
        ivMoneyExplainView.setOnClickListener(null);
        ivMoneyExplainView = null;
    }
}
