/*
 * Binds MainAccountManagementActivity's title bar, round avatar view and three text views from the
 * given root, or from the window's decor view when only the activity is passed. Each lookup fails
 * at once if the id is missing or the view has another type, so a layout mismatch shows up as soon
 * as binding runs. unbind clears all five fields and throws on a second call.
 */
package com.io.excavating.ui.finance.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class MainAccountManagementActivity_ViewBinding implements Unbinder {
  private MainAccountManagementActivity target;

  @UiThread
  public MainAccountManagementActivity_ViewBinding(
      MainAccountManagementActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainAccountManagementActivity_ViewBinding(
      MainAccountManagementActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    // civ_head must be a CircleImageView, the view the activity loads the avatar into with Glide.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read and then nulled before the fields are cleared, so any later unbind fails
    // straight away.
    MainAccountManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.civHead = null;
    target.tvCompany = null;
    target.tvNumber = null;
    target.tvName = null;
  }
}
