/*
 * Binds the title bar, the card list and the caption label of a SelectBankCardActivity from its
 * view hierarchy, and sets them to null in unbind. Every lookup is required, so the layout must
 * contain ctb_title, rv_bank_card and tv_extra with matching view types, or binding throws.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class SelectBankCardActivity_ViewBinding implements Unbinder {
  private SelectBankCardActivity target;

  @UiThread
  public SelectBankCardActivity_ViewBinding(SelectBankCardActivity target) {
    // Without an explicit root view the activity's decor view is searched, so setContentView must
    // already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectBankCardActivity_ViewBinding(SelectBankCardActivity target, View source) {
    this.target = target;

    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
    target.tvExtra = Utils.findRequiredViewAsType(source, R.id.tv_extra, "field 'tvExtra'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectBankCardActivity target = this.target;
    // Throws on a second unbind, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.rvBankCard = null;
    target.tvExtra = null;
  }
}
