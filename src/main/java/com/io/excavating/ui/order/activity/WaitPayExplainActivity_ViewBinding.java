/*
 * Binds WaitPayExplainActivity's title bar field and routes taps on the know button to its
 * onViewClicked. unbind reverses both and may run only once.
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

public class WaitPayExplainActivity_ViewBinding implements Unbinder {
  private WaitPayExplainActivity target;

  /**
   * Stored only so unbind can detach the click listener.
   */
  private View knowButtonView;

  @UiThread
  public WaitPayExplainActivity_ViewBinding(WaitPayExplainActivity target) {
    // Searches from the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WaitPayExplainActivity_ViewBinding(final WaitPayExplainActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    // The button is looked up without a cast and without being assigned to an activity field,
    // because only its clicks are bound.
    view = Utils.findRequiredView(source, R.id.btn_know, "method 'onViewClicked'");
    knowButtonView = view;
    // Debounced, so several quick taps trigger a single onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WaitPayExplainActivity target = this.target;
    // Repeated unbind calls throw instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;

    knowButtonView.setOnClickListener(null);
    knowButtonView = null;
  }
}
