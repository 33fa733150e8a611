/*
 * Binds MoreVehicleTypeActivity's views and clicks for ButterKnife. The two-argument constructor
 * looks up tv_edit, gv_select, rv_parent, rv_child and iv_back under a root view and stores them
 * into the activity's fields. It routes both clickable views to onViewClicked through debouncing
 * listeners, and the one-argument form uses the activity window's decor view as the root. unbind
 * clears the fields and listeners and may run only once.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class MoreVehicleTypeActivity_ViewBinding implements Unbinder {
  private MoreVehicleTypeActivity target;

  private View editView;

  /**
   * iv_back has no field on the activity, so this is the only reference that lets unbind detach
   * its listener.
   */
  private View backView;

  @UiThread
  public MoreVehicleTypeActivity_ViewBinding(MoreVehicleTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreVehicleTypeActivity_ViewBinding(final MoreVehicleTypeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is missing from the layout; the message names the field and
    // method that need it.
    view = Utils.findRequiredView(source, R.id.tv_edit, "field 'tvEdit' and method 'onViewClicked'");
    target.tvEdit = Utils.castView(view, R.id.tv_edit, "field 'tvEdit'", TextView.class);
    editView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.gvSelect = Utils.findRequiredViewAsType(source, R.id.gv_select, "field 'gvSelect'", GridView.class);
    target.rvParent = Utils.findRequiredViewAsType(source, R.id.rv_parent, "field 'rvParent'", RecyclerView.class);
    target.rvChild = Utils.findRequiredViewAsType(source, R.id.rv_child, "field 'rvChild'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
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
    MoreVehicleTypeActivity target = this.target;
    // A second unbind throws, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEdit = null;
    target.gvSelect = null;
    target.rvParent = null;
    target.rvChild = null;

    editView.setOnClickListener(null);
    editView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
