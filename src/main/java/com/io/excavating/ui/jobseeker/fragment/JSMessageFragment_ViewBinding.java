/*
 * Connects JSMessageFragment's two personal-message fields to views in its layout and sends clicks
 * on three message-category rows to its onViewClicked. unbind clears the fields and detaches the
 * listeners, and may run only once.
 */
package com.io.excavating.ui.jobseeker.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class JSMessageFragment_ViewBinding implements Unbinder {
    private JSMessageFragment target;

    private View officialMessageView;
    private View personalMessageView;
    private View systemMessageView;

    @UiThread
    public JSMessageFragment_ViewBinding(final JSMessageFragment target, View source) {
        this.target = target;

        // One local is reused for each clickable row, and the rows get listeners but no fragment
        // fields, so the fragment can tell them apart only by the view passed to onViewClicked.
        View view;
        target.ivNewPersonalMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_personal_message, "field 'ivNewPersonalMessage'", ImageView.class);
        target.tvPersonalMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_personal_message_time, "field 'tvPersonalMessageTime'", TextView.class);
        // The description string names what needed the view and appears in the exception if the id
        // is missing from the layout.
        view = Utils.findRequiredView(source, R.id.ll_official_message, "method 'onViewClicked'");
        // Each row is stored here so unbind can detach its listener; otherwise the row would keep
        // a listener that points back at the fragment.
        officialMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_system_message, "method 'onViewClicked'");
        systemMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_message, "method 'onViewClicked'");
        personalMessageView = view;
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
        JSMessageFragment target = this.target;
        // Throws on a second call, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Only the two bound fields exist on the fragment; the rows were never assigned to it, so
        // nothing else there needs clearing.
        target.ivNewPersonalMessage = null;
        target.tvPersonalMessageTime = null;

        officialMessageView.setOnClickListener(null);
        officialMessageView = null;
        systemMessageView.setOnClickListener(null);
        systemMessageView = null;
        personalMessageView.setOnClickListener(null);
        personalMessageView = null;
    }
}
