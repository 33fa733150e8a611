/*
 * Butter Knife binder for PersonalCertificatesActivity. Each of the three photo slots, the next
 * button and the back view is looked up under the source view, and each gets a debounced listener
 * that calls onViewClicked with the clicked view. The four views with fields are also stored on
 * the activity. unbind nulls those fields, detaches all five listeners, and throws if called
 * again.
 */
package com.io.excavating.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class PersonalCertificatesActivity_ViewBinding implements Unbinder {
  private PersonalCertificatesActivity target;

  /**
   * Held so unbind can detach the listeners. viewIvBack is needed because the back view has no
   * field on the activity.
   */
  private View viewIvCardPositive;

  private View viewIvCardReverseSide;

  private View viewIvHandCard;

  private View viewBtnNext;

  private View viewIvBack;

  @UiThread
  public PersonalCertificatesActivity_ViewBinding(PersonalCertificatesActivity target) {
    // Defaults the lookup root to the window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCertificatesActivity_ViewBinding(final PersonalCertificatesActivity target,
      View source) {
    this.target = target;

    View view;
    // Fetched as a plain View and then cast, so the one instance is both stored in the field and
    // given the listener. A missing id or a wrong type fails with the quoted description.
    view = Utils.findRequiredView(source, R.id.iv_card_positive, "field 'ivCardPositive' and method 'onViewClicked'");
    target.ivCardPositive = Utils.castView(view, R.id.iv_card_positive, "field 'ivCardPositive'", ImageView.class);
    viewIvCardPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same handler, which branches on the view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_reverse_side, "field 'ivCardReverseSide' and method 'onViewClicked'");
    target.ivCardReverseSide = Utils.castView(view, R.id.iv_card_reverse_side, "field 'ivCardReverseSide'", ImageView.class);
    viewIvCardReverseSide = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_hand_card, "field 'ivHandCard' and method 'onViewClicked'");
    target.ivHandCard = Utils.castView(view, R.id.iv_hand_card, "field 'ivHandCard'", ImageView.class);
    viewIvHandCard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext' and method 'onViewClicked'");
    target.btnNext = Utils.castView(view, R.id.btn_next, "field 'btnNext'", Button.class);
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    PersonalCertificatesActivity target = this.target;
    // target is cleared before the fields, so a repeated unbind fails fast instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCardPositive = null;
    target.ivCardReverseSide = null;
    target.ivHandCard = null;
    target.btnNext = null;

    viewIvCardPositive.setOnClickListener(null);
    viewIvCardPositive = null;
    viewIvCardReverseSide.setOnClickListener(null);
    viewIvCardReverseSide = null;
    viewIvHandCard.setOnClickListener(null);
    viewIvHandCard = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
