/*
 * Connects RecruitManagementActivity's annotated fields to views found under a root view. It
 * routes clicks on the back, sort and add-recruit views to onViewClicked through debouncing
 * listeners. The three clicked views are kept so unbind can detach their listeners, and unbind
 * clears every field it set. unbind works once; a second call throws.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class RecruitManagementActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind, which is how a repeated unbind is detected.
   */
  private RecruitManagementActivity target;

  /**
   * Kept only so unbind can remove this view's click listener.
   */
  private View viewBack;

  private View viewSort;

  private View viewAddRecruit;

  @UiThread
  public RecruitManagementActivity_ViewBinding(RecruitManagementActivity target) {
    // Uses the window's decor view as the root that the ids are searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RecruitManagementActivity_ViewBinding(final RecruitManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or has the wrong type; the quoted text names
    // the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivSort = Utils.findRequiredViewAsType(source, R.id.iv_sort, "field 'ivSort'", ImageView.class);
    target.rvRecruit = Utils.findRequiredViewAsType(source, R.id.rv_recruit, "field 'rvRecruit'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewBack = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_sort, "method 'onViewClicked'");
    viewSort = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_recruit, "method 'onViewClicked'");
    viewAddRecruit = view;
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
    RecruitManagementActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivSort = null;
    target.rvRecruit = null;
    target.srlRefresh = null;
    target.vLine = null;
    target.llNoData = null;

    // Detaching the listeners stops the views from keeping the activity reachable through the
    // anonymous listeners that hold target.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSort.setOnClickListener(null);
    viewSort = null;
    viewAddRecruit.setOnClickListener(null);
    viewAddRecruit = null;
  }
}
