/*
 * Connects EditResumeActivity's annotated fields to views found under a root view, routes clicks
 * on six rows to onViewClicked, and undoes both in unbind. The constructor looks up each view by
 * id with a required, type-checked lookup. It keeps each clickable row so unbind can later detach
 * that row's listener. unbind can run once per binding; it nulls the activity's view fields and
 * this binding's row references.
 */
package com.io.excavating.ui.jobseeker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.FlowTagLayout;

public class EditResumeActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses its nullness to detect a second call.
     */
    private EditResumeActivity target;
    /**
     * Row views are kept only so that unbind can remove their click listeners.
     */
    private View jobPositionView;
    private View workExperienceView;
    private View dateOfBirthView;
    private View jobSeekerStatusView;
    private View expectedCityView;
    private View tagView;

    @UiThread
    public EditResumeActivity_ViewBinding(EditResumeActivity target) {
        // With no explicit root, lookups search the whole window starting from its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EditResumeActivity_ViewBinding(EditResumeActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup is required: a missing id or wrong type fails here with a message naming the
        // field.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.tvJobPosition = Utils.findRequiredViewAsType(source, R.id.tv_job_position, "field 'tvJobPosition'", TextView.class);
        target.tvWorkExperience = Utils.findRequiredViewAsType(source, R.id.tv_work_experience, "field 'tvWorkExperience'", TextView.class);
        target.tvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'tvDateOfBirth'", TextView.class);
        target.tvJobSeekerStatus = Utils.findRequiredViewAsType(source, R.id.tv_job_seeker_status, "field 'tvJobSeekerStatus'", TextView.class);
        target.tvExpectedCity = Utils.findRequiredViewAsType(source, R.id.tv_expected_city, "field 'tvExpectedCity'", TextView.class);
        target.edtIntroduce = Utils.findRequiredViewAsType(source, R.id.edt_introduce, "field 'edtIntroduce'", EditText.class);
        target.ftlTag = Utils.findRequiredViewAsType(source, R.id.ftl_tag, "field 'ftlTag'", FlowTagLayout.class);

        view = Utils.findRequiredView(source, R.id.ll_job_position, "method 'onViewClicked'");
        jobPositionView = view;
        // Each row gets a debouncing listener that forwards to the same onViewClicked, which then
        // switches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_work_experience, "method 'onViewClicked'");
        workExperienceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_date_of_birth, "method 'onViewClicked'");
        dateOfBirthView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_job_seeker_status, "method 'onViewClicked'");
        jobSeekerStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ll_expected_city, "method 'onViewClicked'");
        expectedCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.rl_tag, "method 'onViewClicked'");
        tagView = view;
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
        EditResumeActivity target = this.target;
        // A second unbind throws instead of running again on cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        // Clearing the fields drops the activity's references to its views; any later use of them
        // in the activity would hit null.
        target.ctbTitle = null;
        target.tvJobPosition = null;
        target.tvWorkExperience = null;
        target.tvDateOfBirth = null;
        target.tvJobSeekerStatus = null;
        target.tvExpectedCity = null;
        target.edtIntroduce = null;
        target.ftlTag = null;


        // Listeners are removed so the rows no longer call into the activity after unbinding.
        jobPositionView.setOnClickListener(null);
        jobPositionView = null;
        workExperienceView.setOnClickListener(null);
        workExperienceView = null;
        dateOfBirthView.setOnClickListener(null);
        dateOfBirthView = null;
        jobSeekerStatusView.setOnClickListener(null);
        jobSeekerStatusView = null;
        expectedCityView.setOnClickListener(null);
        expectedCityView = null;
        tagView.setOnClickListener(null);
        tagView = null;
    }
}
