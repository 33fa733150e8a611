/*
 * Connects the machine detail screen's views to fields of FindDetailsActivity and sends its clicks
 * to that activity. The constructor looks up each view by id into the activity's fields. The
 * place-order row is both a field and a click source, while back and chat are click sources only.
 * All three clicks go to onViewClicked(View) through debouncing listeners. unbind nulls every
 * field and detaches each listener, and it is allowed only once.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

public class FindDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind. Its null value marks a binding that has already been cleared.
   */
  private FindDetailsActivity target;

  /**
   * Holds the same view as target.llPlaceOrder. It is kept separately so unbind can still detach
   * the listener after nulling the activity field.
   */
  private View llPlaceOrderView;

  /**
   * Back and chat have no activity field, so these references exist only for removing listeners.
   */
  private View ivBackView;

  private View llChatView;

  @UiThread
  public FindDetailsActivity_ViewBinding(FindDetailsActivity target) {
    // Searches the whole window's decor view, so any id in the activity content can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindDetailsActivity_ViewBinding(final FindDetailsActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, with the quoted field name in the message, if the id is absent or the
    // view is not the expected type. A missing view therefore fails at bind time, not at first
    // use.
    target.bBanner = Utils.findRequiredViewAsType(source, R.id.b_banner, "field 'bBanner'", Banner.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvHourPrice = Utils.findRequiredViewAsType(source, R.id.tv_hour_price, "field 'tvHourPrice'", TextView.class);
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
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    target.tvUseYear = Utils.findRequiredViewAsType(source, R.id.tv_use_year, "field 'tvUseYear'", TextView.class);
    target.tvSystemNumber = Utils.findRequiredViewAsType(source, R.id.tv_system_number, "field 'tvSystemNumber'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    // vLoading is typed as a plain View, so no cast check applies to it, only the presence check.
    target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
    target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", ScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Looks up the view once for both roles. The description string names the field and the
    // method, so a failure points at both.
    view = Utils.findRequiredView(source, R.id.ll_place_order, "field 'llPlaceOrder' and method 'onViewClicked'");
    // castView adds the type check for the field. The untyped reference is kept for the listener,
    // so both roles share one view instance.
    target.llPlaceOrder = Utils.castView(view, R.id.ll_place_order, "field 'llPlaceOrder'", LinearLayout.class);
    llPlaceOrderView = view;
    // Every listener calls the same onViewClicked, which tells the views apart by id. Debouncing
    // drops a rapid second click rather than starting two order screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_chat, "method 'onViewClicked'");
    llChatView = view;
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
    FindDetailsActivity target = this.target;
    // Checking and clearing target first makes a repeated unbind throw before anything else is
    // changed.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the view tree from the activity. Code in the activity that
    // touches them after unbind will hit null.
    target.bBanner = null;
    target.tvTitle = null;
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
    target.tvAddress = null;
    target.tvVehicleName = null;
    target.tvType = null;
    target.tvSpecifications = null;
    target.tvUseYear = null;
    target.tvSystemNumber = null;
    target.civHead = null;
    target.tvName = null;
    target.vLoading = null;
    target.svScroll = null;
    target.llBottom = null;
    target.llPlaceOrder = null;

    // Removing each listener drops the reference from that view back to the activity held by its
    // anonymous listener.
    llPlaceOrderView.setOnClickListener(null);
    llPlaceOrderView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llChatView.setOnClickListener(null);
    llChatView = null;
  }
}
