/*
 * Links the main screen's bottom radio group and its pager to their layout views, and clears them
 * again. The two-argument constructor looks up each id under the given root and fails if a view is
 * missing or has the wrong type. The one-argument form uses the window's decor view as that root.
 */
package com.io.excavating.ui.incharge.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.NoneSwipeViewPager;

/**
 * @Description 负责人  主界面
 */

public class InChargeMainActivity_ViewBinding implements Unbinder {
  private InChargeMainActivity target;

  @UiThread
  public InChargeMainActivity_ViewBinding(InChargeMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InChargeMainActivity_ViewBinding(InChargeMainActivity target, View source) {
    this.target = target;

    target.rgHomeBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom_menu, "field 'rgHomeBottomMenu'", RadioGroup.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoneSwipeViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InChargeMainActivity target = this.target;
    // A second call to unbind throws, because target was already cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgHomeBottomMenu = null;
    target.viewPager = null;
  }
}
