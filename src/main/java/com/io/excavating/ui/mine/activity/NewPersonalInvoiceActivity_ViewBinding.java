/*
 * Connects NewPersonalInvoiceActivity's fields to views found under a root view and sends taps on
 * ll_address, tv_delete and ll_invoice_explain to its onViewClicked(View). The constructor has to
 * run after the content view is set, because every lookup is required and throws if the view is
 * missing. unbind() clears the fields and listeners, and calling it twice throws.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class NewPersonalInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind(), which is how a repeated unbind() is detected.
     */
    private NewPersonalInvoiceActivity target;

    /**
     * Kept so unbind() can detach the three click listeners. ll_invoice_explain has no activity
     * field.
     */
    private View llAddressView;
    private View tvDeleteView;
    private View llInvoiceExplainView;

    @UiThread
    public NewPersonalInvoiceActivity_ViewBinding(NewPersonalInvoiceActivity target) {
        // Uses the window's decor view as the lookup root, so the whole activity content is
        // searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewPersonalInvoiceActivity_ViewBinding(final NewPersonalInvoiceActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rbElectronic = Utils.findRequiredViewAsType(source, R.id.rb_electronic, "field 'rbElectronic'", RadioButton.class);
        target.rbPaperPlate = Utils.findRequiredViewAsType(source, R.id.rb_paper_plate, "field 'rbPaperPlate'", RadioButton.class);
        target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        View view;
        // Looked up once and then both cast into llAddress and given a listener, so the field and
        // the clickable view are the same object.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener calls the same method, which switches on the view id.
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for its click, without assigning any activity field.
        view = Utils.findRequiredView(source, R.id.ll_invoice_explain, "method 'onViewClicked'");
        llInvoiceExplainView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewPersonalInvoiceActivity target = this.target;
        // A second call fails here instead of dereferencing listener views that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The fields are nulled so the activity no longer refers to its views after unbinding.
        target.ctbTitle = null;
        target.rbElectronic = null;
        target.rbPaperPlate = null;
        target.llEmail = null;
        target.edtEmail = null;
        target.llAddress = null;
        target.tvName = null;
        target.tvAddress = null;
        target.edtRemarks = null;
        target.tvDelete = null;

        // Each listener captures the activity, so removing them breaks the link from the views
        // back to it.
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        llInvoiceExplainView.setOnClickListener(null);
        llInvoiceExplainView = null;
    }
}
