/*
 * Binds the invoice preview activity's one title bar field to its layout and clears it again on
 * unbind.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ElectronicInvoicePreviewActivity_ViewBinding implements Unbinder {
  private ElectronicInvoicePreviewActivity target;

  @UiThread
  public ElectronicInvoicePreviewActivity_ViewBinding(ElectronicInvoicePreviewActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ElectronicInvoicePreviewActivity_ViewBinding(ElectronicInvoicePreviewActivity target,
                                                      View source) {
    this.target = target;

    // Throws if ctb_title is missing or is not a CustomTitleBar.
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ElectronicInvoicePreviewActivity target = this.target;
    // A second unbind throws, because target was already cleared by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
  }
}
