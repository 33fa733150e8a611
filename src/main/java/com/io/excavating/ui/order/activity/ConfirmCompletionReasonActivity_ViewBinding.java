/*
 * Binds ConfirmCompletionReasonActivity's title bar, reason list, text box, character counter and
 * input container from a source view. It sends debounced clicks on the submit button to the
 * activity's onViewClicked. Every id is looked up as required, so a layout lacking any of them
 * makes construction throw. unbind nulls the fields and detaches the click listener.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ConfirmCompletionReasonActivity_ViewBinding implements Unbinder {
  private ConfirmCompletionReasonActivity target;

  private View viewSubmit;

  @UiThread
  public ConfirmCompletionReasonActivity_ViewBinding(ConfirmCompletionReasonActivity target) {
    // Defaults the search root to the decor view, so this must run after the activity's content
    // view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmCompletionReasonActivity_ViewBinding(final ConfirmCompletionReasonActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    // rlInput is the container whose visibility the activity toggles when the last reason is
    // picked.
    target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewSubmit = view;
    // The debouncing wrapper drops rapid repeat taps, which keeps a double tap from sending two
    // submit requests.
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
    ConfirmCompletionReasonActivity target = this.target;
    // Guards against a second unbind; the target reference is nulled first so later calls hit this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
    target.edtInput = null;
    target.tvInputNumber = null;
    target.rlInput = null;

    // Clearing the listener releases the anonymous class that captures the activity.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
  }
}
