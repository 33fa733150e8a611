/*
 * Binds the views of PreviewInvoiceMessageActivity by looking up each layout id and storing the
 * view in the matching activity field, and clears those fields again on unbind. The constructor
 * must run after the activity's layout is set. After unbind, the fields are null until the
 * activity is bound again.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class PreviewInvoiceMessageActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields are filled. It is set to null by unbind, which marks this
     * binding as already cleared.
     */
    private PreviewInvoiceMessageActivity target;

    @UiThread
    public PreviewInvoiceMessageActivity_ViewBinding(PreviewInvoiceMessageActivity target) {
        // Uses the window's decor view as the root for the lookups, so every id must be somewhere
        // in the activity's inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PreviewInvoiceMessageActivity_ViewBinding(PreviewInvoiceMessageActivity target,
            View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the given class; the
        // quoted field name goes into that error message.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
        target.tvTaxpayerNumber = Utils.findRequiredViewAsType(source, R.id.tv_taxpayer_number, "field 'tvTaxpayerNumber'", TextView.class);
        target.tvBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_bank_number, "field 'tvBankNumber'", TextView.class);
        target.tvOpenBankName = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'", TextView.class);
        target.tvOpenBankNumber = Utils.findRequiredViewAsType(source, R.id.tv_open_bank_number, "field 'tvOpenBankNumber'", TextView.class);
        target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", TextView.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PreviewInvoiceMessageActivity target = this.target;
        // A second call to unbind fails here instead of quietly nulling fields that may belong to
        // a newer binding.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.tvAccountName = null;
        target.tvTaxpayerNumber = null;
        target.tvBankNumber = null;
        target.tvOpenBankName = null;
        target.tvOpenBankNumber = null;
        target.tvInvoiceNumber = null;
        target.rvData = null;
    }
}
