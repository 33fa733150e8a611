/*
 * Binds MyMessageActivity's views and click handlers. The constructor looks up three views under
 * the source view and writes them into the activity's fields. It then attaches a debouncing
 * listener to each of four message rows, and every listener forwards to activity.onViewClicked.
 * unbind reverses this: it clears the activity's fields, detaches the four listeners and drops the
 * held row references, so a later call throws.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class MyMessageActivity_ViewBinding implements Unbinder {
    private MyMessageActivity activity;
    /**
     * These row views are kept only so that unbind can detach their listeners; the activity gets
     * no field for them.
     */
    private View officialMessageView;
    private View systemMessageView;
    private View orderMessageView;
    private View personalMessageView;

    @UiThread
    public MyMessageActivity_ViewBinding(MyMessageActivity activity) {
        // Uses the window's decor view as the lookup root, so the activity's content view must
        // already be set when this runs.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public MyMessageActivity_ViewBinding(final MyMessageActivity activity, View source) {
        this.activity = activity;
        // Each required lookup throws an exception naming the field if the id is missing or has
        // the wrong type, so the layout and these fields must stay in step.
        activity.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        activity.ivNewPersonalMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_personal_message, "field 'ivNewPersonalMessage'", ImageView.class);
        activity.tvPersonalMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_personal_message_time, "field 'tvPersonalMessageTime'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_official_message, "method 'onViewClicked'");
        officialMessageView = view;
        // A DebouncingOnClickListener drops clicks that come too close together, so a fast double
        // tap reaches onViewClicked once. The clicked view is passed on so the activity can switch
        // on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_system_message, "method 'onViewClicked'");
        systemMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_message, "method 'onViewClicked'");
        orderMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_personal_message, "method 'onViewClicked'");
        personalMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                activity.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads and then nulls the stored activity first, so a second unbind hits the null check
        // and throws instead of touching views that were already released.
        MyMessageActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.activity = null;
        activity.ctbTitle = null;
        activity.ivNewPersonalMessage = null;
        activity.tvPersonalMessageTime = null;
        // Each listener is removed before its reference is dropped, so the anonymous listeners,
        // which capture the activity, no longer reach it through the views.
        officialMessageView.setOnClickListener(null);
        officialMessageView = null;
        systemMessageView.setOnClickListener(null);
        systemMessageView = null;
        orderMessageView.setOnClickListener(null);
        orderMessageView = null;
        personalMessageView.setOnClickListener(null);
        personalMessageView = null;
    }
}
