/*
 * Launches IdentifyDepartActivity again through getExchangeIntent(1) under request code 101, then
 * finishes the current instance.
 */
package com.fendatix.changan.ui.activity.user;

class IdentifyDepartSelectClickListener implements android.view.View.OnClickListener {
  final com.fendatix.changan.ui.activity.user.IdentifyDepartActivity activity;

  IdentifyDepartSelectClickListener(IdentifyDepartActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(android.view.View view) {
    activity.startActivityForResult(IdentifyDepartActivity.getExchangeIntent(1), 101);
    // Finishing after the launch replaces the current screen instead of stacking a second copy on
    // top of it.
    activity.finish();
  }
}
