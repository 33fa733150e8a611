/*
 * Assigns the pager and the tab strip of CompanyOrderFragment from the inflated view, throwing
 * with the field's name if either id is missing or has another type, and clears both fields on
 * unbind. A second unbind throws because target is already null.
 */
package com.io.excavating.ui.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;

public class CompanyOrderFragment_ViewBinding implements Unbinder {
  private CompanyOrderFragment target;

  @UiThread
  public CompanyOrderFragment_ViewBinding(CompanyOrderFragment target, View source) {
    this.target = target;

    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target marks the binding as cleared, which is what the check above detects.
    this.target = null;

    target.viewPager = null;
    target.tlTab = null;
  }
}
