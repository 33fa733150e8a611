/*
 * Binds the title bar and list view of its activity from a view tree, and clears them again on
 * unbind. The one-argument constructor uses the window's decor view as that tree. Both lookups are
 * required, so a layout missing either id fails at construction.
 */
package com.io.excavating.ui.mine.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class SelectBankNameActivity_ViewBinding implements Unbinder {
    private SelectBankNameActivity target;

    @UiThread
    public SelectBankNameActivity_ViewBinding(SelectBankNameActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectBankNameActivity_ViewBinding(SelectBankNameActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SelectBankNameActivity target = this.target;
        // Reading target into a local and nulling the field first makes unbind one-shot: a second
        // call finds null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.rvData = null;
    }
}
