/*
 * Connects the bank acceptance screen to its layout. The constructor looks up each required view
 * under a root view and stores it in the activity's fields. It also attaches click forwarding to
 * the picture, submit, refuse and agree controls, and all four route to the activity's single
 * onViewClicked(View), which tells them apart by the view it receives. The four clickable views
 * are kept in this object's own fields so unbind can detach their listeners. Binding must happen
 * after the layout is set because every lookup is required, and unbind may run only once.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class BankAcceptanceMessageActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; it also serves as the already-unbound flag.
   */
  private BankAcceptanceMessageActivity target;

  private View viewRefuse;

  private View viewPicture;

  private View viewSubmit;

  private View viewAgree;

  @UiThread
  public BankAcceptanceMessageActivity_ViewBinding(BankAcceptanceMessageActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BankAcceptanceMessageActivity_ViewBinding(final BankAcceptanceMessageActivity target,
      View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    // The same view serves as both the ivPicture field and a click source, so it is fetched once
    // and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_picture, "field 'ivPicture' and method 'onViewClicked'");
    target.ivPicture = Utils.castView(view, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
    viewPicture = view;
    // The debouncing listener drops a second click that arrives before the main thread resets it,
    // so a quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'onViewClicked'");
    target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    viewSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
    target.tvTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_number, "field 'tvTaxpayerNumber'", TextView.class);
    target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
    target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'", TextView.class);
    target.tvOpenBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_number, "field 'tvOpenBankNumber'", TextView.class);
    target.llExamine = Utils.findRequiredViewAsType(source, R.id.ll_examine, "field 'llExamine'", LinearLayout.class);
    target.vView = Utils.findRequiredView(source, R.id.v_view, "field 'vView'");
    // Refuse and agree have no activity field, and only this object keeps them, so unbind can
    // still clear their listeners.
    view = Utils.findRequiredView(source, R.id.btn_refuse, "method 'onViewClicked'");
    viewRefuse = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_agree, "method 'onViewClicked'");
    viewAgree = view;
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
    BankAcceptanceMessageActivity target = this.target;
    // A second unbind fails here instead of nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.ivPicture = null;
    target.btnSubmit = null;
    target.tvExtra = null;
    target.tvName = null;
    target.tvPrice = null;
    target.tvAccountName = null;
    target.tvTaxpayerNumber = null;
    target.tvBankNumber = null;
    target.tvOpenBankName = null;
    target.tvOpenBankNumber = null;
    target.llExamine = null;
    target.vView = null;

    // Removing the listeners breaks the link from each view back to the activity that the
    // anonymous listeners hold.
    viewPicture.setOnClickListener(null);
    viewPicture = null;
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewRefuse.setOnClickListener(null);
    viewRefuse = null;
    viewAgree.setOnClickListener(null);
    viewAgree = null;
  }
}
