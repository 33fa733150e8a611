/*
 * Binds AddAddressActivity's annotated fields by looking up each view id in a source view, and
 * routes clicks on rl_address and tv_delete_address to onViewClicked through debouncing listeners;
 * unbind clears both again.
 */
package com.io.excavating.ui.mine.activity;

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

public class AddAddressActivity_ViewBinding implements Unbinder {
    private AddAddressActivity target;
    private View addressLayoutView;
    private View deleteAddressView;

    @UiThread
    public AddAddressActivity_ViewBinding(AddAddressActivity target) {
        // Uses the window's decor view as the source, so the content layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddAddressActivity_ViewBinding(final AddAddressActivity target, View source) {
        this.target = target;

        View view;
        // The required lookups throw when an id is missing or has the wrong type, naming the field
        // in the message.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.edtName = Utils.findRequiredViewAsType(source, R.id.edt_name, "field 'edtName'", EditText.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edtPhone'", EditText.class);
        target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
        target.edtDetailsAddress = Utils.findRequiredViewAsType(source, R.id.edt_details_address, "field 'edtDetailsAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_delete_address, "field 'tvDeleteAddress' and method 'onViewClicked'");
        target.tvDeleteAddress = Utils.castView(view, R.id.tv_delete_address, "field 'tvDeleteAddress'", TextView.class);
        // Kept so unbind can remove this listener.
        deleteAddressView = view;
        // The debouncing listener drops clicks that arrive too soon after one it already passed
        // on.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.rl_address, "method 'onViewClicked'");
        addressLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AddAddressActivity target = this.target;
        // A second unbind throws, since the first cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.edtName = null;
        target.edtPhone = null;
        target.tvAddress = null;
        target.edtDetailsAddress = null;
        target.tvDeleteAddress = null;
        target.tvTitle = null;

        // Removing the listeners and dropping the views stops them from keeping the activity
        // referenced.
        deleteAddressView.setOnClickListener(null);
        deleteAddressView = null;
        addressLayoutView.setOnClickListener(null);
        addressLayoutView = null;
    }
}
