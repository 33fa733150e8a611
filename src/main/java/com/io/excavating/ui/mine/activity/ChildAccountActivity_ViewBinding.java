/*
 * Binds ChildAccountActivity's title bar and swipe list by id from a view tree, and clears them on
 * unbind. The one-argument constructor searches the activity's window decor view. The lookup
 * throws if either view is missing or has another type.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ChildAccountActivity_ViewBinding implements Unbinder {
  private ChildAccountActivity target;

  @UiThread
  public ChildAccountActivity_ViewBinding(ChildAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChildAccountActivity_ViewBinding(ChildAccountActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.srvData = Utils.findRequiredViewAsType(source, R.id.srv_data, "field 'srvData'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildAccountActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.srvData = null;
  }
}
