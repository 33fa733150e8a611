/*
 * Assigns PersonalPayFragment's tab layout and ViewPager from the inflated view, and unbind nulls
 * them again. unbind may run only once, because a second call throws IllegalStateException.
 */
package com.io.excavating.ui.personal.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;

public class PersonalPayFragment_ViewBinding implements Unbinder {
  private PersonalPayFragment target;

  @UiThread
  public PersonalPayFragment_ViewBinding(PersonalPayFragment target, View source) {
    this.target = target;

    // Throws if either id is missing from source or the view has a different type.
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Kept in a local so the fragment's fields can still be cleared after target is nulled.
    PersonalPayFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.viewPager = null;
  }
}
