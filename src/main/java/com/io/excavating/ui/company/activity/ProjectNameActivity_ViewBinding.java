/*
 * Connects ProjectNameActivity's two view fields and its add-project click handler to views found
 * under a root view, and undoes those links on unbind. The one-argument constructor uses the
 * activity window's decor view as that root. Each required lookup fails if its id is missing or
 * has the wrong type, and the error names the field or method involved.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ProjectNameActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private ProjectNameActivity target;

  /**
   * Kept so that unbind can detach the click listener.
   */
  private View viewAddProject;

  @UiThread
  public ProjectNameActivity_ViewBinding(ProjectNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectNameActivity_ViewBinding(final ProjectNameActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_project, "method 'onViewClicked'");
    viewAddProject = view;
    // The debouncing listener drops clicks that follow another too closely, so a double tap opens
    // the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectNameActivity target = this.target;
    // A second call to unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvData = null;

    // Removing the listener stops the view from holding a reference back to the activity.
    viewAddProject.setOnClickListener(null);
    viewAddProject = null;
  }
}
