/*
 * Connects a NoDisturbSetActivity to its title bar and swipe list. The constructor looks up both
 * views by id and stores them in the activity's fields, and unbind clears them again. The
 * one-argument constructor searches the window's decor view, so the activity's content view must
 * already be set when it runs.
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

public class NoDisturbSetActivity_ViewBinding implements Unbinder {
  private NoDisturbSetActivity target;

  @UiThread
  public NoDisturbSetActivity_ViewBinding(NoDisturbSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NoDisturbSetActivity_ViewBinding(NoDisturbSetActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.srvData = Utils.findRequiredViewAsType(source, R.id.srv_data, "field 'srvData'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoDisturbSetActivity target = this.target;
    // A second unbind call fails here because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.srvData = null;
  }
}
