/*
 * Wires SettingActivity to its layout. Two fields are assigned from required view lookups, and six
 * clickable views each get a DebouncingOnClickListener that forwards to onViewClicked, which then
 * switches on the view id. The clicked views are kept in this class's own fields because unbind
 * must detach their listeners. The one-argument constructor binds against the window's decor view;
 * unbind clears listeners and references and may run only once.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    /**
     * Kept only so unbind can remove their click listeners; the activity holds no fields for these
     * six views.
     */
    private View viewReservationAddress;
    private View viewReplaceMobilePhone;
    private View viewClearCache;
    private View viewAboutUs;
    private View viewVersionSpecification;
    private View viewCommonProblem;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.tvCacheSize = Utils.findRequiredViewAsType(source, R.id.tv_cache_size, "field 'tvCacheSize'", TextView.class);
        // The description names the method, so a layout missing this id reports that onViewClicked
        // could not be bound rather than naming a field.
        viewReservationAddress = Utils.findRequiredView(source, R.id.tv_reservation_address, "method 'onViewClicked'");
        // The debouncing listener ignores rapid repeat clicks, so a quick double tap yields one
        // onViewClicked call and opens one screen.
        viewReservationAddress.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewReplaceMobilePhone = Utils.findRequiredView(source, R.id.tv_replace_mobile_phone, "method 'onViewClicked'");
        viewReplaceMobilePhone.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewClearCache = Utils.findRequiredView(source, R.id.ll_clear_cache, "method 'onViewClicked'");
        viewClearCache.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewAboutUs = Utils.findRequiredView(source, R.id.tv_about_us, "method 'onViewClicked'");
        viewAboutUs.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewVersionSpecification = Utils.findRequiredView(source, R.id.tv_version_specification, "method 'onViewClicked'");
        viewVersionSpecification.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        viewCommonProblem = Utils.findRequiredView(source, R.id.tv_common_problem, "method 'onViewClicked'");
        viewCommonProblem.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a second unbind throw rather than clear
        // listeners twice.
        this.target = null;

        target.ctbTitle = null;
        target.tvCacheSize = null;

        // Listeners are removed before the references are dropped, so views that outlive the
        // activity no longer call into it.
        viewReservationAddress.setOnClickListener(null);
        viewReservationAddress = null;
        viewReplaceMobilePhone.setOnClickListener(null);
        viewReplaceMobilePhone = null;
        viewClearCache.setOnClickListener(null);
        viewClearCache = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewVersionSpecification.setOnClickListener(null);
        viewVersionSpecification = null;
        viewCommonProblem.setOnClickListener(null);
        viewCommonProblem = null;
    }
}
