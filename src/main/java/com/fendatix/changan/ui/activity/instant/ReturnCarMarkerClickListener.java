/*
 * Opens the park detail screen for the marker bean the listener was built with. Car and relay car
 * markers open it with 2 and the car id, and any other marker with 1 and its pklId.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.bean.InstantCarMarkerBean;

class ReturnCarMarkerClickListener implements View.OnClickListener {
  final InstantReturnCarPointActivity activity;
  final InstantCarMarkerBean bean;

  ReturnCarMarkerClickListener(InstantReturnCarPointActivity instantReturnCarPointActivity, InstantCarMarkerBean instantCarMarkerBean) {
    this.activity = instantReturnCarPointActivity;
    this.bean = instantCarMarkerBean;
  }

  @Override
  public void onClick(View v) {
    // Comparing from the literal keeps a null marker type from throwing; such a bean falls to the
    // else branch.
    if ("MARKER_CAR".equals(this.bean.getMarkerType()) || "MARKER_RELAY_CAR".equals(this.bean.getMarkerType())) {
      this.activity.startActivity(InstantParkDetailActivity.newIntentWithPklId(2, this.bean.getCarId()));
    } else {
      this.activity.startActivity(InstantParkDetailActivity.newIntentWithPklId(1, this.bean.getPklId()));
    }
  }
}
