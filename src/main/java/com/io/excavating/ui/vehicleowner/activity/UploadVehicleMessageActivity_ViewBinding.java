/*
 * Connects the vehicle upload screen's views to the fields of UploadVehicleMessageActivity and
 * sends clicks on fifteen of them to its single onViewClicked handler. The two-argument
 * constructor finds each view by resource id inside a source view and casts it to the field's
 * type. It keeps every view that gets a click listener in a field of its own, so unbind can detach
 * the listener later. unbind is meant to run once after construction: it nulls the activity's view
 * fields, removes each listener and drops the kept references, and a second call throws.
 */
package com.io.excavating.ui.vehicleowner.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.io.excavating.R;
import com.io.excavating.widgets.CustomTitleBar;

/**
 * Holds the binding state for one activity instance. The activity keeps this object as an Unbinder
 * and calls unbind when its views go away.
 */
public class UploadVehicleMessageActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. It becomes null in unbind, and that null is what
   * makes a repeated unbind fail.
   */
  private UploadVehicleMessageActivity activity;

  /**
   * Each of these fifteen fields keeps a view that got a click listener so unbind can remove it.
   * The ll_* layouts further down have no activity field, so these are the only references held to
   * them.
   */
  private View mechanicsPositiveView;
  private View mechanicsBackView;
  private View mechanicsSideView;
  private View mechanicsEngineView;
  private View drivingLicensePositiveView;
  private View drivingLicenseBackView;
  private View operatingCertificatePositiveView;
  private View operatingCertificateBackView;
  private View deleteView;
  private View addressLayout;
  private View vehicleTypeLayout;
  private View vehicleModelLayout;
  private View specificationsLayout;
  private View priceLayout;
  private View nameLayout;

  /**
   * Uses the window's decor view as the root, so ids are searched across the whole window. The
   * activity's content view must already be set, or every required lookup below fails.
   */
  @UiThread
  public UploadVehicleMessageActivity_ViewBinding(UploadVehicleMessageActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: if an id is missing from source, Utils throws an
   * IllegalStateException. That exception quotes the description string passed with the id, such
   * as "field 'ctbTitle'".
   */
  @UiThread
  public UploadVehicleMessageActivity_ViewBinding(final UploadVehicleMessageActivity activity,
      View source) {
    // Stored before any lookup so unbind has a target for all the fields set below.
    this.activity = activity;

    activity.ctbTitle = Utils.findRequiredViewAsType(source, R.id.ctb_title, "field 'ctbTitle'", CustomTitleBar.class);
    // One local is reused for every view that needs both a field and a listener, or only a
    // listener.
    View view;
    // Lookup and cast are split here because the same view object is needed untyped for the
    // listener and typed for the field. castView fails if the view in the layout is not an
    // ImageView.
    view = Utils.findRequiredView(source, R.id.iv_mechanics_positive, "field 'ivMechanicsPositive' and method 'onViewClicked'");
    activity.ivMechanicsPositive = Utils.castView(view, R.id.iv_mechanics_positive, "field 'ivMechanicsPositive'", ImageView.class);
    mechanicsPositiveView = view;
    // The debouncing listener drops a click that arrives while an earlier debounced click is still
    // pending on the main thread. A quick double tap on any of these views therefore runs
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through, so the one shared handler must tell the image slots
        // and layouts apart by the view's id.
        activity.onViewClicked(clickedView);
      }
    });
    // Same pattern as above for the back photo slot: typed field, kept view, shared click handler.
    view = Utils.findRequiredView(source, R.id.iv_mechanics_back, "field 'ivMechanicsBack' and method 'onViewClicked'");
    activity.ivMechanicsBack = Utils.castView(view, R.id.iv_mechanics_back, "field 'ivMechanicsBack'", ImageView.class);
    mechanicsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mechanics_side, "field 'ivMechanicsSide' and method 'onViewClicked'");
    activity.ivMechanicsSide = Utils.castView(view, R.id.iv_mechanics_side, "field 'ivMechanicsSide'", ImageView.class);
    mechanicsSideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mechanics_engine, "field 'ivMechanicsEngine' and method 'onViewClicked'");
    activity.ivMechanicsEngine = Utils.castView(view, R.id.iv_mechanics_engine, "field 'ivMechanicsEngine'", ImageView.class);
    mechanicsEngineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // The licence and certificate image slots repeat the pattern. All eight photo slots end in the
    // same handler.
    view = Utils.findRequiredView(source, R.id.iv_driving_license_positive, "field 'ivDrivingLicensePositive' and method 'onViewClicked'");
    activity.ivDrivingLicensePositive = Utils.castView(view, R.id.iv_driving_license_positive, "field 'ivDrivingLicensePositive'", ImageView.class);
    drivingLicensePositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_driving_license_back, "field 'ivDrivingLicenseBack' and method 'onViewClicked'");
    activity.ivDrivingLicenseBack = Utils.castView(view, R.id.iv_driving_license_back, "field 'ivDrivingLicenseBack'", ImageView.class);
    drivingLicenseBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_operating_certificate_positive, "field 'ivOperatingCertificatePositive' and method 'onViewClicked'");
    activity.ivOperatingCertificatePositive = Utils.castView(view, R.id.iv_operating_certificate_positive, "field 'ivOperatingCertificatePositive'", ImageView.class);
    operatingCertificatePositiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_operating_certificate_back, "field 'ivOperatingCertificateBack' and method 'onViewClicked'");
    activity.ivOperatingCertificateBack = Utils.castView(view, R.id.iv_operating_certificate_back, "field 'ivOperatingCertificateBack'", ImageView.class);
    operatingCertificateBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // These views only fill fields and get no listener. Nothing is kept here for them, so unbind
    // only has to null the activity fields.
    activity.edtDrivingLicenseNumber = Utils.findRequiredViewAsType(source, R.id.edt_driving_license_number, "field 'edtDrivingLicenseNumber'", EditText.class);
    activity.edtOperatingCertificateNumber = Utils.findRequiredViewAsType(source, R.id.edt_operating_certificate_number, "field 'edtOperatingCertificateNumber'", EditText.class);
    activity.edtMechanicsNumber = Utils.findRequiredViewAsType(source, R.id.edt_mechanics_number, "field 'edtMechanicsNumber'", EditText.class);
    activity.edtContactNumber = Utils.findRequiredViewAsType(source, R.id.edt_contact_number, "field 'edtContactNumber'", EditText.class);
    activity.edtEngineNumber = Utils.findRequiredViewAsType(source, R.id.edt_engine_number, "field 'edtEngineNumber'", EditText.class);
    activity.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    activity.tvVehicleType = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_type, "field 'tvVehicleType'", TextView.class);
    activity.tvVehicleModel = Utils.findRequiredViewAsType(source, R.id.tv_vehicle_model, "field 'tvVehicleModel'", TextView.class);
    activity.tvSpecifications = Utils.findRequiredViewAsType(source, R.id.tv_specifications, "field 'tvSpecifications'", TextView.class);
    // Radio groups are bound as whole groups. Reading the checked choice is left to the activity.
    activity.rgServiceLife = Utils.findRequiredViewAsType(source, R.id.rg_service_life, "field 'rgServiceLife'", RadioGroup.class);
    activity.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    activity.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    activity.rgVehicleStatus = Utils.findRequiredViewAsType(source, R.id.rg_vehicle_status, "field 'rgVehicleStatus'", RadioGroup.class);
    activity.rbLocatorTrue = Utils.findRequiredViewAsType(source, R.id.rb_locator_true, "field 'rbLocatorTrue'", RadioButton.class);
    activity.rgInstallStatus = Utils.findRequiredViewAsType(source, R.id.rg_install_status, "field 'rgInstallStatus'", RadioGroup.class);
    // vLine is found without a type check and stays a plain View, so any widget type with this id
    // is accepted.
    activity.vLine = Utils.findRequiredView(source, R.id.v_line, "field 'vLine'");
    activity.llWhetherInstall = Utils.findRequiredViewAsType(source, R.id.ll_whether_install, "field 'llWhetherInstall'", LinearLayout.class);
    activity.llPerfectLocator = Utils.findRequiredViewAsType(source, R.id.ll_perfect_locator, "field 'llPerfectLocator'", LinearLayout.class);
    activity.edtCode = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edtCode'", EditText.class);
    activity.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edt_card_number, "field 'edtCardNumber'", EditText.class);
    // The delete text is the only TextView that both fills a field and gets the shared click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onViewClicked'");
    activity.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    deleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    activity.rbIdle = Utils.findRequiredViewAsType(source, R.id.rb_idle, "field 'rbIdle'", RadioButton.class);
    activity.rbWorking = Utils.findRequiredViewAsType(source, R.id.rb_working, "field 'rbWorking'", RadioButton.class);
    activity.rbResting = Utils.findRequiredViewAsType(source, R.id.rb_resting, "field 'rbResting'", RadioButton.class);
    activity.rbMaintenance = Utils.findRequiredViewAsType(source, R.id.rb_maintenance, "field 'rbMaintenance'", RadioButton.class);
    // The two weight views are bound as plain Views, with no cast and no listener.
    activity.vWeightOne = Utils.findRequiredView(source, R.id.v_weight_one, "field 'vWeightOne'");
    activity.vWeightThree = Utils.findRequiredView(source, R.id.v_weight_three, "field 'vWeightThree'");
    // From here on, each layout is bound only for its click. The description names just the
    // method, and the activity gets no field for it.
    view = Utils.findRequiredView(source, R.id.ll_address, "method 'onViewClicked'");
    addressLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    // The vehicle type, model, specifications, price and name rows follow the same listener-only
    // pattern as the address row.
    view = Utils.findRequiredView(source, R.id.ll_vehicle_type, "method 'onViewClicked'");
    vehicleTypeLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vehicle_model, "method 'onViewClicked'");
    vehicleModelLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specifications, "method 'onViewClicked'");
    specificationsLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_price, "method 'onViewClicked'");
    priceLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
    nameLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        activity.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases everything the constructor set up, in three steps: the guard and state reset, nulling
   * the activity's fields, then detaching listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    UploadVehicleMessageActivity activity = this.activity;
    // A second call, or a call on a binder whose activity is already cleared, ends here with an
    // exception instead of touching null views.
    if (activity == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the rest of the work so that any later call hits the guard above.
    this.activity = null;

    // Nulling these fields lets the view tree be collected even while the activity object stays
    // alive. The order of the assignments does not matter.
    activity.ctbTitle = null;
    activity.ivMechanicsPositive = null;
    activity.ivMechanicsBack = null;
    activity.ivMechanicsSide = null;
    activity.ivMechanicsEngine = null;
    activity.ivDrivingLicensePositive = null;
    activity.ivDrivingLicenseBack = null;
    activity.ivOperatingCertificatePositive = null;
    activity.ivOperatingCertificateBack = null;
    activity.edtDrivingLicenseNumber = null;
    activity.edtOperatingCertificateNumber = null;
    activity.edtMechanicsNumber = null;
    activity.edtContactNumber = null;
    activity.edtEngineNumber = null;
    activity.tvAddress = null;
    activity.tvVehicleType = null;
    activity.tvVehicleModel = null;
    activity.tvSpecifications = null;
    activity.rgServiceLife = null;
    activity.tvPrice = null;
    activity.tvName = null;
    activity.rgVehicleStatus = null;
    activity.rbLocatorTrue = null;
    activity.rgInstallStatus = null;
    activity.vLine = null;
    activity.llWhetherInstall = null;
    activity.llPerfectLocator = null;
    activity.edtCode = null;
    activity.edtCardNumber = null;
    activity.tvDelete = null;
    activity.rbIdle = null;
    activity.rbWorking = null;
    activity.rbResting = null;
    activity.rbMaintenance = null;
    activity.vWeightOne = null;
    activity.vWeightThree = null;

    // Each anonymous listener holds the activity through the captured constructor parameter.
    // Removing it breaks the link from the view back to the activity before the kept reference is
    // dropped.
    mechanicsPositiveView.setOnClickListener(null);
    mechanicsPositiveView = null;
    mechanicsBackView.setOnClickListener(null);
    mechanicsBackView = null;
    mechanicsSideView.setOnClickListener(null);
    mechanicsSideView = null;
    mechanicsEngineView.setOnClickListener(null);
    mechanicsEngineView = null;
    drivingLicensePositiveView.setOnClickListener(null);
    drivingLicensePositiveView = null;
    drivingLicenseBackView.setOnClickListener(null);
    drivingLicenseBackView = null;
    operatingCertificatePositiveView.setOnClickListener(null);
    operatingCertificatePositiveView = null;
    operatingCertificateBackView.setOnClickListener(null);
    operatingCertificateBackView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
    // The listener-only layouts are released the same way. Here the kept field is the last
    // reference this class holds to the view.
    addressLayout.setOnClickListener(null);
    addressLayout = null;
    vehicleTypeLayout.setOnClickListener(null);
    vehicleTypeLayout = null;
    vehicleModelLayout.setOnClickListener(null);
    vehicleModelLayout = null;
    specificationsLayout.setOnClickListener(null);
    specificationsLayout = null;
    priceLayout.setOnClickListener(null);
    priceLayout = null;
    nameLayout.setOnClickListener(null);
    nameLayout = null;
  }
}
