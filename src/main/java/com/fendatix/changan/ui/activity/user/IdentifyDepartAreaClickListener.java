/*
 * Opens the area-and-unit selection screen from IdentifyDepartActivity with a plain startActivity,
 * so no result is delivered back through this call.
 */
package com.fendatix.changan.ui.activity.user;

class IdentifyDepartAreaClickListener implements android.view.View.OnClickListener {
  final com.fendatix.changan.ui.activity.user.IdentifyDepartActivity activity;

  IdentifyDepartAreaClickListener(IdentifyDepartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.startActivity(SelectAreaAndUnitForUserActivity.createIntent());
  }
}
