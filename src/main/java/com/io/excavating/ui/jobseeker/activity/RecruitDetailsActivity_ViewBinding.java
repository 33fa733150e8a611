/*
 * Wires a RecruitDetailsActivity's view fields to views found by id under a root view, routes
 * clicks on the communication button to the activity's onViewClicked, and undoes all of it in
 * unbind. The constructor fills every field that unbind later nulls, and unbind also removes the
 * one listener the constructor set. Each lookup is required, so construction fails if the layout
 * lacks any of these ids. A binder can be unbound only once, because a second call throws.
 */
package com.io.excavating.ui.jobseeker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps2d.MapView;
import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.FlowTagLayout;
import com.io.excavating.widgets.MapContainer;

public class RecruitDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind. Null marks the binder as already cleared.
     */
    private RecruitDetailsActivity target;

    /**
     * Kept apart from the activity's button field so unbind can still detach the click listener
     * after that field has been nulled.
     */
    private View immediateCommunicationView;

    @UiThread
    public RecruitDetailsActivity_ViewBinding(RecruitDetailsActivity target) {
        // Searches from the window's decor view, so ids anywhere in the activity's content are
        // found and the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RecruitDetailsActivity_ViewBinding(final RecruitDetailsActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.tvRecruitTitle = Utils.findRequiredViewAsType(source, R.id.tv_recruit_title, "field 'tvRecruitTitle'", TextView.class);
        target.tvSalary = Utils.findRequiredViewAsType(source, R.id.tv_salary, "field 'tvSalary'", TextView.class);
        target.tvExplain = Utils.findRequiredViewAsType(source, R.id.tv_explain, "field 'tvExplain'", TextView.class);
        target.flTag = Utils.findRequiredViewAsType(source, R.id.fl_tag, "field 'flTag'", FlowTagLayout.class);
        target.tvTimeName = Utils.findRequiredViewAsType(source, R.id.tv_time_name, "field 'tvTimeName'", TextView.class);
        target.tvStartDate = Utils.findRequiredViewAsType(source, R.id.tv_start_date, "field 'tvStartDate'", TextView.class);
        target.tvRecruitmentPosts = Utils.findRequiredViewAsType(source, R.id.tv_recruitment_posts, "field 'tvRecruitmentPosts'", TextView.class);
        target.tvJobDescription = Utils.findRequiredViewAsType(source, R.id.tv_job_description, "field 'tvJobDescription'", TextView.class);
        // Looked up once as a plain View because this view serves both the cast field and the
        // click binding, which is why the error description names both.
        immediateCommunicationView = Utils.findRequiredView(source, R.id.btn_immediate_communication, "field 'btnImmediateCommunication' and method 'onViewClicked'");
        target.btnImmediateCommunication = Utils.castView(immediateCommunicationView, R.id.btn_immediate_communication, "field 'btnImmediateCommunication'", Button.class);
        // The debouncing listener ignores further clicks until the main thread re-enables it, so a
        // fast double tap reaches onViewClicked once.
        immediateCommunicationView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mvMap = Utils.findRequiredViewAsType(source, R.id.mv_map, "field 'mvMap'", MapView.class);
        target.mcContainer = Utils.findRequiredViewAsType(source, R.id.mc_container, "field 'mcContainer'", MapContainer.class);
        target.svScroll = Utils.findRequiredViewAsType(source, R.id.sv_scroll, "field 'svScroll'", ScrollView.class);
        // Bound without a type cast, so the activity's field holds a plain View.
        target.vLoading = Utils.findRequiredView(source, R.id.v_loading, "field 'vLoading'");
        target.llLoadFinish = Utils.findRequiredViewAsType(source, R.id.ll_load_finish, "field 'llLoadFinish'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the binder's own reference can be cleared first, and any later
        // unbind call hits the exception.
        RecruitDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.tvRecruitTitle = null;
        target.tvSalary = null;
        target.tvExplain = null;
        target.flTag = null;
        target.tvTimeName = null;
        target.tvStartDate = null;
        target.tvRecruitmentPosts = null;
        target.tvJobDescription = null;
        target.btnImmediateCommunication = null;
        target.mvMap = null;
        target.mcContainer = null;
        target.svScroll = null;
        target.vLoading = null;
        target.llLoadFinish = null;

        // Detaching the listener stops the anonymous class, which holds the activity, from keeping
        // it reachable through the button.
        immediateCommunicationView.setOnClickListener(null);
        immediateCommunicationView = null;
    }
}
