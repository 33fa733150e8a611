/*
 * Connects GuideActivity's pager, indicator and three advance buttons to its layout and sends each
 * button's clicks to onViewClicked. The constructor fills the fields and attaches listeners, and
 * unbind clears both and can run only once.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CircleIndicator;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View tvNextOneView;

  private View tvNextTwoView;

  private View tvUseView;

  @UiThread
  public GuideActivity_ViewBinding(GuideActivity target) {
    // The one-argument form searches the whole window, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup throws if the layout lacks the id or the view has another type, so all five
    // views must exist in the layout.
    target.vpImage = Utils.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", ViewPager.class);
    target.ciIndicator = Utils.findRequiredViewAsType(source, R.id.ci_indicator, "field 'ciIndicator'", CircleIndicator.class);
    // Each button is fetched once, cast for its field and also kept in a private field, so unbind
    // can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_next_one, "field 'tvNextOne' and method 'onViewClicked'");
    target.tvNextOne = Utils.castView(view, R.id.tv_next_one, "field 'tvNextOne'", TextView.class);
    tvNextOneView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap on tv_use does not finish
    // the guide and open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next_two, "field 'tvNextTwo' and method 'onViewClicked'");
    target.tvNextTwo = Utils.castView(view, R.id.tv_next_two, "field 'tvNextTwo'", TextView.class);
    tvNextTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_use, "field 'tvUse' and method 'onViewClicked'");
    target.tvUse = Utils.castView(view, R.id.tv_use, "field 'tvUse'", TextView.class);
    tvUseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideActivity target = this.target;
    // Clearing target first makes a second call fail here rather than touch views whose fields are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpImage = null;
    target.ciIndicator = null;
    target.tvNextOne = null;
    target.tvNextTwo = null;
    target.tvUse = null;

    tvNextOneView.setOnClickListener(null);
    tvNextOneView = null;
    tvNextTwoView.setOnClickListener(null);
    tvNextTwoView = null;
    tvUseView.setOnClickListener(null);
    tvUseView = null;
  }
}
