/*
 * Binds the title bar of a CancellationAccountActivity and sends clicks on two views to its
 * onViewClicked(View), then undoes it all in unbind. The one-argument constructor searches the
 * activity window's decor view, while the two-argument one takes any root view. Clicks pass
 * through DebouncingOnClickListener. The clicked views are kept in fields so that unbind can
 * detach their listeners.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class CancellationAccountActivity_ViewBinding implements Unbinder {
  private CancellationAccountActivity target;

  /**
   * Kept only so unbind can remove this view's listener, because the activity has no field for the
   * view.
   */
  private View viewTvRemind;

  private View viewBtnCancellation;

  @UiThread
  public CancellationAccountActivity_ViewBinding(CancellationAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CancellationAccountActivity_ViewBinding(final CancellationAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    // The text in the error names the method, since this view is only a click target and is never
    // assigned to the activity.
    view = Utils.findRequiredView(source, R.id.tv_remind, "method 'onViewClicked'");
    viewTvRemind = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so the activity can tell this view from the cancellation
        // button, as both share one handler.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancellation, "method 'onViewClicked'");
    viewBtnCancellation = view;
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
    CancellationAccountActivity target = this.target;
    // A second unbind call fails here, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;

    viewTvRemind.setOnClickListener(null);
    viewTvRemind = null;
    viewBtnCancellation.setOnClickListener(null);
    viewBtnCancellation = null;
  }
}
