/*
 * Connects the five view fields of PersonalPayDetailsActivity to the views in its layout and
 * clears them again. The one-argument constructor searches the window's decor view, while the
 * two-argument one searches any given root. Either fails when a required id is missing or has
 * another type. unbind nulls the stored target first, so a second call throws
 * IllegalStateException, and then nulls each bound field.
 */
package com.io.excavating.ui.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class PersonalPayDetailsActivity_ViewBinding implements Unbinder {
  private PersonalPayDetailsActivity target;

  @UiThread
  public PersonalPayDetailsActivity_ViewBinding(PersonalPayDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalPayDetailsActivity_ViewBinding(PersonalPayDetailsActivity target, View source) {
    this.target = target;

    // The message string names the field in the error raised when the view is missing or of the
    // wrong type.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'ctlTab'", CommonTabLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalPayDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
    target.ctlTab = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
