/*
 * Connects NewInvoiceActivity's fields to views found under a root view and sends taps on three of
 * those views to the activity's onViewClicked(View). The constructor finds every id and casts it
 * to the field's type before anything else uses those fields. Three clickable views are also kept
 * here, because unbind() has to detach their listeners. After unbind() the activity's view fields
 * are null, and a second call throws.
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

public class NewInvoiceActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and cleared by unbind(). A null value means the bindings have already
     * been cleared.
     */
    private NewInvoiceActivity target;

    /**
     * References kept only so unbind() can remove the listeners. The ll_invoice_explain view has
     * no field on the activity, so this class holds its only reference.
     */
    private View llAddressView;
    private View tvDeleteView;
    private View llInvoiceExplainView;

    /**
     * Searches the whole window through its decor view, so the activity's content view must
     * already be set. Otherwise the required lookups below throw.
     */
    @UiThread
    public NewInvoiceActivity_ViewBinding(NewInvoiceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public NewInvoiceActivity_ViewBinding(final NewInvoiceActivity target, View source) {
        this.target = target;

        // Each lookup finds the id under source and casts it to the field type. The quoted text is
        // only used in the error message when the view is missing or has the wrong type.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rbNormalInvoice = Utils.findRequiredViewAsType(source, R.id.rb_normal_invoice, "field 'rbNormalInvoice'", RadioButton.class);
        target.rbSpecialInvoice = Utils.findRequiredViewAsType(source, R.id.rb_special_invoice, "field 'rbSpecialInvoice'", RadioButton.class);
        target.tvInvoiceType = Utils.findRequiredViewAsType(source, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
        target.rbElectronic = Utils.findRequiredViewAsType(source, R.id.rb_electronic, "field 'rbElectronic'", RadioButton.class);
        target.rbPaperPlate = Utils.findRequiredViewAsType(source, R.id.rb_paper_plate, "field 'rbPaperPlate'", RadioButton.class);
        target.tvInvoiceHead = Utils.findRequiredViewAsType(source, R.id.tv_invoice_head, "field 'tvInvoiceHead'", TextView.class);
        target.tvInvoiceNumber = Utils.findRequiredViewAsType(source, R.id.tv_invoice_number, "field 'tvInvoiceNumber'", TextView.class);
        target.edtBankNumber = Utils.findRequiredViewAsType(source, R.id.edt_bank_number, "field 'edtBankNumber'", EditText.class);
        target.edtOpenBank = Utils.findRequiredViewAsType(source, R.id.edt_open_bank, "field 'edtOpenBank'", EditText.class);
        target.edtCompanyAddress = Utils.findRequiredViewAsType(source, R.id.edt_company_address, "field 'edtCompanyAddress'", EditText.class);
        target.edtCompanyPhone = Utils.findRequiredViewAsType(source, R.id.edt_company_phone, "field 'edtCompanyPhone'", EditText.class);
        target.edtRemarks = Utils.findRequiredViewAsType(source, R.id.edt_remarks, "field 'edtRemarks'", EditText.class);
        target.llEmail = Utils.findRequiredViewAsType(source, R.id.ll_email, "field 'llEmail'", LinearLayout.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'edtEmail'", EditText.class);
        // One local is reused for each view that gets a listener. Each of those views is looked up
        // once and then both assigned and wired.
        View view;
        // This is a plain lookup followed by a separate cast because the same View object is also
        // stored in llAddressView and given a click listener.
        view = Utils.findRequiredView(source, R.id.ll_address, "field 'llAddress' and method 'onViewClicked'");
        target.llAddress = Utils.castView(view, R.id.ll_address, "field 'llAddress'", LinearLayout.class);
        llAddressView = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onViewClicked, so the activity has to tell the
                // views apart by their id.
                target.onViewClicked(p0);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
        target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
        tvDeleteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This view is bound only for its click, with no activity field, so only the listener and
        // llInvoiceExplainView refer to it.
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
        NewInvoiceActivity target = this.target;
        // Clearing target first makes a second unbind() fail here rather than touch fields that
        // are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are nulled so the activity stops holding views after
        // unbinding.
        target.ctbTitle = null;
        target.rbNormalInvoice = null;
        target.rbSpecialInvoice = null;
        target.tvInvoiceType = null;
        target.rbElectronic = null;
        target.rbPaperPlate = null;
        target.tvInvoiceHead = null;
        target.tvInvoiceNumber = null;
        target.edtBankNumber = null;
        target.edtOpenBank = null;
        target.edtCompanyAddress = null;
        target.edtCompanyPhone = null;
        target.edtRemarks = null;
        target.llEmail = null;
        target.edtEmail = null;
        target.llAddress = null;
        target.tvName = null;
        target.tvAddress = null;
        target.tvDelete = null;

        // Each anonymous listener captures target, so detaching the listeners stops the views from
        // holding the activity.
        llAddressView.setOnClickListener(null);
        llAddressView = null;
        tvDeleteView.setOnClickListener(null);
        tvDeleteView = null;
        llInvoiceExplainView.setOnClickListener(null);
        llInvoiceExplainView = null;
    }
}
