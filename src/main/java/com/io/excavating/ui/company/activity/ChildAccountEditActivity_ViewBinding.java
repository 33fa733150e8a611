/*
 * Connects ChildAccountEditActivity's annotated view fields to views found under a given root
 * view, and routes taps on tv_untying to the activity's onViewClicked through a debouncing
 * listener. The one-argument constructor uses the activity window's decor view as that root.
 * unbind nulls every bound field, removes the click listener and drops the target, so calling it a
 * second time throws IllegalStateException.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class ChildAccountEditActivity_ViewBinding implements Unbinder {
  private ChildAccountEditActivity target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View untyingView;

  @UiThread
  public ChildAccountEditActivity_ViewBinding(ChildAccountEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildAccountEditActivity_ViewBinding(final ChildAccountEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field or method being bound, for use in the error raised
    // when a required view cannot be found.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvIdentity = Utils.findRequiredViewAsType(source, R.id.tv_identity, "field 'tvIdentity'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_untying, "method 'onViewClicked'");
    untyingView = view;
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
    ChildAccountEditActivity target = this.target;
    // target is nulled on the first call, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.civHead = null;
    target.tvName = null;
    target.tvIdentity = null;
    target.tvPhone = null;
    target.rvData = null;

    untyingView.setOnClickListener(null);
    untyingView = null;
  }
}
