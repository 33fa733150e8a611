/*
 * Connects ResumePreviewActivity's view fields to views found by id under a root view, hooks the
 * communication button to the activity's onViewClicked, and reverses both in unbind. Every lookup
 * is required, so construction fails if the layout lacks any of the ids. A binder can be unbound
 * only once, because a second call throws.
 */
package com.io.excavating.ui.jobseeker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.FlowTagLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class ResumePreviewActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind. Null is the marker checked to reject a second unbind.
     */
    private ResumePreviewActivity target;

    /**
     * Held apart from the activity's button field so the listener can still be removed after that
     * field is nulled.
     */
    private View immediateCommunicationView;

    @UiThread
    public ResumePreviewActivity_ViewBinding(ResumePreviewActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ResumePreviewActivity_ViewBinding(final ResumePreviewActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
        target.tvDrivingAge = Utils.findRequiredViewAsType(source, R.id.tv_driving_age, "field 'tvDrivingAge'", TextView.class);
        target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvPost = Utils.findRequiredViewAsType(source, R.id.tv_post, "field 'tvPost'", TextView.class);
        target.tvPersonalIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_personal_introduction, "field 'tvPersonalIntroduction'", TextView.class);
        target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FlowTagLayout.class);
        // Looked up once as a plain View and reused for both the cast field and the listener,
        // which is why the error description names the field and the method.
        immediateCommunicationView = Utils.findRequiredView(source, R.id.btn_immediate_communication, "field 'btnImmediateCommunication' and method 'onViewClicked'");
        target.btnImmediateCommunication = Utils.castView(immediateCommunicationView, R.id.btn_immediate_communication, "field 'btnImmediateCommunication'", Button.class);
        // Debounced so that a quick double tap reaches onViewClicked once rather than twice.
        immediateCommunicationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The local copy lets the binder drop its reference first and still clear the activity's
        // fields.
        ResumePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.tvName = null;
        target.tvAge = null;
        target.tvDrivingAge = null;
        target.tvState = null;
        target.civHead = null;
        target.tvPost = null;
        target.tvPersonalIntroduction = null;
        target.flTag = null;
        target.btnImmediateCommunication = null;

        // Removing the listener drops the button's hold on the anonymous class, which in turn
        // holds the activity.
        immediateCommunicationView.setOnClickListener(null);
        immediateCommunicationView = null;
    }
}
