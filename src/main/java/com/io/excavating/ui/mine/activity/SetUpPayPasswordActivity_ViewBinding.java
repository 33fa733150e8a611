/*
 * Looks up the title bar, prompt text and both password widgets of its activity by id, stores them
 * in the activity's fields, and nulls them again on unbind. The one-argument constructor binds
 * against the window's decor view. Each lookup is required, so a layout missing any of the four
 * ids fails at construction.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.io.excavating.widgets.PayPwdEditText;

public class SetUpPayPasswordActivity_ViewBinding implements Unbinder {
    private SetUpPayPasswordActivity target;

    @UiThread
    public SetUpPayPasswordActivity_ViewBinding(SetUpPayPasswordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SetUpPayPasswordActivity_ViewBinding(SetUpPayPasswordActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.ppetPayPassword = Utils.findRequiredViewAsType(source, R.id.ppet_pay_password, "field 'ppetPayPassword'", PayPwdEditText.class);
        target.ppetRepeatPayPassword = Utils.findRequiredViewAsType(source, R.id.ppet_repeat_pay_password, "field 'ppetRepeatPayPassword'", PayPwdEditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SetUpPayPasswordActivity target = this.target;
        // A second unbind finds target already null and throws, so the binding must be released
        // exactly once, after which the activity no longer references these views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.tvContent = null;
        target.ppetPayPassword = null;
        target.ppetRepeatPayPassword = null;
    }
}
