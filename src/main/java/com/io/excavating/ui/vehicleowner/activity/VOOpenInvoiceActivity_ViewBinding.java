/*
 * Assigns the title bar to a VOOpenInvoiceActivity and hooks debounced clicks on the open-invoice
 * and invoice-record rows to its onViewClicked, which tells the two rows apart by id. unbind
 * clears the title field, removes both listeners and throws IllegalStateException if called a
 * second time.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class VOOpenInvoiceActivity_ViewBinding implements Unbinder {
  private VOOpenInvoiceActivity target;

  /**
   * The two rows are stored here rather than on the activity because unbind needs them to remove
   * their listeners.
   */
  private View openInvoiceView;

  private View openRecordView;

  @UiThread
  public VOOpenInvoiceActivity_ViewBinding(VOOpenInvoiceActivity target) {
    // Uses the decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VOOpenInvoiceActivity_ViewBinding(final VOOpenInvoiceActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    view = Utils.findRequiredView(source, R.id.ll_open_invoice, "method 'onViewClicked'");
    openInvoiceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_open_invoice_record, "method 'onViewClicked'");
    openRecordView = view;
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
    VOOpenInvoiceActivity target = this.target;
    // target is nulled right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;

    openInvoiceView.setOnClickListener(null);
    openInvoiceView = null;
    openRecordView.setOnClickListener(null);
    openRecordView = null;
  }
}
