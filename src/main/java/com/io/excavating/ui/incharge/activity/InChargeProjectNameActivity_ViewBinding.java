/*
 * Links the project screen's title bar and list to their layout views, and clears them again. Each
 * lookup fails at once if its id is missing or the view has another type. The one-argument
 * constructor searches the window's decor view.
 */
package com.io.excavating.ui.incharge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * @Description 负责人 项目名称
 */

public class InChargeProjectNameActivity_ViewBinding implements Unbinder {
  private InChargeProjectNameActivity target;

  @UiThread
  public InChargeProjectNameActivity_ViewBinding(InChargeProjectNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InChargeProjectNameActivity_ViewBinding(InChargeProjectNameActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InChargeProjectNameActivity target = this.target;
    // unbind works only once; calling it again throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;
  }
}
