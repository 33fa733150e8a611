/*
 * Binds ChoseIdentityActivity's title bar and four labels by id. It also routes clicks on its four
 * row containers to onViewClicked. The one-argument constructor searches the activity's window
 * decor view. unbind nulls the fields and detaches the click listeners, and may run only once.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ChoseIdentityActivity_ViewBinding implements Unbinder {
  private ChoseIdentityActivity target;

  /**
   * The row views are kept here because unbind must remove their listeners. The activity itself
   * holds no field for them.
   */
  private View rlPerson;
  private View rlCompany;
  private View rlCarOwner;
  private View rlJobSeek;

  @UiThread
  public ChoseIdentityActivity_ViewBinding(ChoseIdentityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChoseIdentityActivity_ViewBinding(final ChoseIdentityActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'tvCarOwner'", TextView.class);
    target.tvJobSeek = Utils.findRequiredViewAsType(source, R.id.tv_job_seek, "field 'tvJobSeek'", TextView.class);
    // A single local variable is reused for each row lookup. The matching field captures each view
    // before the variable is reassigned.
    View view;
    view = Utils.findRequiredView(source, R.id.rl_person, "method 'onViewClicked'");
    rlPerson = view;
    // ButterKnife's debouncing listener suppresses rapid repeat clicks. It passes the clicked view
    // on, and onViewClicked uses that view's id to choose the branch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'");
    rlCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_owner, "method 'onViewClicked'");
    rlCarOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_seek, "method 'onViewClicked'");
    rlJobSeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChoseIdentityActivity target = this.target;
    // A cleared target means bindings were already released, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.tvPerson = null;
    target.tvCompany = null;
    target.tvCarOwner = null;
    target.tvJobSeek = null;

    // Removing the listener stops a late click from calling onViewClicked on the released
    // activity.
    rlPerson.setOnClickListener(null);
    rlPerson = null;
    rlCompany.setOnClickListener(null);
    rlCompany = null;
    rlCarOwner.setOnClickListener(null);
    rlCarOwner = null;
    rlJobSeek.setOnClickListener(null);
    rlJobSeek = null;
  }
}
