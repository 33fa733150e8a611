/*
 * Connects PayActivity to its layout. The constructor looks up each required view by id under a
 * root view and stores it in the activity's fields. It also gives six views a debouncing click
 * listener that passes the clicked view to target.onViewClicked, so the activity can switch on its
 * id. References to those six clickable views are kept here only so that unbind can remove their
 * listeners. unbind may succeed once, and any later call throws IllegalStateException.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.CommonTabLayout;
import com.io.excavating.R;

public class PayActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity whose fields get filled in. unbind sets this to null, which is how a
     * second unbind call is detected.
     */
    private PayActivity target;

    /**
     * Clickable views kept only so unbind can detach their listeners. The bank acceptance pay view
     * is both one of these and a field of the activity.
     */
    private View viewBankAcceptancePay;
    private View viewBack;
    private View viewCustomer;
    private View viewChat;
    private View viewBankTransferPay;
    private View viewPayMoneyExplain;

    @UiThread
    public PayActivity_ViewBinding(PayActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PayActivity_ViewBinding(final PayActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing under source or the view has the wrong
        // type. The quoted text is used only in that error message.
        target.ctlTab = Utils.findRequiredViewAsType(source, R.id.ctl_tab, "field 'ctlTab'", CommonTabLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.tvBankAcceptancePrice = Utils.findRequiredViewAsType(source, R.id.tv_bank_acceptance_price, "field 'tvBankAcceptancePrice'", TextView.class);
        target.tvBankTransferPrice = Utils.findRequiredViewAsType(source, R.id.tv_bank_transfer_price, "field 'tvBankTransferPrice'", TextView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        target.cvBankAcceptance = Utils.findRequiredViewAsType(source, R.id.cv_bank_acceptance, "field 'cvBankAcceptance'", CardView.class);
        // This view is both stored on the activity and clicked, so it is found untyped first and
        // then cast. That way the same reference can also receive the listener.
        view = Utils.findRequiredView(source, R.id.tv_bank_acceptance_pay, "field 'tvBankAcceptancePay' and method 'onViewClicked'");
        target.tvBankAcceptancePay = Utils.castView(view, R.id.tv_bank_acceptance_pay, "field 'tvBankAcceptancePay'", TextView.class);
        viewBankAcceptancePay = view;
        // The debouncing listener ignores a repeat tap that comes right after the first one, so a
        // quick double tap on a pay button reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llHaveData = Utils.findRequiredViewAsType(source, R.id.ll_have_data, "field 'llHaveData'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        // The back, customer, chat, bank transfer and explanation views are not stored on the
        // activity. They are only wired to onViewClicked.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer, "method 'onViewClicked'");
        viewCustomer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
        viewChat = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_bank_transfer_pay, "method 'onViewClicked'");
        viewBankTransferPay = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_pay_money_explain, "method 'onViewClicked'");
        viewPayMoneyExplain = view;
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
        PayActivity target = this.target;
        // The target is copied to a local and the field is nulled before anything else, so a
        // second call throws instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the activity's view fields so the activity no longer holds the view tree after
        // unbinding.
        target.ctlTab = null;
        target.rvData = null;
        target.tvBankAcceptancePrice = null;
        target.tvBankTransferPrice = null;
        target.tvName = null;
        target.tvPrice = null;
        target.cvBankAcceptance = null;
        target.tvBankAcceptancePay = null;
        target.llHaveData = null;
        target.llNoData = null;

        // Each listener is removed before its reference is dropped, so these views stop calling
        // into the activity.
        viewBankAcceptancePay.setOnClickListener(null);
        viewBankAcceptancePay = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewCustomer.setOnClickListener(null);
        viewCustomer = null;
        viewChat.setOnClickListener(null);
        viewChat = null;
        viewBankTransferPay.setOnClickListener(null);
        viewBankTransferPay = null;
        viewPayMoneyExplain.setOnClickListener(null);
        viewPayMoneyExplain = null;
    }
}
