/*
 * Connects ReportActivity to its inflated layout. The constructor looks up nine views by id and
 * writes them into the activity's fields, then attaches a click listener to each of six reason
 * rows that forwards the tapped view to onViewClicked. The rows are also kept in this object's own
 * fields so unbind can detach their listeners later. unbind reverses both steps and may run only
 * once per binding.
 */
package com.io.excavating.ui.company.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ReportActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null here to detect a second call.
     */
    private ReportActivity activity;
    /**
     * These row views are held only so unbind can remove their listeners; the activity itself has
     * no fields for them.
     */
    private View advertisingGarbageView;
    private View violationsView;
    private View falseInformationView;
    private View fraudulentInformationView;
    private View invalidInformationView;
    private View otherView;

    @UiThread
    public ReportActivity_ViewBinding(ReportActivity activity) {
        // Uses the window's decor view as the search root, so every id is looked up across the
        // activity's whole view hierarchy.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ReportActivity_ViewBinding(final ReportActivity activity, View source) {
        this.activity = activity;

        // findRequiredViewAsType fails if the id is absent or the view is not of the given class.
        // The quoted field name is used in that error message.
        activity.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        activity.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        activity.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
        activity.ivAdvertisingGarbage = Utils.findRequiredViewAsType(source, R.id.iv_advertising_garbage, "field 'ivAdvertisingGarbage'", ImageView.class);
        activity.ivViolations = Utils.findRequiredViewAsType(source, R.id.iv_violations, "field 'ivViolations'", ImageView.class);
        activity.ivFalseInformation = Utils.findRequiredViewAsType(source, R.id.iv_false_information, "field 'ivFalseInformation'", ImageView.class);
        activity.ivFraudulentInformation = Utils.findRequiredViewAsType(source, R.id.iv_fraudulent_information, "field 'ivFraudulentInformation'", ImageView.class);
        activity.ivInvalidInformation = Utils.findRequiredViewAsType(source, R.id.iv_invalid_information, "field 'ivInvalidInformation'", ImageView.class);
        activity.ivOther = Utils.findRequiredViewAsType(source, R.id.iv_other, "field 'ivOther'", ImageView.class);
        
        // All six rows share the same handling. DebouncingOnClickListener collapses rapid repeated
        // clicks into one before calling doClick, and onViewClicked tells the rows apart by the
        // passed view's id.
        View view;
        view = Utils.findRequiredView(source, R.id.rl_advertising_garbage, "method 'onViewClicked'");
        advertisingGarbageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.rl_violations, "method 'onViewClicked'");
        violationsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.rl_false_information, "method 'onViewClicked'");
        falseInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.rl_fraudulent_information, "method 'onViewClicked'");
        fraudulentInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.rl_invalid_information, "method 'onViewClicked'");
        invalidInformationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
        
        view = Utils.findRequiredView(source, R.id.rl_other, "method 'onViewClicked'");
        otherView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and nulled before anything is cleared, so a second unbind
        // finds null and throws instead of touching stale views.
        ReportActivity activity = this.activity;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.activity = null;

        // Clearing the activity's view fields lets the views be released while the activity object
        // lives on. Any later use of these fields in the activity would hit null.
        activity.ctbTitle = null;
        activity.edtInput = null;
        activity.tvInputNumber = null;
        activity.ivAdvertisingGarbage = null;
        activity.ivViolations = null;
        activity.ivFalseInformation = null;
        activity.ivFraudulentInformation = null;
        activity.ivInvalidInformation = null;
        activity.ivOther = null;
        
        // Removing each listener first drops its captured reference to the activity; then the row
        // field itself is cleared.
        this.advertisingGarbageView.setOnClickListener(null);
        this.advertisingGarbageView = null;
        this.violationsView.setOnClickListener(null);
        this.violationsView = null;
        this.falseInformationView.setOnClickListener(null);
        this.falseInformationView = null;
        this.fraudulentInformationView.setOnClickListener(null);
        this.fraudulentInformationView = null;
        this.invalidInformationView.setOnClickListener(null);
        this.invalidInformationView = null;
        this.otherView.setOnClickListener(null);
        this.otherView = null;
    }
}
