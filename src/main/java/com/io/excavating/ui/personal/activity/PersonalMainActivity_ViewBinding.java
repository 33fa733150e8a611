/*
 * Binds the bottom menu RadioGroup of PersonalMainActivity by view id and clears it on unbind.
 */
package com.io.excavating.ui.personal.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class PersonalMainActivity_ViewBinding implements Unbinder {
  private PersonalMainActivity target;

  @UiThread
  public PersonalMainActivity_ViewBinding(PersonalMainActivity target) {
    // With no source view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalMainActivity_ViewBinding(PersonalMainActivity target, View source) {
    this.target = target;

    target.rgHomeBottomMenu = Utils.findRequiredViewAsType(source, R.id.rg_home_bottom_menu, "field 'rgHomeBottomMenu'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalMainActivity target = this.target;
    // Calling unbind a second time throws, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgHomeBottomMenu = null;
  }
}
