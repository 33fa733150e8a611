/*
 * Wires the activity's views and click handlers: each view is looked up in the source view,
 * assigned to the activity's field, and the clickable ones get a listener that forwards to
 * onViewClicked. The one-argument constructor uses the window's decor view as the source. unbind
 * nulls the fields and removes the listeners, and a second call throws.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class VOClockRecordActivity_ViewBinding implements Unbinder {
  private VOClockRecordActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View tvTimeView;
  private View tvVehicleView;
  private View ivBackView;

  @UiThread
  public VOClockRecordActivity_ViewBinding(VOClockRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VOClockRecordActivity_ViewBinding(final VOClockRecordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method in the error when the view cannot be
    // found.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    // The debouncing listener drops repeated clicks that arrive too quickly, so a double tap opens
    // a picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_vehicle, "field 'tvVehicle' and method 'onViewClicked'");
    target.tvVehicle = Utils.castView(view, R.id.tv_vehicle, "field 'tvVehicle'", TextView.class);
    tvVehicleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    // The back button has no field in the activity; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VOClockRecordActivity target = this.target;
    // target doubles as the bound flag: it is cleared first, so calling unbind twice throws
    // instead of touching nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTime = null;
    target.tvVehicle = null;
    target.rvData = null;
    target.llNoData = null;

    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvVehicleView.setOnClickListener(null);
    tvVehicleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
