/*
 * Binds FinanceWaitPayFragment's tab strip and view pager from the inflated view, and throws if
 * either id is missing or has another type. unbind nulls both fields and may run only once, since
 * it throws IllegalStateException when target is already cleared.
 */
package com.io.excavating.ui.finance.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;

public class FinanceWaitPayFragment_ViewBinding implements Unbinder {
  private FinanceWaitPayFragment target;

  @UiThread
  public FinanceWaitPayFragment_ViewBinding(FinanceWaitPayFragment target, View source) {
    this.target = target;

    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceWaitPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any repeated unbind fail at the check above.
    this.target = null;

    target.tlTab = null;
    target.viewPager = null;
  }
}
