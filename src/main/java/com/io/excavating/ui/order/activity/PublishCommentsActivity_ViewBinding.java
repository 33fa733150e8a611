/*
 * Binds PublishCommentsActivity's title bar, rating bar, anonymous checkbox, input box and counter
 * text to their layout ids. unbind nulls the same fields, and it may only run once per binding.
 */
package com.io.excavating.ui.order.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class PublishCommentsActivity_ViewBinding implements Unbinder {
    private PublishCommentsActivity target;

    @UiThread
    public PublishCommentsActivity_ViewBinding(PublishCommentsActivity target) {
        // Looks the views up under the window's decor view, so the layout must already be set on
        // the activity.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PublishCommentsActivity_ViewBinding(PublishCommentsActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has another type, naming the field in the
        // message.
        target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
        target.rbRating = Utils.findRequiredViewAsType(source, R.id.rb_rating, "field 'rbRating'", RatingBar.class);
        target.cbAnonymous = Utils.findRequiredViewAsType(source, R.id.cb_anonymous, "field 'cbAnonymous'", CheckBox.class);
        target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
        target.tvInputNumber = Utils.findRequiredViewAsType(source, R.id.tv_input_number, "field 'tvInputNumber'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PublishCommentsActivity target = this.target;
        // Throws on a second unbind, because target was already set to null by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctbTitle = null;
        target.rbRating = null;
        target.cbAnonymous = null;
        target.edtInput = null;
        target.tvInputNumber = null;
    }
}
