/*
 * Connects InChargeMineFragment's header fields and its onViewClicked handler to views in the
 * inflated layout. The constructor looks up three header views and seven clickable views, keeping
 * each clickable one so unbind can later detach its listener. unbind nulls the fragment's fields
 * and these references, and it may run only once per binding.
 */
package com.io.excavating.ui.incharge.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class InChargeMineFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, and that null doubles as the marker that the
   * bindings are already cleared.
   */
  private InChargeMineFragment target;

  /**
   * This and the following view fields are kept only so unbind can remove the click listeners it
   * set.
   */
  private View viewPersonalInformation;

  private View viewFeedback;

  private View viewShareApp;

  private View viewMoreSetting;

  private View viewAccountManagement;

  private View viewDoNotDisturb;

  private View viewCustomerService;

  @UiThread
  public InChargeMineFragment_ViewBinding(final InChargeMineFragment target, View source) {
    this.target = target;

    View view;
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_personal_information, "method 'onViewClicked'");
    viewPersonalInformation = view;
    // DebouncingOnClickListener drops a click that follows another too closely, so a double tap
    // does not open a screen twice. Every clickable view forwards to the single onViewClicked,
    // which branches on the view id.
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

  @Override
  @CallSuper
  public void unbind() {
    // The binding copies the target to a local, checks it and then nulls the field, so a second
    // call throws instead of touching views again.
    InChargeMineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvCompany = null;

    // Clearing each listener drops the anonymous listeners' hold on the fragment before the
    // references themselves are released.
    viewPersonalInformation.setOnClickListener(null);
    viewPersonalInformation = null;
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
