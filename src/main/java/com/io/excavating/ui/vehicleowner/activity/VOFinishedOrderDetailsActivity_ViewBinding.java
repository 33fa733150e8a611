/*
 * Binds the finished-order details screen's views onto fields of VOFinishedOrderDetailsActivity
 * and sends clicks from nine views to the activity's single onViewClicked(View) handler. The
 * constructor looks up every id under one root view, casts each to the declared field type, and
 * keeps a private reference to each clickable view. unbind later reverses this by nulling the
 * activity's fields and then detaching each stored listener. The binding therefore has to be
 * created after the activity's layout is inflated, and unbind may run only once per binding.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class VOFinishedOrderDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Kept so unbind can clear the activity's fields; it is set to null at unbind, which is how a
     * second unbind call is detected.
     */
    private VOFinishedOrderDetailsActivity target;

    /**
     * These views are held only so unbind can remove their listeners; views such as iv_back have
     * no field on the activity, so this is their only reference.
     */
    private View totalAmountView;
    private View moreView;
    private View electronicContractView;
    private View backView;
    private View customerView;
    private View chatView;
    private View accountingMethodView;
    private View invoiceMessageView;
    private View totalMoneyView;

    @UiThread
    public VOFinishedOrderDetailsActivity_ViewBinding(VOFinishedOrderDetailsActivity target) {
        // Uses the window's decor view as the search root, so ids anywhere in the activity's
        // content are found as long as setContentView has already run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VOFinishedOrderDetailsActivity_ViewBinding(final VOFinishedOrderDetailsActivity target, View source) {
        this.target = target;

        // A reused local for views that need both a field assignment and a click listener, so each
        // such id is looked up only once.
        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.rvHead = Utils.findRequiredViewAsType(source, R.id.rv_head, "field 'rvHead'", RecyclerView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvVehicleName = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
        target.tvVehicleNumber = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_number, "field 'tvVehicleNumber'", TextView.class);
        target.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // The view is found once, cast for the llTotalAmount field, and kept in totalAmountView;
        // the description string covers both the field and the method for the error message.
        view = Utils.findRequiredView(source, R.id.ll_total_amount, "field 'llTotalAmount' and method 'onViewClicked'");
        target.llTotalAmount = Utils.castView(view, R.id.ll_total_amount, "field 'llTotalAmount'", LinearLayout.class);
        totalAmountView = view;
        // Butter Knife's debouncing listener filters rapid repeated taps before they reach the
        // activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every listener delegates to the same method, so the activity must branch on the
                // clicked view's id to tell the nine sources apart.
                target.onViewClicked(p0);
            }
        });
        target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
        target.tvAppointmentPeriod = Utils.findRequiredViewAsType(source, R.id.tv_appointment_period, "field 'tvAppointmentPeriod'", TextView.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.tvPayWay = Utils.findRequiredViewAsType(source, R.id.tv_pay_way, "field 'tvPayWay'", TextView.class);
        target.tvAccountingMethod = Utils.findRequiredViewAsType(source, R.id.tv_accounting_method, "field 'tvAccountingMethod'", TextView.class);
        target.llAccountingMethod = Utils.findRequiredViewAsType(source, R.id.ll_accounting_method, "field 'llAccountingMethod'", LinearLayout.class);
        target.tvSpecialSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_special_specifications, "field 'tvSpecialSpecifications'", TextView.class);
        target.tvConstructionMethod = Utils.findRequiredViewAsType(source, R.id.tv_construction_method, "field 'tvConstructionMethod'", TextView.class);
        target.tvConstructionPeriod = Utils.findRequiredViewAsType(source, R.id.tv_construction_period, "field 'tvConstructionPeriod'", TextView.class);
        target.addWay = Utils.findRequiredViewAsType(source, R.id.add_way, "field 'addWay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_more, "field 'llMore' and method 'onViewClicked'");
        target.llMore = Utils.castView(view, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        moreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivMore = Utils.findRequiredViewAsType(source, R.id.iv_more, "field 'ivMore'", ImageView.class);
        target.tvInvoiceMessage = Utils.findRequiredViewAsType(source, R.id.tv_invoice_message, "field 'tvInvoiceMessage'", TextView.class);
        target.ivInvoiceMessage = Utils.findRequiredViewAsType(source, R.id.iv_invoice_message, "field 'ivInvoiceMessage'", ImageView.class);
        // vLoading and vLine are bound as plain View, so no cast or type check is applied to them.
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        target.nsvScroll = Utils.findRequiredViewAsType(source, R.id.nsv_scroll, "field 'nsvScroll'", NestedScrollView.class);
        target.llRemark = Utils.findRequiredViewAsType(source, R.id.ll_remark, "field 'llRemark'", LinearLayout.class);
        target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
        target.tvBondPrice = Utils.findRequiredViewAsType(source, R.id.tv_bond_price, "field 'tvBondPrice'", TextView.class);
        target.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
        view = Utils.findRequiredView(source, R.id.ll_electronic_contract, "field 'llElectronicContract' and method 'onViewClicked'");
        target.llElectronicContract = Utils.castView(view, R.id.ll_electronic_contract, "field 'llElectronicContract'", LinearLayout.class);
        electronicContractView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound for its click only: no activity field receives this view, and the description
        // names just the method.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        backView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_customer, "method 'onViewClicked'");
        customerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
        chatView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_accounting_method, "method 'onViewClicked'");
        accountingMethodView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_invoice_message, "method 'onViewClicked'");
        invoiceMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_total_money, "method 'onViewClicked'");
        totalMoneyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Clears every binding made by the constructor so the activity no longer holds view references
     * and the views no longer hold listeners that capture the activity.
     */
    @Override
    @CallSuper
    public void unbind() {
        VOFinishedOrderDetailsActivity target = this.target;
        // A second call finds target already null and throws instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The binding's own reference is dropped before the fields are cleared, so even a partly
        // finished unbind counts as done.
        this.target = null;

        target.civHead = null;
        target.rvHead = null;
        target.tvName = null;
        target.tvVehicleName = null;
        target.tvVehicleNumber = null;
        target.tvVehicleType = null;
        target.tvStatus = null;
        target.tvPrice = null;
        target.llTotalAmount = null;
        target.tvProjectName = null;
        target.tvAppointmentPeriod = null;
        target.tvAddress = null;
        target.tvPayWay = null;
        target.tvAccountingMethod = null;
        target.llAccountingMethod = null;
        target.tvSpecialSpecifications = null;
        target.tvConstructionMethod = null;
        target.tvConstructionPeriod = null;
        target.addWay = null;
        target.llMore = null;
        target.ivMore = null;
        target.tvInvoiceMessage = null;
        target.ivInvoiceMessage = null;
        target.vLoading = null;
        target.nsvScroll = null;
        target.llRemark = null;
        target.tvRemark = null;
        target.tvBondPrice = null;
        target.vLine = null;
        target.llElectronicContract = null;

        // Each anonymous listener captures the activity through target, so removing it stops the
        // view from keeping the activity reachable.
        totalAmountView.setOnClickListener(null);
        totalAmountView = null;
        moreView.setOnClickListener(null);
        moreView = null;
        electronicContractView.setOnClickListener(null);
        electronicContractView = null;
        backView.setOnClickListener(null);
        backView = null;
        customerView.setOnClickListener(null);
        customerView = null;
        chatView.setOnClickListener(null);
        chatView = null;
        accountingMethodView.setOnClickListener(null);
        accountingMethodView = null;
        invoiceMessageView.setOnClickListener(null);
        invoiceMessageView = null;
        totalMoneyView.setOnClickListener(null);
        totalMoneyView = null;
    }
}
