/*
 * Looks up CitySelectedActivity's title bar, city list, index text and index bar by id and assigns
 * them to its fields; unbind sets them back to null. Every lookup is required, so a missing id
 * fails at once, and the error names the field.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.mcxtzhang.indexlib.IndexBar.widget.IndexBar;

public class CitySelectedActivity_ViewBinding implements Unbinder {
  private CitySelectedActivity target;

  @UiThread
  public CitySelectedActivity_ViewBinding(CitySelectedActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CitySelectedActivity_ViewBinding(CitySelectedActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvCity = Utils.findRequiredViewAsType(source, R.id.rv_city, "field 'rvCity'", RecyclerView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    target.ibIndex = Utils.findRequiredViewAsType(source, R.id.ib_index, "field 'ibIndex'", IndexBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CitySelectedActivity target = this.target;
    // Calling unbind twice throws, because the first call clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvCity = null;
    target.tvIndex = null;
    target.ibIndex = null;
  }
}
