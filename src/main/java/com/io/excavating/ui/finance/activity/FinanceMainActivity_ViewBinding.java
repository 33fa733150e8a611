/*
 * Looks up FinanceMainActivity's radio group and pager in the given root, or in the window's decor
 * view, and assigns them to the activity's fields. unbind clears both fields and throws if it is
 * called a second time.
 */
package com.io.excavating.ui.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.NoneSwipeViewPager;

public class FinanceMainActivity_ViewBinding implements Unbinder {
  private FinanceMainActivity target;

  @UiThread
  public FinanceMainActivity_ViewBinding(FinanceMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceMainActivity_ViewBinding(FinanceMainActivity target, View source) {
    this.target = target;

    // No click listeners are bound here; the activity registers its own radio listener in
    // initEvents.
    target.rgHomeBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom_menu, "field 'rgHomeBottomMenu'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoneSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgHomeBottomMenu = null;
    target.viewPager = null;
  }
}
