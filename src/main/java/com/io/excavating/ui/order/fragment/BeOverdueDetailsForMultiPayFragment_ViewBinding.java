/*
 * Binds BeOverdueDetailsForMultiPayFragment's list and three text fields from a given root view
 * and nulls them on unbind. There is no one-argument constructor, so the caller must supply the
 * fragment's inflated view.
 */
package com.io.excavating.ui.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class BeOverdueDetailsForMultiPayFragment_ViewBinding implements Unbinder {
  private BeOverdueDetailsForMultiPayFragment target;

  @UiThread
  public BeOverdueDetailsForMultiPayFragment_ViewBinding(BeOverdueDetailsForMultiPayFragment target,
      View source) {
    // The fragment is held until unbind; null afterwards marks the bindings as cleared.
    this.target = target;

    // A missing id throws at this point, naming the field in the message.
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvPrincipal = Utils.findRequiredViewAsType(source, R.id.tv_principal, "field 'tvPrincipal'", TextView.class);
    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tv_day, "field 'tvDay'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price, "field 'tvTotalPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeOverdueDetailsForMultiPayFragment target = this.target;
    // Only one unbind is allowed per binding; a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the old view hierarchy.
    target.rvData = null;
    target.tvPrincipal = null;
    target.tvDay = null;
    target.tvTotalPrice = null;
  }
}
