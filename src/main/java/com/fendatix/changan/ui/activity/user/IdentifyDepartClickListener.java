/*
 * Forwards a click on the attached view to IdentifyDepartActivity.submitApply.
 */
package com.fendatix.changan.ui.activity.user;

import android.view.View;

class IdentifyDepartClickListener implements View.OnClickListener {
  IdentifyDepartClickListener(IdentifyDepartActivity activity) {
    this.activity = activity;
  }

  final IdentifyDepartActivity activity;

  @Override
  public void onClick(View v) {
    activity.submitApply();
  }
}
