/*
 * Wires the recruitment-publishing form to a PublishRecruitInformationActivity. The constructor
 * fills the activity's fields with the form's text, edit, check, radio, layout and image views. It
 * gives every clickable view a debouncing listener that calls the activity's single onViewClicked
 * method, leaving the activity to branch on the view id. Some views serve as both a field and a
 * click target; others are click-only and can be reached afterwards only through this binding's
 * own view fields. unbind, which is allowed once, nulls every activity field and then detaches and
 * forgets each listener.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class PublishRecruitInformationActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; setting it to null is what marks the bindings as
   * gone.
   */
  private PublishRecruitInformationActivity target;

  /**
   * Held so that unbind can remove this listener; the activity's tvStartTime field is nulled
   * separately and is not used for that.
   */
  private View viewTvStartTime;

  private View viewTvEndTime;

  private View viewTvMountGuardTime;

  private View viewIvClose;

  private View viewTvPublish;

  private View viewTvDelete;

  /**
   * Click-only views like this one have no field in the activity, so this reference is the only
   * handle unbind has to detach their listener.
   */
  private View viewLlSelectCity;

  private View viewLlSelectPost;

  private View viewLlWelfareTreatment;

  private View viewIvReduceNumber;

  private View viewIvAddNumber;

  private View viewLlWorkingLife;

  private View viewLlAge;

  private View viewLlAddress;

  /**
   * Searches the activity's decor view, so the content view must already be set; otherwise the
   * first required lookup throws, with the quoted field name in its message.
   */
  @UiThread
  public PublishRecruitInformationActivity_ViewBinding(PublishRecruitInformationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishRecruitInformationActivity_ViewBinding(
      final PublishRecruitInformationActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds the view by id and checks that it has the given
    // class. It throws if the layout lacks the id or holds another type; the quoted description
    // only feeds that error message.
    target.tvSelectCity = Utils.findRequiredViewAsType(source, R.id.tv_select_city, "field 'tvSelectCity'", TextView.class);
    target.edtInputTheme = Utils.findRequiredViewAsType(source, R.id.edt_input_theme, "field 'edtInputTheme'", EditText.class);
    target.tvSelectPost = Utils.findRequiredViewAsType(source, R.id.tv_select_post, "field 'tvSelectPost'", TextView.class);
    target.edtStartPrice = Utils.findRequiredViewAsType(source, R.id.edt_start_price, "field 'edtStartPrice'", EditText.class);
    target.edtEndPrice = Utils.findRequiredViewAsType(source, R.id.edt_end_price, "field 'edtEndPrice'", EditText.class);
    target.cbFaceToFace = Utils.findRequiredViewAsType(source, R.id.cb_face_to_face, "field 'cbFaceToFace'", CheckBox.class);
    target.llLongWorkerPrice = Utils.findRequiredViewAsType(source, R.id.ll_long_worker_price, "field 'llLongWorkerPrice'", LinearLayout.class);
    target.edtShortWorkerPrice = Utils.findRequiredViewAsType(source, R.id.edt_short_worker_price, "field 'edtShortWorkerPrice'", EditText.class);
    target.llShortWorkerPrice = Utils.findRequiredViewAsType(source, R.id.ll_short_worker_price, "field 'llShortWorkerPrice'", LinearLayout.class);
    target.tvWelfareTreatment = Utils.findRequiredViewAsType(source, R.id.tv_welfare_treatment, "field 'tvWelfareTreatment'", TextView.class);
    target.tvPersonNum = Utils.findRequiredViewAsType(source, R.id.tv_person_num, "field 'tvPersonNum'", TextView.class);
    // For views bound as both a field and a click target, one lookup serves both. castView checks
    // the type of the found view, and the same instance receives the listener, so the field and
    // the listener always refer to one view.
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onViewClicked'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    viewTvStartTime = view;
    // The listener captures the final target, which is why unbind has to remove it: otherwise the
    // view keeps the activity reachable.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onViewClicked'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    viewTvEndTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvWorkingLife = Utils.findRequiredViewAsType(source, R.id.tv_working_life, "field 'tvWorkingLife'", TextView.class);
    target.tvAge = Utils.findRequiredViewAsType(source, R.id.tv_age, "field 'tvAge'", TextView.class);
    target.tvDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_details_address, "field 'tvDetailsAddress'", TextView.class);
    target.edtInputPhone = Utils.findRequiredViewAsType(source, R.id.edt_input_phone, "field 'edtInputPhone'", EditText.class);
    target.edtDescription = Utils.findRequiredViewAsType(source, R.id.edt_description, "field 'edtDescription'", EditText.class);
    // rbLongWorker and rbShortWorker are bound only as fields, and this binding attaches no
    // listener to them.
    target.rbLongWorker = Utils.findRequiredViewAsType(source, R.id.rb_long_worker, "field 'rbLongWorker'", RadioButton.class);
    target.rbShortWorker = Utils.findRequiredViewAsType(source, R.id.rb_short_worker, "field 'rbShortWorker'", RadioButton.class);
    target.llWorkTime = Utils.findRequiredViewAsType(source, R.id.ll_work_time, "field 'llWorkTime'", LinearLayout.class);
    target.llMountGuardTime = Utils.findRequiredViewAsType(source, R.id.ll_mount_guard_time, "field 'llMountGuardTime'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_mount_guard_time, "field 'tvMountGuardTime' and method 'onViewClicked'");
    target.tvMountGuardTime = Utils.castView(view, R.id.tv_mount_guard_time, "field 'tvMountGuardTime'", TextView.class);
    viewTvMountGuardTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Close, publish and delete clicks arrive in the same onViewClicked as the picker rows below,
    // so the activity can separate them only by id.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onViewClicked'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onViewClicked'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    viewTvPublish = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    viewTvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_city, "method 'onViewClicked'");
    viewLlSelectCity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_post, "method 'onViewClicked'");
    viewLlSelectPost = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_welfare_treatment, "method 'onViewClicked'");
    viewLlWelfareTreatment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The minus and plus images are separate click targets, and both call onViewClicked. Nothing
    // in this binding ties them to tvPersonNum, which is a plain field.
    view = Utils.findRequiredView(source, R.id.iv_reduce_number, "method 'onViewClicked'");
    viewIvReduceNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_add_number, "method 'onViewClicked'");
    viewIvAddNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_working_life, "method 'onViewClicked'");
    viewLlWorkingLife = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_age, "method 'onViewClicked'");
    viewLlAge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // To add another clickable view, it needs a view field, a lookup and listener in this
    // constructor, and a matching clear-and-null pair in unbind.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    viewLlAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target was set to null on the first call.
   * The local copy keeps the activity reachable for the field clearing that follows.
   */
  @Override
  @CallSuper
  public void unbind() {
    PublishRecruitInformationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are removed. After this, every bound view reference
    // in the activity reads as null, so the activity must not touch them.
    target.tvSelectCity = null;
    target.edtInputTheme = null;
    target.tvSelectPost = null;
    target.edtStartPrice = null;
    target.edtEndPrice = null;
    target.cbFaceToFace = null;
    target.llLongWorkerPrice = null;
    target.edtShortWorkerPrice = null;
    target.llShortWorkerPrice = null;
    target.tvWelfareTreatment = null;
    target.tvPersonNum = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvWorkingLife = null;
    target.tvAge = null;
    target.tvDetailsAddress = null;
    target.edtInputPhone = null;
    target.edtDescription = null;
    target.rbLongWorker = null;
    target.rbShortWorker = null;
    target.llWorkTime = null;
    target.llMountGuardTime = null;
    target.tvMountGuardTime = null;
    target.tvTitle = null;
    target.ivClose = null;
    target.tvPublish = null;
    target.tvDelete = null;

    // Each listener is cleared on the view itself before the binding drops its reference. Skipping
    // setOnClickListener(null) would leave a debouncing listener that still calls onViewClicked on
    // the unbound activity.
    viewTvStartTime.setOnClickListener(null);
    viewTvStartTime = null;
    viewTvEndTime.setOnClickListener(null);
    viewTvEndTime = null;
    viewTvMountGuardTime.setOnClickListener(null);
    viewTvMountGuardTime = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewTvPublish.setOnClickListener(null);
    viewTvPublish = null;
    viewTvDelete.setOnClickListener(null);
    viewTvDelete = null;
    viewLlSelectCity.setOnClickListener(null);
    viewLlSelectCity = null;
    viewLlSelectPost.setOnClickListener(null);
    viewLlSelectPost = null;
    viewLlWelfareTreatment.setOnClickListener(null);
    viewLlWelfareTreatment = null;
    viewIvReduceNumber.setOnClickListener(null);
    viewIvReduceNumber = null;
    viewIvAddNumber.setOnClickListener(null);
    viewIvAddNumber = null;
    viewLlWorkingLife.setOnClickListener(null);
    viewLlWorkingLife = null;
    viewLlAge.setOnClickListener(null);
    viewLlAge = null;
    viewLlAddress.setOnClickListener(null);
    viewLlAddress = null;
  }
}
