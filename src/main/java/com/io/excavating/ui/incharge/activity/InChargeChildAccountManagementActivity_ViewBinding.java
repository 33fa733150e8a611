/*
 * Links the three view fields of the child account screen to their layout views, and clears them
 * again. The one-argument constructor searches the activity's decor view, while the two-argument
 * form searches any given root. Each lookup fails at once if its id is missing or the view has a
 * different type.
 */
package com.io.excavating.ui.incharge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * @Description 负责人  子账号管理
 */

public class InChargeChildAccountManagementActivity_ViewBinding implements Unbinder {
  private InChargeChildAccountManagementActivity target;

  @UiThread
  public InChargeChildAccountManagementActivity_ViewBinding(InChargeChildAccountManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InChargeChildAccountManagementActivity_ViewBinding(InChargeChildAccountManagementActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InChargeChildAccountManagementActivity target = this.target;
    // unbind may run only once; a second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the screen's references to its views once the bindings are
    // released.
    target.ctbTitle = null;
    target.rvData = null;
    target.llNoData = null;
  }
}
