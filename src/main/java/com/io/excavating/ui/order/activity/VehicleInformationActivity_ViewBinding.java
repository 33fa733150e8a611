/*
 * Connects the activity's view fields and its chat button to the inflated layout, and undoes this
 * on unbind. The one-argument constructor uses the window's decor view as the search root. Every
 * lookup is required, so a missing id fails at bind time instead of leaving a null field. The chat
 * view is kept so unbind can remove its click listener.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

import de.hdodenhof.circleimageview.CircleImageView;

public class VehicleInformationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private VehicleInformationActivity activity;
    private View chatView;

    @UiThread
    public VehicleInformationActivity_ViewBinding(VehicleInformationActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public VehicleInformationActivity_ViewBinding(final VehicleInformationActivity activity, View source) {
        this.activity = activity;
        activity.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        activity.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        activity.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
        activity.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        activity.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        View view;
        // Only the chat button is wired for clicks here. The description string names the target
        // method in the error raised if the view is missing.
        view = Utils.findRequiredView(source, R.id.iv_chat, "method 'onViewClicked'");
        this.chatView = view;
        // The debouncing listener drops a second click that arrives before the first has been
        // handled, so rapid taps open one chat.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View v) {
                activity.onViewClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        VehicleInformationActivity activity = this.activity;
        // A second unbind call throws, because the first call cleared the activity reference
        // before anything else.
        if (activity == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        activity.ctbTitle = null;
        activity.civHead = null;
        activity.tvName = null;
        activity.tvNumber = null;
        activity.llData = null;
        activity.rvData = null;
        // Removing the listener lets the view no longer hold the activity through the anonymous
        // click handler.
        chatView.setOnClickListener(null);
        chatView = null;
    }
}
