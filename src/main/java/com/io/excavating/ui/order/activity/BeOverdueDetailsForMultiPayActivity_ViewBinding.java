/*
 * Finds the tab strip and pager for the multi-pay overdue screen and stores them in the activity's
 * fields. Clicks on the back icon are forwarded to onViewClicked(), which takes no view argument.
 * The back icon is held only by this object, so unbind can detach its listener after clearing the
 * fields.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;

public class BeOverdueDetailsForMultiPayActivity_ViewBinding implements Unbinder {
  private BeOverdueDetailsForMultiPayActivity target;

  private View viewBack;

  @UiThread
  public BeOverdueDetailsForMultiPayActivity_ViewBinding(BeOverdueDetailsForMultiPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeOverdueDetailsForMultiPayActivity_ViewBinding(final BeOverdueDetailsForMultiPayActivity target,
      View source) {
    this.target = target;

    View view;
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The activity's handler has no parameter, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeOverdueDetailsForMultiPayActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpFragment = null;

    // Detaching the listener drops the view's hold on the activity through the anonymous listener.
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
