/*
 * Connects VOGrabbingOrderFragment to its layout under ButterKnife's Unbinder contract. The
 * constructor looks up each bound view in the source view, assigns it to the fragment's field, and
 * sends clicks on the three header rows to onViewClicked. unbind undoes all of this once; a second
 * call throws.
 */
package com.io.excavating.ui.vehicleowner.fragment;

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

public class VOGrabbingOrderFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can clear its fields; it becomes null after unbinding, and that is how a
   * repeated unbind is detected.
   */
  private VOGrabbingOrderFragment target;

  /**
   * Click targets kept so unbind can remove their listeners.
   */
  private View viewRecommend;

  private View viewLocation;

  private View viewRequirement;

  @UiThread
  public VOGrabbingOrderFragment_ViewBinding(final VOGrabbingOrderFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted name goes into that error message.
    target.tvRecommend = Utils.findRequiredViewAsType(source, R.id.tv_recommend, "field 'tvRecommend'", TextView.class);
    target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.ivLocation = Utils.findRequiredViewAsType(source, R.id.iv_location, "field 'ivLocation'", ImageView.class);
    target.tvRequirement = Utils.findRequiredViewAsType(source, R.id.tv_requirement, "field 'tvRequirement'", TextView.class);
    target.ivRequirement = Utils.findRequiredViewAsType(source, R.id.iv_requirement, "field 'ivRequirement'", ImageView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    // vLine is bound as a plain View, so only its presence is checked, not its type.
    target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    target.llNoOrder = Utils.findRequiredViewAsType(source, R.id.ll_no_order, "field 'llNoOrder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_recommend, "method 'onViewClicked'");
    viewRecommend = view;
    // DebouncingOnClickListener ignores further clicks on any bound view until the main thread
    // runs its reset, so a rapid double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_location, "method 'onViewClicked'");
    viewLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_requirement, "method 'onViewClicked'");
    viewRequirement = view;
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
    VOGrabbingOrderFragment target = this.target;
    // target is cleared first, so a second unbind fails here instead of touching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvRecommend = null;
    target.ivRecommend = null;
    target.tvLocation = null;
    target.ivLocation = null;
    target.tvRequirement = null;
    target.ivRequirement = null;
    target.srlRefresh = null;
    target.rvData = null;
    target.vLine = null;
    target.llNoOrder = null;

    // Removing the listeners stops the header rows from keeping a reference to the fragment
    // through the click handlers.
    viewRecommend.setOnClickListener(null);
    viewRecommend = null;
    viewLocation.setOnClickListener(null);
    viewLocation = null;
    viewRequirement.setOnClickListener(null);
    viewRequirement = null;
  }
}
