/*
 * On click, shows park detail for the captured marker bean, choosing between car id and pklId by
 * marker type.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

import com.fendatix.changan.bean.InstantCarMarkerBean;

class ReturnCarParkDetailClickListener implements View.OnClickListener {
  final InstantReturnCarPointActivity activity;
  final InstantCarMarkerBean bean;

  ReturnCarParkDetailClickListener(InstantReturnCarPointActivity instantReturnCarPointActivity, InstantCarMarkerBean instantCarMarkerBean) {
    this.activity = instantReturnCarPointActivity;
    this.bean = instantCarMarkerBean;
  }

  @Override
  public void onClick(View v) {
    // Only "MARKER_CAR" and "MARKER_RELAY_CAR" take the car id with first argument 2; a null or
    // any other type uses pklId with 1.
    if ("MARKER_CAR".equals(this.bean.getMarkerType()) || "MARKER_RELAY_CAR".equals(this.bean.getMarkerType())) {
      this.activity.startActivity(InstantParkDetailActivity.newIntentWithPklId(2, this.bean.getCarId()));
    } else {
      this.activity.startActivity(InstantParkDetailActivity.newIntentWithPklId(1, this.bean.getPklId()));
    }
  }
}
