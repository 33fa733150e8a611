/*
 * Connects AgreementActivity's annotated view fields and click handler to its layout, and later
 * undoes that. The constructor looks up each view by ID, casts it to the field's type and stores
 * it in the activity. The five clickable views get a debouncing listener that forwards to
 * onViewClicked, and they are also kept in this object's own fields. unbind may run once, after
 * which the activity's view fields are null.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class AgreementActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the check at the top of unbind relies on this.
     */
    private AgreementActivity target;

    /**
     * Held only so unbind can remove the click listeners again.
     */
    private View viewIvUserAgreement;
    private View viewIvPayAgreement;
    private View viewIvExplain;
    private View viewBtnSubmit;
    private View viewIvPromise;

    @UiThread
    public AgreementActivity_ViewBinding(AgreementActivity target) {
        // Uses the window's decor view as the root, so IDs are searched across the whole activity
        // content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AgreementActivity_ViewBinding(final AgreementActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups throw IllegalStateException naming the field when the ID is absent from
        // the layout or the view has another type.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.llUserAgreement = Utils.findRequiredViewAsType(source, R.id.ll_user_agreement, "field 'llUserAgreement'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_user_agreement, "field 'ivUserAgreement' and method 'onViewClicked'");
        target.ivUserAgreement = Utils.castView(view, R.id.iv_user_agreement, "field 'ivUserAgreement'", ImageView.class);
        viewIvUserAgreement = view;
        // DebouncingOnClickListener ignores clicks that come in before the previous click has been
        // handled, so a fast double tap does not open the dialog or submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvPayAgreement = Utils.findRequiredViewAsType(source, R.id.tv_pay_agreement, "field 'tvPayAgreement'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_pay_agreement, "field 'ivPayAgreement' and method 'onViewClicked'");
        target.ivPayAgreement = Utils.castView(view, R.id.iv_pay_agreement, "field 'ivPayAgreement'", ImageView.class);
        viewIvPayAgreement = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llPromise = Utils.findRequiredViewAsType(source, R.id.ll_promise, "field 'llPromise'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_promise, "field 'ivPromise' and method 'onViewClicked'");
        target.ivPromise = Utils.castView(view, R.id.iv_promise, "field 'ivPromise'", ImageView.class);
        viewIvPromise = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The submit button and explain icon have no field; only their click listener is bound.
        view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
        viewBtnSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_explain, "method 'onViewClicked'");
        viewIvExplain = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        AgreementActivity target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.llUserAgreement = null;
        target.ivUserAgreement = null;
        target.tvPayAgreement = null;
        target.ivPayAgreement = null;
        target.llPromise = null;
        target.ivPromise = null;

        // Clearing the listeners drops their references to the activity.
        viewIvUserAgreement.setOnClickListener(null);
        viewIvUserAgreement = null;
        viewIvPayAgreement.setOnClickListener(null);
        viewIvPayAgreement = null;
        viewIvPromise.setOnClickListener(null);
        viewIvPromise = null;
        viewBtnSubmit.setOnClickListener(null);
        viewBtnSubmit = null;
        viewIvExplain.setOnClickListener(null);
        viewIvExplain = null;
    }
}
