/*
 * Connects the quick place-order screen's views to fields of QuickPlaceOrderActivity and sends its
 * clicks back to the activity. The constructor finds each view by resource ID under a root view
 * and casts it to the field's type. For clickable views it also installs a debouncing listener
 * that calls target.onViewClicked with the clicked view, and it keeps a private reference to that
 * view. unbind undoes this: it clears the activity's fields and then removes every listener
 * through those kept references. A second call throws, so each instance binds once at construction
 * and unbinds at most once.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class QuickPlaceOrderActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound, set by the constructor and nulled by unbind; null here means the
     * bindings were already cleared and unbind must not continue.
     */
    private QuickPlaceOrderActivity target;

    /**
     * Views that carry a click listener, kept so unbind can remove each listener. Three of them
     * (explain order, price details, immediate appointment) have no activity field, so these
     * references are this class's only handle on them.
     */
    private View viewProjectName;
    private View viewStartTime;
    private View viewEndTime;
    private View viewDay;
    private View viewMonth;
    private View viewHour;
    private View viewSquare;
    private View viewCube;
    private View viewRoot;
    private View viewReduceConstructionPeriod;
    private View viewAddConstructionPeriod;
    private View viewReduceEverydayPeriod;
    private View viewAddEverydayPeriod;
    private View viewPriceExplain;
    private View viewSelectAddress;
    private View viewExplainOrder;
    private View viewPriceDetails;
    private View viewImmediateAppointment;

    /**
     * Uses the window's decor view as the root, so every lookup searches the whole window. The
     * activity's content view must already be set, otherwise the required lookups find nothing and
     * throw.
     */
    @UiThread
    public QuickPlaceOrderActivity_ViewBinding(QuickPlaceOrderActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view. Every lookup is required, so construction stops at the first
     * missing or wrongly typed view. Fields bound before that point stay set and the later ones
     * are left untouched.
     */
    @UiThread
    public QuickPlaceOrderActivity_ViewBinding(final QuickPlaceOrderActivity target, View source) {
        // Stored so unbind can reach the activity later. The listeners below capture the final
        // target parameter, not this field, so they keep calling the activity after unbind nulls
        // it, until the listeners themselves are removed.
        this.target = target;

        // Reused holder for each clickable view between its lookup, its cast and its listener
        // registration.
        View view;
        // Non-clickable fields are found and cast in one step. The quoted string only labels the
        // binding in the exception thrown when the view is absent or of an incompatible class.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        // The layout must declare a CircleImageView, or a subclass of it, under civ_head for this
        // cast to pass.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
        target.tvHourPrice = Utils.findRequiredViewAsType(source, R.id.tv_hour_price, "field 'tvHourPrice'", TextView.class);
        // Each price TextView is bound together with a matching LinearLayout field, six pairs in
        // all: hour, day, month, root, square and cube.
        target.llHourPrice = Utils.findRequiredViewAsType(source, R.id.ll_hour_price, "field 'llHourPrice'", LinearLayout.class);
        target.tvDayPrice = Utils.findRequiredViewAsType(source, R.id.tv_day_price, "field 'tvDayPrice'", TextView.class);
        target.llDayPrice = Utils.findRequiredViewAsType(source, R.id.ll_day_price, "field 'llDayPrice'", LinearLayout.class);
        target.tvMonthPrice = Utils.findRequiredViewAsType(source, R.id.tv_month_price, "field 'tvMonthPrice'", TextView.class);
        target.llMonthPrice = Utils.findRequiredViewAsType(source, R.id.ll_month_price, "field 'llMonthPrice'", LinearLayout.class);
        target.tvRootPrice = Utils.findRequiredViewAsType(source, R.id.tv_root_price, "field 'tvRootPrice'", TextView.class);
        target.llRootPrice = Utils.findRequiredViewAsType(source, R.id.ll_root_price, "field 'llRootPrice'", LinearLayout.class);
        target.tvSquarePrice = Utils.findRequiredViewAsType(source, R.id.tv_square_price, "field 'tvSquarePrice'", TextView.class);
        target.llSquarePrice = Utils.findRequiredViewAsType(source, R.id.ll_square_price, "field 'llSquarePrice'", LinearLayout.class);
        target.tvCubePrice = Utils.findRequiredViewAsType(source, R.id.tv_cube_price, "field 'tvCubePrice'", TextView.class);
        target.llCubePrice = Utils.findRequiredViewAsType(source, R.id.ll_cube_price, "field 'llCubePrice'", LinearLayout.class);
        target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
        target.tvUseYear = Utils.findRequiredViewAsType(source, R.id.tv_use_year, "field 'tvUseYear'", TextView.class);
        target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        // Clickable views are first looked up untyped because one view serves both a field and the
        // click method. The description names both, so a missing view reports both bindings.
        view = Utils.findRequiredView(source, R.id.ll_project_name, "field 'llProjectName' and method 'onViewClicked'");
        // castView checks the found view against the field's type and throws with the field label
        // if it does not match. The listener is attached only after this check succeeds.
        target.llProjectName = Utils.castView(view, R.id.ll_project_name, "field 'llProjectName'", LinearLayout.class);
        // Kept so unbind can still detach the listener after the activity's llProjectName field
        // has been nulled.
        viewProjectName = view;
        // DebouncingOnClickListener drops clicks that arrive while an earlier debounced click is
        // still waiting for its re-enable step on the main thread. That guard is shared by all
        // such listeners, so quick taps on two of these views trigger only the first.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every click on this screen reaches the same onViewClicked, so the activity has
                // to tell them apart by the passed view, for example by its ID.
                target.onViewClicked(v);
            }
        });
        // The start and end time labels are both display fields and click targets, wired the same
        // way as the project-name row.
        view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
        target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
        viewStartTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
        target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
        viewEndTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The day, month, hour, square, cube and root labels each get the same field-plus-listener
        // wiring. They are views of their own, separate from the price views bound above.
        view = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
        target.tvDay = Utils.castView(view, R.id.tv_day, "field 'tvDay'", TextView.class);
        viewDay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
        target.tvMonth = Utils.castView(view, R.id.tv_month, "field 'tvMonth'", TextView.class);
        viewMonth = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour' and method 'onViewClicked'");
        target.tvHour = Utils.castView(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
        viewHour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_square, "field 'tvSquare' and method 'onViewClicked'");
        target.tvSquare = Utils.castView(view, R.id.tv_square, "field 'tvSquare'", TextView.class);
        viewSquare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cube, "field 'tvCube' and method 'onViewClicked'");
        target.tvCube = Utils.castView(view, R.id.tv_cube, "field 'tvCube'", TextView.class);
        viewCube = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_root, "field 'tvRoot' and method 'onViewClicked'");
        target.tvRoot = Utils.castView(view, R.id.tv_root, "field 'tvRoot'", TextView.class);
        viewRoot = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The two placeholder fields are plain View, so no cast is needed and findRequiredView
        // alone locates and assigns them.
        target.vPlaceholderOne = Utils.findRequiredView(source, R.id.v_placeholder_one, "field 'vPlaceholderOne'");
        target.vPlaceholderTwo = Utils.findRequiredView(source, R.id.v_placeholder_two, "field 'vPlaceholderTwo'");
        target.llConstructionMethod = Utils.findRequiredViewAsType(source, R.id.ll_construction_method, "field 'llConstructionMethod'", LinearLayout.class);
        // Only the first refueling-mode RadioButton gets a field. The construction shift has both
        // of its buttons and their RadioGroup bound as separate fields.
        target.rbRefuelingModeOne = Utils.findRequiredViewAsType(source, R.id.rb_refueling_mode_one, "field 'rbRefuelingModeOne'", RadioButton.class);
        target.llRefuelingMode = Utils.findRequiredViewAsType(source, R.id.ll_refueling_mode, "field 'llRefuelingMode'", LinearLayout.class);
        target.rbConstructionShiftOne = Utils.findRequiredViewAsType(source, R.id.rb_construction_shift_one, "field 'rbConstructionShiftOne'", RadioButton.class);
        target.rbConstructionShiftTwo = Utils.findRequiredViewAsType(source, R.id.rb_construction_shift_two, "field 'rbConstructionShiftTwo'", RadioButton.class);
        target.rgConstructionShift = Utils.findRequiredViewAsType(source, R.id.rg_construction_shift, "field 'rgConstructionShift'", RadioGroup.class);
        target.llConstructionShift = Utils.findRequiredViewAsType(source, R.id.ll_construction_shift, "field 'llConstructionShift'", LinearLayout.class);
        // The reduce and add ImageViews around each period counter are clickable. The counter
        // TextView between them is bound without a listener.
        view = Utils.findRequiredView(source, R.id.iv_reduce_construction_period, "field 'ivReduceConstructionPeriod' and method 'onViewClicked'");
        target.ivReduceConstructionPeriod = Utils.castView(view, R.id.iv_reduce_construction_period, "field 'ivReduceConstructionPeriod'", ImageView.class);
        viewReduceConstructionPeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_construction_period, "field 'tvConstructionPeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_construction_period, "field 'ivAddConstructionPeriod' and method 'onViewClicked'");
        target.ivAddConstructionPeriod = Utils.castView(view, R.id.iv_add_construction_period, "field 'ivAddConstructionPeriod'", ImageView.class);
        viewAddConstructionPeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.ll_construction_period, "field 'llConstructionPeriod'", LinearLayout.class);
        // The everyday period uses the same reduce, value, add pattern, again with listeners only
        // on the two ImageViews.
        view = Utils.findRequiredView(source, R.id.iv_reduce_everyday_period, "field 'ivReduceEverydayPeriod' and method 'onViewClicked'");
        target.ivReduceEverydayPeriod = Utils.castView(view, R.id.iv_reduce_everyday_period, "field 'ivReduceEverydayPeriod'", ImageView.class);
        viewReduceEverydayPeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvEverydayPeriod = Utils.findRequiredViewAsType(source, R.id.tv_everyday_period, "field 'tvEverydayPeriod'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_add_everyday_period, "field 'ivAddEverydayPeriod' and method 'onViewClicked'");
        target.ivAddEverydayPeriod = Utils.castView(view, R.id.iv_add_everyday_period, "field 'ivAddEverydayPeriod'", ImageView.class);
        viewAddEverydayPeriod = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llEverydayPeriod = Utils.findRequiredViewAsType(source, R.id.ll_everyday_period, "field 'llEverydayPeriod'", LinearLayout.class);
        // The construction number is an EditText with a plain TextView unit label next to it in
        // binding order; neither gets a listener.
        target.edtConstructionNumber = Utils.findRequiredViewAsType(source, R.id.edt_construction_number, "field 'edtConstructionNumber'", EditText.class);
        target.tvNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_number_unit, "field 'tvNumberUnit'", TextView.class);
        target.llConstructionNumber = Utils.findRequiredViewAsType(source, R.id.ll_construction_number, "field 'llConstructionNumber'", LinearLayout.class);
        // Resolved with TextView as the expected class, so any TextView subclass in the layout,
        // EditText included, passes the check.
        target.edtRentalPrice = Utils.findRequiredViewAsType(source, R.id.edt_rental_price, "field 'edtRentalPrice'", TextView.class);
        target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
        // The price-explain icon is the only view in this run of price fields that routes a click
        // to the activity.
        view = Utils.findRequiredView(source, R.id.iv_price_explain, "field 'ivPriceExplain' and method 'onViewClicked'");
        target.ivPriceExplain = Utils.castView(view, R.id.iv_price_explain, "field 'ivPriceExplain'", ImageView.class);
        viewPriceExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llMonthMoney = Utils.findRequiredViewAsType(source, R.id.ll_month_money, "field 'llMonthMoney'", LinearLayout.class);
        target.edtTransportationCost = Utils.findRequiredViewAsType(source, R.id.edt_transportation_cost, "field 'edtTransportationCost'", EditText.class);
        // The two address TextViews have no listener of their own; only the llSelectAddress
        // container below has one.
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_address, "field 'tvDetailsAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_select_address, "field 'llSelectAddress' and method 'onViewClicked'");
        target.llSelectAddress = Utils.castView(view, R.id.ll_select_address, "field 'llSelectAddress'", LinearLayout.class);
        viewSelectAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The CheckBox and total price are fields only. The explain-order text bound next is a
        // separate view, tv_explain_order, with no field.
        target.cbExplainOrder = Utils.findRequiredViewAsType(source, R.id.cb_explain_order, "field 'cbExplainOrder'", CheckBox.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
        // From here on, views are bound for the click method alone. The description names no
        // field, nothing is cast, and the activity keeps no reference, so the private view field
        // is what unbind later uses.
        view = Utils.findRequiredView(source, R.id.tv_explain_order, "method 'onViewClicked'");
        viewExplainOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_price_details, "method 'onViewClicked'");
        viewPriceDetails = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // This is the last binding. If any earlier lookup threw, this button gets no listener at
        // all.
        view = Utils.findRequiredView(source, R.id.btn_immediate_appointment, "method 'onViewClicked'");
        viewImmediateAppointment = view;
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
        // Copied to a local so the field can be cleared before any of the activity's members are
        // touched.
        QuickPlaceOrderActivity target = this.target;
        // Guards against a second unbind, which would otherwise dereference the already-nulled
        // fields below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so even if a later step throws, a retry reports the bindings as cleared
        // instead of repeating partial work.
        this.target = null;

        // Drops each of the activity's references to its views. Any later use of these fields then
        // fails with a NullPointerException instead of touching detached views.
        target.ctbTitle = null;
        target.civHead = null;
        target.tvVehicleName = null;
        target.tvHourPrice = null;
        target.llHourPrice = null;
        target.tvDayPrice = null;
        target.llDayPrice = null;
        target.tvMonthPrice = null;
        target.llMonthPrice = null;
        target.tvRootPrice = null;
        target.llRootPrice = null;
        target.tvSquarePrice = null;
        target.llSquarePrice = null;
        target.tvCubePrice = null;
        target.llCubePrice = null;
        target.tvSpecifications = null;
        target.tvUseYear = null;
        target.tvPosition = null;
        target.tvNumber = null;
        target.tvProjectName = null;
        // llProjectName is cleared with the other fields, but its listener is removed separately
        // below through viewProjectName.
        target.llProjectName = null;
        target.tvStartTime = null;
        target.tvEndTime = null;
        target.tvDay = null;
        target.tvMonth = null;
        target.tvHour = null;
        target.tvSquare = null;
        target.tvCube = null;
        target.tvRoot = null;
        target.vPlaceholderOne = null;
        target.vPlaceholderTwo = null;
        target.llConstructionMethod = null;
        target.rbRefuelingModeOne = null;
        target.llRefuelingMode = null;
        target.rbConstructionShiftOne = null;
        target.rbConstructionShiftTwo = null;
        target.rgConstructionShift = null;
        target.llConstructionShift = null;
        target.ivReduceConstructionPeriod = null;
        target.tvConstructionPeriod = null;
        target.ivAddConstructionPeriod = null;
        target.llConstructionPeriod = null;
        target.ivReduceEverydayPeriod = null;
        target.tvEverydayPeriod = null;
        target.ivAddEverydayPeriod = null;
        target.llEverydayPeriod = null;
        target.edtConstructionNumber = null;
        target.tvNumberUnit = null;
        target.llConstructionNumber = null;
        target.edtRentalPrice = null;
        target.tvPriceUnit = null;
        target.ivPriceExplain = null;
        target.llMonthMoney = null;
        target.edtTransportationCost = null;
        target.tvAddress = null;
        target.tvDetailsAddress = null;
        target.llSelectAddress = null;
        target.cbExplainOrder = null;
        target.tvTotalPrice = null;

        // Each listener is removed before its reference is dropped. The anonymous listeners hold
        // the activity, so a view that outlived it would otherwise keep it reachable.
        viewProjectName.setOnClickListener(null);
        viewProjectName = null;
        viewStartTime.setOnClickListener(null);
        viewStartTime = null;
        viewEndTime.setOnClickListener(null);
        viewEndTime = null;
        viewDay.setOnClickListener(null);
        viewDay = null;
        viewMonth.setOnClickListener(null);
        viewMonth = null;
        viewHour.setOnClickListener(null);
        viewHour = null;
        viewSquare.setOnClickListener(null);
        viewSquare = null;
        viewCube.setOnClickListener(null);
        viewCube = null;
        viewRoot.setOnClickListener(null);
        viewRoot = null;
        viewReduceConstructionPeriod.setOnClickListener(null);
        viewReduceConstructionPeriod = null;
        viewAddConstructionPeriod.setOnClickListener(null);
        viewAddConstructionPeriod = null;
        viewReduceEverydayPeriod.setOnClickListener(null);
        viewReduceEverydayPeriod = null;
        viewAddEverydayPeriod.setOnClickListener(null);
        viewAddEverydayPeriod = null;
        viewPriceExplain.setOnClickListener(null);
        viewPriceExplain = null;
        viewSelectAddress.setOnClickListener(null);
        viewSelectAddress = null;
        // These three views have no activity field, so removing the listener here is the only
        // cleanup they get.
        viewExplainOrder.setOnClickListener(null);
        viewExplainOrder = null;
        viewPriceDetails.setOnClickListener(null);
        viewPriceDetails = null;
        viewImmediateAppointment.setOnClickListener(null);
        viewImmediateAppointment = null;
    }
}
