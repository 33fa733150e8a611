/*
 * Binds FinanceAccountManagementActivity's title bar field and routes clicks from its five
 * tappable views to onViewClicked. The two-argument constructor looks up each view in the given
 * root and fails if it is absent. It keeps each clicked view in a field and attaches a debouncing
 * listener to it. The one-argument form uses the window's decor view as the root. unbind may run
 * only once: it clears the target's field and every listener and view reference.
 */
package com.io.excavating.ui.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class FinanceAccountManagementActivity_ViewBinding implements Unbinder {
  private FinanceAccountManagementActivity target;

  /**
   * Each view field is kept only so unbind can detach its listener; this one holds the
   * tv_change_password view.
   */
  private View view2131297491;

  private View view2131297490;

  private View view2131297590;

  private View view2131297657;

  private View view2131296378;

  @UiThread
  public FinanceAccountManagementActivity_ViewBinding(
      FinanceAccountManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinanceAccountManagementActivity_ViewBinding(
      final FinanceAccountManagementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if ctb_title is missing or is not a CustomTitleBar; the quoted
    // text names the field in that error.
    target.ctb_title = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctb_title'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.tv_change_password, "method 'onViewClicked'");
    view2131297491 = view;
    // The debouncing listener lets a quick double tap through as one click, so one tap does not
    // open the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change_account, "method 'onViewClicked'");
    view2131297490 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_main_account, "method 'onViewClicked'");
    view2131297590 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_project_management, "method 'onViewClicked'");
    view2131297657 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onViewClicked'");
    view2131296378 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FinanceAccountManagementActivity target = this.target;
    // A second unbind fails here instead of dereferencing view fields that have already been set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctb_title = null;

    // Each listener is removed before its reference is dropped, so the view no longer holds the
    // anonymous listener that captures the activity.
    view2131297491.setOnClickListener(null);
    view2131297491 = null;
    view2131297490.setOnClickListener(null);
    view2131297490 = null;
    view2131297590.setOnClickListener(null);
    view2131297590 = null;
    view2131297657.setOnClickListener(null);
    view2131297657 = null;
    view2131296378.setOnClickListener(null);
    view2131296378 = null;
  }
}
