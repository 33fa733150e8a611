/*
 * Butter Knife view binding for JobSeekerMainActivity. The constructor looks up the bottom-menu
 * RadioGroup in the given root view, which is the window's decor view by default, and stores it on
 * the activity. unbind clears that field and drops the target.
 */
package com.io.excavating.ui.jobseeker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class JobSeekerMainActivity_ViewBinding implements Unbinder {
  private JobSeekerMainActivity target;

  @UiThread
  public JobSeekerMainActivity_ViewBinding(JobSeekerMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JobSeekerMainActivity_ViewBinding(JobSeekerMainActivity target, View source) {
    this.target = target;

    target.rgHomeBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom_menu, "field 'rgHomeBottomMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JobSeekerMainActivity target = this.target;
    // A second unbind finds the target already null and throws, so the bindings can only be
    // cleared once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgHomeBottomMenu = null;
  }
}
