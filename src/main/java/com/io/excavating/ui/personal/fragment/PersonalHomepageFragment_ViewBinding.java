/*
 * Connects a PersonalHomepageFragment's view fields to views found by resource ID in a source view
 * tree, and routes clicks on 24 of those views to the fragment's single onViewClicked method. The
 * constructor does every lookup, cast and listener attachment in one pass, while unbind reverses
 * that work by nulling the fragment's fields, detaching each listener and dropping its own
 * references. The state shared between the two calls is the fragment reference plus one View field
 * per clickable view, kept only so unbind can reach them later. The expected order is to construct
 * once on the UI thread after the layout exists, then call unbind at most once, because a second
 * call throws.
 */
package com.io.excavating.ui.personal.fragment;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;
import com.io.excavating.widgets.FlowTagLayout;
import com.io.excavating.widgets.NoneSwipeViewPager;

/**
 * Implementing Unbinder lets the fragment keep this object as a single handle and release every
 * binding it made with one unbind call.
 */
public class PersonalHomepageFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from the end of the constructor until unbind runs; unbind sets it to null and checks
   * it on entry, so it doubles as the "already cleared" flag.
   */
  private PersonalHomepageFragment fragment;

  /**
   * Each of these 24 fields holds a view that received a click listener. Twelve also back a
   * fragment field; the twelve from moreTypeView onward are reachable only through this object.
   * Without them unbind could not remove those listeners.
   */
  private View tonnageView;
  private View specificationView;
  private View startTimeView;
  private View endTimeView;
  private View shoppingCartView;
  private View hourView;
  private View dayView;
  private View monthView;
  private View squareView;
  private View cubeView;
  private View rootView;
  private View priceExplainView;
  private View moreTypeView;
  private View reduceNumberView;
  private View addNumberView;
  private View reduceConstructionPeriodView;
  private View addConstructionPeriodView;
  private View reduceEverydayPeriodView;
  private View addEverydayPeriodView;
  private View selectAddressView;
  private View explainOrderView;
  private View priceDetailsView;
  private View immediateAppointmentView;
  private View addAppointmentView;

  /**
   * Precondition: source must contain every ID below. Utils.findRequiredView throws when an ID is
   * absent, and its message uses the quoted description string, which names the field or method
   * that needed the view.
   */
  @UiThread
  public PersonalHomepageFragment_ViewBinding(final PersonalHomepageFragment fragment, View source) {
    // Stored before any lookup; if a lookup throws, the constructor never completes and nothing is
    // returned for unbind to act on.
    this.fragment = fragment;

    // Bind views by their ID
    fragment.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    // findRequiredViewAsType finds the view and casts it to the given class in one call, failing
    // with the description if the view has a different type.
    fragment.nsvp = Utils.findRequiredViewAsType(source, R.id.nsvp, "field 'nsvp'", NoneSwipeViewPager.class);
    fragment.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);

    // For views that are both a field and a click target, the view is looked up once as a plain
    // View and then cast, so the field and the listener refer to the same instance.
    View tvTonnageClick = Utils.findRequiredView(source, R.id.tv_tonnage, "field 'tvTonnage' and method 'onViewClicked'");
    fragment.tvTonnage = Utils.castView(tvTonnageClick, R.id.tv_tonnage, "field 'tvTonnage'", TextView.class);
    // Kept so unbind can detach this listener; the fragment field alone is cleared separately and
    // could not be used for that after unbind.
    tonnageView = tvTonnageClick;
    // DebouncingOnClickListener filters rapid repeated clicks, so a quick double tap normally
    // reaches onViewClicked once rather than twice.
    tvTonnageClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Every listener in this constructor calls the same onViewClicked with the clicked view,
        // so the fragment must tell sources apart by that view, for example by its ID.
        fragment.onViewClicked(view);
      }
    });

    // Bound without a listener, so it has no tracking field here and unbind only nulls the
    // fragment field.
    fragment.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);

    View tvSpecificationClick = Utils.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification' and method 'onViewClicked'");
    fragment.tvSpecification = Utils.castView(tvSpecificationClick, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    specificationView = tvSpecificationClick;
    tvSpecificationClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });

    View tvStartTimeClick = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    fragment.tvStartTime = Utils.castView(tvStartTimeClick, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    startTimeView = tvStartTimeClick;
    tvStartTimeClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });

    View tvEndTimeClick = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    fragment.tvEndTime = Utils.castView(tvEndTimeClick, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    endTimeView = tvEndTimeClick;
    tvEndTimeClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });

    // Plain field bindings with no click handling; each is type-checked against the class given as
    // the last argument.
    fragment.llConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.ll_construction_period, "field 'llConstructionPeriod'", LinearLayout.class);
    fragment.tvConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_construction_period, "field 'tvConstructionPeriod'", TextView.class);
    fragment.llEverydayPeriod = Utils.findRequiredViewAsType(source, R.id.ll_everyday_period, "field 'llEverydayPeriod'", LinearLayout.class);
    fragment.tvEverydayPeriod = Utils.findRequiredViewAsType(source, R.id.tv_everyday_period, "field 'tvEverydayPeriod'", TextView.class);
    fragment.flSpecification = Utils.findRequiredViewAsType(source, R.id.fl_specification, "field 'flSpecification'", FlowTagLayout.class);
    fragment.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    fragment.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    fragment.tvDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_address, "field 'tvDetailsAddress'", TextView.class);
    fragment.llConstructionShift = Utils.findRequiredViewAsType(source, R.id.ll_construction_shift, "field 'llConstructionShift'", LinearLayout.class);
    fragment.llMonthMoney = Utils.findRequiredViewAsType(source, R.id.ll_month_money, "field 'llMonthMoney'", LinearLayout.class);
    fragment.llRefuelingMode = Utils.findRequiredViewAsType(source, R.id.ll_refueling_mode, "field 'llRefuelingMode'", LinearLayout.class);
    fragment.cbExplainOrder = Utils.findRequiredViewAsType(source, R.id.cb_explain_order, "field 'cbExplainOrder'", CheckBox.class);
    fragment.tvShoppingCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'", TextView.class);
    // Bound as an untyped View, so no class check happens and any view under this ID is accepted.
    fragment.vAdd = Utils.findRequiredView(source, R.id.v_add, "field 'vAdd'");

    // Same find, cast, record, listen sequence as the text views, applied here to an ImageView.
    View ivShoppingCartClick = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'onViewClicked'");
    fragment.ivShoppingCart = Utils.castView(ivShoppingCartClick, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    shoppingCartView = ivShoppingCartClick;
    ivShoppingCartClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });


    // tvHour through tvRoot all forward to the same handler, so choosing among them is decided
    // entirely inside onViewClicked from the view it receives.
    View tvHourClick = Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour' and method 'onViewClicked'");
    fragment.tvHour = Utils.castView(tvHourClick, R.id.tv_hour, "field 'tvHour'", TextView.class);
    hourView = tvHourClick;
    tvHourClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });

    View tvDayClick = Utils.findRequiredView(source, R.id.tv_day, "field 'tvDay' and method 'onViewClicked'");
    fragment.tvDay = Utils.castView(tvDayClick, R.id.tv_day, "field 'tvDay'", TextView.class);
    dayView = tvDayClick;
    tvDayClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });

    View tvMonthClick = Utils.findRequiredView(source, R.id.tv_month, "field 'tvMonth' and method 'onViewClicked'");
    fragment.tvMonth = Utils.castView(tvMonthClick, R.id.tv_month, "field 'tvMonth'", TextView.class);
    monthView = tvMonthClick;
    tvMonthClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });

    View tvSquareClick = Utils.findRequiredView(source, R.id.tv_square, "field 'tvSquare' and method 'onViewClicked'");
    fragment.tvSquare = Utils.castView(tvSquareClick, R.id.tv_square, "field 'tvSquare'", TextView.class);
    squareView = tvSquareClick;
    tvSquareClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });

    View tvCubeClick = Utils.findRequiredView(source, R.id.tv_cube, "field 'tvCube' and method 'onViewClicked'");
    fragment.tvCube = Utils.castView(tvCubeClick, R.id.tv_cube, "field 'tvCube'", TextView.class);
    cubeView = tvCubeClick;
    tvCubeClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });

    View tvRootClick = Utils.findRequiredView(source, R.id.tv_root, "field 'tvRoot' and method 'onViewClicked'");
    fragment.tvRoot = Utils.castView(tvRootClick, R.id.tv_root, "field 'tvRoot'", TextView.class);
    rootView = tvRootClick;
    tvRootClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });

    // Both placeholders are bound as untyped Views, like vAdd, with no class check.
    fragment.vPlaceholderOne = Utils.findRequiredView(source, R.id.v_placeholder_one, "field 'vPlaceholderOne'");
    fragment.vPlaceholderTwo = Utils.findRequiredView(source, R.id.v_placeholder_two, "field 'vPlaceholderTwo'");
    // Like the views around it, these need no listener; the fragment only reads or updates them.
    fragment.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    fragment.llConstructionNumber = Utils.findRequiredViewAsType(source, R.id.ll_construction_number, "field 'llConstructionNumber'", LinearLayout.class);
    fragment.tvNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_number_unit, "field 'tvNumberUnit'", TextView.class);

    View ivPriceExplainClick = Utils.findRequiredView(source, R.id.iv_price_explain, "field 'ivPriceExplain' and method 'onViewClicked'");
    fragment.ivPriceExplain = Utils.castView(ivPriceExplainClick, R.id.iv_price_explain, "field 'ivPriceExplain'", ImageView.class);
    priceExplainView = ivPriceExplainClick;
    ivPriceExplainClick.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });

    // The edit texts, radio group and radio buttons get no listeners here, so text or checked
    // changes are not observed by this object.
    fragment.edtConstructionNumber = Utils.findRequiredViewAsType(source, R.id.edt_construction_number, "field 'edtConstructionNumber'", EditText.class);
    fragment.edtRentalPrice = Utils.findRequiredViewAsType(source, R.id.edt_rental_price, "field 'edtRentalPrice'", EditText.class);
    fragment.edtTransportationCost = Utils.findRequiredViewAsType(source, R.id.edt_transportation_cost, "field 'edtTransportationCost'", EditText.class);
    // Only the group and two individual buttons are bound; other buttons in the group, if any, are
    // not reachable through fields set here.
    fragment.rgServiceLife = Utils.findRequiredViewAsType(source, R.id.rg_service_life, "field 'rgServiceLife'", RadioGroup.class);
    fragment.rbConstructionShiftOne = Utils.findRequiredViewAsType(source, R.id.rb_construction_shift_one, "field 'rbConstructionShiftOne'", RadioButton.class);
    fragment.rbRefuelingModeOne = Utils.findRequiredViewAsType(source, R.id.rb_refueling_mode_one, "field 'rbRefuelingModeOne'", RadioButton.class);
    fragment.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);

    // One local variable is reused for the remaining click-only views, since none of them is
    // stored on the fragment.
    View view;
    // The description mentions only the method, because this view fills no fragment field and is
    // needed solely as a click source.
    view = Utils.findRequiredView(source, R.id.iv_more_type, "method 'onViewClicked'");
    moreTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    // The reduce and add controls for number and both periods are separate click targets; any
    // increment or decrement logic is in the fragment's handler, not here.
    view = Utils.findRequiredView(source, R.id.iv_reduce_number, "method 'onViewClicked'");
    reduceNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    // Recorded in addNumberView immediately, before the listener is set, so the reference exists
    // for unbind as soon as the listener does.
    view = Utils.findRequiredView(source, R.id.iv_add_number, "method 'onViewClicked'");
    addNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    // Each reduce/add pair follows the same pattern; losing the field assignment would leave a
    // listener that unbind could not remove.
    view = Utils.findRequiredView(source, R.id.iv_reduce_construction_period, "method 'onViewClicked'");
    reduceConstructionPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_construction_period, "method 'onViewClicked'");
    addConstructionPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_everyday_period, "method 'onViewClicked'");
    reduceEverydayPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_everyday_period, "method 'onViewClicked'");
    addEverydayPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    // Bound as a plain View, so any view class under this ID can act as the click target.
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
    selectAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_explain_order, "method 'onViewClicked'");
    explainOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    // Lookups run in source order; if this ID were missing, the views above would already have
    // listeners while those below would not, and the constructor would throw.
    view = Utils.findRequiredView(source, R.id.tv_price_details, "method 'onViewClicked'");
    priceDetailsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediate_appointment, "method 'onViewClicked'");
    immediateAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
    // Last of the 24 click targets; when the constructor returns, each tracking field is non-null
    // and holds a view with a listener attached.
    view = Utils.findRequiredView(source, R.id.tv_add_appointment, "method 'onViewClicked'");
    addAppointmentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        fragment.onViewClicked(view);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Read into a local before clearing the field, so the remaining steps can still reach the
    // fragment.
    PersonalHomepageFragment fragment = this.fragment;
    // Guards against a repeated call: the first unbind sets fragment to null, so a second one
    // throws IllegalStateException with "Bindings already cleared.".
    if (fragment == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before any other step, so even if a later line throws, a retry hits the guard
    // instead of running partially again.
    this.fragment = null;

    // Unbind all views
    fragment.tlTab = null;
    fragment.nsvp = null;
    fragment.ivPicture = null;
    // tvTonnage and the other fields that also have click listeners are nulled here, but their
    // listeners are removed below through this object's own references.
    fragment.tvTonnage = null;
    fragment.tvNumber = null;
    fragment.tvSpecification = null;
    fragment.tvStartTime = null;
    fragment.tvEndTime = null;
    fragment.llConstructionPeriod = null;
    fragment.tvConstructionPeriod = null;
    fragment.llEverydayPeriod = null;
    fragment.tvEverydayPeriod = null;
    fragment.flSpecification = null;
    fragment.tvRequirement = null;
    fragment.tvAddress = null;
    fragment.tvDetailsAddress = null;
    fragment.llConstructionShift = null;
    fragment.llMonthMoney = null;
    fragment.llRefuelingMode = null;
    fragment.cbExplainOrder = null;
    fragment.tvShoppingCartNum = null;
    fragment.vAdd = null;
    fragment.ivShoppingCart = null;
    fragment.tvHour = null;
    fragment.tvDay = null;
    fragment.tvMonth = null;
    fragment.tvSquare = null;
    fragment.tvCube = null;
    fragment.tvRoot = null;
    fragment.vPlaceholderOne = null;
    fragment.vPlaceholderTwo = null;
    fragment.tvPriceUnit = null;
    fragment.llConstructionNumber = null;
    fragment.tvNumberUnit = null;
    fragment.ivPriceExplain = null;
    fragment.edtConstructionNumber = null;
    fragment.edtRentalPrice = null;
    fragment.edtTransportationCost = null;
    fragment.rgServiceLife = null;
    fragment.rbConstructionShiftOne = null;
    fragment.rbRefuelingModeOne = null;
    // Last fragment field; from here on only the listeners and this object's references remain.
    fragment.tvTotalPrice = null;

    // Each listener is an anonymous class that holds the fragment, so detaching it stops the view
    // from keeping the fragment reachable and from calling onViewClicked after unbind.
    tonnageView.setOnClickListener(null);
    // Set to null after detaching so this object also releases the view.
    tonnageView = null;
    specificationView.setOnClickListener(null);
    specificationView = null;
    startTimeView.setOnClickListener(null);
    startTimeView = null;
    endTimeView.setOnClickListener(null);
    endTimeView = null;
    shoppingCartView.setOnClickListener(null);
    shoppingCartView = null;
    hourView.setOnClickListener(null);
    hourView = null;
    dayView.setOnClickListener(null);
    dayView = null;
    monthView.setOnClickListener(null);
    monthView = null;
    squareView.setOnClickListener(null);
    squareView = null;
    cubeView.setOnClickListener(null);
    cubeView = null;
    // rootView here is this object's field for the tv_root view, set in the constructor, not the
    // fragment's root layout.
    rootView.setOnClickListener(null);
    rootView = null;
    priceExplainView.setOnClickListener(null);
    priceExplainView = null;
    // moreTypeView through addAppointmentView have no fragment field, so these lines are the only
    // place their listeners are removed.
    moreTypeView.setOnClickListener(null);
    moreTypeView = null;
    reduceNumberView.setOnClickListener(null);
    reduceNumberView = null;
    addNumberView.setOnClickListener(null);
    addNumberView = null;
    reduceConstructionPeriodView.setOnClickListener(null);
    reduceConstructionPeriodView = null;
    addConstructionPeriodView.setOnClickListener(null);
    addConstructionPeriodView = null;
    reduceEverydayPeriodView.setOnClickListener(null);
    reduceEverydayPeriodView = null;
    addEverydayPeriodView.setOnClickListener(null);
    addEverydayPeriodView = null;
    // Every tracking field must be non-null here; if the constructor had not completed, this
    // object would not exist to be unbound.
    selectAddressView.setOnClickListener(null);
    selectAddressView = null;
    explainOrderView.setOnClickListener(null);
    explainOrderView = null;
    priceDetailsView.setOnClickListener(null);
    priceDetailsView = null;
    immediateAppointmentView.setOnClickListener(null);
    immediateAppointmentView = null;
    // Last listener removed; after this, neither the views nor the fragment are referenced by this
    // object.
    addAppointmentView.setOnClickListener(null);
    addAppointmentView = null;
  }
}
