/*
 * Binds the title bar and phone field into a ChildAccountLoginActivity and sends debounced clicks
 * on the confirm view to its no-argument onViewClicked. unbind nulls those fields, detaches the
 * listener, and throws if called a second time.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ChildAccountLoginActivity_ViewBinding implements Unbinder {
    private ChildAccountLoginActivity target;

    /**
     * Held only so unbind can remove the confirm listener, since the activity has no field for
     * this view.
     */
    private View viewTvConfirm;

    @UiThread
    public ChildAccountLoginActivity_ViewBinding(ChildAccountLoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChildAccountLoginActivity_ViewBinding(final ChildAccountLoginActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if its id is absent or the view has another type, so the layout must
        // contain all three ids.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
        viewTvConfirm = view;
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
        ChildAccountLoginActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before clearing fields makes any repeated unbind fail at the check above.
        this.target = null;

        target.ctbTitle = null;
        target.edtPhone = null;

        viewTvConfirm.setOnClickListener(null);
        viewTvConfirm = null;
    }
}
