/*
 * Connects EmployerMessageFragment's annotated fields and its header click handler to views in the
 * inflated layout, and undoes that. The constructor looks up each required view by id and stores
 * it in the fragment; a missing view or wrong type fails the lookup, with the quoted field name in
 * the message. unbind clears the fields and the click listener and may be called only once.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class EmployerMessageFragment_ViewBinding implements Unbinder {
  private EmployerMessageFragment target;

  /**
   * Kept so unbind can remove the click listener from the header row.
   */
  private View messageView;

  @UiThread
  public EmployerMessageFragment_ViewBinding(final EmployerMessageFragment target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.srvData = Utils.findRequiredViewAsType(source, R.id.srv_data, "field 'srvData'", SwipeRecyclerView.class);
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    messageView = view;
    // The debouncing listener ignores further clicks until it re-enables itself, so a double tap
    // calls onViewClicked once.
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
    EmployerMessageFragment target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.srvData = null;
    target.ivLogo = null;
    target.tvTitle = null;

    messageView.setOnClickListener(null);
    messageView = null;
  }
}
