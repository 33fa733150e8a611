/*
 * Binds CompanyCertificatesActivity's views by id. The two ImageView fields are filled from the
 * layout, and all four clickable views send their clicks to onViewClicked. unbind undoes both
 * steps, and it can run only once.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class CompanyCertificatesActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null; a null here means the bindings have already been released.
   */
  private CompanyCertificatesActivity target;

  /**
   * Each clickable view is kept in a field so unbind can remove its listener later.
   */
  private View view2131296607;

  private View view2131296676;

  private View view2131296615;

  private View view2131296385;

  @UiThread
  public CompanyCertificatesActivity_ViewBinding(CompanyCertificatesActivity target) {
    // The window's decor view is used as the root, so the content layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CompanyCertificatesActivity_ViewBinding(final CompanyCertificatesActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the source layout, and the quoted text
    // names the field and method that needed that view.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    view2131296607 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap does not open the dialog or the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_power_of_attorney, "field 'ivPowerOfAttorney' and method 'onViewClicked'");
    target.ivPowerOfAttorney = Utils.castView(view, R.id.iv_power_of_attorney, "field 'ivPowerOfAttorney'", ImageView.class);
    view2131296676 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131296615 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    view2131296385 = view;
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
    CompanyCertificatesActivity target = this.target;
    // A second unbind throws instead of clearing the bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBusinessLicense = null;
    target.ivPowerOfAttorney = null;

    // The listeners are removed so the views stop holding the activity through their click
    // callbacks.
    view2131296607.setOnClickListener(null);
    view2131296607 = null;
    view2131296676.setOnClickListener(null);
    view2131296676 = null;
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296385.setOnClickListener(null);
    view2131296385 = null;
  }
}
