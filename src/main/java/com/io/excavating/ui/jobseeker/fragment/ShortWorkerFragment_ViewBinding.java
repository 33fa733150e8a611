/*
 * Wires a ShortWorkerFragment to its layout. The constructor fills ten of the fragment's view
 * fields by id and hooks the recommend, location and requirement rows to the fragment's
 * onViewClicked. Those three rows stay referenced here so that unbind can take their listeners off
 * again. Binding is one-shot: unbind clears the fragment's fields and the listeners, and a second
 * unbind throws.
 */
package com.io.excavating.ui.jobseeker.fragment;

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

public class ShortWorkerFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is the guard against clearing twice.
   */
  private ShortWorkerFragment target;

  private View recommendView;

  private View locationView;

  private View requirementView;

  /**
   * The ids must all exist in source with the expected view classes; otherwise construction fails
   * with an error quoting the field or method description passed in.
   */
  @UiThread
  public ShortWorkerFragment_ViewBinding(final ShortWorkerFragment target, View source) {
    this.target = target;

    View view;
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    target.ivRequirement = Utils.findRequiredViewAsType(source, R.id.iv_requirement, "field 'ivRequirement'", ImageView.class);
    // vLine is looked up as a plain View because the fragment only uses it as the anchor for its
    // drop-down layers.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    view = Utils.findRequiredView(source, R.id.rl_recommend, "method 'onViewClicked'");
    recommendView = view;
    // All three rows share one handler, and the fragment tells them apart by view id. The
    // debouncing wrapper swallows a tap that comes right after one it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    locationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_requirement, "method 'onViewClicked'");
    requirementView = view;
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
    ShortWorkerFragment target = this.target;
    // Throws if unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields keeps the fragment from holding on to views after they are gone.
    target.rvData = null;
    target.srlRefresh = null;
    target.llNoData = null;
    target.tvRecommend = null;
    target.ivRecommend = null;
    target.tvLocation = null;
    target.ivLocation = null;
    target.tvRequirement = null;
    target.ivRequirement = null;
    target.vLine = null;

    recommendView.setOnClickListener(null);
    recommendView = null;
    locationView.setOnClickListener(null);
    locationView = null;
    requirementView.setOnClickListener(null);
    requirementView = null;
  }
}
