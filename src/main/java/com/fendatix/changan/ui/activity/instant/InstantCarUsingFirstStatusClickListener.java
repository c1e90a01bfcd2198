/*
 * Sends device command 0 through the in-use activity each time the bound view is clicked.
 */
package com.fendatix.changan.ui.activity.instant;

import android.view.View;

class InstantCarUsingFirstStatusClickListener implements View.OnClickListener {
  final InstantCarUsingActivity activity;

  InstantCarUsingFirstStatusClickListener(InstantCarUsingActivity instantCarUsingActivity) {
    this.activity = instantCarUsingActivity;
  }

  @Override
  public void onClick(View v) {
    this.activity.submitDeviceCommand(0);
  }
}
