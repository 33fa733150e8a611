/*
 * Binds MoreGrabSheetOwnerActivity's title bar, list, refresh layout and empty-state view by id
 * when constructed, and nulls them on unbind. unbind throws if the binding was already cleared.
 * The activity's methods dereference these fields, so binding must happen before they run.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class MoreGrabSheetOwnerActivity_ViewBinding implements Unbinder {
    private MoreGrabSheetOwnerActivity target;

    @UiThread
    public MoreGrabSheetOwnerActivity_ViewBinding(MoreGrabSheetOwnerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MoreGrabSheetOwnerActivity_ViewBinding(MoreGrabSheetOwnerActivity target, View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rvOwner = Utils.findRequiredViewAsType(source, R.id.rv_owner, "field 'rvOwner'", RecyclerView.class);
        // srl_refresh must be a SwipeRefreshLayout, since the activity calls setRefreshing and
        // setOnRefreshListener on it.
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MoreGrabSheetOwnerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.rvOwner = null;
        target.srlRefresh = null;
        target.llNoData = null;
    }
}
