/*
 * Butter Knife view binding for SignNameActivity: it stores the signature pad and three buttons in
 * the activity's fields and sends clicks on all three buttons to the same onViewClicked method,
 * which tells them apart by view id. unbind nulls the fields and removes each listener, and it may
 * be called only once.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.williamww.silkysignature.views.SignaturePad;

/**
 * <pre>
 *     desc   : 签名界面
 * </pre>
 */
public class SignNameActivity_ViewBinding implements Unbinder {
    private SignNameActivity target;

    /**
     * Each button view is kept so that unbind can detach its listener.
     */
    private View cancelView;
    private View clearView;
    private View confirmView;

    @UiThread
    public SignNameActivity_ViewBinding(SignNameActivity target) {
        // The views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SignNameActivity_ViewBinding(final SignNameActivity target, View source) {
        this.target = target;

        target.spSign = Utils.findRequiredViewAsType(source, R.id.sp_sign, "field 'spSign'",
                SignaturePad.class);
        // One local view variable is reused for each button: it is found as a View, cast into the
        // field, stored and given a debounced listener that passes clicks on to onViewClicked.
        View view = Utils.findRequiredView(source, R.id.btn_cancel, "field 'btnCancel' and " +
                "method 'onViewClicked'");
        target.btnCancel = Utils.castView(view, R.id.btn_cancel, "field 'btnCancel'",
                Button.class);
        cancelView = view;
        // The debounced listener suppresses rapid repeated clicks, so a fast double tap on Confirm
        // does not call onViewClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method " +
                "'onViewClicked'");
        target.btnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'btnConfirm'",
                Button.class);
        confirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SignNameActivity target = this.target;
        // target is cleared first, so calling unbind a second time throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.spSign = null;
        target.btnCancel = null;
        target.btnClear = null;
        target.btnConfirm = null;

        // The listeners hold a reference to the activity; removing them lets the views release it.
        cancelView.setOnClickListener(null);
        cancelView = null;
        clearView.setOnClickListener(null);
        clearView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
    }
}
