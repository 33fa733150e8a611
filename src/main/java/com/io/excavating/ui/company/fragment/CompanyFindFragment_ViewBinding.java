/*
 * Binds CompanyFindFragment's tab strip, pager, location and requirement views and its anchor line
 * by id. It also routes clicks on the more-types, location, requirement and search views to
 * onViewClicked. The four click views are kept in fields, so unbind can detach their listeners
 * after clearing the fragment's fields.
 */
package com.io.excavating.ui.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.io.excavating.R;

public class CompanyFindFragment_ViewBinding implements Unbinder {
  private CompanyFindFragment target;

  private View ivMoreTypeView;

  private View llLocationView;

  private View llRequireView;

  private View ivSearchView;

  @UiThread
  public CompanyFindFragment_ViewBinding(final CompanyFindFragment target, View source) {
    this.target = target;

    View view;
    target.tlTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'tlTab'", SlidingTabLayout.class);
    target.vpFragment = Utils.findRequiredViewAsType(source, R.id.vp_fragment, "field 'vpFragment'", ViewPager.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.ivRequire = Utils.findRequiredViewAsType(source, R.id.iv_require, "field 'ivRequire'", ImageView.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    // The view is kept so that unbind can remove its listener; the same steps repeat for the other
    // three clickable ids.
    view = Utils.findRequiredView(source, R.id.iv_more_type, "method 'onViewClicked'");
    ivMoreTypeView = view;
    // DebouncingOnClickListener drops a rapid repeat click, so a double tap does not start the
    // same screen or layer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_location, "method 'onViewClicked'");
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_require, "method 'onViewClicked'");
    llRequireView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    ivSearchView = view;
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
    CompanyFindFragment target = this.target;
    // Nulling target first makes a second unbind call throw here instead of running the listener
    // removals again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlTab = null;
    target.vpFragment = null;
    target.tvLocation = null;
    target.ivLocation = null;
    target.ivRequire = null;
    target.vLine = null;

    // Removing each listener ends its hold on the fragment through the anonymous class.
    ivMoreTypeView.setOnClickListener(null);
    ivMoreTypeView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llRequireView.setOnClickListener(null);
    llRequireView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
