/*
 * Attaches CancelOrderWithoutReasonActivity's title bar field, and one click handler shared by two
 * buttons, then detaches them in unbind. Both buttons forward the clicked view to onViewClicked,
 * which tells them apart by id. Each button is kept in its own field so unbind can clear its
 * listener. unbind nulls the target first and throws IllegalStateException if called again.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class CancelOrderWithoutReasonActivity_ViewBinding implements Unbinder {
  private CancelOrderWithoutReasonActivity target;

  private View viewBtnCancel;

  private View viewBtnConfirm;

  @UiThread
  public CancelOrderWithoutReasonActivity_ViewBinding(CancelOrderWithoutReasonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancelOrderWithoutReasonActivity_ViewBinding(final CancelOrderWithoutReasonActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    // Neither button has a field in the activity, so only the method is named in the lookup
    // description.
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    viewBtnCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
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
    CancelOrderWithoutReasonActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;

    // Both listeners hold the activity through the captured final target, so each one is cleared.
    viewBtnCancel.setOnClickListener(null);
    viewBtnCancel = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
