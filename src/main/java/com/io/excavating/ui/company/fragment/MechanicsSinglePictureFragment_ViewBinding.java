/*
 * Binds the single picture view of MechanicsSinglePictureFragment and clears it again on unbind.
 */
package com.io.excavating.ui.company.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.io.excavating.R;

public class MechanicsSinglePictureFragment_ViewBinding implements Unbinder {
  private MechanicsSinglePictureFragment target;

  @UiThread
  public MechanicsSinglePictureFragment_ViewBinding(MechanicsSinglePictureFragment target,
      View source) {
    this.target = target;

    // Fails when binding if the layout has no iv_picture or it is not an ImageView.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_picture, "field 'ivPicture'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MechanicsSinglePictureFragment target = this.target;
    // A second unbind call throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the field stops the fragment from holding the destroyed view after unbinding.
    target.ivPicture = null;
  }
}
