/*
 * Butter Knife view binding for SelectedVehicleOwnerActivity: it stores the title bar, swipe list,
 * refresh layout, both content containers and the start button in the activity's fields, and sends
 * start-button clicks to onViewClicked. unbind undoes this: it nulls the fields and detaches the
 * click listener.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * <pre>
 *     desc   : 已选车主界面
 * </pre>
 */
public class SelectedVehicleOwnerActivity_ViewBinding implements Unbinder {
    private SelectedVehicleOwnerActivity target;

    /**
     * Kept so that unbind can remove the click listener from the start button.
     */
    private View startOrderView;

    @UiThread
    public SelectedVehicleOwnerActivity_ViewBinding(SelectedVehicleOwnerActivity target) {
        // The views are searched from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SelectedVehicleOwnerActivity_ViewBinding(final SelectedVehicleOwnerActivity target,
                                                    View source) {
        this.target = target;

        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'",
                CustomTitleBar.class);
        target.srvData = Utils.findRequiredViewAsType(source, R.id.srv_data, "field 'srvData'",
                SwipeRecyclerView.class);
        target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh,
                "field 'srlRefresh'", SwipeRefreshLayout.class);
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'",
                LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'",
                LinearLayout.class);
        // The button is found once as a plain View, then cast for the field and reused to attach
        // the listener.
        View view = Utils.findRequiredView(source, R.id.btn_start_order, "field 'btnStartOrder' " +
                "and method 'onViewClicked'");
        target.btnStartOrder = Utils.castView(view, R.id.btn_start_order, "field " +
                "'btnStartOrder'", Button.class);
        startOrderView = view;
        // DebouncingOnClickListener passes the click on to onViewClicked and suppresses rapid
        // repeated clicks.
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
        SelectedVehicleOwnerActivity target = this.target;
        // target is cleared first, so a second call to unbind throws here instead of touching
        // views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.srvData = null;
        target.srlRefresh = null;
        target.llData = null;
        target.llNoData = null;
        target.btnStartOrder = null;

        // The listener holds a reference to the activity, so it is removed before this reference
        // is dropped.
        startOrderView.setOnClickListener(null);
        startOrderView = null;
    }
}
