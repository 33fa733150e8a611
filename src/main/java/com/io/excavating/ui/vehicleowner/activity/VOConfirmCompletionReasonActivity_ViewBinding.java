/*
 * ButterKnife Unbinder for VOConfirmCompletionReasonActivity: the constructor looks up each bound
 * view under the given root and assigns it to the activity's fields, and it routes the submit
 * button's clicks to onViewClicked. unbind then clears those fields and the listener, and may run
 * only once.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class VOConfirmCompletionReasonActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private VOConfirmCompletionReasonActivity target;

    /**
     * Kept only so unbind can remove the click listener.
     */
    private View btnSubmitView;

    @UiThread
    public VOConfirmCompletionReasonActivity_ViewBinding(VOConfirmCompletionReasonActivity target) {
        // Uses the window's decor view as root, so every bound id must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VOConfirmCompletionReasonActivity_ViewBinding(final VOConfirmCompletionReasonActivity target,
            View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view has a different type, naming the field in the
        // message.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
        target.rlInput = Utils.findRequiredViewAsType(source, R.id.rl_input, "field 'rlInput'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        btnSubmitView = view;
        // DebouncingOnClickListener drops rapid repeat clicks, limiting duplicate submissions.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        VOConfirmCompletionReasonActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.rvData = null;
        target.edtInput = null;
        target.tvInputNumber = null;
        target.rlInput = null;

        // Removing the listener keeps the button from holding a reference to the activity.
        btnSubmitView.setOnClickListener(null);
        btnSubmitView = null;
    }
}
