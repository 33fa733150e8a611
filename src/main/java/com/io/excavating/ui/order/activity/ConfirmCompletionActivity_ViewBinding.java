/*
 * Looks up the title bar and list views of ConfirmCompletionActivity inside a source view and
 * assigns them to the activity's fields. It also routes clicks on the confirm-completion view to
 * the activity's onViewClicked through a debouncing listener. unbind reverses this by clearing the
 * fields and detaching the listener.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ConfirmCompletionActivity_ViewBinding implements Unbinder {
  private ConfirmCompletionActivity target;

  private View viewConfirmCompletion;

  @UiThread
  public ConfirmCompletionActivity_ViewBinding(ConfirmCompletionActivity target) {
    // Searching from the window's decor view lets any view in the activity's content be found, so
    // the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmCompletionActivity_ViewBinding(final ConfirmCompletionActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_completion, "method 'onViewClicked'");
    viewConfirmCompletion = view;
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
    ConfirmCompletionActivity target = this.target;
    // A second unbind finds target already null and fails here instead of touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;

    // Detaching the listener drops the anonymous class's reference to the activity before the view
    // reference itself is released.
    viewConfirmCompletion.setOnClickListener(null);
    viewConfirmCompletion = null;
  }
}
