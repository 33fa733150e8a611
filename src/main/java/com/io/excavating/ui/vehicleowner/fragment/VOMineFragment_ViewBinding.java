/*
 * Binds the fragment's profile screen: the constructor looks up each view by id and stores the
 * three display views on the fragment. It sends clicks on eleven other views to the fragment's
 * single onViewClicked, passing the clicked view so the handler can branch on it. Each clickable
 * view is also kept in a field of its own. The constructor must run on the UI thread after the
 * layout is inflated. unbind undoes all of this exactly once, releasing both the fragment and
 * every listener.
 */
package com.io.excavating.ui.vehicleowner.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment only between construction and unbind; a null target marks the binding as
 * already released.
 */
public class VOMineFragment_ViewBinding implements Unbinder {
    private VOMineFragment target;
    /**
     * Each of these eleven fields keeps a clickable view only so that unbind can detach its
     * listener; none of them is handed to the fragment.
     */
    private View personalInformationView;
    private View walletView;
    private View orderView;
    private View messageView;
    private View recruitmentManagementView;
    private View feedbackView;
    private View shareAppView;
    private View moreSettingView;
    private View accountManagementView;
    private View doNotDisturbView;
    private View customerServiceView;

    @UiThread
    public VOMineFragment_ViewBinding(final VOMineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from the inflated layout or if the
        // view is not of the given class. A layout change that drops or retypes one of these views
        // therefore fails here rather than later. The quoted text only labels that error.
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvId = Utils.findRequiredViewAsType(source, R.id.tv_id, "field 'tvId'", TextView.class);
        // Each clickable view gets its own debouncing listener. A click arriving too soon after an
        // accepted one is dropped, and an accepted click forwards the actual view to
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.rl_personal_information, "method 'onViewClicked'");
        personalInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // target here is the final constructor parameter captured by the listener, not the
                // field. The call would still reach the fragment after unbind nulls the field,
                // which is why unbind also removes each listener.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_wallet, "method 'onViewClicked'");
        walletView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order, "method 'onViewClicked'");
        orderView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_message, "method 'onViewClicked'");
        messageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_recruitment_management, "method 'onViewClicked'");
        recruitmentManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        feedbackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
        shareAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_more_setting, "method 'onViewClicked'");
        moreSettingView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_account_management, "method 'onViewClicked'");
        accountManagementView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_do_not_disturb, "method 'onViewClicked'");
        doNotDisturbView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
        customerServiceView = view;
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
        VOMineFragment target = this.target;
        // A second unbind fails here, because the field is cleared on the line right after the
        // check.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.civHead = null;
        target.tvName = null;
        target.tvId = null;
        // Listeners are detached before the view fields are dropped, since the views can outlive
        // this binding and each listener still references the fragment.
        personalInformationView.setOnClickListener(null);
        personalInformationView = null;
        walletView.setOnClickListener(null);
        walletView = null;
        orderView.setOnClickListener(null);
        orderView = null;
        messageView.setOnClickListener(null);
        messageView = null;
        recruitmentManagementView.setOnClickListener(null);
        recruitmentManagementView = null;
        feedbackView.setOnClickListener(null);
        feedbackView = null;
        shareAppView.setOnClickListener(null);
        shareAppView = null;
        moreSettingView.setOnClickListener(null);
        moreSettingView = null;
        accountManagementView.setOnClickListener(null);
        accountManagementView = null;
        doNotDisturbView.setOnClickListener(null);
        doNotDisturbView = null;
        customerServiceView.setOnClickListener(null);
        customerServiceView = null;
    }
}
