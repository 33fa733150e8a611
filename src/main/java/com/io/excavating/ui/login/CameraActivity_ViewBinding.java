/*
 * Wires the camera screen's views into a CameraActivity. The constructor looks up each required
 * view under a root view and assigns six of them to the activity's fields. Clicks on six views are
 * routed through debouncing listeners to the activity's single onViewClicked(View) handler. Each
 * clickable view is also kept here so unbind can detach its listener. unbind clears the activity's
 * fields and these references, and it can succeed only once per instance.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CameraPreview;

public class CameraActivity_ViewBinding implements Unbinder {
    /**
     * Activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private CameraActivity target;

    /**
     * Clickable views are held only so unbind can remove their listeners; close, take and the two
     * result views have no activity field, so these are their only references here.
     */
    private View viewCpSurface;
    private View viewIvFlash;
    private View viewIvClose;
    private View viewIvTake;
    private View viewIvResultCancel;
    private View viewIvResultOk;

    @UiThread
    public CameraActivity_ViewBinding(CameraActivity target) {
        // Uses the window's decor view as the root, so every id is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public CameraActivity_ViewBinding(final CameraActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent under source; the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.cp_surface, "field 'cpSurface' and method 'onViewClicked'");
        // castView checks that the found view is a CameraPreview and reports the description on a
        // mismatch instead of failing later with a bare cast error.
        target.cpSurface = Utils.castView(view, R.id.cp_surface, "field 'cpSurface'", CameraPreview.class);
        viewCpSurface = view;
        // The debouncing listener ignores a click that arrives before the previous one has been
        // re-enabled on the main thread, so a rapid double tap calls the handler once; every
        // clickable view shares this handler, which must tell them apart by v.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Crop image, crop container, option row and result row are bound as fields only and get
        // no listener.
        target.ivCrop = Utils.findRequiredViewAsType(source, R.id.iv_crop, "field 'ivCrop'", ImageView.class);
        target.llCropContainer = Utils.findRequiredViewAsType(source, R.id.ll_crop_container, "field 'llCropContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_flash, "field 'ivFlash' and method 'onViewClicked'");
        target.ivFlash = Utils.castView(view, R.id.iv_flash, "field 'ivFlash'", ImageView.class);
        viewIvFlash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.llOption = Utils.findRequiredViewAsType(source, R.id.ll_option, "field 'llOption'", LinearLayout.class);
        target.llResult = Utils.findRequiredViewAsType(source, R.id.ll_result, "field 'llResult'", LinearLayout.class);
        // Bound only for its click; no activity field receives this view.
        view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
        viewIvClose = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_take, "method 'onViewClicked'");
        viewIvTake = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_result_cancel, "method 'onViewClicked'");
        viewIvResultCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_result_ok, "method 'onViewClicked'");
        viewIvResultOk = view;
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
        CameraActivity target = this.target;
        // A second call finds target already null and fails here instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Fields are nulled on the local copy, since this.target has already been cleared.
        target.cpSurface = null;
        target.ivCrop = null;
        target.llCropContainer = null;
        target.ivFlash = null;
        target.llOption = null;
        target.llResult = null;

        // Removing each listener drops the anonymous listener's reference to the activity, so a
        // view that outlives it no longer holds it.
        viewCpSurface.setOnClickListener(null);
        viewCpSurface = null;
        viewIvFlash.setOnClickListener(null);
        viewIvFlash = null;
        viewIvClose.setOnClickListener(null);
        viewIvClose = null;
        viewIvTake.setOnClickListener(null);
        viewIvTake = null;
        viewIvResultCancel.setOnClickListener(null);
        viewIvResultCancel = null;
        viewIvResultOk.setOnClickListener(null);
        viewIvResultOk = null;
    }
}
