/*
 * Connects the payment details screen's five view fields to their layout views and releases them
 * again. The one-argument constructor searches from the activity window's decor view, and unbind
 * clears the fields and may run only once.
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

import de.hdodenhof.circleimageview.CircleImageView;

public class VOPayDetailsActivity_ViewBinding implements Unbinder {
  private VOPayDetailsActivity target;

  @UiThread
  public VOPayDetailsActivity_ViewBinding(VOPayDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VOPayDetailsActivity_ViewBinding(VOPayDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the view by id and casts it to the field's type. The quoted field name
    // serves only in the error raised when the view is missing or has another type.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VOPayDetailsActivity target = this.target;
    // A second unbind throws here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.civHead = null;
    target.tvName = null;
    target.tvTotalPrice = null;
    target.rvData = null;
  }
}
