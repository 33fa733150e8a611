/*
 * Fills NewAddChildAccountActivity's title bar and phone field from the layout and routes taps on
 * tv_add to its onViewClicked through a debouncing listener. The one-argument constructor uses the
 * window's decor view as the root. unbind clears both fields and the listener, and throws if
 * called a second time.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class NewAddChildAccountActivity_ViewBinding implements Unbinder {
  private NewAddChildAccountActivity target;

  /**
   * Held only so unbind can remove the click listener, since the add button has no field on the
   * activity.
   */
  private View addView;

  @UiThread
  public NewAddChildAccountActivity_ViewBinding(NewAddChildAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewAddChildAccountActivity_ViewBinding(final NewAddChildAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewAddChildAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.edtPhone = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
