/*
 * Binds the title bar, invoice list and empty-state views of an InvoicesManageActivity to its
 * fields, and clears them again on unbind; the one-argument constructor looks the views up in the
 * activity's decor view.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class InvoicesManageActivity_ViewBinding implements Unbinder {
  private InvoicesManageActivity target;

  @UiThread
  public InvoicesManageActivity_ViewBinding(InvoicesManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoicesManageActivity_ViewBinding(InvoicesManageActivity target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife throws if the id is missing or the view has a different
    // type, and the quoted field name appears in that error.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvInvoices = Utils.findRequiredViewAsType(source, R.id.rv_invoices, "field 'rvInvoices'", RecyclerView.class);
    target.llNoInvoice = Utils.findRequiredViewAsType(source, R.id.ll_no_invoice, "field 'llNoInvoice'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoicesManageActivity target = this.target;
    // unbind works only once; target is cleared first, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvInvoices = null;
    target.llNoInvoice = null;
  }
}
