/*
 * Binds the protocol screen's seven view fields from a view tree. Clicks on the sign text, submit
 * text and back icon all go to the one onViewClicked, which tells them apart by view id. The three
 * clickable views are also held in fields so unbind can remove their listeners. A missing view id
 * makes the constructor throw, and unbind nulls the activity's fields and listeners and throws if
 * called twice.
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

public class UserRegisterProtocolActivity_ViewBinding implements Unbinder {
  private UserRegisterProtocolActivity target;

  /**
   * Held only so unbind can detach the sign text's listener.
   */
  private View viewTvSign;

  private View viewTvSubmit;

  private View viewIvBack;

  @UiThread
  public UserRegisterProtocolActivity_ViewBinding(UserRegisterProtocolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserRegisterProtocolActivity_ViewBinding(final UserRegisterProtocolActivity target,
      View source) {
    this.target = target;

    View view;
    target.wvProtocol = Utils.findRequiredViewAsType(source, R.id.wv_protocol, "field 'wvProtocol'", MyWebView.class);
    // One lookup fills both the field and the click target, and castView checks that the view is a
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onViewClicked'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    target.ivName = Utils.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_submit, "field 'tvSubmit'", TextView.class);
    viewTvSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back icon has no field on the activity, so only the held view and its listener are set.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    viewIvBack = view;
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
    UserRegisterProtocolActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeat unbind fail at the check above.
    this.target = null;

    target.wvProtocol = null;
    target.tvSign = null;
    target.ivName = null;
    target.llBottom = null;
    target.rlTitle = null;
    target.tvTitle = null;
    target.tvSubmit = null;

    // Listeners are detached so these views no longer call into the released activity.
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvSubmit.setOnClickListener(null);
    viewTvSubmit = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
