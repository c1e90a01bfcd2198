/*
 * Opens the service-fee page for the return point that was shown when this listener was created.
 */
package com.fendatix.changan.ui.dialog;

import android.view.View;

import com.fendatix.changan.bean.InstantCarMarkerBean;
import com.fendatix.changan.ui.activity.instant.PointServerFeeActivity;

class PointServerFeeClickListener implements View.OnClickListener {
  final CarReturnInfoPopup popup;
  final InstantCarMarkerBean marker;

  PointServerFeeClickListener(CarReturnInfoPopup popup, InstantCarMarkerBean marker) {
    this.popup = popup;
    this.marker = marker;
  }

  @Override
  public void onClick(View view) {

    // The numeric point id is concatenated with "" to turn it into the String argument, and the
    // popup's context is used to start the activity.
    PointServerFeeActivity.start(popup.context, marker.getPklId() + "", marker.getName());
  }
}
