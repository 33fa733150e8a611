/*
 * Binds VOCancelOrderActivity to its layout: it stores the title bar in the activity's field and
 * routes both button clicks to onViewClicked. Every lookup is required, so the constructor throws
 * if an id is missing from the source view or has the wrong type. unbind reverses all of this and
 * can run only once.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class VOCancelOrderActivity_ViewBinding implements Unbinder {
  private VOCancelOrderActivity target;

  /**
   * Button references are kept here only so that unbind can detach their listeners, because the
   * buttons have no fields on the activity.
   */
  private View btnCancelView;

  private View btnConfirmView;

  @UiThread
  public VOCancelOrderActivity_ViewBinding(VOCancelOrderActivity target) {
    // With no root view given, lookups search the whole window through its decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VOCancelOrderActivity_ViewBinding(final VOCancelOrderActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    // A debouncing listener drops rapid repeat taps, which keeps confirm from sending the cancel
    // request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VOCancelOrderActivity target = this.target;
    // target doubles as the "still bound" flag, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;

    // Clearing the listeners drops the anonymous classes that hold the activity.
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
