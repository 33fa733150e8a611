/*
 * Connects AddInvoiceMessageActivity's annotated fields to the views in its layout and sends
 * clicks on tv_add to onViewClicked; unbind undoes both. Every lookup is required, so a layout
 * missing any of these ids fails when binding, and the error names the field.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class AddInvoiceMessageActivity_ViewBinding implements Unbinder {
  private AddInvoiceMessageActivity target;

  private View tvAddView;

  @UiThread
  public AddInvoiceMessageActivity_ViewBinding(AddInvoiceMessageActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInvoiceMessageActivity_ViewBinding(final AddInvoiceMessageActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.edtNumber = Utils.findRequiredViewAsType(source, R.id.edt_number, "field 'edtNumber'", EditText.class);
    target.edtMoney = Utils.findRequiredViewAsType(source, R.id.edt_money, "field 'edtMoney'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    // tv_add is looked up once as a plain View, so the same reference can take the click listener
    // and be kept in tvAddView for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_add, "field 'tvAdd' and method 'onViewClicked'");
    target.tvAdd = Utils.castView(view, R.id.tv_add, "field 'tvAdd'", TextView.class);
    tvAddView = view;
    // The debouncing listener drops a click that follows another too closely, so a quick double
    // tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.srvData = Utils.findRequiredViewAsType(source, R.id.srv_data, "field 'srvData'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInvoiceMessageActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.edtNumber = null;
    target.edtMoney = null;
    target.tvNum = null;
    target.tvAdd = null;
    target.tvNumber = null;
    target.srvData = null;

    // The listener is removed as well as the field, so the view no longer holds a reference back
    // to the activity.
    tvAddView.setOnClickListener(null);
    tvAddView = null;
  }
}
