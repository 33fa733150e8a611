/*
 * Connects the views of a JSMineFragment's layout to that fragment, and later undoes the link. The
 * constructor looks up three display views by id and writes them into the fragment's fields. It
 * then finds nine click targets, keeps each one in a field, and gives each a listener that
 * forwards to the fragment's single onViewClicked(View). unbind() must run once, after the
 * constructor, and reverses both steps: it nulls the fragment's fields and detaches every
 * listener.
 */
package com.io.excavating.ui.jobseeker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class JSMineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. It is set by the constructor and nulled by unbind(), which treats
   * null as its "already unbound" marker.
   */
  private JSMineFragment target;

  /**
   * Each view field holds a click target found in the constructor and is kept only so unbind() can
   * remove its listener and drop the reference.
   */
  private View viewPersonalInformation;

  private View viewWallet;

  private View viewMyResume;

  private View viewFeedback;

  private View viewShareApp;

  private View viewMoreSetting;

  private View viewAccountManagement;

  private View viewDoNotDisturb;

  private View viewCustomerService;

  /**
   * Must run on the UI thread, with source being the fragment's root view. Any id missing from
   * source makes the Utils lookups throw with the field or method name in the message, so a layout
   * that loses one of these ids fails here.
   */
  @UiThread
  public JSMineFragment_ViewBinding(final JSMineFragment target, View source) {
    this.target = target;

    View view;
    // Typed lookups cast the found view to the given class, so these ids must really be a
    // CircleImageView and TextViews in the layout.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
    // The reused local view takes each click target in turn. It is stored in its field before the
    // listener is attached so that unbind() can reach it.
    view = Utils.findRequiredView(source, R.id.rl_personal_information, "method 'onViewClicked'");
    viewPersonalInformation = view;
    // All nine targets get the same forwarding call, so onViewClicked must tell them apart by v's
    // id. DebouncingOnClickListener drops repeated clicks that come in quick succession, which
    // keeps fast double taps from acting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
    viewWallet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_my_resume, "method 'onViewClicked'");
    viewMyResume = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
    viewShareApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_setting, "method 'onViewClicked'");
    viewMoreSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_account_management, "method 'onViewClicked'");
    viewAccountManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_do_not_disturb, "method 'onViewClicked'");
    viewDoNotDisturb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
    viewCustomerService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * CallSuper means any subclass binding must call this. The method works in the reverse order of
   * the constructor.
   */
  @Override
  @CallSuper
  public void unbind() {
    JSMineFragment target = this.target;
    // A second call finds target already null and throws, so each binding can be unbound only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before any view is touched, so the binding counts as unbound even if a
    // later line throws.
    this.target = null;

    // Nulling the fragment's fields stops the fragment from pointing at views of a layout it no
    // longer shows.
    target.civHead = null;
    target.tvName = null;
    target.tvId = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which
    // captures target. The field is nulled afterwards.
    viewPersonalInformation.setOnClickListener(null);
    viewPersonalInformation = null;
    viewWallet.setOnClickListener(null);
    viewWallet = null;
    viewMyResume.setOnClickListener(null);
    viewMyResume = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewShareApp.setOnClickListener(null);
    viewShareApp = null;
    viewMoreSetting.setOnClickListener(null);
    viewMoreSetting = null;
    viewAccountManagement.setOnClickListener(null);
    viewAccountManagement = null;
    viewDoNotDisturb.setOnClickListener(null);
    viewDoNotDisturb = null;
    viewCustomerService.setOnClickListener(null);
    viewCustomerService = null;
  }
}
