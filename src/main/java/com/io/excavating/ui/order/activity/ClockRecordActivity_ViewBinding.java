/*
 * Connects ClockRecordActivity's bound fields to views found by id under a root view, and routes
 * clicks on the month text, the vehicle name and the back icon to its onViewClicked. The
 * one-argument constructor uses the window's decor view as that root. Unbind later clears every
 * field and listener set here.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ClockRecordActivity_ViewBinding implements Unbinder {
    private ClockRecordActivity target;
    /**
     * The clickable views are kept here because unbind must remove their listeners after the
     * activity's fields have been cleared.
     */
    private View viewTvTime;
    private View viewTvVehicleName;
    private View viewIvBack;

    @UiThread
    public ClockRecordActivity_ViewBinding(ClockRecordActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ClockRecordActivity_ViewBinding(final ClockRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing, using the quoted text in its message. tv_time
        // is both a field and a click target, so it is found once and then cast.
        view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
        target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
        viewTvTime = view;
        // Debouncing listeners drop rapid repeat clicks before forwarding the view to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_vehicle_name, "field 'tvVehicleName' and method 'onViewClicked'");
        target.tvVehicleName = Utils.castView(view, R.id.tv_vehicle_name, "field 'tvVehicleName'", TextView.class);
        viewTvVehicleName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.llData = Utils.findRequiredViewAsType(source, R.id.ll_data, "field 'llData'", LinearLayout.class);
        target.llNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'llNoData'", LinearLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        // The back icon has no field, only a click route, so it is found but never cast.
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
        viewIvBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ClockRecordActivity target = this.target;
        // A second call fails fast, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTime = null;
        target.civHead = null;
        target.tvName = null;
        target.tvVehicleName = null;
        target.llData = null;
        target.llNoData = null;
        target.rvData = null;

        viewTvTime.setOnClickListener(null);
        viewTvTime = null;
        viewTvVehicleName.setOnClickListener(null);
        viewTvVehicleName = null;
        viewIvBack.setOnClickListener(null);
        viewIvBack = null;
    }
}
