/*
 * Butter Knife binder for PayProtocolActivity. The constructor looks up each required view under
 * the source view, stores it in the activity's fields, and routes clicks on the sign, back and
 * submit views to the one onViewClicked handler. unbind reverses this by nulling the fields and
 * detaching the listeners, and it may run only once.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.MyWebView;

public class PayProtocolActivity_ViewBinding implements Unbinder {
  private PayProtocolActivity target;

  /**
   * Kept so unbind can remove the click listener. The back and submit views below are held for the
   * same reason, since the activity has no field for them.
   */
  private View viewTvSign;

  private View viewIvBack;

  private View viewTvSubmit;

  @UiThread
  public PayProtocolActivity_ViewBinding(PayProtocolActivity target) {
    // With no explicit root, lookups search the whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayProtocolActivity_ViewBinding(final PayProtocolActivity target, View source) {
    this.target = target;

    View view;
    target.wvProtocol = Utils.findRequiredViewAsType(source, R.id.wv_protocol, "field 'wvProtocol'", MyWebView.class);
    // tv_sign is both a field and a click target, so it is fetched once as a plain View and then
    // cast. That lets the same instance be stored and get the listener.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    // Debouncing drops rapid repeat clicks. All three listeners pass the clicked view, so
    // onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onViewClicked'");
    viewTvSubmit = view;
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
    PayProtocolActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvProtocol = null;
    target.tvSign = null;
    target.ivName = null;
    target.llBottom = null;
    target.rlTitle = null;
    target.tvTitle = null;

    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
  }
}
