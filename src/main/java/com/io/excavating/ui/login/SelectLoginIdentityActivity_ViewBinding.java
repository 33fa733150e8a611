/*
 * Binds SelectLoginIdentityActivity's four identity labels and routes clicks from the four
 * identity rows and the confirm button into its single onViewClicked(View), which tells them apart
 * by view id. Each clickable view is kept in its own field so unbind can detach its listener.
 * Unbind clears the label fields and those references together, and it throws if it is called
 * again.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class SelectLoginIdentityActivity_ViewBinding implements Unbinder {
  private SelectLoginIdentityActivity target;

  /**
   * These row and button references are held only so unbind can remove their listeners.
   */
  private View viewRlPerson;

  private View viewRlCompany;

  private View viewRlCarOwner;

  private View viewRlJobSeek;

  private View viewBtnConfirm;

  @UiThread
  public SelectLoginIdentityActivity_ViewBinding(SelectLoginIdentityActivity target) {
    // Without an explicit root, every id is looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectLoginIdentityActivity_ViewBinding(final SelectLoginIdentityActivity target,
      View source) {
    this.target = target;

    View view;
    // The tv_* labels carry the selected highlight, while the clickable targets are the rl_*
    // containers, so the click ids and field ids differ.
    target.tvPerson = Utils.findRequiredViewAsType(source, R.id.tv_person, "field 'tvPerson'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    target.tvCarOwner = Utils.findRequiredViewAsType(source, R.id.tv_car_owner, "field 'tvCarOwner'", TextView.class);
    target.tvJobSeek = Utils.findRequiredViewAsType(source, R.id.tv_job_seek, "field 'tvJobSeek'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_person, "method 'onViewClicked'");
    viewRlPerson = view;
    // Every listener passes the clicked view itself, so onViewClicked can switch on its id; the
    // debouncing base class filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_company, "method 'onViewClicked'");
    viewRlCompany = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_car_owner, "method 'onViewClicked'");
    viewRlCarOwner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_job_seek, "method 'onViewClicked'");
    viewRlJobSeek = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The confirm button shares the same handler and reaches its R.id.btn_confirm case.
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectLoginIdentityActivity target = this.target;
    // The first unbind sets target to null, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPerson = null;
    target.tvCompany = null;
    target.tvCarOwner = null;
    target.tvJobSeek = null;

    // Detaching each listener releases the reference its anonymous listener holds to the activity.
    viewRlPerson.setOnClickListener(null);
    viewRlPerson = null;
    viewRlCompany.setOnClickListener(null);
    viewRlCompany = null;
    viewRlCarOwner.setOnClickListener(null);
    viewRlCarOwner = null;
    viewRlJobSeek.setOnClickListener(null);
    viewRlJobSeek = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
