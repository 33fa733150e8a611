/*
 * Butter Knife binding for PersonalTagActivity. It finds the title bar, input, count label and
 * list in the source view, assigns them to the activity, and wires the add button to
 * onViewClicked. unbind nulls those fields, detaches the click listener, and throws if called a
 * second time.
 */
package com.io.excavating.ui.jobseeker.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

public class PersonalTagActivity_ViewBinding implements Unbinder {
  private PersonalTagActivity target;

  /**
   * Kept so unbind can remove the click listener that was set on the add button.
   */
  private View tvAdd;

  @UiThread
  public PersonalTagActivity_ViewBinding(PersonalTagActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalTagActivity_ViewBinding(final PersonalTagActivity target, View source) {
    this.target = target;

    View view;
    target.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    target.edtInput = Utils.findRequiredViewAsType(source, R.id.edt_input, "field 'edtInput'", EditText.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rvTag = Utils.findRequiredViewAsType(source, R.id.rv_tag, "field 'rvTag'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add, "method 'onViewClicked'");
    tvAdd = view;
    // The debouncing listener ignores repeat clicks that arrive in quick succession, so rapid taps
    // don't each run the add.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalTagActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctbTitle = null;
    target.edtInput = null;
    target.tvNum = null;
    target.rvTag = null;

    tvAdd.setOnClickListener(null);
    tvAdd = null;
  }
}
