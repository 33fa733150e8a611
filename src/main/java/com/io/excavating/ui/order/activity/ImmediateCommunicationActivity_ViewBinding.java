/*
 * Connects ImmediateCommunicationActivity to its layout. The constructor finds each view by id,
 * assigns it to the activity's field, and attaches click listeners that forward to onViewClicked.
 * unbind reverses all of this. It can succeed only once per binding.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class ImmediateCommunicationActivity_ViewBinding implements Unbinder {
    private ImmediateCommunicationActivity target;

    private View restoreChatView;
    private View sendView;

    @UiThread
    public ImmediateCommunicationActivity_ViewBinding(ImmediateCommunicationActivity target) {
        // When only the activity is given, the window's decor view is the root under which every
        // id is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ImmediateCommunicationActivity_ViewBinding(final ImmediateCommunicationActivity target,
                                                      View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing from source or the
        // view has another type. A layout mismatch therefore fails at bind time rather than as a
        // later null.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.llBackTip = Utils.findRequiredViewAsType(source, R.id.ll_back_tip, "field 'llBackTip'", LinearLayout.class);
        target.tvRestoreChatTip = Utils.findRequiredViewAsType(source, R.id.tv_restore_chat_tip, "field 'tvRestoreChatTip'", TextView.class);
        target.vShow = Utils.findRequiredView(source, R.id.v_show, "field 'vShow'");
        target.rvChat = Utils.findRequiredViewAsType(source, R.id.rv_chat, "field 'rvChat'", RecyclerView.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        // tv_send is both a field and a click target. It is looked up once, cast for the field,
        // and kept in sendView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onViewClicked'");
        target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
        sendView = view;
        // The debouncing listener guards against rapid repeated clicks before forwarding to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_restore_chat has no field; only its listener is bound. restoreChatView keeps the view
        // so unbind can detach that listener.
        view = Utils.findRequiredView(source, R.id.tv_restore_chat, "method 'onViewClicked'");
        restoreChatView = view;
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
        ImmediateCommunicationActivity target = this.target;
        // Clearing target first makes a second unbind fail immediately.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.llBackTip = null;
        target.tvRestoreChatTip = null;
        target.vShow = null;
        target.rvChat = null;
        target.edtInput = null;
        target.ivAdd = null;
        target.tvSend = null;

        // The anonymous listeners capture the activity, so removing them drops the views'
        // references back to it.
        sendView.setOnClickListener(null);
        sendView = null;
        restoreChatView.setOnClickListener(null);
        restoreChatView = null;
    }
}
