/*
 * Connects a CompanyHomepageFragment to the views of an already inflated layout, and later
 * disconnects it. The constructor finds each view by resource id under the given root, casts it to
 * the type of the matching fragment field and stores it there. For 25 of the views it also
 * installs a debouncing click listener that passes the click to the fragment's single
 * onViewClicked method. Those 25 views are also kept in this object's own fields, because 13 of
 * them have no fragment field, so unbind can reach every one to remove its listener. unbind then
 * clears the fragment's fields and these references, and refuses to run a second time.
 */
package com.io.excavating.ui.company.fragment;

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
 * As a Butter Knife Unbinder, its unbind method is the one place that releases everything the
 * constructor wired up.
 */
public class CompanyHomepageFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind; a null here is how unbind detects that it
   * already ran.
   */
  private CompanyHomepageFragment target;

  /**
   * Each View field from here on holds a view that was given a click listener in the constructor.
   * It is kept only so unbind can call setOnClickListener(null) on it, and nothing else reads it.
   */
  private View viewTonnage;

  private View viewSpecification;

  private View viewStartTime;

  private View viewEndTime;

  private View viewShoppingCart;

  private View viewHour;

  private View viewDay;

  private View viewMonth;

  private View viewSquare;

  private View viewCube;

  private View viewRoot;

  private View viewPriceExplain;

  /**
   * The views from here on are bound only for their clicks: the fragment has no field for them, so
   * this reference is the only place they are tracked.
   */
  private View viewProjectName;

  private View viewMoreType;

  private View viewReduceNumber;

  private View viewAddNumber;

  private View viewReduceConstructionPeriod;

  private View viewAddConstructionPeriod;

  private View viewReduceEverydayPeriod;

  private View viewAddEverydayPeriod;

  private View viewSelectAddress;

  private View viewExplainOrder;

  private View viewPriceDetails;

  private View viewImmediateAppointment;

  private View viewAddAppointment;

  /**
   * Must run on the main thread, since it reads and changes views. Every lookup below is required,
   * so a layout without any of these ids makes Butter Knife throw an IllegalStateException that
   * quotes the description string. The fragment fields assigned before that failure keep their
   * values.
   */
  @UiThread
  public CompanyHomepageFragment_ViewBinding(final CompanyHomepageFragment target, View source) {
    // The listeners below capture the final constructor parameter rather than this field. Nulling
    // this field in unbind therefore does not stop them; only removing each listener there does.
    this.target = target;

    // Scratch reference, reused for each view that needs a listener, with or without a fragment
    // field.
    View view;
    // findRequiredViewAsType combines the lookup with a checked cast. A view of the wrong class
    // fails here with a message naming the field, not later with a bare ClassCastException.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    target.nsvp = Utils.findRequiredViewAsType(source, R.id.nsvp, "field 'nsvp'", NoneSwipeViewPager.class);
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    // A view that is both a field and a click target is fetched untyped first, because the same
    // object is used three times: cast into the fragment field, kept for unbind, and given the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_tonnage, "field 'tvTonnage' and method 'onViewClicked'");
    target.tvTonnage = Utils.castView(view, R.id.tv_tonnage, "field 'tvTonnage'", TextView.class);
    viewTonnage = view;
    // Butter Knife's DebouncingOnClickListener shares one enabled flag among all its instances and
    // turns it back on by posting to the main thread. After a click, any further click on any of
    // these views is ignored until that post runs, so a quick double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls the same method and passes the clicked view.
        // Only that argument, for example its id, tells the 25 sources apart.
        target.onViewClicked(v);
      }
    });
    // Bound as a field only, with no listener, unlike tvTonnage before it and tvSpecification
    // after it.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_specification, "field 'tvSpecification' and method 'onViewClicked'");
    target.tvSpecification = Utils.castView(view, R.id.tv_specification, "field 'tvSpecification'", TextView.class);
    viewSpecification = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.llConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.ll_construction_period, "field 'llConstructionPeriod'", LinearLayout.class);
    target.tvConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_construction_period, "field 'tvConstructionPeriod'", TextView.class);
    target.llEverydayPeriod = Utils.findRequiredViewAsType(source, R.id.ll_everyday_period, "field 'llEverydayPeriod'", LinearLayout.class);
    target.tvEverydayPeriod = Utils.findRequiredViewAsType(source, R.id.tv_everyday_period, "field 'tvEverydayPeriod'", TextView.class);
    target.flSpecification = Utils.findRequiredViewAsType(source, R.id.fl_specification, "field 'flSpecification'", FlowTagLayout.class);
    target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_address, "field 'tvDetailsAddress'", TextView.class);
    target.llConstructionShift = Utils.findRequiredViewAsType(source, R.id.ll_construction_shift, "field 'llConstructionShift'", LinearLayout.class);
    target.llMonthMoney = Utils.findRequiredViewAsType(source, R.id.ll_month_money, "field 'llMonthMoney'", LinearLayout.class);
    target.llRefuelingMode = Utils.findRequiredViewAsType(source, R.id.ll_refueling_mode, "field 'llRefuelingMode'", LinearLayout.class);
    // The check box gets no click binding; clicks reach onViewClicked only through the separate
    // tv_explain_order view bound further down.
    target.cbExplainOrder = Utils.findRequiredViewAsType(source, R.id.cb_explain_order, "field 'cbExplainOrder'", CheckBox.class);
    target.tvShoppingCartNum = Utils.findRequiredViewAsType(source, R.id.tv_shopping_cart_num, "field 'tvShoppingCartNum'", TextView.class);
    // Bound as a plain View with no cast, so any view class at v_add is accepted; the two
    // placeholder views below are bound the same way.
    target.vAdd = Utils.findRequiredView(source, R.id.v_add, "field 'vAdd'");
    view = Utils.findRequiredView(source, R.id.iv_shopping_cart, "field 'ivShoppingCart' and method 'onViewClicked'");
    target.ivShoppingCart = Utils.castView(view, R.id.iv_shopping_cart, "field 'ivShoppingCart'", ImageView.class);
    viewShoppingCart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The six views tv_hour through tv_root each get their own field and their own listener, yet
    // all of them lead to the same handler.
    view = Utils.findRequiredView(source, R.id.tv_hour, "field 'tvHour' and method 'onViewClicked'");
    target.tvHour = Utils.castView(view, R.id.tv_hour, "field 'tvHour'", TextView.class);
    viewHour = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    target.vPlaceholderOne = Utils.findRequiredView(source, R.id.v_placeholder_one, "field 'vPlaceholderOne'");
    target.vPlaceholderTwo = Utils.findRequiredView(source, R.id.v_placeholder_two, "field 'vPlaceholderTwo'");
    target.tvPriceUnit = Utils.findRequiredViewAsType(source, R.id.tv_price_unit, "field 'tvPriceUnit'", TextView.class);
    target.llConstructionNumber = Utils.findRequiredViewAsType(source, R.id.ll_construction_number, "field 'llConstructionNumber'", LinearLayout.class);
    target.tvNumberUnit = Utils.findRequiredViewAsType(source, R.id.tv_number_unit, "field 'tvNumberUnit'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_price_explain, "field 'ivPriceExplain' and method 'onViewClicked'");
    target.ivPriceExplain = Utils.castView(view, R.id.iv_price_explain, "field 'ivPriceExplain'", ImageView.class);
    viewPriceExplain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // No text watcher or listener is attached to these three EditText fields in this class.
    target.edtConstructionNumber = Utils.findRequiredViewAsType(source, R.id.edt_construction_number, "field 'edtConstructionNumber'", EditText.class);
    target.edtRentalPrice = Utils.findRequiredViewAsType(source, R.id.edt_rental_price, "field 'edtRentalPrice'", EditText.class);
    target.edtTransportationCost = Utils.findRequiredViewAsType(source, R.id.edt_transportation_cost, "field 'edtTransportationCost'", EditText.class);
    // Only the radio group and two single radio buttons are bound, and no checked-change listener
    // is attached here.
    target.rgServiceLife = Utils.findRequiredViewAsType(source, R.id.rg_service_life, "field 'rgServiceLife'", RadioGroup.class);
    target.rbConstructionShiftOne = Utils.findRequiredViewAsType(source, R.id.rb_construction_shift_one, "field 'rbConstructionShiftOne'", RadioButton.class);
    target.rbRefuelingModeOne = Utils.findRequiredViewAsType(source, R.id.rb_refueling_mode_one, "field 'rbRefuelingModeOne'", RadioButton.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    // These descriptions name only the method, since these views have no fragment field.
    // findRequiredView still throws if the id is missing, so these ids are as mandatory as the
    // field ones.
    view = Utils.findRequiredView(source, R.id.ll_project_name, "method 'onViewClicked'");
    viewProjectName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_more_type, "method 'onViewClicked'");
    viewMoreType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The reduce and add views for number, construction period and everyday period are six
    // separate click sources. Nothing here tells reduce from add except the view passed along.
    view = Utils.findRequiredView(source, R.id.iv_reduce_number, "method 'onViewClicked'");
    viewReduceNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_number, "method 'onViewClicked'");
    viewAddNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_construction_period, "method 'onViewClicked'");
    viewReduceConstructionPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_construction_period, "method 'onViewClicked'");
    viewAddConstructionPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_reduce_everyday_period, "method 'onViewClicked'");
    viewReduceEverydayPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_everyday_period, "method 'onViewClicked'");
    viewAddEverydayPeriod = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_address, "method 'onViewClicked'");
    viewSelectAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    view = Utils.findRequiredView(source, R.id.tv_immediate_appointment, "method 'onViewClicked'");
    viewImmediateAppointment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_appointment, "method 'onViewClicked'");
    viewAddAppointment = view;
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
    // Copied to a local first, so the method can keep working on the fragment after the field is
    // cleared.
    CompanyHomepageFragment target = this.target;
    // A second call finds null here and throws instead of repeating the work on views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other step, so if a later step throws, a further unbind call is still
    // refused.
    this.target = null;

    // Nulls all 43 fragment fields the constructor assigned, so the fragment stops holding the
    // views. Fragment code that reads them afterwards gets null.
    target.tlTab = null;
    target.nsvp = null;
    target.ivPicture = null;
    target.tvTonnage = null;
    target.tvNumber = null;
    target.tvSpecification = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.llConstructionPeriod = null;
    target.tvConstructionPeriod = null;
    target.llEverydayPeriod = null;
    target.tvEverydayPeriod = null;
    target.flSpecification = null;
    target.tvRequirement = null;
    target.tvAddress = null;
    target.tvDetailsAddress = null;
    target.llConstructionShift = null;
    target.llMonthMoney = null;
    target.llRefuelingMode = null;
    target.cbExplainOrder = null;
    target.tvShoppingCartNum = null;
    target.vAdd = null;
    target.ivShoppingCart = null;
    target.tvHour = null;
    target.tvDay = null;
    target.tvMonth = null;
    target.tvSquare = null;
    target.tvCube = null;
    target.tvRoot = null;
    target.vPlaceholderOne = null;
    target.vPlaceholderTwo = null;
    target.tvPriceUnit = null;
    target.llConstructionNumber = null;
    target.tvNumberUnit = null;
    target.ivPriceExplain = null;
    target.edtConstructionNumber = null;
    target.edtRentalPrice = null;
    target.edtTransportationCost = null;
    target.rgServiceLife = null;
    target.rbConstructionShiftOne = null;
    target.rbRefuelingModeOne = null;
    target.tvProjectName = null;
    target.tvTotalPrice = null;

    // Each listener is removed before its reference is dropped. The listener holds the fragment
    // through the captured constructor parameter, so leaving it on the view would keep the
    // fragment reachable from the view, and clicks would still reach onViewClicked after the
    // fields above are null.
    viewTonnage.setOnClickListener(null);
    viewTonnage = null;
    viewSpecification.setOnClickListener(null);
    viewSpecification = null;
    viewStartTime.setOnClickListener(null);
    viewStartTime = null;
    viewEndTime.setOnClickListener(null);
    viewEndTime = null;
    viewShoppingCart.setOnClickListener(null);
    viewShoppingCart = null;
    viewHour.setOnClickListener(null);
    viewHour = null;
    viewDay.setOnClickListener(null);
    viewDay = null;
    viewMonth.setOnClickListener(null);
    viewMonth = null;
    viewSquare.setOnClickListener(null);
    viewSquare = null;
    viewCube.setOnClickListener(null);
    viewCube = null;
    viewRoot.setOnClickListener(null);
    viewRoot = null;
    viewPriceExplain.setOnClickListener(null);
    viewPriceExplain = null;
    // These views have no fragment field, so this is the only place their listeners are removed.
    viewProjectName.setOnClickListener(null);
    viewProjectName = null;
    viewMoreType.setOnClickListener(null);
    viewMoreType = null;
    viewReduceNumber.setOnClickListener(null);
    viewReduceNumber = null;
    viewAddNumber.setOnClickListener(null);
    viewAddNumber = null;
    viewReduceConstructionPeriod.setOnClickListener(null);
    viewReduceConstructionPeriod = null;
    viewAddConstructionPeriod.setOnClickListener(null);
    viewAddConstructionPeriod = null;
    viewReduceEverydayPeriod.setOnClickListener(null);
    viewReduceEverydayPeriod = null;
    viewAddEverydayPeriod.setOnClickListener(null);
    viewAddEverydayPeriod = null;
    viewSelectAddress.setOnClickListener(null);
    viewSelectAddress = null;
    viewExplainOrder.setOnClickListener(null);
    viewExplainOrder = null;
    viewPriceDetails.setOnClickListener(null);
    viewPriceDetails = null;
    viewImmediateAppointment.setOnClickListener(null);
    viewImmediateAppointment = null;
    // Last of the 25; after this the object holds neither views nor the fragment.
    viewAddAppointment.setOnClickListener(null);
    viewAddAppointment = null;
  }
}
