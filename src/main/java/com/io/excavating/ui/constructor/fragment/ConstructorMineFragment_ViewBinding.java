/*
 * Binds ConstructorMineFragment's avatar, name and company views, and attaches click listeners to
 * seven rows that all forward to onViewClicked. Each clickable view is also kept in a private
 * field so unbind can detach its listener and drop the reference.
 */
package com.io.excavating.ui.constructor.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ConstructorMineFragment_ViewBinding implements Unbinder {
    private ConstructorMineFragment target;

    /**
     * Held only so unbind can remove the listener set on the view; the fragment itself has no
     * field for these rows.
     */
    private View personalInfoView;
    private View feedbackView;
    private View shareAppView;
    private View moreSettingView;
    private View accountManagementView;
    private View doNotDisturbView;
    private View customerServiceView;

    @UiThread
    public ConstructorMineFragment_ViewBinding(ConstructorMineFragment target, View source) {
        this.target = target;

        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'tvCompany'", TextView.class);
        // The description "method 'onViewClicked'" is what the exception reports if the row id is
        // missing from source.
        personalInfoView = Utils.findRequiredView(source, R.id.rl_personal_information, "method 'onViewClicked'");
        // DebouncingOnClickListener drops repeated clicks posted in the same frame, so a fast
        // double tap opens a screen only once.
        personalInfoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the constructor parameter, not the field, so this call would still
                // reach the fragment after unbind nulls the field; removing the listener in unbind
                // is what stops it.
                target.onViewClicked(v);
            }
        });
        feedbackView = Utils.findRequiredView(source, R.id.tv_feedback, "method 'onViewClicked'");
        feedbackView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        shareAppView = Utils.findRequiredView(source, R.id.tv_share_app, "method 'onViewClicked'");
        shareAppView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        moreSettingView = Utils.findRequiredView(source, R.id.tv_more_setting, "method 'onViewClicked'");
        moreSettingView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        accountManagementView = Utils.findRequiredView(source, R.id.tv_account_management, "method 'onViewClicked'");
        accountManagementView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        doNotDisturbView = Utils.findRequiredView(source, R.id.tv_do_not_disturb, "method 'onViewClicked'");
        doNotDisturbView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Last of the seven rows; adding a row means a field here, a lookup and listener like
        // these, the matching clear in unbind, and a case in onViewClicked.
        customerServiceView = Utils.findRequiredView(source, R.id.tv_customer_service, "method 'onViewClicked'");
        customerServiceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ConstructorMineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulled first, so a second unbind throws "Bindings already cleared." before touching the
        // fields, which are already null.
        this.target = null;

        target.civHead = null;
        target.tvName = null;
        target.tvCompany = null;

        // Each listener is removed before its field is nulled, because afterwards no reference is
        // left to reach the view.
        personalInfoView.setOnClickListener(null);
        personalInfoView = null;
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
