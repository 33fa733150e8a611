/*
 * Wires the close image of InvoiceExplainActivity. The constructor finds iv_close in the source
 * view, the decor view by default, and forwards its taps to onViewClicked; unbind removes that
 * listener and clears the references.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class InvoiceExplainActivity_ViewBinding implements Unbinder {
  private InvoiceExplainActivity target;

  private View ivCloseView;

  @UiThread
  public InvoiceExplainActivity_ViewBinding(InvoiceExplainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvoiceExplainActivity_ViewBinding(final InvoiceExplainActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvoiceExplainActivity target = this.target;
    // A second unbind finds target already null and throws, so each binding is released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
