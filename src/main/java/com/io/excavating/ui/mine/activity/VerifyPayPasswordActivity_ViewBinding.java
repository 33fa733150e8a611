/*
 * Assigns the title bar and password widget of VerifyPayPasswordActivity from required lookups by
 * id and nulls them on unbind. The one-argument constructor binds against the window's decor view,
 * and a missing id fails at construction.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.PayPwdEditText;

public class VerifyPayPasswordActivity_ViewBinding implements Unbinder {
    private VerifyPayPasswordActivity target;

    @UiThread
    public VerifyPayPasswordActivity_ViewBinding(VerifyPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VerifyPayPasswordActivity_ViewBinding(VerifyPayPasswordActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.ppetPayPassword = Utils.findRequiredViewAsType(source, R.id.ppet_pay_password, "field 'ppetPayPassword'", PayPwdEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        VerifyPayPasswordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first, so a repeat unbind throws instead of running twice.
        this.target = null;

        target.ctbTitle = null;
        target.ppetPayPassword = null;
    }
}
